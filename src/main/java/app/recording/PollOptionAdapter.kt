/*
 * Shows poll answer options in a RecyclerView, with every row using the one view type held in the
 * viewType property. Type 2 inflates the radio layout with PollOptionViewHolder, and any other
 * value inflates the checkable layout with PollOptionViewHolder2. Assigning options replaces the
 * list and refreshes every row.
 */
package app.recording

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckableBinding
import app.binding.RadioOptionBinding
import com.zoho.meeting.AppResources
import com.zoho.meeting.data.PollOption

class PollOptionAdapter(private val context: Context?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Shared by all rows. Set it before assigning options, since only the options setter triggers
     * a refresh.
     */
    var viewType = 1
    var options = ArrayList<PollOption>()
        set(list) {
            field = list
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return options.size
    }

    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only types 1 and 2 are bound, so a value such as 3 creates checkable rows that are never
        // bound.
        if (holder.itemViewType == 1) {
            val viewHolder = holder as PollOptionViewHolder2
            val option = options[position]
            viewHolder.bindPollOption(option)
        } else if (holder.itemViewType == 2) {
            val viewHolder = holder as PollOptionViewHolder
            val option = options[position]
            viewHolder.bindPollOption(option)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only 2 selects the radio layout, so 1 and every other value fall through to the
        // checkable layout.
        if (viewType == 2) {
            val binding: RadioOptionBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    AppResources.LayoutIds.radioOption,
                    parent,
                    false
                )
            return PollOptionViewHolder(binding)
        } else {
            val binding: CheckableBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    AppResources.LayoutIds.checkable_item,
                    parent,
                    false
                )
            return PollOptionViewHolder2(binding)
        }
    }
}
