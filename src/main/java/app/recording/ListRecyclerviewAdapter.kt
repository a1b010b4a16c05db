/*
 * Shows a list of meetings as RecyclerView rows and turns taps into analytics events plus
 * callbacks or meeting launches. Items arrive through addMeetings. Each bind formats the start
 * time, toggles the time-zone and recurring icons, and picks the start button's text and
 * visibility from type and buttonTitle. Taps on the details area and the more icon go to the
 * MeetingDetailInterface. The start button either reopens the stored meeting or shows a dialog
 * that leads to joinByKey or joinByLink. The joins read their MainActivity from the view field,
 * which onCreateViewHolder fills, so rows must exist before any start tap.
 */
package app.recording

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsEvents
import app.util3.Analytics
import app.util3.AppUtils
import app.util3.ZennonixUtil
import app.util3.ReturnToMeetingUtil
import app.util3.ThemeManager
import app.util3.ZVPUtils
import com.zoho.meeting.AppResources
import com.zoho.meeting.data.ListModelPojo
import com.zoho.meeting.sdk.android.session.SessionPresenterService
import com.zoho.meeting.view.JoinWebinarService
import com.zoho.meeting.view.activity.MainActivity
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import org.json.JSONObject
import sharedpreference.PreferenceStore

class ListRecyclerviewAdapter :
    RecyclerView.Adapter<ListRecyclerviewAdapter.MeetingViewHolder>() {

    /**
     * Looks up each row child once; the !! makes creation throw if the inflated layout lacks any
     * of these ids.
     */
    class MeetingViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val titleText = view.findViewById<TextView>(AppResources.ViewIds.meetingTitle)!!
        val timeText = view.findViewById<TextView>(AppResources.ViewIds.meetingTime)!!
        val timezoneIcon = view.findViewById<ImageView>(AppResources.ViewIds.timezoneIcon)!!
        val subtitleText = view.findViewById<TextView>(AppResources.ViewIds.meetingSubtitle)!!
        val detailsLayout = view.findViewById<ConstraintLayout>(AppResources.ViewIds.meetingDetailsLayout)!!
        val startButton = view.findViewById<Button>(AppResources.ViewIds.startButton)!!
        val moreIcon = view.findViewById<ImageView>(AppResources.ViewIds.moreIcon)!!
        val recurringIcon = view.findViewById<ImageView>(AppResources.ViewIds.recurringIcon)!!
    }

    /**
     * Grows only through addMeetings, and the click handlers keep the position the row had when it
     * was bound.
     */
    var meetings = arrayListOf<ListModelPojo>()
    /**
     * All three are lateinit. meetingDetailInterface must be set before a details or more tap, and
     * type must be set before binding. Every onCreateViewHolder call overwrites view, so it holds
     * the most recently inflated row and is read only for its context.
     */
    lateinit var meetingDetailInterface: MeetingDetailInterface; lateinit var view: View; lateinit var type: String
    var listType = ""
    var buttonTitle = ""

    /**
     * buttonTitle becomes the start button text for upcoming rows whose item type is not
     * participant, while the button logic in onBindViewHolder reads type rather than listType.
     */
    fun setListConfig(listType:String,buttonTitle:String){
        this.buttonTitle = buttonTitle
        this.listType = listType
    }

    fun setMeetingDetailListener(meetingDetailInterface: MeetingDetailInterface) {
        this.meetingDetailInterface = meetingDetailInterface
    }

    interface MeetingDetailInterface {
        fun onMoreClicked(view: View, pojo: ListModelPojo, position: Int)
        fun onDetailsClicked(pojo: ListModelPojo, position: Int)
    }

    override fun getItemCount(): Int {
        return meetings.size
    }

    /**
     * Appends rather than replaces, so passing the same list twice shows each meeting twice;
     * notifyDataSetChanged then rebinds every row.
     */
    fun addMeetings(list: ArrayList<ListModelPojo>) {
        meetings.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Returns null only for a null id or a thrown exception, which is logged together with the id.
     * For an id the platform does not know, TimeZone.getTimeZone returns the GMT zone instead of
     * failing.
     */
    fun parseTimeZone(tz: String?): TimeZone? {
        try {
            if (tz != null) {
                return TimeZone.getTimeZone(tz)
            }
        } catch (e: Exception) {
            Analytics.logThrowableWithData(e, JSONObject().put("TimeZone", tz))
        }
        return null
    }

    /**
     * Builds a new formatter per call and formats in the device's default zone, with English month
     * abbreviations and a 12-hour clock. The result is the month, a two-digit day, a four-digit
     * year, then hours:minutes and AM or PM.
     */
    private fun formatStartTime(timeMillis: Long): String {
        val df: DateFormat =
            SimpleDateFormat("MMM dd, yyyy hh:mm aa", Locale.ENGLISH)
        val cal = Calendar.getInstance()
        cal.timeInMillis = timeMillis
        return df.format(cal.time)
    }

    override fun onBindViewHolder(holder: MeetingViewHolder, position: Int) {
        // Any exception, such as an unset type, is only printed. The row is
        // then left partly bound.
        try {
            val pojo = meetings[position]


            holder.titleText.text = pojo.get_meetingTitle()
            // A null start time leaves the time text empty and does not change the item's stored
            // start time.
            val startMillis = pojo.getStartTimeinMilliSec()
            holder.timeText.text = if (startMillis != null) formatStartTime(startMillis) else ""

            // Writes the displayed string back onto the item, so after binding the model holds the
            // formatted text.
            if (startMillis != null) pojo.setStartTime(formatStartTime(startMillis))

            val meetingTz = parseTimeZone(pojo.getTimezone())
            val deviceTz = java.util.TimeZone.getDefault()

            // The icon needs both a different id and a different raw offset. For example,
            // America/Toronto on a device set to America/New_York has the same raw offset, so no
            // icon is shown. Raw offsets ignore daylight saving, so zones that differ only in
            // summer also hide it, and a null meeting zone hides it too.
            val isDifferentTz =
                meetingTz != null &&
                        meetingTz.id != deviceTz.id &&
                        meetingTz.rawOffset != deviceTz.rawOffset

            holder.timezoneIcon.visibility =
                if (isDifferentTz) View.VISIBLE else View.GONE

            holder.recurringIcon.visibility =
                if (pojo.isRecurring) View.VISIBLE else View.GONE

            // -----------------------------
            // Item details and more icon
            // -----------------------------
            holder.detailsLayout.setOnClickListener {

                // The key is interpolated into text, so a null key is tracked as "null"; the
                // callback then receives the item and its bind-time position.
                val event =
                    AnalyticsEvents.MeetingListActionsEvents.MAIN_ACTIVITY_LIST_ITEM_DETAIL_MEETING_CLICKED

                val props = JSONObject()
                props.put("meetingKey", "${pojo.getMeetingKey()}")

                ZennonixUtil.trackEvent(
                    event,
                    props
                )
                meetingDetailInterface.onDetailsClicked(pojo, position)
            }
            // The lambda's view is the tapped icon, not the adapter's view field.
            holder.moreIcon.setOnClickListener { view: View ->
                ZennonixUtil.trackEvent(AnalyticsEvents.MeetingListActionsEvents.MAIN_ACTIVITY_LIST_ITEM_MORE_CLICKED)
                meetingDetailInterface.onMoreClicked(
                    view,
                    pojo,
                    position
                )
            }

            // -----------------------------
            // Button visibility logic
            // -----------------------------


            if (type == "past") {
                // Past and recorded rows hide the button. For any other type value besides
                // upcoming, the button keeps the text and visibility left from the row's previous
                // binding.
                holder.startButton.visibility = View.GONE
            } else if (type == "upcoming") {

                // If this meeting's key is a valid session key, the button becomes a
                // return-to-meeting action. Otherwise participants see the join text and everyone
                // else sees buttonTitle.
                if (
                    AppUtils.isValidSessionKey("${pojo.getMeetingKey()}")
                ) {
                    holder.startButton.setText(AppResources.StringIds.returnToMeeting)
                    holder.startButton.visibility = View.VISIBLE
                } else {
                    holder.startButton.text =
                        if (pojo.getType() == "participant") {
                            holder.startButton.context.getString(AppResources.StringIds.joinMeeting)
                        } else {
                            buttonTitle
                        }
                    holder.startButton.visibility = View.VISIBLE
                }

            }else if(type == "recorded"){
                holder.startButton.visibility = View.GONE
            }

            // -----------------------------
            // Button click
            // -----------------------------
            holder.startButton.setOnClickListener { getView: View ->
                val eventStartButton =  AnalyticsEvents.MeetingListActionsEvents.MAIN_ACTIVITY_LIST_ITEM_START_BUTTON_MEETING_CLICK

                val properties = JSONObject()
                properties.put("meetingKey", "${pojo.getMeetingKey()}")
                ZennonixUtil.trackEvent(eventStartButton,properties)
                // Here view is the adapter's field, not the getView parameter; when its context is
                // not a MainActivity, the tap is only tracked.
                if (view.getContext() is MainActivity) {
                    // Return to the meeting that is already in progress
                    if("${pojo.getMeetingKey()}" == PreferenceStore.getString("meetingkey")){
                        // Reopening needs the key to match the stored meetingkey, plus either a
                        // running join or presenter service or an active meeting flag or session.
                        // If neither check passes, the tap falls through to a fresh join.
                        if(AppUtils.isServiceRunning(
                                JoinWebinarService::class.java
                            ) || AppUtils.isServiceRunning(SessionPresenterService::class.java)){
                            ReturnToMeetingUtil.reopenMeeting()
                            return@setOnClickListener
                        }else if(ThemeManager.isInMeeting|| ZVPUtils.isSessionActive()){
                            ReturnToMeetingUtil.reopenMeeting()
                            return@setOnClickListener
                        }
                    }
                    // Participants confirm through the switch-meeting dialog and join by key;
                    // every other item goes through checkAndJoin and joins by link.
                    if (pojo.getType() == "participant") {
                        ZennonixUtil.trackEvent(AnalyticsEvents.MeetingListActionsEvents.MAIN_ACTIVITY_LIST_ITEM_JOIN_CLICKED)
                        AppUtils.showSwitchMeetingAppCompatDialog(
                            view.getContext() as MainActivity
                        ) { joinByKey(pojo) }
                        return@setOnClickListener
                    }
                    // When the stored paid-and-trial flag is false or absent, a checkbox dialog
                    // comes first and is handed checkAndJoin as its callback, which adds a second
                    // dialog before the join.
                    if (!PreferenceStore.getBoolean2("is_meeting_paid_and_trial_user", false)) {
                        AppUtils.showDialogWithCheckbox(view.getContext() as MainActivity) { checkAndJoin(pojo) }
                        return@setOnClickListener
                    }
                    checkAndJoin(pojo)
                }
            }

        } catch (e: Exception) {
            // Only exceptions thrown while binding land here. A tap that fails later, such as one
            // before meetingDetailInterface is set, throws outside this block.
            e.printStackTrace()
        }
    }

    /**
     * Joins with the item's key, join link, password and title; the cast throws if the last
     * inflated row's context is not a MainActivity.
     */
    private fun joinByLink(pojo: ListModelPojo) {
        val activity = view.context as MainActivity
        activity.meetingLauncher()
            .joinWithLink(
                pojo.getMeetingKey(),
                pojo.getJoinLink(),
                pojo.getPwd(),
                pojo.get_meetingTitle()
            )
    }

    /**
     * For a null item, the safe calls yield null, and toString turns that into the text "null" for
     * both key and password.
     */
    private fun joinByKey(pojo: ListModelPojo?) {
        val activity = view.context as MainActivity
        activity.meetingLauncher()
            .joinWithKey(
                pojo?.getMeetingKey().toString(),
                pojo?.pwd.toString()
            )
    }

    /**
     * Shows the switch-meeting dialog with a link join as its callback; in this adapter it is
     * reached only from the start button path for non-participant items.
     */
    fun checkAndJoin(pojo: ListModelPojo) {
        val activity = view.context as MainActivity
        AppUtils.showSwitchMeetingAppCompatDialog(activity,
            {
                joinByLink(pojo)
            })
    }

    /**
     * Inflates without attaching to parent, as RecyclerView requires, and also stores the row in
     * view for the later context lookups.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeetingViewHolder {
        view = LayoutInflater.from(parent.context).inflate(
                AppResources.LayoutIds.meetingListItem,
                parent,false
            )


        return MeetingViewHolder(view)
    }
}
