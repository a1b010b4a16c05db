/*
 * Zero-argument function that returns ConferenceEvent's serializer from its companion each time it
 * is invoked.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class DefaultBuilderSupplier implements Function0 {
    public DefaultBuilderSupplier() {
    }

    @Override
    public final Object invoke() {
        return ConferenceEvent.Companion.serializer();
    }

    public DefaultBuilderSupplier(int i) {
    }
}
