package app.meeting4

import app.context.MeetingClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import rtcp.meetings.result.MeetingsClientException
import rtcp.meetings.result.MeetingsClientResult
import rtcp.meetings.result.flatten
import rtcp.meetings.result.toResult

// Forwards each meeting API call to the controller and wraps the outcome as a result.
class MeetingsClientImpl : MeetingClient() {
    /**
     * Stays null until assigned, and every API below returns a failure while it is null.
     */
    @JvmField
    var client: MeetingController? = null

    override suspend fun resetMeetingState(): MeetingsClientResult<SharedContentModel> = runCatching {
        // Copy the mutable field into a local so the null check smart-casts and a concurrent
        // reassignment cannot change the client between the check and the call.
        val client = this.client
        // This throw is caught by the enclosing runCatching, so callers get a failed result rather
        // than an exception.
        if(client == null) throw MeetingsClientException(
            "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
        )
        client.beginSession()
    }.toResult().flatten()


    override fun getChatMessageFlow(): MeetingsClientResult<SharedContentModel> = runCatching {
        val client = this.client
        if(client == null) throw MeetingsClientException(
            "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
        )
        // The inner runCatching turns a throwing property read into a failed result, and flatten
        // on the outer result merges both layers into one.
        runCatching { client.state.roleFlow }.toResult()
    }.toResult().flatten()

    override fun getMuteAllFlag(): MeetingsClientResult<MeetingParticipantModel> = runCatching {
        val client = this.client
        if(client == null) throw MeetingsClientException(
            "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
        )
        client.requestUnmuteAll()
    }.toResult().flatten()

    override suspend fun closeMeetingWindow(): MeetingsClientResult<Boolean> = runCatching {
        val client = this.client
        if(client == null) throw MeetingsClientException(
            "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
        )
        client.switchLayout()
    }.toResult().flatten()

    override suspend fun raiseHandAll(): MeetingsClientResult<Boolean> = runCatching {
        val client = this.client
        if(client == null) throw MeetingsClientException(
            "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
        )
        client.disableSpotlight()
    }.toResult().flatten()

    override fun getMeetingMembers(searchQuery: String, exact: Boolean): MeetingsClientResult<List<MeetingParticipantModel>> = runCatching {
        val client = this.client
        if(client == null) throw MeetingsClientException(
            "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
        )
        // A new search use case is built on each call, so no search state is kept between calls.
        MeetingsSearchUseCase(client).search(searchQuery, exact)
    }.toResult().flatten()

    override fun getLayoutFlow(): MeetingsClientResult<Flow<Int>> = runCatching {
        val client = this.client
        if(client == null) throw MeetingsClientException(
            "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
        )
        runCatching { client.state.recordingFlow }.toResult()
    }.toResult().flatten()

    override suspend fun pauseMeeting(): MeetingsClientResult<Boolean> = runCatching {
        val client = this.client
        if(client == null) throw MeetingsClientException(
            "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
        )
        // A missing meetingInfo counts as no permission, so the call fails instead of proceeding.
        val isController = client.state.meetingInfo?.canManageAudio() ?: false

        if(isController){
            // The audio restriction work runs on the Default dispatcher, and the caller suspends
            // until it finishes.
            withContext(Dispatchers.Default){
                app.meeting4.SetAudioRestrictionLambda(false)
            }
        }
        else {
            // Without permission, the call raises this error and never touches audio state.
            MeetingsClientResult.raise(MeetingsClientException("You are not allowed to restrict/un-restrict enable audio."))
        }
    }.toResult().flatten()

    override suspend fun setMemberMuted(memberId: String, muted: Boolean?): MeetingsClientResult<Boolean> = runCatching {
        val client = this.client
        if(client == null) throw MeetingsClientException(
            "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
        )
        // This uses the same permission rule as pauseMeeting, where a null meetingInfo means not
        // allowed.
        val isController = client.state.meetingInfo?.canManageAudio() ?: false
        if(isController){
            withContext(Dispatchers.Default){
                // Passes muted as given, which may be null, together with the target memberId.
                app.meeting4.UnmuteRestrictionCoroutine(JoinMode.DISABLE_OTHER_AUDIO, muted, memberId, true)
            }
        }
        else {
            MeetingsClientResult.raise(MeetingsClientException("You are not allowed to disable/enable audio."))
        }

    }.toResult().flatten()

    override fun getRecordingAvailableFlag(): MeetingsClientResult<MeetingRecordingType?> = runCatching {
        val client = this.client
        if(client == null) throw MeetingsClientException(
            "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
        )
        client.getRecordingType()
    }.toResult().flatten()

    override suspend fun setScreenShareAllowed(allowed: Boolean): MeetingsClientResult<Boolean> = runCatching {
        val client = this.client
        if(client == null) throw MeetingsClientException(
            "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
        )
        client.updateAudioStatus(allowed)
    }.toResult().flatten()

    override fun clearSharedContent(): MeetingsClientResult<Unit> = runCatching {
        val client = this.client
        if(client == null) throw MeetingsClientException(
            "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
        )
        // Sets the shared content to null, and any failure from setValue comes back as a failed
        // result.
        runCatching { client.state.sharedContent.setValue(null) }.toResult()
    }.toResult().flatten()

    override fun getSessionStartTime(): MeetingsClientResult<Long?> = runCatching {
        val client = this.client
        if(client == null) throw MeetingsClientException(
            "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
        )
        runCatching { client.state.sessionStartTime }.toResult()
    }.toResult().flatten()

    override fun getPresenterFlag(): MeetingsClientResult<String?> = runCatching {
        val client = this.client
        if(client == null) throw MeetingsClientException(
            "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
        )
        client.requestAudioOff()
    }.toResult().flatten()

    override suspend fun removeAllParticipants(participants: List<String>): MeetingsClientResult<Boolean> = runCatching {
        val client = this.client
        if(client == null) throw MeetingsClientException(
            "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
        )
        // The size limit is checked before the permission check, so a list of two or more fails in
        // a single video conference even for a user allowed to pin. An empty or one-item list
        // passes this check.
        if(client.state.meetingInfo?.isSingleVideoConference() == true && participants.size > 1){
            MeetingsClientResult.raise(MeetingsClientException("You can have at-most one global pin for single video conference."))
        }
        else if(client.state.meetingInfo?.canUpdateGlobalPin() == true){
            withContext(Dispatchers.Default){
                // The first argument is always true here, so this path only sets the pin and never
                // clears it.
                client.updateGlobalPinStatus(true, participants)
            }
        }
        else {
            MeetingsClientResult.raise(MeetingsClientException("You are not allowed to update global pin."))
        }

    }.toResult().flatten()

    override fun resumeMeeting(): MeetingsClientResult<Unit> = runCatching {
        val client = this.client
        if(client == null) throw MeetingsClientException(
            "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
        )
        // The resume call is wrapped, so a throw from state.resume becomes a failure instead of
        // escaping.
        runCatching { client.state.resume(null) }.toResult()
    }.toResult().flatten()

}
