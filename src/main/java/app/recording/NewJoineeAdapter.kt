/*
 * Shows a list of people waiting to join, each with their name, accept and reject buttons for
 * pending entries, and a label for how long they have waited. The host context must implement
 * ActionPerformInterface, because button taps are passed to it along with the tapped participant.
 * Each row's time view stores a WaitingTimer in its tag, and that timer reposts itself on the
 * main-thread Handler once a minute. Binding a row and attaching or detaching its view both cancel
 * the timer's pending post before scheduling a new one, so one row never gets two update loops.
 */
package app.recording

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.JoinRequestBinding
import com.zoho.meeting.AppResources.LayoutIds
import com.zoho.meeting.AppResources.StringIds
import com.zoho.meeting.data.NewJoinedParticipant
import com.zoho.meeting.view.customviews.CustomMaterialButton
import com.zoho.meeting.view.customviews.CustomTextView
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.math.floor

/**
 * The constructor casts context to ActionPerformInterface at once, so a null context, or one that
 * does not implement the interface, throws when the adapter is created.
 */
class NewJoineeAdapter(context: Context?) : RecyclerView.Adapter<NewJoineeAdapter.JoineeViewHolder>() {
    /**
     * Callers replace or change this list and then notify the adapter themselves, because no
     * setter here triggers a refresh.
     */
    var participants: ArrayList<NewJoinedParticipant> = arrayListOf()

