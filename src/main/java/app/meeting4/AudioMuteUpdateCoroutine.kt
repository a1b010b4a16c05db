package app.meeting4

public suspend fun MeetingController.audioMuteUpdate(message: ConferenceActionMessage6,muteState: MuteState){
    // isAudioMuted gets the inverse of muteState.muted.
    repository.setAudioMutedAction(
        isAudioMuted = !muteState.muted,
        conferenceId = message.conferenceId!!,
        connectionServerHostId = message.connectionHostId!!
    )
}
