/*
 * Gathers the user's email, the app's names, an optional API token, custom actions and the session
 * config, then starts a scheduled meeting through the meeting SDK. A failure resets state before
 * the handler is stopped. Either way, onJoinFinished runs last.
 */
package app.util3

import android.content.Context
import app.events.handlers.MeetingHandlerImpl
import app.session.SessionConfig
import auth.ChatServiceProvider
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.meeting.MyApplication
import com.zoho.meeting.view.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import meeting.result.MeetingError2
import meeting.result.MeetingResult

/**
 * Starts a scheduled meeting through the meeting SDK. A missing [meetingPasscode]
 * is sent as an empty string.
 *
 * [onJoined] is invoked on `Success`; [onFailed] on `Failure`.
 */
internal suspend fun startScheduledMeeting(
    context: Context,
    sdk: IAMOAuth2SDK,
    meetingPasscode: String?,
    deepLinkUrl: String,
    scheduleTitle: String,
    meetingKey: String,
    scope: CoroutineScope,
    onJoined: () -> Unit,
    onFailed: (MeetingError2) -> Unit
) {
    val handler = MeetingHandlerImpl.handler
    val hostProvider = SdkHostProvider(context)
    val firstName = AppUtils.getAppName()
    val lastName = AppUtils.getAppName2()
    val email = sdk.getCurrentUser()?.email ?: ""
    val password = meetingPasscode.orEmpty()
    val resumeName = scheduleTitle
    // This is null unless MyApplication.isUserTokenValid, so the SDK may receive no token.
    val userTokenForAPI = when {
        MyApplication.isUserTokenValid -> ChatServiceProvider.getToken()
        else -> null
    }
    val payload = ScheduleRepository.buildCustomActions()
    val sessionConfig: SessionConfig = ScheduleRepository.buildSessionConfig()
    // The arguments are positional, so their order must match the SDK's startScheduledMeeting
    // parameters. The title goes in as resumeName, and the meeting flag from Analytics goes last.
    val result = handler.getSdk().startScheduledMeeting(
        context,
        deepLinkUrl,
        email,
        resumeName,
        password,
        userTokenForAPI,
        hostProvider,
        firstName,
        lastName,
        "com.zoho.meeting",
        meetingKey,
        payload,
        MainActivity::class.java,
        sessionConfig,
        Analytics.isMeetingFlagEnabled()
    )
    if (result is MeetingResult.Success) {
        onJoined()
    }
    // resetState runs before onFailed, and the handler is stopped only after the caller has been
    // told of the error.
    when (result) {
        is MeetingResult.Failure -> {
            resetState()
            onFailed(result.error)
            MeetingHandlerImpl.handler.stop()
        }
        else -> Unit
    }
    // This runs after every result, success or failure alike.
    onJoinFinished(scope, context)
}
