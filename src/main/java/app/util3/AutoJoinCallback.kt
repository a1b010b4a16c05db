package app.util3

import android.content.Context
import android.widget.Toast
import app.feedback.ToastUtils
import autojoin.AutoJoinListener
import com.zoho.meeting.R
import meeting.result.MeetingError2

/**
 * Listener for the auto-join flow. Forwards the session states to the given
 * callbacks or shows a toast for them.
 */

class AutoJoinCallback(
    val onSpeakerEnabled: (Boolean) -> Unit,
    private val context: Context,
    private val onErrorCallback: ((MeetingError2) -> Unit)?,
    private val onCancelCallback: (() -> Unit)?
) : AutoJoinListener {

    override fun onStateChanged(state: MeetingError2) {
        // With a network state other than 0, the error goes to onErrorCallback, or to
        // showJoinError when that is null; with 0, a no-network toast is shown instead.
        if (NetworkUtils2.currentNetworkState() != 0) onErrorCallback?.invoke(state)
            ?: showJoinError(context)
        else ToastUtils.showToast(context, R.string.no_network_connection, context, Toast.LENGTH_LONG)
    }

    override fun setMicEnabled(isMeeting: Boolean) {
        // Despite its name, this is called for the not-started state; true selects the meeting
        // text, false the webinar text.
        ToastUtils.showToast(context, if (isMeeting) R.string.meeting_not_started else R.string.webinar_not_started, context, Toast.LENGTH_SHORT)
    }

    override fun setCameraEnabled(isMeeting: Boolean) {
        // Despite its name, this is called for the ended state; true selects the meeting text,
        // false the webinar text.
        ToastUtils.showToast(context, if (isMeeting) R.string.meeting_ended else R.string.webinar_ended, context, Toast.LENGTH_SHORT)
    }

    override fun setSpeakerEnabled(isLocked: Boolean){
        // This receives the locked flag of the started state.
        onSpeakerEnabled(isLocked)
    }

    override fun onCancel() {
        onCancelCallback?.invoke()
    }
}

/** A failed join with no error callback given: a plain toast (its body is in no file; written from this caller). */
internal fun showJoinError(context: Context) = ToastUtils.showToast(context, R.string.join_error, context, Toast.LENGTH_LONG)
