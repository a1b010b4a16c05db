/*
 * A Function0 that defers ConferenceInfo.longSerializer() until invoke, calling it again on each
 * invoke and returning its result.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

/**
 * LongSerializerSupplier - returns ConferenceInfo.longSerializer().
 */
public final class LongSerializerSupplier implements Function0 {
    public LongSerializerSupplier() {}

    @Override
    public final Object invoke() {
        return ConferenceInfo.longSerializer();
    }

    public LongSerializerSupplier(int i) {}

}
