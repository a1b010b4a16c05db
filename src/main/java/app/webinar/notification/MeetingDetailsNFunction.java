package app.webinar.notification;

import com.zoho.meeting.data.MeetingDetails;

import kotlin.jvm.functions.Function1;

/**
 * Function that passes meeting details to {@link MeetingJoiner#isStarted}.
 *
 * @see kotlin.jvm.functions.Function1
 * @see MeetingDetails
 * @see MeetingJoiner
 */
final class StartedPredicate implements Function1 {

    @Override
    public final Object invoke(Object p1) {
        // Returns isStarted's result unchanged; a non-MeetingDetails argument throws
        // ClassCastException at this cast.
        return MeetingJoiner.isStarted((MeetingDetails) p1);
    }
}
