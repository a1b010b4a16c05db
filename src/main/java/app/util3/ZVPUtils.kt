package app.util3

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.zoho.meeting.MyApplication
import com.zoho.meeting.R
import com.zoho.meeting.data.MeetingDetails
import app.session.model.FeatureAvailability
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import meeting.result.MeetingError2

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

    /** True while the meeting SDK's session of this run is connected (the user is in it). */
    fun isSessionActive(): Boolean = app.events.handlers.MeetingHandlerImpl.handler.isSessionActive()

    fun stop() {
        val context = MyApplication.INSTANCE
        context.stopService(Intent().setClassName(context, SESSION_SERVICE))
    }

    /** Sends a screen that needs a running session (the Q&A screen) to the app's entry when none runs. */
    fun launchMeetingEntry(activity: Activity) {
        activity.startActivity(Intent(activity, com.zoho.meeting.view.activity.SplashActivity::class.java))
    }

    /**
     * Starts the scheduled meeting meetingKey as one of the meeting SDK's sessions through the app's starter
     * (startScheduledMeeting: the account's email as the name, the user's token while it is valid, the app's
     * actions and the session's switches from the plan the SDK holds, so userName, zuid and feature add nothing
     * there); onStarted runs when the session opened, onFailed with the SDK's reason (ZvpDisabledError when the
     * meeting is not one the SDK may run).
     */
    fun startZvpMeeting(
        meetingKey: String,
        email: String?,
        activity: Activity,
        @Suppress("UNUSED_PARAMETER") userName: String?,
        @Suppress("UNUSED_PARAMETER") zuid: String,
        onStarted: () -> Unit,
        onFailed: (MeetingError2) -> Unit,
        @Suppress("UNUSED_PARAMETER") feature: FeatureAvailability
    ) {
        val scope = MainScope()
        scope.launch {
            // The starter's places: the email, the meeting's key, its passcode and its title (neither known here).
            startScheduledMeeting(
                activity, IAMOAuth2SDK.getInstance(activity), email, meetingKey, "", "", scope, onStarted, onFailed
            )
        }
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
