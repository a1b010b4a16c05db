package app.util3;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class UnitValueFunction implements Function0 {
    public UnitValueFunction() {
    }

    @Override
    public final Object invoke() {
        // Always returns the shared Unit instance and does nothing else.
        return Unit.INSTANCE;
    }

    // Variant constructor; the argument is not used.
    public UnitValueFunction(int i) {
    }
}
