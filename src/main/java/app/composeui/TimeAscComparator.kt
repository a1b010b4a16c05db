package app.composeui

import app.session.model.MeetingAttendee
import java.util.Comparator

class TimeAscComparator<T> : Comparator<T> {
    /**
     * Earlier joinedTime sorts first, and equal times keep their input order.
     */
    override fun compare(t: T, t2: T): Int {
        return compareValues((t as MeetingAttendee).joinedTime, (t2 as MeetingAttendee).joinedTime)
    }
}
