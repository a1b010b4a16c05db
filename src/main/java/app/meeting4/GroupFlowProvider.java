/*
 * Supplies TranscriptSerializer's shared instance as the KSerializer for Transcript; it holds no
 * state.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class GroupFlowProvider {
    public GroupFlowProvider() {}

    public final KSerializer<Transcript> getGroupFlow() {
        return TranscriptSerializer.INSTANCE;
    }

    public GroupFlowProvider(int i) {}
}
