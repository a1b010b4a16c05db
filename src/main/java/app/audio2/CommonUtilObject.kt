package app.audio2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.graphics.Color
import com.zoho.meeting.sdk.android.R
import meeting.SessionState
import utils.msToHoursAndRemainingMinutes
import org.json.JSONObject

/**
 * Shared helpers of the meeting screens: here the JSON object that event and error reports carry.
 */
object CommonUtil {

    /** The in-meeting screen in front, by its FragmentTags name (the chat screen sets CHAT_WRAPPER when it resumes). */
    var currentFragment: String? = null

    /** A JSON object of the given name-value pairs, in order; a later pair replaces an earlier name. */
    fun buildJson(vararg pairs: Pair<String, Any?>): JSONObject {
        val json = JSONObject()
        for ((key, value) in pairs) {
            json.put(key, value)
        }
        return json
    }

    /**
     * A scheduled meeting's invitation: who invites, the topic, the join link and key (the app's invite
     * text), then, with [withSchedule], its start and duration. The meeting's type and the app's name
     * are not part of the text.
     */
    fun buildMeetingInvite(
        context: Context, hostName: String, topic: String, joinLink: String, meetingKey: String, type: String?,
        dateTime: String, duration: String, withSchedule: Boolean, appName: String
    ): String {
        val text = context.getString(R.string.invite_text, hostName, topic, joinLink, meetingKey)
        return if (withSchedule) text + context.getString(R.string.schedule_invite_time, dateTime, duration) else text
    }

    /** Offers the meeting's invitation ([buildMeetingInvite]) to the apps that share text. */
    fun shareMeetingInvite(
        context: Context, hostName: String, topic: String, joinLink: String, meetingKey: String, type: String?,
        dateTime: String, duration: String, withSchedule: Boolean, appName: String
    ) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.invite_subject, topic))
            .putExtra(Intent.EXTRA_TEXT, buildMeetingInvite(context, hostName, topic, joinLink, meetingKey, type, dateTime, duration, withSchedule, appName))
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** A duration in milliseconds as hours and minutes ("1 hour 30 minutes"); none as 0 minutes. */
    fun formatDuration(context: Context, duration: Long?): String {
        val (hours, minutes) = (duration ?: 0L).msToHoursAndRemainingMinutes()
        val hourText = when {
            hours == 1L -> context.getString(R.string.duration_hour, hours.toInt())
            hours > 1L -> context.getString(R.string.duration_hours, hours.toInt())
            else -> ""
        }
        val minuteText = if (minutes > 0 || hours == 0L) context.getString(R.string.duration_minutes, minutes.toInt()) else ""
        return listOf(hourText, minuteText).filter { it.isNotEmpty() }.joinToString(" ")
    }

    /** Puts text on the clipboard as plain text under the given label. */
    fun copyToClipboard(context: Context, text: String, label: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    }

    /**
     * A form field's resting label colour: an empty field's label stands in its place as the hint,
     * in the given colour; over a filled field the label is dimmed.
     */
    fun getLabelColor(color: Color, isEmpty: Boolean): Color = if (isEmpty) color else color.copy(alpha = 0.6f)

    /** A tile's border: the highlighted (speaking) member's in the primary blue, others' none. */
    fun borderColor(isHighlighted: Boolean): Color = if (isHighlighted) meeting.ui.theme.primaryBlue else Color.Transparent
    /** The ended-meeting dialog's message for the way the session ended (MeetingEndedDialog). */
    fun getStateMessage(type: SessionState, context: Context): String = context.getString(stateText(type,
        R.string.ended_for_you_message, R.string.removed_you_message, R.string.active_elsewhere_message, R.string.meeting_ended))

    /** The ended-meeting dialog's title for the way the session ended. */
    fun getStateTitle(type: SessionState, context: Context): String = context.getString(stateText(type,
        R.string.ended_for_you_title, R.string.removed_you_title, R.string.active_elsewhere_title, R.string.meeting_ended_title))

    private fun stateText(type: SessionState, endedForYou: Int, removed: Int, elsewhere: Int, ended: Int): Int = when (type) {
        is SessionState.EndedForYou -> endedForYou
        is SessionState.RemovedYou -> removed
        is SessionState.SessionActiveInAnotherDevice -> elsewhere
        else -> ended
    }
}
