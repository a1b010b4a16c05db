package app.util3;

import ge0.t2_2;

import kotlin.jvm.functions.Function0;

/**
 * Supplier that always returns the shared t2_2.a instance and does nothing else.
 */
public final class NoResultSupplier implements Function0 {
    public NoResultSupplier() {}

    @Override
    public final Object invoke() {
        return t2_2.a;
    }

    public NoResultSupplier(int i) {}
}
