package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns EditMeetingDetailsResponse.participantsSerializer() on each invocation.
 * The int constructor ignores its argument.
 */
public final class EditMeetingParticipantsSerializerProvider implements Function0 {
    public EditMeetingParticipantsSerializerProvider() {}

    @Override
    public final Object invoke() {
        return EditMeetingDetailsResponse.participantsSerializer();
    }

    public EditMeetingParticipantsSerializerProvider(int i) {}
}
