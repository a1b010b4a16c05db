package app.meeting4;

import kotlinx.serialization.KSerializer;

/**
 * Gives the serializer for RtcpWmsResponse.
 */
public final class RecordSourceHolder {
    public RecordSourceHolder() {
    }

    public final KSerializer<RtcpWmsResponse> getRecords() {
        return RTCPWMSResponseSerializer.INSTANCE;
    }

    public RecordSourceHolder(int i) {
    }
}
