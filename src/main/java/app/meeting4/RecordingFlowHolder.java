/*
 * Returns the HandleRecordingResponseSerializer singleton as the ConferenceActionPayload
 * serializer; the int constructor ignores its argument.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class RecordingFlowHolder {
    public RecordingFlowHolder() {}

    public final KSerializer<ConferenceActionPayload> provideFlow() {
        return HandleRecordingResponseSerializer.INSTANCE;
    }

    public RecordingFlowHolder(int i) {}
}
