/*
 * Returns the shared ConferenceStartOfferDetailsResponseSerializer instance as the KSerializer for
 * MediaStreamPair; constructors keep no state.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class ParticipantFlowHolder2 {
    public ParticipantFlowHolder2() {
    }

    public final KSerializer<MediaStreamPair> getEventFlow() {
        return ConferenceStartOfferDetailsResponseSerializer.INSTANCE;
    }

    public ParticipantFlowHolder2(int i) {
    }
}
