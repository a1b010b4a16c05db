package app.composeui

import app.session.model.MeetingAttendee
import java.util.Comparator

class TimeDescComparator<T> : Comparator<T> {
    /**
     * Arguments are swapped so that the latest joinedTime sorts first.
     */
    override fun compare(t: T, t2: T): Int {
        return compareValues((t2 as MeetingAttendee).joinedTime, (t as MeetingAttendee).joinedTime)
    }
}
