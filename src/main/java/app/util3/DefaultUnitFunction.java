package app.util3;

import common.EmptyResult;

import kotlin.jvm.functions.Function0;

public final class DefaultUnitFunction implements Function0 {
    public DefaultUnitFunction() {
    }

    @Override
    public final Object invoke() {
        // Always returns the shared EmptyResult instance and has no side effects at all.
        return EmptyResult.INSTANCE;
    }

    // Variant constructor; the argument is not used.
    public DefaultUnitFunction(int i) {
    }
}
