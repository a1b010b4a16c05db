package app.webinar.notification;

import com.zoho.meeting.data.MeetingDetails;

import kotlin.jvm.functions.Function1;

/**
 * Function that passes meeting details to {@link MeetingJoiner#isJoinable}.
 *
 * @see kotlin.jvm.functions.Function1
 * @see MeetingDetails
 * @see MeetingJoiner
 */
final class JoinablePredicate implements Function1 {

    @Override
    public final Object invoke(Object p1) {
        // The result is whatever isJoinable returns; a non-MeetingDetails argument throws
        // ClassCastException at this cast.
        return MeetingJoiner.isJoinable((MeetingDetails) p1);
    }
}
