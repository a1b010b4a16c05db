/*
 * SearchFilter and ParticipantsSort are checked on three attendees: dan (joined 2), Anna (3) and
 * Bob (1).
 */
package app.composeui

import app.session.model.MeetingAttendee
import app.session.model.ParticipantRole
import org.junit.Assert.assertEquals
import org.junit.Test

/** The participants list's search and sort orders, as MeetingBaseViewModel.updateParticipantListUI applies them. */
class ParticipantsSearchSortTest {
    /**
     * clientId is set to the name, and preference is null.
     */
    private fun member(name: String, joined: Long) = MeetingAttendee(name = name, clientId = name, role = ParticipantRole.PARTICIPANT, preference = null, joinedTime = joined)
    private val list = listOf(member("dan", 2), member("Anna", 3), member("Bob", 1))

    @Test
    fun searchKeepsMatchesWithPrefixFirstAndSortOrdersByNameOrJoinTime() {
        // "an" keeps Anna and dan and drops Bob. Anna comes first.
        assertEquals(listOf("Anna", "dan"), SearchFilter.withQuery("an").filter(list).map { it.name })
        assertEquals(listOf("Anna", "Bob", "dan"), ParticipantsSort.ASC_NAME.sort(list).map { it.name })
        assertEquals(listOf("dan", "Bob", "Anna"), ParticipantsSort.DSC_NAME.sort(list).map { it.name })
        // ASC_TIME gives Anna, dan, Bob, whose join times are 3, 2, 1.
        assertEquals(listOf("Anna", "dan", "Bob"), ParticipantsSort.ASC_TIME.sort(list).map { it.name })
    }
}
