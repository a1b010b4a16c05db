package app.composeui

import app.session.model.MeetingAttendee
import java.util.Comparator
import java.util.Locale

class NameAscComparator<T> : Comparator<T> {
    /**
     * Names are lowercased with Locale.ROOT, so the order does not depend on the device locale.
     * "Bob" and "bob" compare equal and keep their input order.
     */
    override fun compare(t: T, t2: T): Int {
        return compareValues((t as MeetingAttendee).name.lowercase(Locale.ROOT), (t2 as MeetingAttendee).name.lowercase(Locale.ROOT))
    }
}
