package app.util3;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Supplier that ignores all state and always returns the shared Unit.INSTANCE instance.
 */
public final class EmptyResultSupplier implements Function0 {
    public EmptyResultSupplier() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public EmptyResultSupplier(int i) {}
}
