/*
 * Toggles the local microphone and then propagates the change. It sets the media controller and
 * records the mute status in the repository. Then, only while connected and only when the wanted
 * state differs from remoteAudioStatus, it logs analytics, may launch a mute sync, and sends the
 * server request. On server failure it reverts remoteAudioStatus, reports the failure and throws
 * MeetingsClientException with the error code.
 */
package app.meeting4

import meeting.MediaKind

import app.meeting3.MeetingState
import app.meeting4.MeetingApiUtils.toResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rtcp.meetings.result.MeetingsClientException

internal class ToggleAudioLambda(
    private val controller: MeetingController,
    private val enable: Boolean,
) {
    suspend operator fun invoke() {
        controller.mediaController.setAudioEnabled(enable)
        withContext(Dispatchers.Default) {
            controller.repository.updateMuteStatus(
                isMuted = enable,
                conferenceId = controller.state.meetingName.value!!,
                connectionType = controller.state.meetingInfo?.userId!!
            )
        }
        val state = controller.state
        // The local steps above always run; everything after this is skipped when not connected or
        // when the remote state already matches.
        if (state.connectionState != MeetingState.CONNECTED) return
        if (enable == state.remoteAudioStatus) return
        ConferenceAnalytics.logEvent(
            if (enable) {
                SubCategory.ENABLE_AUDIO
            } else {
                SubCategory.DISABLE_AUDIO
            },
            ChannelState.INITIATED
        )
        // When skipMuteSync is set, the mute sync is not launched, but the server request below
        // still runs.
        if (!state.skipMuteSync) {
            controller.scope.launch(Dispatchers.Default, block = MuteSyncSuspendFunction(enable, MediaKind.AUDIO, controller, null) as suspend CoroutineScope.() -> Unit)
        }
        val isModified = enable != state.remoteAudioStatus
        // remoteAudioStatus is updated before the request completes, so a repeated call with the
        // same value returns early.
        state.remoteAudioStatus = enable
        if (isModified) {
            val result = withContext(Dispatchers.Default) {
                controller.repository2.fetchMeetingInfo(
                    state.meetingName.value!!,
                    !enable,
                    ConferenceAnalytics.getQuota(if (enable) SubCategory.ENABLE_AUDIO else SubCategory.DISABLE_AUDIO),
                )
            }.toResult()
            if (!result.isSuccess) {
                val rtcpError = result.errorOrNull!!
                // Roll back the local audio state before reporting the failure
                state.remoteAudioStatus = !enable
                ConferenceAnalytics.reportFailure(if (enable) SubCategory.ENABLE_AUDIO else SubCategory.DISABLE_AUDIO, rtcpError)
                // Example: enabling audio when the request fails leaves remoteAudioStatus false
                // and throws with the error's code.
                throw MeetingsClientException(rtcpError.toString(), code = rtcpError.code)
            }
        }
    }
}
