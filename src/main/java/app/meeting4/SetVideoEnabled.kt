package app.meeting4

import rtcp.meetings.result.MeetingsClientException
import rtcp.meetings.result.MeetingsClientResult
import app.meeting3.ConnectionState
import app.meeting3.RtcpMeetingsConfigurations
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Turns the camera on or off for the current meeting, persisting the choice first and then telling
 * the server only when connected and the value actually changes.
 */
class SetVideoEnabled(
    private val repository: MeetingController,
    private val enabled: Boolean,
) {
    suspend fun run() {
        // This call goes to setAudioEnabled although the class toggles video.
        repository.mediaController.setAudioEnabled(enabled)

        val repo = repository.repository
        // Throws if no meeting name is set or no meeting info is loaded, before anything is saved.
        val value = repository.state.meetingName.value!!
        val meetingInfo: RtcpMeetingsConfigurations? = repository.state.meetingInfo
        val userId: String = meetingInfo?.userId!!

        // The setting is saved before the connection check, so it is stored even when offline or
        // unchanged.
        withContext(Dispatchers.Default) {
            SettingSaveSuspendFunction(repo, enabled, value, userId)
        }

        val state = repository.state
        if (state.connectionState != ConnectionState.CONNECTED) {
            return
        }
        // A request matching the current state is a no-op, so repeated taps send nothing.
        if (enabled == state.isVideoEnabled) {
            return
        }

        // Launched on the shared scope without waiting, so the mute sync runs alongside the server
        // call below.
        repository.scope.launch(Dispatchers.Default) {
            MuteSyncSuspendFunction(enabled, MediaKind.VIDEO, repository)
        }

        if (!enabled) {
            ConferenceAnalytics.logEvent(
                SubCategory.DISABLE_VIDEO,
                CompletedState.INITIATED
            )
            val current = repository.state
            // The state is updated before the request so the UI reflects the change at once; a
            // rejection flips it back.
            current.isVideoEnabled = enabled
            val repo2 = repository.repository2
            val name = current.meetingName.value!!
            val quota = ConferenceAnalytics.getQuota(SubCategory.DISABLE_VIDEO)
            val response = withContext(Dispatchers.IO) {
                repo2.muteVideo(name, quota)
            }
            val result = MeetingApiUtils.toClientResult(response)
            if (!result.isSuccess()) {
                // On failure the error is logged and rethrown as MeetingsClientException carrying
                // the server code.
                val error = result.errorOrNull() as MeetingsClientResult.Error
                // Roll the local state back when the server rejects the change
                repository.state.isVideoEnabled = !enabled
                ConferenceAnalytics.reportFailure(SubCategory.DISABLE_VIDEO, error)
                throw MeetingsClientException(error.toString(), error.code)
            }
        } else {
            ConferenceAnalytics.logEvent(
                SubCategory.ENABLE_VIDEO,
                CompletedState.INITIATED
            )
            val current = repository.state
            current.isVideoEnabled = enabled
            val repo2 = repository.repository2
            val name = current.meetingName.value!!
            val quota = ConferenceAnalytics.getQuota(SubCategory.ENABLE_VIDEO)
            val response = withContext(Dispatchers.IO) {
                repo2.unmuteVideo(name, quota)
            }
            val result = MeetingApiUtils.toClientResult(response)
            if (result.isSuccess()) {
                return
            }
            val error = result.errorOrNull() as MeetingsClientResult.Error
            // Roll the local state back when the server rejects the change
            repository.state.isVideoEnabled = !enabled
            ConferenceAnalytics.reportFailure(SubCategory.ENABLE_VIDEO, error)
            throw MeetingsClientException(error.toString(), error.code)
        }
    }
}
