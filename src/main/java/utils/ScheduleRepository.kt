package utils

import android.app.Activity
import app.util3.MeetingApiUtils
import com.zoho.meeting.data.MeetingDetails
import meeting.result.MeetingError
import meeting.result.MeetingError2
import session.signaling.MeetingData

/**
 * The webinar the launcher is about to join: its fetched details, the session the server opened
 * for it, and a join link that arrived while another session was still running.
 */
object ScheduleRepository {
    /** A join link kept until the running session is left; the launch screen opens it then. */
    var pendingLink: String? = null

    /** The details of the webinar last fetched for a join. */
    var webinarDetails: MeetingDetails? = null
        private set

    private var pendingSession: MeetingData? = null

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
     * Asks the webinar's server to open the session for username (a registered attendee signs
     * in with digestKey). onStarted runs when the server answered with the session, onFailed
     * with the reason otherwise.
     */
    fun startSession(
        activity: Activity,
        username: String,
        meetingKey: String,
        digestKey: String,
        isUser: Boolean,
        onStarted: () -> Unit,
        onFailed: (MeetingError2) -> Unit
    ) {
        val details = webinarDetails?.takeIf { it.meetingKey == meetingKey } ?: run {
            onFailed(MeetingError2(MeetingError.SessionInfoNotInitialized, "No details for $meetingKey"))
            return
        }
        MeetingApiUtils.joinWebinar(
            meetingKey,
            username,
            isUser,
            details,
            digestKey,
            false,
            details.webServer ?: "",
        ) { meetingData, status, _, _ ->
            if (meetingData != null) {
                pendingSession = meetingData
                onStarted()
            } else {
                onFailed(MeetingError2(MeetingError.UnKnownError, null, status))
            }
        }
    }
}
