/*
 * Lists polls in a RecyclerView, one data-bound row per poll, and forwards taps to a listener
 * through a weak reference shared by every instance. setPolls hands the adapter a list.
 * updatePolls diffs that list against new data, refills it in place and dispatches the changes.
 * Binding depends on listType: participant rows show answered status and hide results while the
 * flag is "0". Other rows always show the result area and hide the icon and spacing.
 */
package app.recording

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.PollItemBinding
import app.meeting.ui.PollItem
import com.zoho.meeting.AppResources
import com.zoho.meeting.webinar.poll.remote.data.Polls
import java.lang.ref.WeakReference
import poll.ui2.PollDiffCallback

class PollListAdapter(private val context: Context?, private val listType: String?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var polls: MutableList<Polls>? = null

    // Holds this instance's listener strongly; the shared slot below only refers to it weakly.
    private var ownClickListener: PollClickListener? = null

    companion object {
        /**
         * Lives in the companion, so every PollListAdapter shares it and the most recent
         * setClickListener call applies to all lists.
         */
        private var clickListener: WeakReference<PollClickListener>? = null
    }

    /**
     * Throws if polls is unset or the poll id is null, and throws IndexOutOfBoundsException for a
     * bad position.
     */
    fun getPollIdAt(position: Int): String {
        return polls?.get(position)?.pollId!!
    }

    override fun getItemCount(): Int {
        return polls?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // The category becomes the view type, though onCreateViewHolder inflates the same layout
        // whatever its value.
        return polls!![position].category.toInt()
    }

    fun getStatusIconRes(polls: Polls): Int {
        if (polls.isAnswered) return AppResources.DrawableIds.pollAnswered
        return AppResources.DrawableIds.pollNotAnswered
    }

    fun isResultsShown(position: Int): Boolean {
        // Only the text "1" counts as shown, and an unset list gives false. Binding instead hides
        // results only for "0", so a null flag leaves them visible there.
        return polls?.get(position)?.pollResultsShown == "1"
    }

    fun setClickListener(listener: PollClickListener) {
        ownClickListener = listener
        clickListener = WeakReference(listener)
    }

    fun setPolls(list: MutableList<Polls>?) {
        polls = list
    }

    fun updatePolls(updateList: MutableList<Polls>) {
        // setPolls must run first. The diff, with move detection, is computed before the list
        // changes. The list is then cleared and refilled in place, so a list passed to setPolls
        // sees the new contents as well.
        val callback = PollDiffCallback(this.polls!!, updateList)
        val diffResult = DiffUtil.calculateDiff(callback, true)
        this.polls!!.clear()
        this.polls!!.addAll(updateList)
        diffResult.dispatchUpdatesTo(this as RecyclerView.Adapter<*>)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as PollViewHolder
        val poll = polls?.get(position)
        if (listType == "participant") {
            // A "0" flag makes the result area invisible while it keeps its space in the row.
            viewHolder.container?.visibility =
                if (poll?.pollResultsShown == "0") View.INVISIBLE else View.VISIBLE
            viewHolder.statusIcon?.setImageDrawable(ContextCompat.getDrawable(context!!, getStatusIconRes(poll!!)))
        } else {
            viewHolder.container?.visibility = View.VISIBLE
            viewHolder.statusIcon?.visibility = View.GONE
            viewHolder.indicator?.visibility = View.GONE
        }
        viewHolder.bind(poll!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: PollItemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                AppResources.LayoutIds.pollItem,
                parent,
                false
            )
        return PollViewHolder(binding)
    }

    interface PollClickListener {
        fun onItemPrimaryClick(view: View, position: Int)

        fun onItemSecondaryClick(view: View, position: Int)
    }

    class PollViewHolder(val binding: PollItemBinding?) :
        RecyclerView.ViewHolder(binding?.root!!), View.OnClickListener {

        var container: LinearLayout? = binding?.viewResult
        var statusIcon: ImageView? = binding?.pollStatusIcon
        var indicator: View? = binding?.iconSpacing

        fun bind(pollItem: Polls) {
            // Attach click listeners programmatically
            binding?.viewResult?.setOnClickListener(this)
            binding?.pollListItemLayout?.setOnClickListener(this)
            binding?.viewModel = PollItem(pollItem, itemView.context)
        }

        override fun onClick(view: View) {
            when (view.id) {
                // Only a view whose id matches the primary or secondary action reaches the
                // listener, together with the layout position at tap time. Other ids are ignored,
                // and nothing happens once the listener is unset or collected.
                AppResources.ViewIds.pollPrimaryAction -> clickListener?.get()?.onItemPrimaryClick(view, layoutPosition)
                AppResources.ViewIds.pollSecondaryAction -> clickListener?.get()?.onItemSecondaryClick(view, layoutPosition)
            }
        }
    }
}
