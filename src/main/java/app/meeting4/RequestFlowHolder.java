/*
 * Returns the shared HandleUpdateConferenceAclResponseSerializer instance as the KSerializer for
 * ConferenceActionMessage7; constructors keep no state.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class RequestFlowHolder {
    public RequestFlowHolder() {
    }

    public final KSerializer<ConferenceActionMessage7> getRequestFlow() {
        return HandleUpdateConferenceAclResponseSerializer.INSTANCE;
    }

    public RequestFlowHolder(int i) {
    }
}
