package app.util3;

import kotlin.jvm.functions.Function0;

/**
 * Stateless supplier that returns whatever AppUtils.unitValue() yields.
 */
public final class UnitValueSupplier implements Function0 {
    public UnitValueSupplier() {}

    @Override
    public final Object invoke() {
        return AppUtils.unitValue();
    }

    public UnitValueSupplier(int i) {}
}
