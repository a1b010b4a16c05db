package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns the plugin's child serializer of EditMeetingDetailsResponse's participants on each invocation.
 * The int constructor ignores its argument.
 */
public final class EditMeetingParticipantsSerializerProvider implements Function0 {
    public EditMeetingParticipantsSerializerProvider() {}

    @Override
    public final Object invoke() {
        return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(meeting.model.SessionParticipants.Companion.serializer());
    }

    public EditMeetingParticipantsSerializerProvider(int i) {}
}
