package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns the plugin's child serializer of MeetingDetailsResponse's coHosts each time it is
 * invoked.
 */
public final class CoHostsSerializerProvider implements Function0 {
    public CoHostsSerializerProvider() {}

    @Override
    public final Object invoke() {
        return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(meeting.model.SessionParticipants.Companion.serializer());
    }

    public CoHostsSerializerProvider(int i) {}
}
