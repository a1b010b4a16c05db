package utils

import android.app.Activity
import app.events.handlers.MeetingHandlerImpl
import app.util3.MeetingApiUtils
import app.util3.joinWebinarSession
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.meeting.data.MeetingDetails
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import meeting.CallRole
import meeting.result.MeetingError
import meeting.result.MeetingError2

/**
 * The webinar the launcher is about to join: its fetched details, its join through the meeting SDK
 * (the session it joined), and a join link that arrived while another session was still running.
 */
object ScheduleRepository {
    /** A join link kept until the running session is left; the launch screen opens it then. */
    var pendingLink: String? = null

    /** The details of the webinar last fetched for a join. */
    var webinarDetails: MeetingDetails? = null
        private set

    /** The key of the webinar the SDK joined for the launcher, until the launcher lets it go. */
    private var pendingSession: String? = null

    fun hasPendingSession(): Boolean = pendingSession != null

    fun clearPendingSession() {
        pendingSession = null
    }

    /**
     * Fetches the webinar's current details by its key and goes on with onLoaded once they are
     * in; details that cannot be had leave the last ones and go on all the same.
     */
    fun getWebinarDetail(activity: Activity, details: MeetingDetails, onLoaded: () -> Unit) {
        webinarDetails = details
        MeetingApiUtils.fetchMeetingDetails(
            details.meetingKey,
            null,
            null,
            null,
            null,
            details.webServer ?: "",
            false,
            { fetched ->
                if (fetched != null) webinarDetails = fetched
                if (!activity.isFinishing) onLoaded()
            },
            null
        )
    }

    /**
     * Joins the webinar under meetingKey through the app's webinar starter (joinWebinarSession: the meeting SDK's
     * joinWebinar), as username when one is stored (the SDK's display name), as a co-organizer when a co-organizer's
     * digestKey is stored, else as a participant. onStarted runs when the SDK joined the session, onFailed with the
     * SDK's reason otherwise.
     */
    fun startSession(
        activity: Activity,
        username: String,
        meetingKey: String,
        digestKey: String,
        @Suppress("UNUSED_PARAMETER") isUser: Boolean,
        onStarted: () -> Unit,
        onFailed: (MeetingError2) -> Unit
    ) {
        if (webinarDetails?.meetingKey != meetingKey) {
            onFailed(MeetingError2(MeetingError.SessionInfoNotInitialized, "No details for $meetingKey"))
            return
        }
        if (username.isNotEmpty()) MeetingHandlerImpl.handler.getSdk().setDisplayName(username)
        val role = if (digestKey.isNotEmpty()) CallRole.SECONDARY_ADMIN else CallRole.PARTICIPANT
        val scope = MainScope()
        scope.launch {
            joinWebinarSession(
                IAMOAuth2SDK.getInstance(activity), activity, meetingKey, "", "", role,
                app.util3.ScheduleRepository.buildSessionConfig(), scope, { pendingSession = meetingKey; onStarted() }, onFailed
            )
        }
    }
}
