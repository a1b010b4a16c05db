/*
 * A Function0 that defers ConferenceInfo.intSerializer() until invoke, calling it again on each
 * invoke and returning its result.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

/**
 * IntSerializerSupplier - returns ConferenceInfo.intSerializer().
 */
public final class IntSerializerSupplier implements Function0 {
    public IntSerializerSupplier() {}

    @Override
    public final Object invoke() {
        return ConferenceInfo.intSerializer();
    }

    public IntSerializerSupplier(int i) {}

}
