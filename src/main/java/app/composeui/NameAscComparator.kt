/*
 * Orders attendees by name with root-locale lowercasing, so "alice" and "Alice" tie; other
 * argument types fail the cast.
 */
package app.composeui

import app.session.model.MeetingAttendee
import java.util.Comparator
import java.util.Locale

class NameAscComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((a as MeetingAttendee).name.lowercase(Locale.ROOT), (b as MeetingAttendee).name.lowercase(Locale.ROOT))
    }
}
