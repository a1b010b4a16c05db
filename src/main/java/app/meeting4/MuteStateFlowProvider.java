/*
 * Supplies RtcpLoggerEnumSerializer's shared instance as the KSerializer for SubCategory; it holds
 * no state.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class MuteStateFlowProvider {
    public MuteStateFlowProvider() {}

    public final KSerializer<SubCategory> getMuteStateFlow() {
        return RtcpLoggerEnumSerializer.INSTANCE;
    }

    public MuteStateFlowProvider(int i) {}
}
