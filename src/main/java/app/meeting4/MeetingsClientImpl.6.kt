package app.meeting4

import app.meeting3.MeetingEndReason
import rtcp.meetings.result.MeetingsClientException
import rtcp.meetings.result.MeetingsClientResult
import rtcp.meetings.result.flatten
import rtcp.meetings.result.toResult
import app.context.MeetingClient
import app.meeting3.ShareContentType
import kotlinx.coroutines.flow.StateFlow

/**
 * Every public method follows one pattern. It reads the controller once, fails with
 * MeetingsClientException when the controller is null, and wraps everything else in runCatching so
 * nothing throws to the caller.
 */
internal class MeetingsClientImpl : MeetingClient() {

    // Null until the client has been initialized; every call below fails with
    // MeetingsClientException while it is unset.
    @JvmField
    var client: MeetingController? = null

    /**
     * For the suspend methods, the controller call's return value is the block's value, and
     * flatten merges it with the outer result. A missing client and a failed controller call
     * therefore both arrive as one failed result.
     */
    override suspend fun requestHostRights(): MeetingsClientResult<Unit> =
        runCatching {
            // The field is copied into a local first because it is a mutable var. Kotlin will not
            // smart-cast the property itself, and the copy also keeps the call on one controller
            // even if the field is reassigned partway through.
            val controller = client
                ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            controller.reject()
        }.toResult().flatten()

    override suspend fun setHostRole(participantId: String): MeetingsClientResult<Unit> =
        runCatching {
            val controller = client
                ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            controller.removeUser(participantId)
        }.toResult().flatten()

    override suspend fun setDisplayName(newName: String): MeetingsClientResult<Unit> =
        runCatching {
            val controller = client
                ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            controller.rejectParticipant(newName)
        }.toResult().flatten()

    override suspend fun kickParticipant(participantId: String): MeetingsClientResult<Unit> =
        runCatching {
            val controller = client
                ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            controller.leaveMeeting(participantId)
        }.toResult().flatten()

    // The inner call's failure and a missing client both end up in the flattened result.
    override fun resetAudioState(): MeetingsClientResult<Unit> =
        runCatching {
            val controller = client
                ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            // The inner runCatching turns a throw from the state call into a failed result. The
            // outer block then returns that result, and flatten merges it with the outer one, so
            // the caller gets a single result either way.
            runCatching<Unit> { controller.state.participantStateFlow.j(null) }.toResult()
        }.toResult().flatten()

    override suspend fun resetVideoState(): MeetingsClientResult<Unit> =
        runCatching {
            val controller = client
                ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            // The arguments are fixed here, false and ENDED_FOR_ALL; the caller supplies neither.
            controller.endMeeting(false, MeetingEndReason.ENDED_FOR_ALL)
        }.toResult().flatten()

    override fun setAudioRole(shareType: ShareContentType): MeetingsClientResult<Unit> =
        runCatching {
            val controller = client
                ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            // The second argument is always null at this call site.
            runCatching<Unit> { controller.state.setAudioRole(shareType, null) }.toResult()
        }.toResult().flatten()

    override fun getNetworkStatusFlow(): MeetingsClientResult<StateFlow<NetworkStatus?>> =
        runCatching {
            val controller = client
                ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            // Even a plain property read goes inside runCatching. A throwing getter then becomes a
            // failed result instead of an exception.
            runCatching { controller.state.networkStatusFlow }.toResult()
        }.toResult().flatten()

    override fun setVideoRole(shareType: ShareContentType): MeetingsClientResult<Unit> =
        runCatching {
            val controller = client
                ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            runCatching<Unit> { controller.state.setVideoRole(shareType, null) }.toResult()
        }.toResult().flatten()

    override fun getVideoStateFlow(): MeetingsClientResult<StateFlow<SessionEvents.Video?>> =
        runCatching {
            val controller = client
                ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            runCatching { controller.state.sessionEventsFlow }.toResult()
        }.toResult().flatten()

    override fun getSpeakerList(): MeetingsClientResult<StateFlow<SessionEvents.Speaker?>> =
        runCatching {
            val controller = client
                ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            runCatching { controller.state.speakerEventsShared }.toResult()
        }.toResult().flatten()

    /**
     * A successful result can still hold null, because the declared value type is String?.
     */
    override fun getMeetingId(): MeetingsClientResult<String?> =
        runCatching {
            val controller = client
                ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            runCatching { controller.state.meetingInfo }.toResult()
        }.toResult().flatten()

    override fun stopMeetingTimer(): MeetingsClientResult<Unit> =
        runCatching {
            val controller = client
                ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            // This call is wrapped the same way as in resetAudioState. A throw from the timer
            // state is reported through the returned result, not raised.
            runCatching<Unit> { controller.state.meetingTimer.j(null) }.toResult()
        }.toResult().flatten()

    /**
     * The same applies here: success can carry a null Boolean, so it is a separate case from true
     * or false.
     */
    override fun isMeetingActive(): MeetingsClientResult<Boolean?> =
        runCatching {
            val controller = client
                ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            runCatching { controller.state.meetingActive }.toResult()
        }.toResult().flatten()

    override suspend fun getLocalParticipant(): MeetingsClientResult<Any?> =
        runCatching {
            val controller = client
                ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            controller.toggleCameraFacing()
        }.toResult().flatten()

    override fun getMeetingProfile(): MeetingsClientResult<MeetingProfile?> =
        runCatching {
            val controller = client
                ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            runCatching { controller.state.meetingProfile }.toResult()
        }.toResult().flatten()
}
