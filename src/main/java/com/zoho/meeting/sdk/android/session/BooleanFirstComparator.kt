/*
 * Orders attendees so those with video on come before those with video off.
 */
package com.zoho.meeting.sdk.android.session

import app.session.model.MeetingAttendee
import java.util.Comparator

class BooleanFirstComparator : Comparator<MeetingAttendee> {
    override fun compare(first: MeetingAttendee, second: MeetingAttendee): Int {
        return (!first.video).compareTo(!second.video);
    }
}
