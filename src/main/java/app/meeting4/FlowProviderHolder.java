/*
 * provideFlow returns no flow: it hands back the shared HandleAllocatedIPDetailsSerializer
 * instance as the ConferenceActionRequest serializer.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class FlowProviderHolder {
    public FlowProviderHolder() {}

    public final KSerializer<ConferenceActionRequest> provideFlow() {
        return HandleAllocatedIPDetailsSerializer.INSTANCE;
    }

    public FlowProviderHolder(int i) {}
}
