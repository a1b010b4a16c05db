/*
 * Lists the participant sort choices, each carrying a string resource for its label, and sorts
 * attendees with the matching comparator.
 */
package app.composeui

import app.session.model.MeetingAttendee
import com.zoho.meeting.sdk.android.R

enum class ParticipantsSort(val labelRes: Int) {
    ASC_NAME(R.string.participant_sort_name_asc),
    DSC_NAME(R.string.participant_sort_name_desc),
    ASC_TIME(R.string.participant_sort_time_asc),
    DSC_TIME(R.string.participant_sort_time_desc);

    /**
     * sortedWith returns a new list with a stable sort, so attendees with equal names or join
     * times keep their input order and the input list stays unchanged.
     */
    fun sort(participants: List<MeetingAttendee>): List<MeetingAttendee> {
        // ASC_TIME orders by join time descending, DSC_TIME by join time ascending
        return when (this) {
            ASC_NAME -> participants.sortedWith(NameAscComparator<MeetingAttendee>())
            DSC_NAME -> participants.sortedWith(NameDescComparator<MeetingAttendee>())
            ASC_TIME -> participants.sortedWith(TimeDescComparator<MeetingAttendee>())
            DSC_TIME -> participants.sortedWith(TimeAscComparator<MeetingAttendee>())
        }
    }
}
