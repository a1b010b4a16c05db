package com.zoho.meeting.sdk.android.session

import app.participants.Participant
import java.util.Comparator

class MapOrderComparator(private val map: Map<String, Int>) : Comparator<Participant> {
    override fun compare(o: Participant, o1: Participant): Int {
        val intMax = Int.MAX_VALUE
        // Participants missing from the map sort last; ties keep order only if the sort is stable.
        val order1 = map[o.clientId] ?: intMax
        val order2 = map[o1.clientId] ?: intMax
        return order1.compareTo(order2)
    }
}
