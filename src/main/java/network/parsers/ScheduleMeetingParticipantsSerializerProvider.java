package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns ScheduleMeetingDetailsResponse.participantsSerializer() on each
 * invocation. The int constructor ignores its argument.
 */
public final class ScheduleMeetingParticipantsSerializerProvider implements Function0 {
    public ScheduleMeetingParticipantsSerializerProvider() {}

    @Override
    public final Object invoke() {
        return ScheduleMeetingDetailsResponse.participantsSerializer();
    }

    public ScheduleMeetingParticipantsSerializerProvider(int i) {}
}
