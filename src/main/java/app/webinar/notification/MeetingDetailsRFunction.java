package app.webinar.notification;

import com.zoho.meeting.data.MeetingDetails;

import kotlin.jvm.functions.Function1;

/**
 * Function that passes meeting details to {@link MeetingJoiner#sortOrderOf}.
 *
 * @see kotlin.jvm.functions.Function1
 * @see MeetingDetails
 * @see MeetingJoiner
 */
final class SortOrderFunction implements Function1 {

    /**
     * A null argument passes through the cast; any non-MeetingDetails argument throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object p1) {
        return MeetingJoiner.sortOrderOf((MeetingDetails) p1);
    }
}
