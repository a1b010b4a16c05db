/*
 * A Function0 that defers StreamSetupDetails.candidatesSerializer() until invoke, calling it again
 * on every invoke and returning its result unchanged.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

/**
 * CandidatesSerializerSupplier - returns StreamSetupDetails.candidatesSerializer().
 */
public final class CandidatesSerializerSupplier implements Function0 {
    public CandidatesSerializerSupplier() {}

    @Override
    public final Object invoke() {
        return StreamSetupDetails.candidatesSerializer();
    }

    public CandidatesSerializerSupplier(int i) {}

}
