/*
 * getRecords returns the INSTANCE field of RTCPWMSResponseSerializer, so callers share that one
 * object instead of getting a new serializer.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

/**
 * Gives the serializer for RTCPWMSResponse.
 */
public final class RecordSourceHolder {
    public RecordSourceHolder() {
    }

    public final KSerializer<RTCPWMSResponse> getRecords() {
        return RTCPWMSResponseSerializer.INSTANCE;
    }

    public RecordSourceHolder(int i) {
    }
}
