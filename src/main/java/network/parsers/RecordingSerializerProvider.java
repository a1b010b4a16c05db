package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns GetRecordingListNetworkResponse.recordingSerializer() each time it is
 * invoked.
 */
public final class RecordingSerializerProvider implements Function0 {
    public RecordingSerializerProvider() {}

    @Override
    public final Object invoke() {
        return GetRecordingListNetworkResponse.recordingSerializer();
    }

    public RecordingSerializerProvider(int i) {}
}
