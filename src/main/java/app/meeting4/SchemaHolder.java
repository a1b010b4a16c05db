/*
 * Supplies the LiveTranscriptWebsocketResponse companion's serializer. Neither constructor stores
 * anything.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class SchemaHolder {
    public SchemaHolder() {}

    public SchemaHolder(int i) {}

    public final KSerializer<LiveTranscriptWebsocketResponse> getSchema() {
        return LiveTranscriptWebsocketResponse.Companion.serializer();
    }
}
