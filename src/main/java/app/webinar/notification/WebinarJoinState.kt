package app.webinar.notification

import com.zoho.meeting.data.MeetingDetails

/**
 * Join flow states; only DetailsState holds data, the fetched webinar details.
 */
sealed class WebinarJoinState {

    object Idle : WebinarJoinState()

    object Waiting : WebinarJoinState()

    object Active : WebinarJoinState()

    object Ended : WebinarJoinState()

    /** The screen waiting for the webinar went away and stopped the polling. */
    object Cancelled : WebinarJoinState()

    class DetailsState(val webinarDetails: MeetingDetails) : WebinarJoinState()
}
