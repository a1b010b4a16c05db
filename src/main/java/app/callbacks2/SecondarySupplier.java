/*
 * Kotlin Function0 whose invoke calls ConfigSource.secondary() afresh each time; both constructors
 * build the same stateless object.
 */
package app.callbacks2;

import kotlin.jvm.functions.Function0;

public final class SecondarySupplier implements Function0<Object> {
    public SecondarySupplier() {
    }

    @Override
    public final Object invoke() {
        return ConfigSource.secondary();
    }

    public SecondarySupplier(int i) {
    }
}
