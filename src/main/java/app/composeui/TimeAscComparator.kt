/*
 * Orders attendees by joinedTime from smallest to largest, casting both arguments to
 * MeetingAttendee.
 */
package app.composeui

import app.session.model.MeetingAttendee
import java.util.Comparator

class TimeAscComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((a as MeetingAttendee).joinedTime, (b as MeetingAttendee).joinedTime)
    }
}
