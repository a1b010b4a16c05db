/*
 * Both constructors do nothing; getBreakoutFlow returns the shared
 * HandleAnswerSdpResponseSerializer instance, typed as the serializer for MeetingConnectionInfo.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

/**
 * Supplies the serializer for MeetingConnectionInfo.
 */
public final class BreakoutFlowHolder {
    public BreakoutFlowHolder() {}

    public final KSerializer<MeetingConnectionInfo> getBreakoutFlow() {

        return HandleAnswerSdpResponseSerializer.INSTANCE;

    }

    public BreakoutFlowHolder(int i) {}

}
