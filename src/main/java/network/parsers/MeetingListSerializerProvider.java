package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns the plugin's child serializer of GetMeetingListNetworkResponse's session each time it is invoked.
 */
public final class MeetingListSerializerProvider implements Function0 {
    public MeetingListSerializerProvider() {}

    @Override
    public final Object invoke() {
        return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(Session.Companion.serializer());
    }

    public MeetingListSerializerProvider(int i) {}
}
