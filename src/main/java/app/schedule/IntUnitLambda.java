/*
 * A one-argument function that ignores its Integer argument and returns Unit.INSTANCE.
 */
package app.schedule;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class IntUnitLambda implements Function1 {
    public IntUnitLambda() {
    }

    @Override
    public final Object invoke(Object obj) {
        ((Integer) obj).intValue();
        return Unit.INSTANCE;
    }

    public IntUnitLambda(int i) {
    }
}
