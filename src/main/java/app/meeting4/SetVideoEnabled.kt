package app.meeting4

import rtcp.meetings.result.MeetingsClientException
import rtcp.meetings.result.MeetingsClientResult
import app.meeting3.MeetingState
import app.meeting3.RTCPMeetingsConfigurations
import app.meeting4.MeetingApiUtils.toResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import meeting.MediaKind

/**
 * Turns the camera on or off for the current meeting, persisting the choice first and then telling
 * the server only when connected and the value actually changes.
 */
class SetVideoEnabled(
    private val repository: MeetingController,
    private val enabled: Boolean,
) {
    suspend fun run() {
        // Apply the camera state to the local video track first (its mute and unmute).
        repository.mediaController.videoConnection?.run { if (enabled) unmuteMedia() else resetConnectionState() }

        val repo = repository.repository
        // Throws if no meeting name is set or no meeting info is loaded, before anything is saved.
        val value = repository.state.meetingName.value!!
        val meetingInfo: RTCPMeetingsConfigurations? = repository.state.meetingInfo
        val userId: String = meetingInfo?.userId!!

        // The setting is saved before the connection check, so it is stored even when offline or
        // unchanged.
        withContext(Dispatchers.Default, SettingSaveSuspendFunction(repo, enabled, value, userId, null) as suspend CoroutineScope.() -> Unit)

        val state = repository.state
        if (state.connectionState != MeetingState.CONNECTED) {
            return
        }
        // A request matching the current state is a no-op, so repeated taps send nothing. The video
        // status the server has is the state's remoteVideoStatus (updateRecording logs it).
        if (enabled == state.remoteVideoStatus) {
            return
        }

        // Launched on the shared scope without waiting, so the mute sync runs alongside the server
        // call below.
        repository.scope.launch(Dispatchers.Default, block = MuteSyncSuspendFunction(enabled, MediaKind.VIDEO, repository, null) as suspend CoroutineScope.() -> Unit)

        if (!enabled) {
            ConferenceAnalytics.logEvent(
                SubCategory.DISABLE_VIDEO,
                ChannelState.INITIATED
            )
            val current = repository.state
            // The state is updated before the request so the UI reflects the change at once; a
            // rejection flips it back.
            current.remoteVideoStatus = enabled
            val repo2 = repository.repository2
            val name = current.meetingName.value!!
            val quota = ConferenceAnalytics.getQuota(SubCategory.DISABLE_VIDEO)
            val response = withContext(Dispatchers.IO) {
                // The mute is video/disable (RtcpMeetingsRequest2), as updateRecording sends it.
                RtcpMeetingsRequest2(repo2, name, quota)()
            }
            val result = response.toResult()
            if (!result.isSuccess) {
                // On failure the error is logged and rethrown as MeetingsClientException carrying
                // the server code.
                val error = result.errorOrNull as MeetingsClientResult.Error
                // Roll the local state back when the server rejects the change
                repository.state.remoteVideoStatus = !enabled
                ConferenceAnalytics.reportFailure(SubCategory.DISABLE_VIDEO, error)
                throw MeetingsClientException(error.toString(), code = error.code)
            }
        } else {
            ConferenceAnalytics.logEvent(
                SubCategory.ENABLE_VIDEO,
                ChannelState.INITIATED
            )
            val current = repository.state
            current.remoteVideoStatus = enabled
            val repo2 = repository.repository2
            val name = current.meetingName.value!!
            val quota = ConferenceAnalytics.getQuota(SubCategory.ENABLE_VIDEO)
            val response = withContext(Dispatchers.IO) {
                EnableVideoCoroutine(repo2, name, quota).run()
            }
            val result = response.toResult()
            if (result.isSuccess) {
                return
            }
            val error = result.errorOrNull as MeetingsClientResult.Error
            // Roll the local state back when the server rejects the change
            repository.state.remoteVideoStatus = !enabled
            ConferenceAnalytics.reportFailure(SubCategory.ENABLE_VIDEO, error)
            throw MeetingsClientException(error.toString(), code = error.code)
        }
    }
}
