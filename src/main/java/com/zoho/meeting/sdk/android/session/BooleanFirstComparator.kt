package com.zoho.meeting.sdk.android.session

import app.session.model.MeetingAttendee
import java.util.Comparator

class BooleanFirstComparator : Comparator<MeetingAttendee> {
    override fun compare(o: MeetingAttendee, o1: MeetingAttendee): Int {
        // Negating puts attendees with video first, since false sorts before true.
        return (!o.video).compareTo(!o1.video);
    }
}
