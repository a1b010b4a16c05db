package app.util3;

import ge0.t2_2;

import kotlin.jvm.functions.Function0;

/**
 * Supplier that ignores all state and always returns the shared t2_2.a instance.
 */
public final class EmptyResultSupplier implements Function0 {
    public EmptyResultSupplier() {}

    @Override
    public final Object invoke() {
        return t2_2.a;
    }

    public EmptyResultSupplier(int i) {}
}
