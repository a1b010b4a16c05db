package app.meeting4

import app.context.MeetingClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rtcp.meetings.result.MeetingsClientException
import rtcp.meetings.result.MeetingsClientResult
import rtcp.meetings.result.flatten
import rtcp.meetings.result.toResult

// Each call forwards to the MeetingController held in the client field. Failures,
// including a missing init, come back as a failed MeetingsClientResult.
class MeetingsClientImpl constructor() : MeetingClient() {
    /**
     * Null until init assigns it; every method reads it once per call, so a client assigned or
     * cleared mid-call is not seen by that call.
     */
    @JvmField
    var client: MeetingController? = null

    /**
     * Uses try/catch rather than runCatching so that a failure thrown inside the suspending load,
     * cancellation included, is caught and returned as a failed result instead of escaping.
     */
    override suspend fun getCurrentSpeaker(): MeetingsClientResult<List<MeetingUser>> = try {
        (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
            .run {
                withContext(vf0.l1_2.c()) {
                    RtcpMeetingsLoader().load(
                        client = this@run
                    )
                }
            }
    } catch (e: Throwable) {
        // Wraps the caught Throwable twice and flattens it, so the caller gets the same
        // single-level result shape as the success path.
        Result.failure<MeetingsClientResult<List<MeetingUser>>>(e).toResult().flatten()
    }

    /**
     * The result wraps the breakoutRooms flow as-is; success only means the client was
     * initialized.
     */
    override fun getBreakoutFlag(): MeetingsClientResult<Flow<Boolean>> = runCatching {
        (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
            .run() { breakoutRooms }
    }.toResult().flatten()

    override suspend fun setChatEnabled(enabled: Boolean): MeetingsClientResult<Unit> = runCatching {
        (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
            .run {
                withContext(vf0.l1_2.c()) {
                    ButtonsBindingBase().bindButtons(
                        client = this@run,
                        enabled = enabled
                    )
                }
            }
    }.toResult().flatten()

    override fun muteAll(): MeetingsClientResult<Unit> = runCatching {
        (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
            .run { runCatching<Unit> { internalState.muteAllRequest.j(null) }.toResult() }
    }.toResult().flatten()

    /**
     * Returns the shared flow itself; reading the property only fails if the client is missing or
     * the getter throws, not on later emissions.
     */
    override fun getDisplayNameFlow(): MeetingsClientResult<SharedFlow<MeetingUser>> = runCatching {
        (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
            .run { runCatching { internalState.showSetDisplayNameDialog }.toResult() }
    }.toResult().flatten()

    override fun getSpeakingFlag(): MeetingsClientResult<Flow<Boolean>> = runCatching {
        (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
            .run { isRemoteAllHandsDown }
    }.toResult().flatten()

    override fun setMeetingLocked(locked: Boolean): MeetingsClientResult<Unit> = runCatching {
        (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
            .mediaController.run {
                runCatching<Unit> {
                    // Fire-and-forget: the returned success only means the coroutine was launched
                    // on the controller's scope, not that the lock state changed; errors inside
                    // setMeetingLocked never reach this result.
                    scope.launch(vf0.l1_2.e()) {
                        setMeetingLocked(locked)
                    }
                }.toResult()
            }
    }.toResult().flatten()

    override fun unmuteAllParticipants(): MeetingsClientResult<Unit> = runCatching {
        (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
            .run { runCatching<Unit> { internalState.unmuteAllRequest.j(false) }.toResult() }
    }.toResult().flatten()

    override fun getVideoCount(limit: Boolean): MeetingsClientResult<Flow<Int>> = runCatching {
        (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
            .run {
                runCatching {
                    // The flow is cold, so videoCount runs on each collection rather than at call
                    // time; a failure there reaches the collector, not this result.
                    flow { emit(videoCount(limit)) }.flowOn(vf0.l1_2.c())
                }.toResult()
            }
    }.toResult().flatten()

    override fun getHandRaisedFlag(): MeetingsClientResult<Flow<Boolean>> = runCatching {
        (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
            .run() { isLocalHandRaised }
    }.toResult().flatten()

    override suspend fun updateParticipantSettings(
        participantId: String,
        mediaControl: Map<String, Boolean>
    ): MeetingsClientResult<Unit> = runCatching {
        (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
            .run {
                updateParticipantPermissions(
                    participantId = participantId,
                    mediaControl = mediaControl
                )
            }
    }.toResult().flatten()

    override fun endMeetingSession(): MeetingsClientResult<Unit> = runCatching {
        (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
            .run { runCatching<Unit> { internalState.endMeetingRequest.j(null) }.toResult() }
    }.toResult().flatten()

    override suspend fun joinMeetingSession(
        jwt: String,
        enable: Boolean
    ): MeetingsClientResult<JoinResult> = runCatching {
        (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
            .run {
                // Global pinning needs the permission from the initial meeting options.
                if (enable && internalState.initialMeetingOptions?.canPinGlobally() != true) {
                    // Returned directly instead of thrown, so the outer runCatching sees a value
                    // and flatten passes this failure through unchanged.
                    MeetingsClientResult.failure(MeetingsClientException("You are not allowed to add to global pin."))
                } else {
                    withContext(vf0.l1_2.c()) {
                        JoinMeetingCoroutine().startMeeting(this@run, jwt = jwt, enable = enable)
                    }
                }
            }
    }.toResult().flatten()

    /**
     * Delegates straight to updateRecording with the enabled flag; its result is flattened into
     * the returned one.
     */
    override suspend fun setAudioEnabled(enabled: Boolean): MeetingsClientResult<Unit> = runCatching {
        (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
            .updateRecording(enabled)
    }.toResult().flatten()

    override fun leaveSession(): MeetingsClientResult<Unit> = runCatching {
        (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
            .run { runCatching<Unit> { internalState.leaveRoomRequest.j(null) }.toResult() }
    }.toResult().flatten()

    override fun getDeviceListFlow(): MeetingsClientResult<SharedFlow<Any>> = runCatching {
        (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
            .run { runCatching { internalState.showManualProctorDialog }.toResult() }
    }.toResult().flatten()

    override fun startRecordingAll(): MeetingsClientResult<Unit> = runCatching {
        (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
            .run { runCatching<Unit> { internalState.startRecordingRequest.j(null) }.toResult() }
    }.toResult().flatten()

    override suspend fun getMeetingSettings(): MeetingsClientResult<MeetingConfigurables> = try {
        (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
            .run {
                withContext(vf0.l1_2.c()) {
                    FetchMeetingsAction().fetchValue(client = this@run)
                }
            }
    } catch (e: Throwable) {
        // Same pattern as getCurrentSpeaker: any Throwable, including a missing client or a failed
        // fetch, becomes a failed MeetingsClientResult rather than a thrown exception.
        Result.failure<MeetingsClientResult<MeetingConfigurables>>(e).toResult().flatten()
    }

}
