/*
 * Returns the shared HandleStageIdMapUpdateResponseSerializer instance as the KSerializer for
 * StageEventPayload; constructors keep no state.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class SessionFlowHolder2 {
    public SessionFlowHolder2() {
    }

    public final KSerializer<StageEventPayload> getStateFlow() {
        return HandleStageIdMapUpdateResponseSerializer.INSTANCE;
    }

    public SessionFlowHolder2(int i) {
    }
}
