/*
 * Pushes a conference action's mute state and unmute restriction to the controller's repository.
 * It uses the action's conferenceId and connectionHostId, and the !! operator throws if either is
 * null.
 */
package app.meeting4

class ConnectionSyncCoroutine(
    private val muteState  : MuteState,
    private val action     : ConferenceActionMessage6,
    private val controller : MeetingController,
) {
    suspend fun run() {
        // Toggles mute: when muted is true it sends isMuted false, and when unmuted it sends true
        // only if the host is the acting user.
        if (muteState.muted || action.connectionHostId == action.actionUserId) {
            controller.repository.updateMuteStatus(
                isMuted        = !muteState.muted,
                conferenceId   = action.conferenceId!!,
                connectionType = action.connectionHostId!!
            )
        }

        controller.repository.updateUnmuteRestriction(
            unMuteRestricted = action.unMuteRestricted,
            conferenceId     = action.conferenceId!!,
            connectionType   = action.connectionHostId!!
        )
    }
}
