package app.util3;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Stateless supplier of a lambda that does nothing: Unit each time.
 */
public final class UnitValueSupplier implements Function0 {
    public UnitValueSupplier() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public UnitValueSupplier(int i) {}
}
