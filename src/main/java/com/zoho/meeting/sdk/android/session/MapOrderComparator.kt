/*
 * Sorts participants by the rank their client id maps to in the given map.
 */
package com.zoho.meeting.sdk.android.session

import app.participants.Participant
import java.util.Comparator

class MapOrderComparator(private val map: Map<String, Int>) : Comparator<Participant> {
    override fun compare(first: Participant, second: Participant): Int {
        val intMax = Int.MAX_VALUE
        // Ids missing from the map rank as Int.MAX_VALUE and sort last; for example, rank 0
        // against a missing id compares negative.
        val order1 = map[first.clientId] ?: intMax
        val order2 = map[second.clientId] ?: intMax
        return order1.compareTo(order2)
    }
}
