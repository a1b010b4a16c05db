/*
 * Supplier that calls ConferenceInfo.nullableLongSerializer on every invoke; the int constructor
 * ignores its argument.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class ConfigSupplier implements Function0 {
    public ConfigSupplier() {
    }

    @Override
    public final Object invoke() {
        return ConferenceInfo.nullableLongSerializer();
    }

    public ConfigSupplier(int i) {
    }
}
