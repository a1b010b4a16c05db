/*
 * Wraps a checkable poll-option binding and binds each PollOption by setting a fresh
 * PollOptionItem2 as its view model; a null binding throws at construction.
 */
package app.recording

import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckableBinding
import com.zoho.meeting.data.PollOption
import app.meeting.ui.PollOptionItem2

class PollOptionViewHolder2(val binding: CheckableBinding?) :
  RecyclerView.ViewHolder(binding?.root!!) {
  fun bindPollOption(pollOption: PollOption) {
    binding?.setViewModel(PollOptionItem2(pollOption))
  }
}
