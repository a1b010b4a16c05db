package app.util3

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.zoho.meeting.MyApplication
import com.zoho.meeting.R
import com.zoho.meeting.data.MeetingDetails
import app.events.handlers.AdditionalInfo
import app.events.handlers.MeetingHandlerImpl
import app.session.SessionConfig
import app.session.model.FeatureAvailability
import auth.ChatServiceProvider
import com.zoho.meeting.view.activity.MainActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import meeting.result.MeetingError2
import meeting.result.MeetingResult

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
     * Starts the scheduled meeting meetingKey as one of the meeting SDK's sessions, as userName (the email is the
     * account's, the zuid empty when no user is signed in: the start then goes without the user's token). The
     * plan's features set what the session offers (phone audio); onStarted runs when the session opened,
     * onFailed with the SDK's reason (ZvpDisabledError when the meeting is not one the SDK may run).
     */
    fun startZvpMeeting(
        meetingKey: String,
        email: String?,
        activity: Activity,
        userName: String?,
        zuid: String,
        onStarted: () -> Unit,
        onFailed: (MeetingError2) -> Unit,
        feature: FeatureAvailability
    ) {
        MainScope().launch {
            val result = MeetingHandlerImpl.handler.getSdk().startScheduledMeetingV1(
                activity, meetingKey, userName ?: email, null, ChatServiceProvider.getToken(), zuid.isEmpty(),
                SdkHostProvider(activity),
                AdditionalInfo(
                    launcherActivity = MainActivity::class.java,
                    sessionConfig = SessionConfig(phoneAudioRestricted = !feature.phoneAudio)
                )
            )
            if (result is MeetingResult.Failure) onFailed(result.error) else onStarted()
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
