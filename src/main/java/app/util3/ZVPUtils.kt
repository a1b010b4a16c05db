package app.util3

import android.app.Activity
import android.content.Intent
import com.zoho.meeting.MyApplication
import com.zoho.meeting.data.MeetingDetails
import app.session.model.FeatureAvailability
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import meeting.result.MeetingError2

/**
 * The meeting SDK's session (ZVP) as the app sees it: whether one runs, stopping it, and the
 * auto-join of a webinar or meeting once it starts.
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
     * The auto-join of a webinar or meeting that has not started (MeetingJoiner's not-started branch): its status is
     * checked (tryAutoJoin); while it waits for its host the auto-join screen (AutoJoinActivity) polls it. Once it has
     * started onStarted gets its locked flag; onDismiss runs when the screen is closed.
     */
    fun showAutoJoinPrompt(
        activity: Activity,
        meetingDetails: MeetingDetails,
        onStarted: (Boolean) -> Unit,
        onDismiss: () -> Unit
    ) {
        if (activity.isFinishing) return
        MainScope().launch {
            tryAutoJoin(activity, meetingDetails, AutoJoinCallback(onStarted, activity, null, onDismiss), activity.javaClass)
        }
    }
}
