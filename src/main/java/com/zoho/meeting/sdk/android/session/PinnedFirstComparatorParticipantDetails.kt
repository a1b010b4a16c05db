package com.zoho.meeting.sdk.android.session

import roster.ParticipantDetails

// Orders self entries before all others
class PinnedFirstComparator : Comparator<ParticipantDetails> {
    override fun compare(a: ParticipantDetails, b: ParticipantDetails): Int {
        // Negating isSelf makes self sort first, because false orders before true; ties keep order
        // under a stable sort.
        return compareValues(!a.isSelf, !b.isSelf)
    }
}
