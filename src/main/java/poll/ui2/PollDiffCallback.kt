/*
 * Tells DiffUtil how two snapshots of a poll list differ. Items match by pollId, and a matched
 * item counts as changed only when pollResultsShown differs.
 */
package poll.ui2

import androidx.recyclerview.widget.DiffUtil
import com.zoho.meeting.webinar.poll.remote.data.Polls

class PollDiffCallback constructor(private val oldList: List<Polls>, private val newList: List<Polls>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].pollId == newList[newItemPosition].pollId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldPoll = oldList[oldItemPosition]
        val newPoll = newList[newItemPosition]

        // Changes to any other field of a matched poll produce no change notification.
        return (oldPoll.pollResultsShown == newPoll.pollResultsShown)
    }

}
