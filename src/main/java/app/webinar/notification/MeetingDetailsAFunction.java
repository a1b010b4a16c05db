package app.webinar.notification;

import com.zoho.meeting.data.MeetingDetails;

import kotlin.jvm.functions.Function1;

/**
 * Function that passes meeting details to {@link MeetingJoiner#meetingKeyOf}.
 *
 * @see kotlin.jvm.functions.Function1
 * @see MeetingDetails
 * @see MeetingJoiner
 */
final class MeetingKeyFunction implements Function1 {

    @Override
    public final Object invoke(Object p1) {
        // The cast is unchecked: any argument that is neither MeetingDetails nor null throws
        // ClassCastException.
        return MeetingJoiner.meetingKeyOf((MeetingDetails) p1);
    }
}
