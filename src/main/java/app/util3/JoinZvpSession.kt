package app.util3

import android.content.Context
import app.events.handlers.AdditionalInfo
import app.events.handlers.MeetingHandlerImpl
import app.session.SessionConfig
import auth.ChatServiceProvider
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.meeting.MyApplication
import com.zoho.meeting.view.activity.MainActivity
import com.zoho.meeting.view.activity.SplashActivity
import kotlinx.coroutines.CoroutineScope
import meeting.result.MeetingError2
import meeting.result.MeetingResult

/**
 * Joins a meeting through the meeting SDK.
 *
 * [onJoined] is invoked only on `Success`; [onFailed] on `Failure`.
 */
internal suspend fun joinZvpSession(
    context: Context,
    sdk: IAMOAuth2SDK,
    meetingKey: String,
    joinLink: String,
    meetingPassword: String?,
    scope: CoroutineScope,
    onJoined: () -> Unit,
    onFailed: (MeetingError2) -> Unit
) {
    val handler = MeetingHandlerImpl.handler
    val meetingSdk = handler.getSdk()
    val hostProvider = SdkHostProvider(context)
    val firstName = AppUtils.getAppName()
    val lastName = AppUtils.getAppName2()
    val email = sdk.getCurrentUser()?.email ?: ""

    val userTokenForAPI = when {
        MyApplication.isUserTokenValid -> ChatServiceProvider.getToken()
        else -> null
    }
    // The session config is built here, whereas the webinar join receives it from its caller.
    val payload = ScheduleRepository.buildCustomActions()
    val sessionConfig: SessionConfig = ScheduleRepository.buildSessionConfig()

    // Unlike the webinar join, there is no flavor-specific activity; whether the user is signed in alone
    // chooses the target.
    val activityClass = when {
        sdk.isUserSignedIn() -> MainActivity::class.java
        else -> SplashActivity::class.java
    }

    // The SDK's join (joinMeetingV1) takes the key, password, token and host provider; the link, actions,
    // launcher and session config go in its AdditionalInfo. The names and the analytics switch have no place there.
    val result = meetingSdk.joinMeetingV1(
        context = context,
        meetingNumber = meetingKey,
        passcode = meetingPassword,
        token = userTokenForAPI,
        authProvider = hostProvider,
        info = AdditionalInfo(payload, activityClass, sessionConfig, joinLink = joinLink)
    )

    if (result is MeetingResult.Success) {
        onJoined()
    }
    when (result) {
        is MeetingResult.Failure -> {
            // State is reset before onFailed and the handler is stopped afterwards, matching the
            // other join paths.
            resetState()
            onFailed(result.error)
            MeetingHandlerImpl.handler.stop()
        }
        else -> Unit
    }

    // Called for success and failure alike.
    onJoinFinished(scope, context)

}
