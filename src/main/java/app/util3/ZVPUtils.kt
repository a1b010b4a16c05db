package app.util3

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.zoho.meeting.MyApplication
import com.zoho.meeting.R
import com.zoho.meeting.data.MeetingDetails

/**
 * The meeting SDK's session (ZVP) as the app sees it: whether one runs, stopping it, and the
 * prompt that offers to join a webinar automatically once it starts.
 */
object ZVPUtils {
    /** The meeting SDK's session service, named by its class name (it is internal to the SDK). */
    private const val SESSION_SERVICE = "com.zoho.meeting.sdk.android.core.service.SessionService"

    fun isRunning(): Boolean = AppUtils.isServiceRunning(SESSION_SERVICE)

    /** True while the meeting in progress is one of the SDK's sessions. */
    fun isZVPMeeting(): Boolean = isRunning()

    fun stop() {
        val context = MyApplication.INSTANCE
        context.stopService(Intent().setClassName(context, SESSION_SERVICE))
    }

    /**
     * Asks whether to join the not yet started webinar as soon as it starts: the answer goes to
     * onAutoJoinChosen (true: join automatically); onDismiss runs when the prompt closes either way.
     */
    fun showAutoJoinPrompt(
        activity: Activity,
        meetingDetails: MeetingDetails,
        onAutoJoinChosen: (Boolean) -> Unit,
        onDismiss: () -> Unit
    ) {
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setTitle(meetingDetails.topic ?: activity.getString(R.string.auto_join_title))
            .setMessage(R.string.auto_join_message)
            .setPositiveButton(R.string.auto_join_accept) { _, _ -> onAutoJoinChosen(true) }
            .setNegativeButton(R.string.auto_join_decline) { _, _ -> onAutoJoinChosen(false) }
            .setOnDismissListener { onDismiss() }
            .show()
    }
}
