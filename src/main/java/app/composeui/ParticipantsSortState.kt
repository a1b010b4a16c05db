/*
 * Pairs each participant sort option with a label and icon resource, and sorts a member list to
 * match. sort picks one of four private comparators by the current constant and returns a new
 * sorted list, leaving the input unchanged.
 */
package app.composeui

import com.zoho.meeting.sdk.android.R
import java.util.Locale
import meeting.MeetingMember

enum class ParticipantsSortState(val labelRes: Int, val icon: Int) {
    ASC_NAME(R.string.participant_sort_name_asc, R.drawable.ic_sort_name_asc), // A to Z
    DSC_NAME(R.string.participant_sort_name_desc, R.drawable.ic_sort_name_desc),// Z to A
    ASC_TIME(R.string.participant_sort_time_asc, R.drawable.ic_sort_time_asc), //Recently joined
    DSC_TIME(R.string.participant_sort_time_desc, R.drawable.ic_sort_time_desc);//First joined

    /**
     * sortedWith is stable, so members with equal lowercased names or equal join times keep their
     * incoming order.
     */
    fun sort(participants: List<MeetingMember>): List<MeetingMember>{
        return when(this){
            ASC_NAME -> participants.sortedWith(NameAscComparator())
            DSC_NAME -> participants.sortedWith(NameDescComparator())
            // Recently joined comes first: the descending-time comparator puts the larger
            // joinedTime ahead, so join times 5 and 9 come out as 9, 5.
            ASC_TIME -> participants.sortedWith(TimeDescComparator())
            DSC_TIME -> participants.sortedWith(TimeAscComparator())
            else -> participants
        }
    }

    private class NameAscComparator : Comparator<MeetingMember> {
        override fun compare(a: MeetingMember, b: MeetingMember): Int {
            // Lowercasing with Locale.ROOT makes the order ignore case and not depend on the
            // device locale, so "bob" and "Bob" tie.
            val name1 = a.name.lowercase(Locale.ROOT)
            val name2 = b.name.lowercase(Locale.ROOT)
            return compareValues(name1, name2)
        }
    }

    private class NameDescComparator : Comparator<MeetingMember> {
        override fun compare(a: MeetingMember, b: MeetingMember): Int {
            val name1: String = a.name.lowercase(Locale.ROOT)
            val name2: String = b.name.lowercase(Locale.ROOT)
            return compareValues(name2, name1)

        }
    }

    private class TimeDescComparator : Comparator<MeetingMember> {
        override fun compare(a: MeetingMember, b: MeetingMember): Int {
            return compareValues(b.joinedTime, a.joinedTime)
        }
    }

    private class TimeAscComparator : Comparator<MeetingMember> {
        override fun compare(a: MeetingMember, b: MeetingMember): Int {
            return compareValues(a.joinedTime, b.joinedTime)
        }
    }
}
