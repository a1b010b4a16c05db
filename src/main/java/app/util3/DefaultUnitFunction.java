package app.util3;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DefaultUnitFunction implements Function0 {
    public DefaultUnitFunction() {
    }

    @Override
    public final Object invoke() {
        // Always returns the shared Unit instance and has no side effects at all.
        return Unit.INSTANCE;
    }

    // Variant constructor; the argument is not used.
    public DefaultUnitFunction(int i) {
    }
}
