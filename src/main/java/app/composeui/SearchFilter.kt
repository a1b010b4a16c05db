/*
 * Keeps attendees whose name contains the query, ignoring case, ordered by where the match starts.
 * The query lives on the singleton, so withQuery changes it for every caller.
 */
package app.composeui

import app.session.model.MeetingAttendee

object SearchFilter: ItemFilter{
    var query: String = ""

    override fun isValid(participant: MeetingAttendee): Boolean {
        return participant.name.contains(query, true)
    }

    fun withQuery(query: String): ItemFilter{
        SearchFilter.query = query
        return this
    }

    // Orders matches by the position of the query within the name
    private class SearchFilterComparator : Comparator<MeetingAttendee> {
        override fun compare(a: MeetingAttendee, b: MeetingAttendee): Int {
            // Only matching names reach this comparator, so indexOf is never -1 here; for the
            // query "an", Ann (index 0) sorts before Dan (index 1).
            return compareValues(a.name.indexOf(query, ignoreCase = true), b.name.indexOf(query, ignoreCase = true))
        }
    }

    override fun filter(participants: List<MeetingAttendee>): List<MeetingAttendee> {
        return participants.filter {
            isValid(it)
        }.sortedWith(SearchFilterComparator())
    }
}
