package app.util3

import android.content.Context
import app.device.BuildConfig
import app.events.handlers.MeetingHandlerImpl
import app.route.ShortCode
import app.session.SessionConfig
import meeting.webinar.WebinarLaunchActivity
import auth.ChatServiceProvider
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.meeting.MyApplication
import com.zoho.meeting.view.activity.MainActivity
import com.zoho.meeting.view.activity.SplashActivity
import kotlinx.coroutines.CoroutineScope
import meeting.CallRole
import meeting.result.MeetingError2
import meeting.result.MeetingResult
import sharedpreference.PreferenceStore

/**
 * Joins a webinar through the meeting SDK. [onJoined] is invoked on `Success`,
 * [onFailed] on `Failure`.
 */
internal suspend fun joinWebinarSession(
    sdk: IAMOAuth2SDK,
    context: Context,
    meetingKey: String,
    joinLink: String,
    meetingPassword: String,
    callRole: CallRole,
    sessionConfig: SessionConfig,
    scope: CoroutineScope,
    onJoined: () -> Unit,
    onFailed: (MeetingError2) -> Unit
) {
    val handler = MeetingHandlerImpl.handler
    val meetingSdk = handler.getSdk()
    // A missing account or zuid is an empty string rather than null (the built facade takes no zuid).
    val zuId = sdk.getCurrentUser()?.zuid ?: ""
    val hostProvider = SdkHostProvider(context)
    val firstName = AppUtils.getAppName()
    val lastName = AppUtils.getAppName2()
    val email = sdk.getCurrentUser()?.email ?: ""

    // A user token is passed only while the application marks it valid; otherwise the join is
    // attempted with a null token.
    val userTokenForAPI = when {
        MyApplication.isUserTokenValid -> ChatServiceProvider.getToken()
        else -> null
    }
    val isTertiaryFlavor = BuildConfig.FLAG_TERTIARY
    val payload = ScheduleRepository.buildCustomActions()

    // The tertiary flavor always launches WebinarLaunchActivity; otherwise whether the user is signed in
    // chooses MainActivity over SplashActivity.
    val activityClass = when {
        isTertiaryFlavor -> WebinarLaunchActivity::class.java
        sdk.isUserSignedIn() -> MainActivity::class.java
        else -> SplashActivity::class.java
    }

    // The short code is sent only for the tertiary flavor, and null for every other flavor.
    val shortCode = if (isTertiaryFlavor) ShortCode("WE") else null

    // The SDK's joinWebinar holds no link: it is handed to the SDK first. The user's name is the one the app gave
    // the SDK (a registrant's), else the email (as the scheduled start's), the app's identifier its region, the analytics switch its last flag, the name it
    // reports back is stored (storeUsername); a missing token goes in as "".
    meetingSdk.setJoinLink(joinLink)
    val result = meetingSdk.joinWebinar(
        context = context,
        accessToken = userTokenForAPI.orEmpty(),
        meetingNumber = meetingKey,
        passcode = meetingPassword,
        userName = meetingSdk.getDisplayName().ifEmpty { email },
        authProvider = hostProvider,
        firstName = firstName,
        lastName = lastName,
        region = "com.zoho.meeting",
        email = email,
        customActions = payload,
        launcherClass = activityClass,
        callRole = callRole,
        shortCode = shortCode,
        sessionConfig = sessionConfig,
        skipPreview = Analytics.isWebinarFlagEnabled(),
        onMessage = ::storeUsername
    )
    // onJoined runs before onJoinFinished, so any work it starts precedes the post-join handling.
    if (result is MeetingResult.Success) {
        onJoined()
    }

    when (result) {
        is MeetingResult.Failure -> {
            // On failure the shared state is reset before onFailed runs, and the handler is
            // stopped only after the caller has been notified.
            resetState()
            onFailed(result.error)
            MeetingHandlerImpl.handler.stop()
        }
        else -> Unit
    }

    // Runs for every result, success, failure or anything else.
    onJoinFinished(scope, context)
}

fun storeUsername(username: String) {
    PreferenceStore.putString("username", username)
}
