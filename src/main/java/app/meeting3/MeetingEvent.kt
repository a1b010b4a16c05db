package app.meeting3

/**
 * Events the meeting client sends on its event channel.
 */
sealed class MeetingEvent {
    /** The video restriction was lifted, so the earpiece is to be turned off again. */
    data object OnDisableEarpieceAfterVideoRestrictionLift : MeetingEvent()

    /** A screen share started (not a reconnection), so the earpiece is to be turned off. */
    data object OnDisableEarpieceForScreenShare : MeetingEvent()

    /** This member's own screen share was ended at the server (an admin's stop), so the app stops its share. */
    data object OnScreenShareEndedByAdmin : MeetingEvent()
}
