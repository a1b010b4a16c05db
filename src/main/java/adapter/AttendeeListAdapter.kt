/*
 * Shows meeting attendees in a RecyclerView. setItems copies the given list into attendees and
 * redraws every row, and onBindViewHolder fills one row from its attendee. The list type given to
 * the constructor decides whether rows show a role label, while the self marker depends only on
 * each attendee.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.AttendeeItemBinding
import com.zoho.meeting.AppResources.StringIds
import com.zoho.meeting.R
import model.AttendeeType
import session.signaling.MeetingAttendee

/**
 * One page of the webinar's people (attendeeListType: AttendeeType.AttendeeTypeValue): a row an attendee with its name,
 * the attendee's own row marked, a staff member's row with its role (presenter, co-organizer).
 */
class AttendeeListAdapter(private val attendeeListType: Int) : RecyclerView.Adapter<AttendeeListAdapter.AttendeeViewHolder>() {

    /** The rows shown (the page's search filters these). */
    var attendees: ArrayList<MeetingAttendee> = ArrayList()
        /**
         * Only setItems replaces the list, so row positions always index this copy.
         */
        private set

    class AttendeeViewHolder(val binding: AttendeeItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun setItems(items: List<MeetingAttendee>) {
        /**
         * The copy keeps later changes to the caller's list out of the adapter until setItems runs
         * again.
         */
        attendees = ArrayList(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttendeeViewHolder =
        AttendeeViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.attendee_item, parent, false))

    override fun onBindViewHolder(holder: AttendeeViewHolder, position: Int) {
        val attendee = attendees[position]
        val binding = holder.binding
        binding.setAttendee(attendee)
        binding.setPosition(position)
        // Applies the bound values now rather than on the next frame, so a recycled row does not
        // briefly show its previous attendee.
        binding.executePendingBindings()
        val context = binding.root.context
        binding.me.text = context.getString(StringIds.currentUser)
        binding.me.visibility = if (attendee.isSelf) View.VISIBLE else View.GONE
        val staff = attendeeListType == AttendeeType.AttendeeTypeValue.STAFF.value
        // Any role other than "coorganizer", null included, gets the presenter label; the text is
        // set even when the label stays hidden.
        binding.presenter.text = when (attendee.role) {
            "coorganizer" -> context.getString(StringIds.coorganizer)
            else -> context.getString(StringIds.presenter)
        }
        // The role label shows on every row of a staff list and on none of any other list.
        binding.presenter.visibility = if (staff) View.VISIBLE else View.GONE
    }

    override fun getItemCount(): Int = attendees.size
}
