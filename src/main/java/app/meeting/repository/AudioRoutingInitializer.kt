package app.meeting.repository

import app.audio.AudioRoutingState
import app.context.MeetingClient

private class AudioRoutingInitializer(private val repository: MeetingRepositoryRTCPImpl) {
    operator fun invoke() {
        // Routes each earpiece change to the audio output setting before the repository is told routing is
        // ready.
        AudioRoutingState.getInstance().setAudioRoutingListener(listener = { isEarPiece -> applyAudioRoute(isEarPiece) })
        repository.onAudioRoutingManagerInitialized()
    }
    /**
     * Earpiece routing turns the client's audio output off; any other route turns it on.
     */
    fun applyAudioRoute(isEarPiece: Boolean) { MeetingClient.getInstance().setAudioOutputEnabled(!isEarPiece) }
}
