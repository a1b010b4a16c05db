/*
 * A Function0 with no effect that returns Unit.INSTANCE; neither constructor does anything,
 * including the one taking an int.
 */
package app.meeting.components;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

@SuppressWarnings("ALL")
public final class EmptyUnitLambda implements Function0 {
    public EmptyUnitLambda() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public EmptyUnitLambda(int i) {
    }
}
