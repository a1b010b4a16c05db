package app.util3

import android.content.Context
import app.events.handlers.MeetingHandlerImpl
import app.session.SessionConfig
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.meeting.MyApplication
import com.zoho.meeting.view.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import app.meeting.api.MeetingUrls
import meeting.result.MeetingError2
import meeting.result.MeetingResult

/**
 * Starts a new instant meeting through the meeting SDK. [onJoined] is invoked on
 * `Success`, [onFailed] on `Failure`.
 */
internal suspend fun startNewSession(
    context: Context,
    meetingKey: String,
    topic: String,
    isSpeaker: Boolean,
    scope: CoroutineScope,
    onJoined: () -> Unit,
    onFailed: (MeetingError2) -> Unit
) {
    // The user's meeting server is stored as MeetingUrls.baseUrlOverride before the start call.
    MeetingUrls.baseUrlOverride = auth.ChatServiceProvider.getBaseUrl()
    val handler = MeetingHandlerImpl.handler
    val email: String = IAMOAuth2SDK.getInstance(context).getCurrentUser()?.email ?: ""
    val hostProvider = SdkHostProvider(context)
    val firstName = AppUtils.getAppName()
    val lastName = AppUtils.getAppName2()
    // This token is always had, whereas userTokenForAPI is null unless the user token is valid (neither is sent).
    val accountInfoFetchToken = auth.ChatServiceProvider.getToken()
    val userTokenForAPI = when {
        MyApplication.isUserTokenValid -> auth.ChatServiceProvider.getToken()
        else -> null
    }
    val payload = ScheduleRepository.buildCustomActions()
    val sessionConfig: SessionConfig = ScheduleRepository.buildSessionConfig()

    // The facade's names place each value: the email is the user's name (as the scheduled start's), the topic the
    // meeting's subject, the app's identifier its region and the analytics switch skipPreview (as in the other
    // starters); a new meeting has no key or passcode yet (the server gives them). The tokens have no place there:
    // the host provider signs the SDK's calls. isSpeaker is the SDK's audio settings' speaker.
    val sdk = handler.getSdk()
    sdk.setAudioSettings(sdk.getAudioSettings().copy(speakerOn = isSpeaker))
    val result = sdk.startNewMeeting(
        context = context,
        meetingNumber = meetingKey,
        userName = email,
        passcode = "",
        region = "com.zoho.meeting",
        email = email,
        skipPreview = Analytics.isMeetingFlagEnabled(),
        authProvider = hostProvider,
        firstName = firstName,
        lastName = lastName,
        subject = topic,
        customActions = payload,
        launcherClass = MainActivity::class.java,
        sessionConfig = sessionConfig,
        skipAuth = false
    )
    if (result is MeetingResult.Success) {
        onJoined()
    }
    when (result) {
        is MeetingResult.Failure -> {
            // State is reset before onFailed and the handler is stopped last, as in the join
            // paths.
            resetState()
            onFailed(result.error)
            MeetingHandlerImpl.handler.stop()
        }
        else -> Unit
    }

    // Called whatever the result.
    onJoinFinished(scope, context)

}
