package app.webinar.notification;

import com.zoho.meeting.data.MeetingDetails;

import kotlin.jvm.functions.Function1;

/**
 * Function that passes meeting details to {@link MeetingJoiner#topicOf}.
 *
 * @see kotlin.jvm.functions.Function1
 * @see MeetingDetails
 * @see MeetingJoiner
 */
final class TopicFunction implements Function1 {

    @Override
    public final Object invoke(Object p1) {
        // Returns topicOf's result as is; an argument of another type throws ClassCastException.
        return MeetingJoiner.topicOf((MeetingDetails) p1);
    }
}
