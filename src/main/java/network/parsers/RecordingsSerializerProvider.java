package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns MeetingDetailsResponse2.createRecordingsSerializer() each time it is
 * invoked.
 */
public final class RecordingsSerializerProvider implements Function0 {
    public RecordingsSerializerProvider() {}

    @Override
    public final Object invoke() {
        return MeetingDetailsResponse2.createRecordingsSerializer();
    }

    public RecordingsSerializerProvider(int i) {}
}
