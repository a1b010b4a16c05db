/*
 * Feeds RecordingModel items into a RecyclerView, with one inflated item_recording row per entry.
 * Callers fill the list with addRecordings or replaceRecordings, and must call
 * registerDetailInterface before any row is tapped, because both click paths use the lateinit
 * listener. onBindViewHolder treats a recording as finished only when its duration is positive and
 * its status is not IN_PROGRESS, and it enables only finished rows. Tapping a finished row reports
 * it through onRecordingSelected unless a meeting was in progress at bind time. The download icon
 * asks the listener for a menu, passing the icon's screen Y. updateRecordingDetails patches one
 * recording's size and URL in place and redraws that row.
 */
package app.recording

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.device.BuildConfig
import app.feedback.ToastUtils
import app.meeting.request.EditRecordingDetails
import app.audio2.CommonUtil
import app.util3.AppUtils
import com.zoho.meeting.AppResources
import com.zoho.meeting.view.customviews.CustomTextView
import recordings.RecordingModel
import java.text.Format
import java.text.SimpleDateFormat

class RecordingsAdapter : RecyclerView.Adapter<RecordingsAdapter.RecordingViewHolder>() {
    lateinit var type: String
    /**
     * Set through registerDetailInterface; reading it before then throws
     * UninitializedPropertyAccessException inside click handlers, outside any try block.
     */
    lateinit var recordingDetailInterface: RecordingDetailListener
    lateinit var view: View
    var defaultType: String = "recorded"
    /**
     * replaceRecordings swaps in a new instance, so a reference to the old list held elsewhere
     * stops tracking the adapter.
     */
    var recordings: MutableList<RecordingModel> = mutableListOf()

    override fun getItemCount(): Int = recordings.size

    @SuppressLint("NotifyDataSetChanged")
    fun addRecordings(list: List<RecordingModel>) {
        try {
            for (model in list) recordings.add(model)
            notifyDataSetChanged()
        } catch (e: Exception) {
            print(e.toString())
        }
    }

