/*
 * Supplier that calls ParticipantSettings.createSerializer on every invoke; the int constructor
 * ignores its argument.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class LazyValueSupplier implements Function0 {
    public LazyValueSupplier() {
    }

    @Override
    public final Object invoke() {
        return ParticipantSettings.createSerializer();
    }

    public LazyValueSupplier(int i) {
    }
}
