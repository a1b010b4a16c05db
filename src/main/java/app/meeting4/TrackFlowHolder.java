/*
 * Returns the shared IncomingVideoStateSerializer instance as the KSerializer for
 * ConnectionStatusEvent; constructors keep no state.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class TrackFlowHolder {
    public TrackFlowHolder() {
    }

    public final KSerializer<ConnectionStatusEvent> getTrackFlow() {
        return IncomingVideoStateSerializer.INSTANCE;
    }

    public TrackFlowHolder(int i) {
    }
}
