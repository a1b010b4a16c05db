/*
 * Sorts attendees whose video is true ahead of the rest, because the negated value false compares
 * below true.
 */
package com.zoho.meeting.sdk.android.session

import app.session.model.MeetingAttendee
import kotlin.comparisons.compareValues

internal class PinnedFirstComparator : java.util.Comparator<MeetingAttendee> {
    override fun compare(left: MeetingAttendee, right: MeetingAttendee): Int =
        compareValues(!left.video, !right.video)
}
