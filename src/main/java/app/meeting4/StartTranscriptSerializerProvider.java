/*
 * Supplies the shared StartTranscriptResponseSerializer instance as the KSerializer for
 * StartTranscriptResponse values.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class StartTranscriptSerializerProvider {
    public StartTranscriptSerializerProvider() {}

    public final KSerializer<StartTranscriptResponse> provideSerializer() {
        return StartTranscriptResponseSerializer.INSTANCE;
    }

    public StartTranscriptSerializerProvider(int i) {}
}
