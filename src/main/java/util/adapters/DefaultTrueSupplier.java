/*
 * Kotlin no-argument function returning StateFactory.create(true), calling it anew on each invoke;
 * the int constructor behaves like the default one.
 */
package util.adapters;

import app.state.StateFactory;

import kotlin.jvm.functions.Function0;

public final class DefaultTrueSupplier implements Function0 {
    public DefaultTrueSupplier() {}

    // The argument is not used.
    public DefaultTrueSupplier(int ignored) {}

    @Override
    public final Object invoke() {
        return StateFactory.create(true);
    }
}
