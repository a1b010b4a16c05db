package app.util3;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Supplier that always returns the shared Unit.INSTANCE instance and does nothing else.
 */
public final class IgnoredResultSupplier implements Function0 {
    public IgnoredResultSupplier() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public IgnoredResultSupplier(int i) {}
}
