package app.webinar.notification

import com.zoho.meeting.data.MeetingDetails

/**
 * Either no webinar loaded yet, or the loaded webinar details.
 */
sealed class JoinState {
    class Loaded(val webinarDetails: MeetingDetails) : JoinState()
    object Idle : JoinState()
}
