/*
 * A Function0 whose invoke only returns Unit.INSTANCE; both constructors are empty.
 */
package app.meeting.components;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

@SuppressWarnings("ALL")
public final class NoOpLambda implements Function0 {
    public NoOpLambda() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpLambda(int i) {
    }
}
