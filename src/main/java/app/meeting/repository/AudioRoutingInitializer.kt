package app.meeting.repository

import app.audio.AudioRoutingState
import app.context.MeetingClient

private class AudioRoutingInitializer(private val repository: MeetingRepositoryRTCPImpl) {
    operator fun invoke() {
        // Routes each earpiece change to the lock setting before the repository is told routing is
        // ready.
        AudioRoutingState.getInstance().setAudioRoutingListener(listener = { isEarPiece -> applyAudioRoute(isEarPiece) })
        repository.onAudioRoutingManagerInitialized()
    }
    /**
     * Earpiece routing unlocks the meeting; any other route locks it.
     */
    fun applyAudioRoute(isEarPiece: Boolean) { MeetingClient.getInstance().setMeetingLocked(!isEarPiece) }
}
