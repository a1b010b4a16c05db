/*
 * Sorts participants with MapOrderComparator by clientId. Ids in the map follow their numbers (a
 * is 0, b is 1), and x, absent from the map, comes after them.
 */
package com.zoho.meeting.sdk.android.session

import app.participants.Participant
import app.session.model.MeetingAttendee
import app.session.model.ParticipantRole
import org.junit.Assert.assertEquals
import org.junit.Test

class MapOrderComparatorTest {
    /**
     * Uses the same string for every id and name argument, so the clientId read below equals it.
     */
    private fun tile(id: String) =
        Participant(id, MeetingAttendee(id, id, ParticipantRole.PARTICIPANT, null, joinedTime = 0L), 0L, null)

    @Test
    fun gridFollowsTheOrderMapAndPutsUnlistedLast() {
        val tiles = listOf(tile("x"), tile("b"), tile("a"))
        val sorted = tiles.sortedWith(MapOrderComparator(mapOf("a" to 0, "b" to 1)))
        assertEquals(listOf("a", "b", "x"), sorted.map { it.clientId })
    }
}
