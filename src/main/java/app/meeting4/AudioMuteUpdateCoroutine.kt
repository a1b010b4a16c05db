/*
 * Writes the reverse of the given mute state for the message's conference and host connection to
 * the repository.
 */
package app.meeting4

public suspend fun MeetingController.audioMuteUpdate(message: ConferenceActionMessage6,muteState: MuteState){
    // isMuted gets the inverse of muteState.muted.
    repository.updateMuteStatus(
        isMuted = !muteState.muted,
        conferenceId = message.conferenceId!!,
        connectionType = message.connectionHostId!!
    )
}
