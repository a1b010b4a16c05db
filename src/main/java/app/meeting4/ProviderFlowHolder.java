/*
 * Returns IceCheckingAdditionalInfoSerializer.INSTANCE as the IceCheckingState serializer; the int
 * constructor ignores its argument.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class ProviderFlowHolder {
    public ProviderFlowHolder() {
    }

    public final KSerializer<IceCheckingState> getProviderFlow() {
        return IceCheckingAdditionalInfoSerializer.INSTANCE;
    }

    public ProviderFlowHolder(int i) {
    }
}
