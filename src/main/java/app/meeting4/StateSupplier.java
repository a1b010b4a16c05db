/*
 * Supplier that calls ConferenceInfo.nestedListSerializer on every invoke; the int constructor
 * ignores its argument.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class StateSupplier implements Function0 {
    public StateSupplier() {
    }

    @Override
    public final Object invoke() {
        return ConferenceInfo.nestedListSerializer();
    }

    public StateSupplier(int i) {
    }
}
