package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns the plugin's child serializer of MeetingDetailsResponse's recordings each time it is
 * invoked.
 */
public final class RecordingsSerializerProvider implements Function0 {
    public RecordingsSerializerProvider() {}

    @Override
    public final Object invoke() {
        return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(MeetingsRecordingsResponse.Companion.serializer());
    }

    public RecordingsSerializerProvider(int i) {}
}
