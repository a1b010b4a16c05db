package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns GetMeetingParticipantsNetworkResponse.getSerializer() on each invocation.
 * The int constructor ignores its argument.
 */
public final class MeetingParticipantsSerializerProvider implements Function0 {
    public MeetingParticipantsSerializerProvider() {}

    @Override
    public final Object invoke() {
        return GetMeetingParticipantsNetworkResponse.getSerializer();
    }

    public MeetingParticipantsSerializerProvider(int i) {}
}
