package app.webinar.notification;

import com.zoho.meeting.data.MeetingDetails;

import kotlin.jvm.functions.Function1;

/**
 * Function that passes meeting details to {@link MeetingJoiner#isWebinar}.
 *
 * @see kotlin.jvm.functions.Function1
 * @see MeetingDetails
 * @see MeetingJoiner
 */
final class WebinarPredicate implements Function1 {

    @Override
    public final Object invoke(Object p1) {
        // Returns isWebinar's result unchanged; an argument of the wrong type throws
        // ClassCastException here.
        return MeetingJoiner.isWebinar((MeetingDetails) p1);
    }
}
