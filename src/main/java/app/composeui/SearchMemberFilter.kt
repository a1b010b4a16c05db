/*
 * Filters meeting members by a case-insensitive name search and sorts the hits by where the query
 * first appears. withQuery stores the query on the shared singleton, so it affects all later
 * calls.
 */
package app.composeui

import meeting.MeetingMember

object SearchMemberFilter: LegacyItemFilter {
    var query: String = ""

    override fun isValid(participant: MeetingMember): Boolean {
        // An empty query matches every name, and all names then tie at index 0, which keeps the
        // input order.
        return participant.name.contains(query, true)
    }

    fun withQuery(query: String): LegacyItemFilter {
        SearchMemberFilter.query = query
        return this
    }

    // Orders matches by the position of the query within the name
    private class SearchMemberComparator : Comparator<MeetingMember> {
        override fun compare(a: MeetingMember, b: MeetingMember): Int {
            return compareValues(a.name.indexOf(query, ignoreCase = true), b.name.indexOf(query, ignoreCase = true))
        }
    }

    override fun filter(participants: List<MeetingMember>): List<MeetingMember> {
        return participants.filter {
            isValid(it)
        }.sortedWith(SearchMemberComparator())
    }
}
