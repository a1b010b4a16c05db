/*
 * A Function0 that defers StreamSetupDetails.ssrcSerializer() until invoke, calling it again on
 * each invoke and returning its result.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

/**
 * SsrcSerializerSupplier - returns StreamSetupDetails.ssrcSerializer().
 */
public final class SsrcSerializerSupplier implements Function0 {
    public SsrcSerializerSupplier() {}

    @Override
    public final Object invoke() {
        return StreamSetupDetails.ssrcSerializer();
    }

    public SsrcSerializerSupplier(int i) {}

}
