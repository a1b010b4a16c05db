/*
 * Both constructors do nothing; getTranscriptFlow returns whatever
 * OtherPayload.Companion.serializer() gives, typed as KSerializer for OtherPayload.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

/**
 * Supplies the serializer for OtherPayload.
 */
public final class TranscriptFlowHolder {
    public TranscriptFlowHolder() {}

    public final KSerializer<OtherPayload> getTranscriptFlow() {

        return OtherPayload.Companion.serializer();

    }

    public TranscriptFlowHolder(int i) {}

}
