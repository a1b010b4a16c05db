package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns the plugin's child serializer of GetRecordingListNetworkResponse's recordingList each time it is
 * invoked.
 */
public final class RecordingSerializerProvider implements Function0 {
    public RecordingSerializerProvider() {}

    @Override
    public final Object invoke() {
        return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(SessionRecordingResponse.Companion.serializer());
    }

    public RecordingSerializerProvider(int i) {}
}
