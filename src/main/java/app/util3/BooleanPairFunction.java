package app.util3;

import kotlin.jvm.functions.Function2;

/**
 * Two-argument adapter; both arguments must be Booleans or null, otherwise the casts throw.
 */
public final class BooleanPairFunction implements Function2 {
    public BooleanPairFunction() {}

    @Override
    public final Object invoke(Object p0, Object p1) {
        return AppUtils.discardFlags((Boolean)p0, (Boolean)p1);
    }

    public BooleanPairFunction(int i) {}
}