    /**
     * An out-of-range position throws in removeAt before notifyItemRemoved, so the exception is
     * printed and nothing is notified.
     */
    fun removeRecording(position: Int) {
        try {
            recordings.removeAt(position)
            notifyItemRemoved(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBindViewHolder(holder: RecordingViewHolder, position: Int) {
        try {
            val model = recordings[position]
            // Both formatters are rebuilt on each bind and use the default locale and time zone:
            // month-day-year text, and a 12-hour clock with an AM/PM marker.
            val dateFormat: Format = SimpleDateFormat("MMM dd, yyyy")
            val formattedDate = dateFormat.format(model.info.timestamp)
            val timeFormat: Format = SimpleDateFormat("hh:mm a")
            val formattedTime = timeFormat.format(model.info.timestamp)

            holder.titleText.text = model.info.title
            holder.dateText.text = "$formattedDate "
            holder.timeText.text = formattedTime

            // A zero duration shows "In Progress..." even when the status is not IN_PROGRESS.
            if (model.info.duration > 0 && model.info.status != "IN_PROGRESS") {
                holder.moreIcon.visibility = View.VISIBLE
                holder.inProgressIcon.visibility = View.GONE
                holder.downloadIcon.visibility = View.VISIBLE
                holder.durationText.text = CommonUtil.formatDuration(holder.itemView.context, model.info.duration)
                holder.cardView.visibility = View.GONE
                holder.container.isEnabled = true
                // onRecordingClickHelper later reads isActivated, so the result depends on the
                // meeting state when the row was bound, not when it is clicked.
                if (!AppUtils.isMeetingInProgress()) {
                    holder.container.isActivated = true
                } else {
                    holder.container.isActivated = false
                }
            } else {
                holder.downloadIcon.visibility = View.GONE
                holder.durationText.text = "In Progress..."
                holder.cardView.visibility = View.GONE
                // A disabled container does not fire the click listener set below, so unfinished
                // rows ignore taps.
                holder.container.isEnabled = false
                holder.inProgressIcon.visibility = View.VISIBLE
                holder.moreIcon.visibility = View.GONE
            }

            // Listeners are reattached on every bind, so a recycled holder reports the model and
            // position of its latest bind.
            holder.downloadIcon.setOnClickListener { view -> showRecordingMenuHelper(holder, model, position, view) }
            holder.container.setOnClickListener { view -> onRecordingClickHelper(model, holder, position, view) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * viewType is ignored; every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(AppResources.LayoutIds.item_recording, parent, false)
        return RecordingViewHolder(view)
    }

    private fun showRecordingMenuHelper(holder: RecordingViewHolder, recording: RecordingModel, position: Int, view: View) {
        // getLocationOnScreen fills index 0 with X and index 1 with Y in pixels; only Y reaches
        // the listener.
        val location = IntArray(2)
        holder.downloadIcon.getLocationOnScreen(location)
        recordingDetailInterface.onMenuRequested(view, recording, position, location[1])
    }

    private fun onRecordingClickHelper(recording: RecordingModel, holder: RecordingViewHolder, position: Int, view: View) {
        // This check runs first, so in that build a recording whose recordingUrl is false gets
        // recording_unavailable even when its row is activated.
        if (BuildConfig.FLAG_SECONDARY && !recording.info.recordingUrl) {
            ToastUtils.showToast(holder.itemView.context, AppResources.StringIds.recording_unavailable, holder.itemView.context, Toast.LENGTH_SHORT)
            return
        }
        // Only rows bound as finished while no meeting was in progress are activated; every other
        // enabled row shows the in-meeting toast.
        if (holder.container.isActivated) {
            recordingDetailInterface.onRecordingSelected(recording, position)
        } else {
            ToastUtils.showToast(holder.itemView.context, AppResources.StringIds.recording_unavailable_in_meeting, holder.itemView.context, Toast.LENGTH_SHORT)
        }
    }

    fun replaceRecordings(list: List<RecordingModel>) {
        try {
            // Replaces the list rather than clearing it, then copies the entries; an empty input
            // leaves the adapter empty.
            recordings = mutableListOf()
            for (model in list) recordings.add(model)
            notifyDataSetChanged()
        } catch (e: Exception) {
            print(e.toString())
        }
    }

    fun registerDetailInterface(recordingDetailInterface: RecordingDetailListener) {
        this.recordingDetailInterface = recordingDetailInterface
    }

    /**
     * When recordings is non-empty and recordingDetails is empty, the [0] lookup throws, and the
     * exception is caught and printed.
     */
    fun updateRecordingDetails(editRecordingDetails: EditRecordingDetails, downloadUrl: String) {
        try {
            for (recording in recordings) {
                if (recording.info.id == editRecordingDetails.recordingDetails[0].recordingId) {
                    recording.info.fileSize = editRecordingDetails.recordingDetails[0].fileSize.toInt()
                    recording.info.downloadUrl = downloadUrl
                    notifyItemChanged(recordings.indexOf(recording))
                    // The loop stops at the first id match, so later recordings with the same id
                    // stay unchanged.
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each child view is looked up once; !! turns an id missing from the layout into a
     * NullPointerException when the holder is created.
     */
    class RecordingViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val titleText: TextView = view.findViewById(AppResources.ViewIds.recording_title)!!
        val dateText: TextView = view.findViewById(AppResources.ViewIds.recording_date)!!
        val timeText: TextView = view.findViewById(AppResources.ViewIds.recording_time)!!
        val moreIcon: ImageView = view.findViewById(AppResources.ViewIds.recording_more)!!
        val inProgressIcon: ImageView = view.findViewById(AppResources.ViewIds.recording_in_progress)!!
        val downloadIcon: ImageView = view.findViewById(AppResources.ViewIds.recording_download)!!
        val container: ConstraintLayout = view.findViewById(AppResources.ViewIds.recording_container)!!
        val durationText: CustomTextView = view.findViewById(AppResources.ViewIds.recording_duration)!!
        val optionsLayout: ConstraintLayout = view.findViewById(AppResources.ViewIds.recording_options)!!
        val cardView: CardView = view.findViewById(AppResources.ViewIds.recording_card)!!
    }

    interface RecordingDetailListener {
        fun onRecordingSelected(recording: RecordingModel, position: Int)
        /**
         * offsetY is the download icon's on-screen Y in pixels, and anchor is the view that was
         * clicked.
         */
        fun onMenuRequested(anchor: View, recording: RecordingModel, position: Int, offsetY: Int)
    }
}
