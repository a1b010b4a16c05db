/*
 * Returns the shared HandleApprovedSpeakerRequestResponseSerializer instance as the KSerializer
 * for HandleApprovedSpeakerRequestResponse; constructors keep no state.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class PeerFlowHolder {
    public PeerFlowHolder() {
    }

    public final KSerializer<HandleApprovedSpeakerRequestResponse> getPeerFlow() {
        return HandleApprovedSpeakerRequestResponseSerializer.INSTANCE;
    }

    public PeerFlowHolder(int i) {
    }
}