    var actionListener: ActionPerformInterface = context as ActionPerformInterface

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JoineeViewHolder {
        val itemBinding: JoinRequestBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), LayoutIds.joinRequest, parent, false)
        return JoineeViewHolder(itemBinding, parent.context)
    }

    /**
     * Returning the position makes every row its own view type, so a holder, and the timer kept in
     * its tag, is only ever reused at the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: JoineeViewHolder, position: Int) {
        // Any exception while binding is printed and swallowed, so a bad participant leaves a
        // partly bound row rather than crashing the list.
        try {
            holder.nameView.text = participants[position].name.toString()
            val participant = participants[position]
            // Only the exact string "pending" shows the buttons; any other type, null included,
            // hides them with GONE so they take no space.
            if (participant.type == "pending") {
                holder.acceptButton.visibility = View.VISIBLE
                holder.rejectButton.visibility = View.VISIBLE
            } else {
                holder.acceptButton.visibility = View.GONE
                holder.rejectButton.visibility = View.GONE
            }
            val timerView = holder.timeView
            // A null tag means this holder has never been bound, so the timer and its attach
            // listener are created only once for each view.
            if (timerView.tag == null) {
                val timer = WaitingTimer(participant.joinedTime,timerView)
                timer.type = participant.type.toString()
                timer.scheduleUpdates()
                timerView.tag = timer
                // Updates run only while the view is attached to a window.
                timerView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        // Cancelling before scheduling means that repeated attach events still
                        // leave only one queued callback.
                        timer.cancelUpdates()
                        timer.scheduleUpdates()
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        timer.cancelUpdates()
                    }
                })
            } else {
                // A reused holder keeps its timer, so the timer is pointed at the new
                // participant's join time and restarted, and the label refreshes at once.
                val timer = timerView.tag as WaitingTimer
                timer.cancelUpdates()
                timer.joinedTime = participant.joinedTime
                timer.type = participant.type.toString()
                timer.scheduleUpdates()
            }

            // Clicks read participants at the holder's current adapter position when tapped.
            holder.acceptButton.setOnClickListener { view ->
                val pos = holder.adapterPosition
                // The adapter position can be NO_POSITION while a layout is pending, or past the
                // end if the list shrank before the tap, so such taps are ignored.
                if (pos == RecyclerView.NO_POSITION || pos >= participants.size) return@setOnClickListener
                actionListener?.onAccept(
                    participants[pos].name.toString(),
                    participants[pos].knockId.toString(),
                    participants[pos]
                )
            }
            holder.rejectButton.setOnClickListener { view ->
                val pos = holder.adapterPosition
                if (pos == RecyclerView.NO_POSITION || pos >= participants.size) return@setOnClickListener
                actionListener?.onReject(
                    participants[pos].name.toString(),
                    participants[pos].knockId.toString(),
                    participants[pos]
                )
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * The position is used as the id, so an id follows the row slot and not the participant in it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return participants.size
    }

    /**
     * The host gets the display name and knockId as strings, plus the full participant object.
     */
    interface ActionPerformInterface {
        fun onAccept(displayName: String, knockId: String, participant: NewJoinedParticipant)
        fun onReject(displayName: String, knockId: String, participant: NewJoinedParticipant)
    }

    /**
     * Caches the bound child views so that binding does not look them up again.
     */
    class JoineeViewHolder(itemBinding: JoinRequestBinding, context: Context) : RecyclerView.ViewHolder(itemBinding.root) {
        var binding: JoinRequestBinding = itemBinding
        var nameView: CustomTextView = itemBinding.newJoinerName
        var acceptButton: CustomMaterialButton = binding.acceptButton
        var rejectButton: CustomMaterialButton = binding.rejectButton
        var timeView: CustomTextView = binding.joiningTime
    }

    /**
     * Runnable that rewrites joinedTimeView with the time elapsed since joinedTime (epoch
     * milliseconds), then queues itself again a minute later.
     */
    class WaitingTimer(var joinedTime: Long, val joinedTimeView: TextView) : Runnable {

        private val dateFormat: DateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).apply {
            timeZone = TimeZone.getDefault()
        }
        /**
         * Handler() binds to the looper of the thread that creates the timer, which is the binding
         * thread here, so updates run on the thread that may touch the view.
         */
        private val handler: Handler? = Handler()
        var type: String = "pending"

        fun scheduleUpdates() {
            // Posting with no delay gives an immediate first refresh; run then keeps the loop
            // going on its own.
            handler?.post(this)
        }

        // Refreshes the elapsed waiting time once a minute
        override fun run() {
            handler?.let {
                val currentTime = System.currentTimeMillis()
                val diff = currentTime - joinedTime
                try {
                    joinedTimeView.text = formatElapsed(diff, joinedTimeView.context)
                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                }
                // Re-posting after each run keeps the loop going until cancelUpdates removes the
                // pending callback.
                handler?.postDelayed(this, 60000)
            }
        }

        /**
         * Splits elapsed milliseconds into whole hours and leftover whole minutes and discards
         * seconds. For example, 3,900,000 ms gives hours = 1 and minutes = 5, which picks
         * elapsedOneHourMinutes; 45,000 ms gives 0 and 0, which picks elapsedUnderMinute. Zero or
         * negative input, such as a join time in the future, returns an empty string.
         */
        fun formatElapsed(elapsed: Long, ctx: Context): String {
            if (elapsed > 0) {
                val millis = elapsed.toDouble()
                val hours = floor(millis / (60 * 60 * 1000)).toInt()
                val minutes = floor((millis - hours * (60 * 60 * 1000)) / (60 * 1000)).toInt()
                return when {
                    hours == 0 -> {
                        when {
                            minutes == 0 -> {
                                String.format(ctx.getString(StringIds.elapsedUnderMinute))
                            }
                            minutes == 1 -> {
                                String.format(ctx.getString(StringIds.elapsedOneMinute), minutes)
                            }
                            else -> {
                                String.format(ctx.getString(StringIds.elapsedMinutes), minutes)
                            }
                        }
                    }
                    // From here on hours is at least 1, so the branches only choose singular or
                    // plural wording for hours and for minutes.
                    minutes == 0 -> {
                        when (hours) {
                            1 -> {
                                String.format(ctx.getString(StringIds.elapsedOneHour), hours)
                            }
                            else -> {
                                String.format(ctx.getString(StringIds.elapsedHours), hours)
                            }
                        }
                    }
                    minutes == 1 -> {
                        when (hours) {
                            1 -> {
                                String.format(ctx.getString(StringIds.elapsedOneHourOneMinute), hours, minutes)
                            }
                            else -> {
                                String.format(ctx.getString(StringIds.elapsedHoursOneMinute), hours, minutes)
                            }
                        }
                    }
                    else -> {
                        when (hours) {
                            1 -> {
                                String.format(ctx.getString(StringIds.elapsedOneHourMinutes), hours, minutes)
                            }
                            else -> {
                                String.format(ctx.getString(StringIds.elapsedHoursMinutes), hours, minutes)
                            }
                        }
                    }
                }
            } else {
                return ""
            }
        }

        fun cancelUpdates() {
            // Removes only this runnable's queued posts; a run that is already in progress still
            // posts once more.
            handler?.removeCallbacks(this)
        }
    }
}
