/*
 * Two-argument function that ignores both inputs, does no cast or other work, and returns
 * Unit.INSTANCE.
 */
package app.util3;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class BooleanPairFunction implements Function2 {
    public BooleanPairFunction() {}

    @Override
    public final Object invoke(Object p0, Object p1) {
        return Unit.INSTANCE;
    }

    public BooleanPairFunction(int i) {}
}
