/*
 * Asks the auto-join manager for the session's status and maps each resulting state onto one
 * AutoJoinCallback method. Ended, not-started, started, failure and unknown each become a single
 * callback call that shows a toast or forwards the value. Only the waiting state goes further. It
 * recomputes the server, user and timeout values, packs them with the topic, host and start time
 * into an AutoJoinRequest, and opens AutoJoinActivity with the same callback.
 */
package app.util3

import account.AccountManager
import android.app.Activity
import android.content.Context
import android.text.Html
import auth.ChatServiceProvider
import auth.MeetingDomainResolver
import autojoin.AutoJoinManager
import autojoin.AutoJoinRequest
import autojoin.AutoJoinState
import com.zoho.meeting.MyApplication
import com.zoho.meeting.data.MeetingDetails
import com.zoho.meeting.sdk.android.meeting.autojoin.AutoJoinActivity
import meeting.result.MeetingError2

/**
 * Checks the session status of [details] and reports it to [callback]; while the
 * session is waiting for its host, starts the auto-join.
 */
internal suspend fun tryAutoJoin(
    context: Context,
    details: MeetingDetails,
    callback: AutoJoinCallback,
    activityClass: Class<out Activity>,
) {
    val hostProvider = SdkHostProvider(context)

    val meetingKey = details.meetingKey
    // The server the status is asked of (checkSessionStatus's baseUrl): with a valid user token the user's own,
    // else the one this meeting key names.
    val userTokenForAPI = when {
        MyApplication.isUserTokenValid -> ChatServiceProvider.getBaseUrl()
        else -> MeetingDomainResolver.getDomain(details.meetingKey)
    }
    val zuid = AccountManager.getCurrentUser()?.email ?: ""
    val type = details.isMeetingType()
    // A non-static meeting uses datems parsed as a number. A static meeting, a missing datems or
    // one that does not parse falls back to the current time; for example, datems abc gives now.
    val scheduleTime = if (!details.isStaticMeeting){
        details.datems?.toLongOrNull()
    }else{
        null
    }?:System.currentTimeMillis()
    // Static and non-static meetings read different time limits from Analytics.
    val hostScreenTimeoutMinutes = if (details.isStaticMeeting)Analytics.getStaticTimeLimit() else Analytics.getDynamicTimeLimit()
    val payload =
        AutoJoinManager.checkSessionStatus(
            context,
            meetingKey,
            userTokenForAPI,
            zuid,
            hostProvider,
            type,
            hostScreenTimeoutMinutes,
            scheduleTime
        )

    when(payload)
    {
        is AutoJoinState.Ended -> callback.setCameraEnabled(payload.isMeeting)

        is AutoJoinState.Failure -> callback.onStateChanged(payload.error)

        is AutoJoinState.NotStarted -> callback.setMicEnabled(payload.isMeeting)

        // Unknown is matched as an object rather than with is, and it is reported as
        // MeetingError2.UnknownError.
        AutoJoinState.Unknown -> callback.onStateChanged(MeetingError2.UnknownError)

        is AutoJoinState.SessionStarted -> callback.setSpeakerEnabled(payload.isLocked)

        is AutoJoinState.Waiting -> {
            val topic = details.topic
            // The topic may hold HTML, which is reduced to plain text in legacy mode. A null topic
            // becomes an empty title.
            val title = Html.fromHtml(topic?:"", Html.FROM_HTML_MODE_LEGACY).toString()
            // This parses like scheduleTime above, but the fallback to now is applied only when
            // the request is built.
            val meetStartTime =
                if (!details.isStaticMeeting) details.datems?.toLongOrNull() else null

            val hostName = details.presenterName ?: ""
            val profilePic = details.photoUrl ?: ""
            // These shadow the values computed above with identical expressions.
            val userTokenForAPI = when {
                MyApplication.isUserTokenValid -> ChatServiceProvider.getBaseUrl()
                else -> MeetingDomainResolver.getDomain(details.meetingKey)
            }
            val zuid = AccountManager.getCurrentUser()?.email ?: ""
            val type = details.isMeetingType()
            val classId = activityClass.name
            val titleString = AppUtils.getTitleResId()
            val hostScreenTimeoutMinutes = if (details.isStaticMeeting)Analytics.getStaticTimeLimit() else Analytics.getDynamicTimeLimit()
            // Non-static meetings are sent as private.
            val isPrivate = !details.isStaticMeeting
            val request = AutoJoinRequest(
                meetingKey,
                title,
                meetStartTime ?: System.currentTimeMillis(),
                hostName,
                profilePic,
                userTokenForAPI,
                zuid,
                type,
                classId,
                titleString,
                hostScreenTimeoutMinutes,
                isPrivate)

            // The host provider and callback from above are passed along with the request.
            AutoJoinActivity.start(context, request, hostProvider, callback)
        }
    }
}
