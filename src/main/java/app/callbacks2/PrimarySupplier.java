/*
 * Kotlin Function0 whose invoke calls ConfigSource.primary() afresh each time; both constructors
 * build the same stateless object.
 */
package app.callbacks2;

import kotlin.jvm.functions.Function0;

public final class PrimarySupplier implements Function0<Object> {
    public PrimarySupplier() {
    }

    @Override
    public final Object invoke() {
        return ConfigSource.primary();
    }

    public PrimarySupplier(int i) {
    }
}
