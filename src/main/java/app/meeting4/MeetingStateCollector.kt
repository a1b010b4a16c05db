package app.meeting4

import app.context.MeetingClient
import app.meeting3.RtcpMeetingsMember
import kotlinx.coroutines.flow.FlowCollector

internal class MeetingStateCollector(private val upstream: FlowCollector<RtcpMeetingsMember?>, private val owner: MeetingController) : FlowCollector<RtcpMeetingsMember?> {

    override suspend fun emit(value: RtcpMeetingsMember?) {
        // The screen channel stream wins over the audio stream; stateInfo becomes null when
        // neither channel gives one.
        value?.stateInfo = owner.mediaController.run {
            val screenStream =
                screenChannel?.bindStream(
                    "",
                    "",
                    false
                )
            (screenStream ?: audioChannel?.bindStream("", "", false))?.copy(
                isMobileScreenShare = (owner.state.deviceType == "mobile")
            )
        }
        // The video sink state is updated before the global handler and the downstream collector
        // see the member.
        value?.stateInfo?.videoSink?.updateVideoTrackState(value.videoEnabled)
        // A null member is not passed to the handler (it takes a member), but is still emitted.
        value?.let { MeetingClient.eventHandler?.invoke(it) }
        upstream.emit(value)
    }
}
