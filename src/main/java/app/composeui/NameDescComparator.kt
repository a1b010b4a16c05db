/*
 * Orders attendees by lowercased name, Z before A, because b's name is compared against a's.
 */
package app.composeui

import app.session.model.MeetingAttendee
import java.util.Comparator
import java.util.Locale

class NameDescComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((b as MeetingAttendee).name.lowercase(Locale.ROOT), (a as MeetingAttendee).name.lowercase(Locale.ROOT))
    }
}
