package app.recording

import androidx.recyclerview.widget.RecyclerView
import app.binding.RadioOptionBinding
import app.meeting.ui.PollOptionItem
import com.zoho.meeting.data.PollOption

/** A single-choice poll option row (in no file; written from PollOptionAdapter, as its checkable sibling PollOptionViewHolder2). */
class PollOptionViewHolder(val binding: RadioOptionBinding?) :
  RecyclerView.ViewHolder(binding?.root!!) {
  fun bindPollOption(pollOption: PollOption) {
    binding?.setViewModel(PollOptionItem(pollOption))
  }
}
