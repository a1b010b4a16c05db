package app.util3;

import common.EmptyResult;

import kotlin.jvm.functions.Function0;

public final class UnitValueFunction implements Function0 {
    public UnitValueFunction() {
    }

    @Override
    public final Object invoke() {
        // Always returns the shared EmptyResult instance and does nothing else.
        return EmptyResult.INSTANCE;
    }

    // Variant constructor; the argument is not used.
    public UnitValueFunction(int i) {
    }
}
