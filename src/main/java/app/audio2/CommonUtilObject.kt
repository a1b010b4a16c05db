package app.audio2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.graphics.Color
import com.zoho.meeting.sdk.android.R
import meeting.SessionState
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
