package app.util3;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Supplier that always returns the shared Unit.INSTANCE instance and does nothing else.
 */
public final class NoResultSupplier implements Function0 {
    public NoResultSupplier() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public NoResultSupplier(int i) {}
}
