/*
 * Orders attendees by joinedTime from largest to smallest by swapping the compared arguments.
 */
package app.composeui

import app.session.model.MeetingAttendee
import java.util.Comparator

class TimeDescComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((b as MeetingAttendee).joinedTime, (a as MeetingAttendee).joinedTime)
    }
}
