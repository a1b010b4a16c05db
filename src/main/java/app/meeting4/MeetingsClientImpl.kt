/*
 * Adapts a MeetingController to the MeetingClient API. Almost every member reads the controller
 * from client and fails with a MeetingsClientException carrying the not-initialized text when it
 * is null. It then returns the controller's flows, state values or suspending results wrapped in
 * MeetingsClientResult. Suspending actions mostly move their work to Dispatchers.IO or Default
 * with withContext, while the non-suspending media switches launch their suspending forms on the
 * controller's scope and report only the launch. Permission-gated actions first read a can… check
 * on the meeting info and return a failure without any request when it is not true. remoteConfigs
 * must be set before initMeetingSession.
 */
package app.meeting4

import app.context.MeetingClient
import app.meeting3.SimulcastProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import rtcp.meetings.result.MeetingsClientException
import rtcp.meetings.result.MeetingsClientResult
import rtcp.meetings.result.flatten
import rtcp.meetings.result.toResult
import app.meeting4.MeetingApiUtils.toResult
import app.meeting3.VideoCaptureSpec
import app.meeting3.AudioProcessingSpec
import app.meeting3.MediaListener
import app.meeting3.ShareContentType
import app.meeting3.StreamType
import app.meeting3.VideoSubscription
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import app.meeting3.EndReason
import app.meeting3.ViewerPermission
import app.net.Dimensions
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.cash.sqldelight.coroutines.mapToOne
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.combine
import app.meeting3.CustomMessage
import models.AudioLevelInfo
import app.meeting3.CallRole
import app.meeting3.CallType
import models.LayoutState
import app.meeting3.MediaPermission
import app.meeting3.RtcpMeetingRequest
import app.meeting3.RtcpMeetingsMember
import meeting.model.SessionType
import app.meeting3.WMSConfiguration
import app.meeting3.ScreenShareState
import app.meeting3.MeetingState
import app.meeting.api.RecordingState
import app.network3.UserInfo
import app.meeting3.StreamInfo
import app.meeting3.Transcript
import media.VideoInput
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.filterNotNull
import rtcp.meetings.result.Reaction
import rtcp.meetings.result.toUnitResult
import app.meeting3.AudioEnabledDisabledNotifierData
import app.meeting3.BandwidthNotifierData
import app.meeting3.ConnectionState
import app.meeting3.EnableAudioRestrictedNotifierData
import app.meeting3.LayoutMode
import app.meeting3.MediaPermissionNotifierData
import app.meeting3.MediaServerConnectivityTest
import app.meeting3.MeetingsRemoteConfigs
import app.meeting3.MemberNotifierData
import app.meeting3.NoAudioSourceNotifierData
import app.meeting3.PhoneAudioDetails
import app.meeting3.PrimaryAdminAssignedNotifierData
import app.meeting3.RecordingNotifierData
import app.meeting3.RemovedMemberNotifierData
import app.meeting3.RtcpMeetingConfigurations
import app.meeting3.RTCPMeetingsConfigurations
import app.meeting3.RtcpMeetingShareRequest
import app.meeting3.SecondaryAdminAssignedRemovedNotifierData
import app.meeting3.ShareRequestApprovedNotifierData
import app.meeting3.ShareRequestDeniedNotifierData
import app.session.model.AttendeeState
import models.MeetingStatus
import models.NetworkQuality
import shared.CreateVideoInputDefaults

/**
 * Shared text of the not-initialized failure, used by orError and the later members. Most members
 * repeat the same literal inline, so a change of wording has to be made in every copy.
 */
private const val notInitializedMessage =
    "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."

// Implements the MeetingClient API by delegating to a MeetingController.
// Each call reports failures as results.
//
// Every method follows one pattern: a null client throws inside runCatching, toResult turns the throw
// into a failed result, and flatten merges the nested result. Callers therefore get a failure, never
// an exception, when the client is not initialized.
class MeetingsClientImpl : MeetingClient() {

    companion object {
        const val PROTOCOL_VERSION = 0
    }


    @JvmField
    var client: MeetingController? = null

    /** The meeting server and app the client connects as; set before initMeetingSession. */
    @JvmField
    var remoteConfigs: MeetingsRemoteConfigs? = null

    /** The local camera's start/stop listener the video inputs pass on: the controller's, or the built no-op one while it has none. */
    private val mediaListener: MediaListener get() = client?.listener ?: NoopMediaListener()

    /** The controller, or the not-initialized failure that every API reports while there is none. */
    private fun MeetingController?.orError(): MeetingController = this ?: throw MeetingsClientException(notInitializedMessage)

    /**
     * Runs the init coroutine inside a channelFlow on Dispatchers.IO and returns the first String
     * it sends. first() cancels the flow after that value, so anything sent later is dropped. If
     * the flow completes without sending, first() throws NoSuchElementException, and runCatching
     * turns that into a failed result.
     */
    override suspend fun initMeetingSession(meetingId: String, userId: String, displayName: String, authToken: String, callType: CallType, wmsConfiguration: WMSConfiguration?, simulcastProfile: SimulcastProfile): MeetingsClientResult<String> {
        // Only toResult is applied here, not flatten, because the block yields a plain String
        // rather than a nested result.
        return runCatching {
            // Checked before the flow is built, so missing configurations fail at once without
            // starting any IO work.
            val configs = remoteConfigs ?: throw MeetingsClientException("The client's remote configurations are not set.")
            // The meeting id is the call key the conference is validated with, the token its client OTP.
            channelFlow { InitMeetingsClientCoroutine(this@MeetingsClientImpl, configs, simulcastProfile, userId, meetingId, authToken, configs.appAccessKey.orEmpty(), wmsConfiguration).run(this) }.flowOn(Dispatchers.IO).first()
        }.toResult()
    }

    /**
     * Stores the lookup without touching the controller, so it works before init and cannot fail.
     * A later call replaces the earlier function.
     */
    override fun registerMemberLookup(getUserDisplayNames: suspend (List<String>) -> Map<String, String>): Unit
    {
        memberLookup = getUserDisplayNames
    }

    /**
     * A missing controller fails at orError before the job is built, so no share state is touched
     * in that case.
     */
    override suspend fun stopScreenShare(): MeetingsClientResult<Unit> {
        return runCatching {
            // The built stop-share body: the share job cancelled, the stop request sent, the local flag cleared.
            StopScreenShareJob(client.orError()).run()
        }.toResult().flatten()
    }

    /**
     * Ends the screen share that another member owns, not the local session. It requires the
     * meeting info to allow stopping others' shares, then requires a current share owner. Each
     * refusal comes back as a failure result without any request.
     */
    suspend fun disconnectSession(): MeetingsClientResult<Unit> {
        return runCatching {
            client.orError().let {
                val meetingConfig = it.state.meetingInfo
                // A null meetingInfo, as before validation, is treated like a denied permission
                // and gets the same refusal message.
                if (meetingConfig != null && meetingConfig.canStopOthersScreenShare()) {
                    // The owner is read here and again inside the IO block. If the share ends in
                    // between, the !! below throws and the outer runCatching reports it as a
                    // failure.
                    if (it.state.screenShareOwnerState.value == null) {
                        MeetingsClientResult.fromThrowable(MeetingsClientException("There is no screen sharing in progress."))
                    } else {
                        // The end request runs on IO. Its raw result is converted with toResult
                        // and then reduced to Unit, so any value the server returns is dropped.
                        withContext(Dispatchers.IO) {
                            // The built end of another member's share (screenshare/end for the share's owner), as startScreenShare ends one.
                            EndScreenShareLambda(it.repository2, it.conferenceId, it.state.screenShareOwnerState.value!!)().toResult().toUnitResult()
                        }
                    }
                } else {
                    MeetingsClientResult.fromThrowable(MeetingsClientException("You are not allowed to stop other's screen share."))
                }
            }
        }.toResult().flatten()
    }

    /**
     * Forwards to the controller's stopRecording on IO. The controller's own result comes back
     * merged by flatten.
     */
    override suspend fun stopRecording(): MeetingsClientResult<Unit> {
        return runCatching {
            client.orError().let {
                // The recording's stop request (ConnectCoroutine, another version's live-transcript start, stood here, with
                // that start's checks: a muted microphone or no live transcription refused the stop).
                withContext(Dispatchers.IO) {
                    it.stopRecording()
                }
            }
        }.toResult().flatten()
    }

    /**
     * A getter, so each read builds a new flow chain from the controller current at that moment. A
     * flow already handed out keeps the controller it was built from.
     */
    override val participantList: MeetingsClientResult<Flow<List<RtcpMeetingsMember>>> get() {
        return runCatching {
            // The grid's member rows (MeetingRepository.getUserIds: GridMembersQuery with the 28-column member mapper, which
            // leaves out the pinned), each other member's video attached by its grid stream (GridMembersCombiner: the local pins
            // (observeMedia) first, then the own, with its camera: VideoTrackUpdateContinuation).
            client.orError().let { controller ->
                val pins = controller.repository.observeMedia(controller.conferenceId).valueOrNull ?: flowOf(emptyList())
                // The two queries re-run apart: a row the pins hold too is left out, so no member shows twice.
                controller.repository.getUserIds(controller.conferenceId).map { rows -> rows.combine(pins) { list, local ->
                    GridMembersCombiner(controller)(list.filter { row -> local.none { it.rtcpUserId == row.rtcpUserId } }, emptyList(), local, VideoTrackUpdateContinuation(controller).invoke(list.firstOrNull { it.rtcpUserId == controller.state.meetingInfo?.userId }, false), false)
                } }
            }
        }.toResult().flatten()
    }

    /**
     * Emits the negation of videoMutedFlow. flatMapLatest restarts that subscription whenever
     * meetingName emits, so values are always taken from the newest meeting's subscription.
     */
    override val videoEnabledFlow: MeetingsClientResult<Flow<Boolean>> get() {
        return runCatching {
            client.orError().let { controller ->
                runCatching {
                    // Each new emission of meetingNameFlow cancels the previous inner flow and
                    // subscribes to a fresh videoEnabledFlow. Downstream then only sees values for
                    // the latest emission.
                    // The local camera is on while the state's video mute flag is off (as localVideoEnabled reads it).
                    controller.state.meetingName
                        .flatMapLatest { _ -> controller.state.videoMutedFlow.map { !it } }
                        .flowOn(Dispatchers.IO)
                }.toResult()
            }
        }.toResult().flatten()
    }

    /**
     * Example: audioUnmuted emitting true, then false, gives false, then true.
     */
    override val audioMutedFlow: MeetingsClientResult<Flow<Boolean>> get() {
        return runCatching {
            client.orError().let {
                // The inner runCatching turns an exception from reading the property into a
                // Failure. The outer one covers a failure from orError.
                // The local microphone is muted while the state's audioUnmuted flag is off (as micMutedFlag reads it).
                runCatching { it.state.audioUnmuted.map { unmuted -> !unmuted } }.toResult()
            }
        }.toResult().flatten()
    }

    /**
     * Passes the state's screenShare booleans through, restarted on each meetingName emission as
     * videoEnabledFlow is. screenShareStateFlow folds the same flow into ScreenShareState values.
     */
    override val screenShareActiveFlow: MeetingsClientResult<Flow<Boolean>> get() {
        return runCatching {
            client.orError().let { controller ->
                runCatching {
                    controller.state.meetingName
                        .flatMapLatest { _ -> controller.state.screenShare }
                        .flowOn(Dispatchers.IO)
                }.toResult()
            }
        }.toResult().flatten()
    }

    /**
     * Each collection emits one value and completes. A collector sees the info as it stood when it
     * collected, null before validation, and not later changes.
     */
    fun getMeetingInfo(): MeetingsClientResult<Flow<RTCPMeetingsConfigurations?>> {
        return runCatching {
            client.orError().let {
                // The meeting's info is the state's meetingInfo (the conference's configurations), read when collected.
                runCatching { flow { emit(it.state.meetingInfo) } }.toResult()
            }
        }.toResult().flatten()
    }

    /**
     * Hands out the state's hostFlag flow unchanged. isHost reads the current value of the same
     * flow once.
     */
    override val hostFlag: MeetingsClientResult<Flow<Boolean>> get() {
        return runCatching {
            client.orError().let {
                runCatching<Flow<Boolean>> { it.state.hostFlag }.toResult()
            }
        }.toResult().flatten()
    }

    /**
     * Passing null clears the listener. When statsCollector is null the safe call skips the
     * assignment and the result is still a success.
     */
    override fun setVolumeChangeListener(listener: ((Double) -> Unit)?): MeetingsClientResult<Unit> {
        return runCatching {
            client.orError().let {
                // The stats collector's local (upstream audio) level; its null when that audio stops reaches the listener as 0.
                runCatching<Unit> { it.statsCollector?.audioLevelListener = listener?.let { l -> { level: Double? -> l(level ?: 0.0) } } }.toResult()
            }
        }.toResult().flatten()

    }

    /**
     * Runs assignSecondaryAdminLambda on IO for the member. toUnitResult keeps a failure but drops
     * any success value.
     */
    override suspend fun assignSecondaryAdmin(participantId: String): MeetingsClientResult<Unit> {
        return runCatching {
            client.orError().let {
                withContext(Dispatchers.IO) {
                    assignSecondaryAdminLambda(it, participantId).toUnitResult()
                }
            }
        }.toResult().flatten()
    }

    /**
     * Mutes each id in order through muteParticipant and stops at the first failure. Ids before it
     * stay muted and later ones are not tried. An empty list succeeds without any request. The
     * controller check here only makes a missing init fail before the loop starts.
     */
    suspend fun muteParticipants(participantIds: List<String>): MeetingsClientResult<Unit> {
        return runCatching {
            client.orError().let { forEachMember(participantIds) { muteParticipant(it) } }
        }.toResult().flatten()
    }

    /**
     * Calls the controller's unsilence directly in the caller's context, without a dispatcher
     * switch.
     */
    override suspend fun unmuteAll(): MeetingsClientResult<Unit> {
        return runCatching {
            client.orError().unsilence()
        }.toResult().flatten()
    }

    suspend fun endMeetingForAll(): MeetingsClientResult<Unit> {
        // On success the result of the IO call is returned as is.
        return runCatching<MeetingsClientResult<Unit>> {
            client.orError().let {
                // This return leaves endMeetingForAll itself, a non-local return through the
                // inline runCatching and let. On success the toResult and flatten below are
                // skipped, and only a throw reaches them.
                return withContext(Dispatchers.IO)
                {
                    // LoadRepositoryCoroutine is built with the controller and invoked at once.
                    // Its result is what the caller receives.
                    app.meeting4.LoadRepositoryCoroutine(it)()
                }
            }
        }.toResult().flatten()
    }


    override val recordingFlow: MeetingsClientResult<Flow<Boolean>> get() {
        return runCatching {
            val controller = client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            val repository = controller.repository
            // The !! makes the getter fail with a null-pointer failure while no meeting name is
            // set, before the recording flow is handed out.
            val meetingId = controller.state.meetingName.value!!
            runCatching<Flow<Boolean>> {
                // Returns the state's recordingFlow as is. layoutFlow and recordingStateFlag hand
                // out this same flow.
                controller.state.recordingFlow
            }.toResult()
        }.toResult().flatten()
    }

    /**
     * There are two gates, applied in order. When isHost is true, the meeting info must allow
     * adding to the global pin. After that it must allow starting. A null meetingInfo fails both
     * gates, because each check is compared with true.
     */
    override suspend fun startMeeting(meetingId: String, displayName: String?, sessionKey: String?, isHost: Boolean): MeetingsClientResult<Unit> {
        return runCatching {
            val controller = client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")

            if(isHost) {
                if (controller.state.meetingInfo?.canAddToGlobalPin() != true) {
                    // return@runCatching ends only the block, with the failure result, which
                    // flatten then unwraps to the caller.
                    return@runCatching MeetingsClientResult.fromThrowable(MeetingsClientException("You are not allowed to add to global pin."))
                }
            }

            if (controller.state.meetingInfo?.canStart() == true) {
                // The start runs on Dispatchers.Default. The controller's own result is what
                // flatten passes back.
                withContext(Dispatchers.Default) {
                    controller.startMeeting(meetingId, displayName, sessionKey, isHost)
                }
            } else {
                MeetingsClientResult.fromThrowable(MeetingsClientException("You are not allowed to start."))
            }
        }.toResult().flatten()
    }

    override suspend fun removeParticipant(userId: String): MeetingsClientResult<Unit> {
        // The successful result is returned as is; only failures are wrapped.
        return try {
            val controller =
                client
                    ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            // Runs removeUser on Default. assignPrimaryAdmin passes its id to the same removeUser
            // call.
            withContext(Dispatchers.Default) {
                controller.removeUser(userId)
            }
        } catch (e: Throwable) {
            // The exception is put into a Result and converted so the return type matches
            // MeetingsClientResult<Unit> like the success branch.
            Result.failure<MeetingsClientResult<Unit>>(e).toResult().flatten()
        }
    }


    /**
     * Hands out the state's waitingRoomFlag flow. isInWaitingRoom reads the current value of the
     * same flow once.
     */
    override val waitingRoomFlag: MeetingsClientResult<Flow<Boolean>> get() {
        return runCatching {
            val controller = client
                ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            runCatching<Flow<Boolean>> { controller.state.waitingRoomFlag }.toResult()
        }.toResult().flatten()
    }

    /**
     * The flow emits once per collection and completes. A null meeting info or null settings reads
     * as false, so chat shows as off before validation.
     */
    override val chatEnabledFlow: MeetingsClientResult<Flow<Boolean>> get() {
        return runCatching {
            // A null from getMeetingInfo ends in the same not-initialized exception as a missing
            // client, since the elvis covers the whole call chain.
            // The meeting settings' chat switch, read when the flow is collected.
            client?.let { controller -> MeetingsClientResult.success<Flow<Boolean>>(flow { emit(controller.state.meetingInfo?.settings?.isChatEnabled == true) }) }
                ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
        }.toResult().flatten()
    }

    /**
     * Calls the controller's disconnect(true) and widens its success value to Any? with map. A
     * null client makes the whole chain null and falls to the elvis throw.
     */
    override suspend fun lowerHandAll(): MeetingsClientResult<Any?> {
        return runCatching {
            client?.disconnect(true)?.map<Any?> { it } ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
        }.toResult().flatten()
    }

    /**
     * Returns the state's participantState flow. resetAudioState emits null into this same flow.
     */
    fun getParticipantStateFlow(): MeetingsClientResult<StateFlow<ParticipantState2?>> {
        return runCatching {
            val controller = client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            runCatching<StateFlow<ParticipantState2?>> { controller.state.participantState }.toResult()
        }.toResult().flatten()
    }

    /**
     * Calls the controller's restartAutomation and passes its result through. getMuteStateFlow
     * resumes the same automation, and getMeetingTimerFlow clears it.
     */
    fun getLocalVideoFlow(): MeetingsClientResult<Unit> {
        return runCatching {
            client?.restartAutomation() ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
        }.toResult().flatten()
    }

    /**
     * Converts the spec's width, height and fps to Dimensions and starts the controller's screen
     * share with the enabled flag. startScreenShare calls this with CreateVideoInputDefaults.
     */
    suspend fun startScreenShareSession(spec: VideoCaptureSpec, enabled: Boolean): MeetingsClientResult<Unit> {
        return runCatching {
            client?.startScreenShare(Dimensions(spec.width, spec.height, spec.fps), enabled)
                ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
        }.toResult().flatten()
    }


    /**
     * Sets the state's recording flag. The inner runCatching carries whatever setRecordingEnabled
     * returns, typed as Any?.
     */
    suspend fun setRecordingEnabled(enabled: Boolean): MeetingsClientResult<Any?> {
        return runCatching {
            client?.let { runCatching<Any?> { it.state.setRecordingEnabled(enabled) }.toResult() } ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
        }.toResult().flatten()
    }


    /**
     * Returns the state's participantEvents StateFlow as is.
     */
    fun getParticipantEventsFlow(): MeetingsClientResult<StateFlow<String?>> {
        return runCatching {
            val controller = client ?: throw MeetingsClientException(
                "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            runCatching<StateFlow<String?>> { controller.state.participantEvents }.toResult()
        }.toResult().flatten()
    }

    override val screenShareStateFlow: MeetingsClientResult<Flow<ScreenShareState>> get() {
       return runCatching {
           val controller = client ?: throw MeetingsClientException(
               "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
           // The state keeps only whether the local share is on: on is ACTIVE, off is NOT_STARTED until a
           // share has run and ENDED after one.
           runCatching {
               // Example: screenShare emitting false, true, false, true gives NOT_STARTED, ACTIVE,
               // ENDED, ACTIVE. drop(1) removes the seed NOT_STARTED that runningFold emits before
               // any input, so the first output comes from the first real value.
               controller.state.screenShare.runningFold(ScreenShareState.NOT_STARTED) { last, on ->
                   if (on) ScreenShareState.ACTIVE else if (last == ScreenShareState.NOT_STARTED) last else ScreenShareState.ENDED
               }.drop(1)
           }.toResult()
       }.toResult().flatten()
    }

    /**
     * launchOnController checks the controller before the launch. The block then calls
     * enableMobileAudio on the controller's scope, and its result is not passed back.
     */
    override fun startMeetingTimer(): MeetingsClientResult<Unit> {
        // Not suspending: the controller's suspending call runs on its scope (launchOnController).
        return launchOnController {
            client?.enableMobileAudio() ?: throw MeetingsClientException(
                "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
        }
    }

    /**
     * Returns the state's audioDevices StateFlow. getDeviceListFlow hands out the same object,
     * typed as SharedFlow<Any>.
     */
    fun getAudioDeviceFlow(): MeetingsClientResult<StateFlow<List<String>>> {
        return runCatching {
            val controller = client ?: throw MeetingsClientException(
                "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            runCatching<StateFlow<List<String>>> { controller.state.audioDevices }.toResult()
        }.toResult().flatten()
    }

    /**
     * Calls the controller's resumeAutomation and passes its result through.
     */
    fun getMuteStateFlow(): MeetingsClientResult<Unit> {
        return runCatching {
            client?.resumeAutomation() ?: throw MeetingsClientException(
                "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
        }.toResult().flatten()
    }

    /**
     * Clears the controller's automation and sets its status message to say startAutomation has
     * not been called. getLocalVideoFlow and getMuteStateFlow restart and resume that automation.
     */
    fun getMeetingTimerFlow(): MeetingsClientResult<Unit> {
        return runCatching {
            val controller = client ?: throw MeetingsClientException(
                "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            runCatching {
                controller.statusMessage = "startAutomation() has not been called yet."
                controller.automation = null
            }.toResult()
        }.toResult().flatten()
    }

    /**
     * Wraps each user id in a VideoSubscription with only the id given. The list goes to
     * updateVideoSubscriptions, which hands it to the controller's muteParticipants.
     */
    suspend fun inviteParticipants(userIds: List<String>): MeetingsClientResult<Unit> = updateVideoSubscriptions(userIds.map { VideoSubscription(it) })
    /**
     * The repository's lookup result is returned flattened. An unset meeting name makes
     * conferenceId throw, which also becomes a failure.
     */
    fun getParticipantById(userId: String) = run {
        runCatching {
            (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
                // The participant's member row in the conference (the repository's getUserState).
                .let { client -> client.repository.getUserState(client.conferenceId, userId) }
        }.toResult().flatten()
    }

    /**
     * Reads the current value once rather than a flow. The value is true while the camera is
     * muted, and cameraEnabledFlag and localVideoEnabled give its negation.
     */
    override val cameraOffFlag: MeetingsClientResult<Boolean> get() {
        return runCatching {
            (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
                // The local camera is off while the state's video mute flag is set.
                .let { client -> runCatching { client.state.videoMutedFlow.value }.toResult() }
        }.toResult().flatten()
    }

    /**
     * Hands out the state's audioLevelFlow. getAudioLevels returns the same flow inside a doubly
     * wrapped result.
     */
    override val audioLevelFlow: MeetingsClientResult<Flow<AudioLevelInfo>> get() {
        return runCatching {
            (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
                .let { client -> runCatching<Flow<AudioLevelInfo>> { client.state.audioLevelFlow }.toResult() }
        }.toResult().flatten()
    }

    /**
     * Starts the camera, or keeps a running one, through the controller. It passes the spec's
     * size, frame rate and bitrate, the camera face as encoding, and the current media listener.
     * Only when that start succeeds is the connection's transceiver read to build the VideoInput.
     */
    override suspend fun createVideoInput(streamType: StreamType, captureSpec: VideoCaptureSpec): MeetingsClientResult<VideoInput> {
        return runCatching {
            val controller = client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            controller.startVideo(
                dimensions = Dimensions(captureSpec.width, captureSpec.height, captureSpec.fps),
                maxBitrate = captureSpec.bitrate,
                encoding = captureSpec.cameraFace,
                listener = mediaListener
            ).map {
                // The input is the camera track the start made (or kept running), by its track id.
                val track = controller.mediaController.videoConnection?.videoTransceiver ?: throw MeetingsClientException("Video track is unavailable.")
                // The VideoInput carries the running track's id and echoes back the requested
                // stream type and spec as given.
                VideoInput(track.id, streamType, captureSpec)
            }
        }.toResult().flatten()
    }

    /**
     * Runs on Dispatchers.Default. Only the dispose step is moved to Main.
     */
    override suspend fun stopVideo(): MeetingsClientResult<Unit> {
        return runCatching {
            (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
                .let { meetingController ->
                    withContext(Dispatchers.Default) {
                        // The camera's upstream is released (track and connection) as stopAudioInput releases the
                        // audio one, so startVideo makes a new one; the screen share stops through stopScreenShare.
                        // It is taken off first and the own row's flag saved, so the member list drops its track before the release,
                        // which runs on the main thread after the page's state (the repository's list, dropped before this call).
                        runCatching<Unit> {
                            // The connection is captured before the field is cleared, so it can
                            // still be disposed after nothing else can reach it.
                            val connection = meetingController.mediaController.videoConnection
                            // From here on, createVideoInput starts a new connection, and
                            // replaceVideoInput fails with "Video track is unavailable" until one
                            // exists.
                            meetingController.mediaController.videoConnection = null
                            // In the call the server is told the camera's off for the others (video/disable, updateRecording).
                            if (meetingController.state.connectionState == MeetingState.CONNECTED) { meetingController.saveVideo(false); meetingController.updateRecording(false) }
                            // The safe call makes a second stopVideo with no connection a no-op
                            // that still succeeds.
                            withContext(Dispatchers.Main) { connection?.dispose(SubCategory.UNDEFINED, false) }
                        }.toResult()
                    }
                }
        }.toResult().flatten()
    }

    /**
     * Hands the subscription list to the controller's muteParticipants and returns its result. The
     * list is not checked here, so an empty list is passed on as is.
     */
    override suspend fun updateVideoSubscriptions(videoSubscription: List<VideoSubscription>): MeetingsClientResult<Unit> {
        return runCatching {
            (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
                .muteParticipants(videoSubscription)
        }.toResult().flatten()
    }

    /**
     * Returns the state's rosterFlow, which is separate from the repository's member rows that
     * participantList and participantsList read.
     */
    override val rosterFlow: MeetingsClientResult<Flow<List<RtcpMeetingsMember>>> get() {
        return runCatching {
            (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
                .let { client -> runCatching<Flow<List<RtcpMeetingsMember>>> { client.state.rosterFlow }.toResult() }
        }.toResult().flatten()
    }

    /**
     * Gated on canManageAudio, with a null meeting info refused. The job gets true and the
     * caller's mute value, null allowed, and runs on Default. disableAllAudio runs the same job
     * with null on IO.
     */
    override suspend fun disableAudioAll(mute: Boolean?): MeetingsClientResult<Unit> {
        return runCatching {
            (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
                .let { client ->
                    if (client.state.meetingInfo?.canManageAudio() == true) {
                        withContext(Dispatchers.Default) {
                            UnmuteRestrictionJob(true, mute, client)()
                        }
                    } else {
                        MeetingsClientResult.fromThrowable(MeetingsClientException("You are not allowed to disable/enable audio."))
                    }
                }
        }.toResult().flatten()
    }

    fun getSessionUpdates(mediaConnectionType: StreamType): MeetingsClientResult<Flow<ConnectionState>?> {
        return runCatching {
            (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
                // The state flow of that stream's connection, as MediaController.getTrackState reads its value (none: null).
                .let { client -> with(client.mediaController) {
                    runCatching<Flow<ConnectionState>?> {
                        // Uplinks map to their connection's networkState, which is null while that
                        // connection does not exist, and the screen-share uplink reads
                        // dataConnection. For down streams, while the channel flow holds null the
                        // result emits NONE, and once a channel arrives its states pass through. A
                        // new channel replaces the old subscription through flatMapLatest. Any
                        // other stream type yields a successful null rather than a failure.
                        when (mediaConnectionType) {
                            StreamType.AUDIO_UP_STREAM -> audioConnection?.networkState
                            StreamType.VIDEO_UP_STREAM -> videoConnection?.networkState
                            StreamType.SCREEN_SHARE_UP_STREAM -> dataConnection?.networkState
                            StreamType.DATA_CHANNEL -> dataChannelConnection?.stateFlow
                            // the others' video and another member's screen share: the downstream the server's offer makes, followed as it is made
                            StreamType.VIDEO_DOWN_STREAM, StreamType.SCREEN_SHARE_DOWN_STREAM ->
                                (if (mediaConnectionType == StreamType.VIDEO_DOWN_STREAM) videoChannelFlow else screenChannelFlow)
                                    .flatMapLatest { it?.connectionStateFlow ?: flowOf(null) }.map { it ?: ConnectionState.NONE }
                            else -> null
                        }
                    }.toResult()
                } }
        }.toResult().flatten()
    }

    /**
     * Reads the id through meetingInfoIdOf. A null id throws at the !!, and the inner runCatching
     * turns that into a failure.
     */
    override val localUserId: MeetingsClientResult<String> get() {
        return runCatching {
            (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
                .let { runCatching { MeetingController.meetingInfoIdOf(it)!! }.toResult() }
        }.toResult().flatten()
    }

    /**
     * Observes users by the meeting name held in state, the same value conferenceId reads. The
     * repository's result is flattened, so its failure passes through unchanged.
     */
    suspend fun getParticipantCount(): MeetingsClientResult<MappingFlow> {
        return runCatching {
            (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
                .let { client -> client.repository.observeUsers(client.state.meetingName.value!!) }
        }.toResult().flatten()
    }

    /**
     * Returns the state's mutedFlow without negation. audioMutedFlow and micMutedFlag instead
     * negate audioUnmuted.
     */
    override val audioInputFlag: MeetingsClientResult<Flow<Boolean>> get() {
        return runCatching {
            (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
                .let { client -> runCatching<Flow<Boolean>> { client.state.mutedFlow }.toResult() }
        }.toResult().flatten()
    }

    suspend fun stopAudioInput(): MeetingsClientResult<Unit> {
        return runCatching {
            (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
                .let { client ->
                    withContext(Dispatchers.Default) {
                        // The audio upstream is released as MediaController.releaseAllConnections releases
                        // it (track and connection), so createAudioInput makes a new one.
                        runCatching {
                            // Here dispose runs before the field is cleared, the reverse of
                            // stopVideo's order, and it runs on Default rather than Main. A second
                            // call finds null, does nothing and still succeeds.
                            client.mediaController.audioConnection?.dispose(SubCategory.UNDEFINED, false)
                            client.mediaController.audioConnection = null
                        }.toResult()
                    }
                }
        }.toResult().flatten()
    }

    /**
     * Passes the processing spec to the controller's joinConference and returns its result.
     * replaceAudioInput and setNoiseSuppressionEnabled both come through here.
     */
    override suspend fun createAudioInput(spec: AudioProcessingSpec): MeetingsClientResult<Unit> {
        return runCatching {
            (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
                .joinConference(spec)
        }.toResult().flatten()
    }

    /**
     * Returns the state's videoInputFlag flow unchanged.
     */
    override val videoInputFlag: MeetingsClientResult<Flow<Boolean>> get() {
        return runCatching {
            (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
                .let { rtcpMeetingsClient -> runCatching<Flow<Boolean>> { rtcpMeetingsClient.state.videoInputFlag }.toResult() }
        }.toResult().flatten()
    }

    /**
     * makePresenter calls this with SCREEN_SHARE. assignRole makes the same controller call.
     */
    suspend fun setParticipantRole(userId: String, shareType: ShareContentType): MeetingsClientResult<Unit> {
        return runCatching {
            (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
                // The member may share [shareType] (sharerequest/approve; revokePresenter's twin is rejectShareRequest).
                .let { rtcpMeetingsClient -> rtcpMeetingsClient.approveShareRequest(userId, shareType) }
        }.toResult().flatten()
    }


    /**
     * Calls the controller's beginSession and returns its result. The null check is an explicit if
     * rather than an elvis, with the same outcome.
     */
    suspend fun resetMeetingState(): MeetingsClientResult<Unit> = runCatching {
        val client = this.client
        if(client == null) throw MeetingsClientException(
            "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
        )
        client.beginSession()
    }.toResult().flatten()


    fun getChatMessageFlow(): MeetingsClientResult<StateFlow<SharedContentModel?>> = runCatching {
        val client = this.client
        if(client == null) throw MeetingsClientException(
            "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
        )
        // The inner runCatching turns a throwing property read into a failed result, and flatten
        // on the outer result merges both layers into one.
        // The shared content the state holds (clearSharedContent clears it).
        runCatching<StateFlow<SharedContentModel?>> { client.state.sharedContent }.toResult()
    }.toResult().flatten()

    /**
     * Takes the first element of the pair held in AudioRestrictedAll at call time. This is a
     * single value, so a later change is not seen by the caller.
     */
    override val muteAllFlag: MeetingsClientResult<Boolean> get() = runCatching {
        val client = this.client
        if(client == null) throw MeetingsClientException(
            "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
        )
        // Audio restricted for everyone (the mute-all state the controller keeps).
        MeetingsClientResult.success(client.state.AudioRestrictedAll.value.first)
    }.toResult().flatten()

    /**
     * Calls the controller's switchLayout and returns its result.
     */
    suspend fun closeMeetingWindow(): MeetingsClientResult<Unit> = runCatching {
        val client = this.client
        if(client == null) throw MeetingsClientException(
            "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
        )
        client.switchLayout()
    }.toResult().flatten()

    /**
     * Calls the controller's disableSpotlight and returns its result. The own hand is raised
     * through raiseHand instead.
     */
    suspend fun raiseHandAll(): MeetingsClientResult<Unit> = runCatching {
        val client = this.client
        if(client == null) throw MeetingsClientException(
            "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
        )
        client.disableSpotlight()
    }.toResult().flatten()

    /**
     * Example: members whose roles are R1, R1 and R2 give a map from R1 to two members and from R2
     * to one. A role with no members is absent from the map rather than mapped to an empty list.
     */
    override fun getMeetingMembers(searchQuery: String, exact: Boolean): MeetingsClientResult<Flow<Map<CallRole, List<RtcpMeetingsMember>>>> = runCatching {
        val client = this.client
        if(client == null) throw MeetingsClientException(
            "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
        )
        // The built member search (name LIKE %query%), grouped by role; its query has no offline filter, so exact is not read.
        client.repository.searchParticipants(client.conferenceId, searchQuery)
            .map { members -> members.map { list -> list.groupBy { it.role } } }
    }.toResult().flatten()

    /**
     * Hands out the state's recordingFlow, the same flow recordingFlow returns.
     */
    override val layoutFlow: MeetingsClientResult<Flow<Boolean>> get() = runCatching {
        val client = this.client
        if(client == null) throw MeetingsClientException(
            "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
        )
        runCatching<Flow<Boolean>> { client.state.recordingFlow }.toResult()
    }.toResult().flatten()

    /**
     * For callers allowed to manage audio, lifts the audio restriction by running
     * SetAudioRestrictionLambda with false on Default. restrictAudio applies it with true. A null
     * meeting info counts as not allowed.
     */
    suspend fun pauseMeeting(): MeetingsClientResult<Unit> = runCatching {
        val client = this.client
        if(client == null) throw MeetingsClientException(
            "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
        )
        val isController = client.state.meetingInfo?.canManageAudio() ?: false

        if(isController){
            withContext(Dispatchers.Default){
                app.meeting4.SetAudioRestrictionLambda(false, client)()
            }
        }
        else {
            MeetingsClientResult.fromThrowable(MeetingsClientException("You are not allowed to restrict/un-restrict enable audio."))
        }
    }.toResult().flatten()

    /**
     * Runs the per-member job on Default with DISABLE_OTHER_AUDIO, the caller's muted value and
     * true. muteParticipant passes null with true, and unmuteParticipant passes null with false,
     * both on IO.
     */
    override suspend fun updateParticipantAudio(memberId: String, muted: Boolean?): MeetingsClientResult<Unit> = runCatching {
        val client = this.client
        if(client == null) throw MeetingsClientException(
            "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
        )
        val isController = client.state.meetingInfo?.canManageAudio() ?: false
        if(isController){
            withContext(Dispatchers.Default){
                app.meeting4.UnmuteRestrictionCoroutine(SubCategory.DISABLE_OTHER_AUDIO, muted, client, memberId, true)().toUnitResult()
            }
        }
        else {
            MeetingsClientResult.fromThrowable(MeetingsClientException("You are not allowed to disable/enable audio."))
        }

    }.toResult().flatten()

    /**
     * Read once at call time. A null meeting info reads as false.
     */
    override val recordingAvailableFlag: MeetingsClientResult<Boolean> get() = runCatching {
        val client = this.client
        if(client == null) throw MeetingsClientException(
            "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
        )
        // Recording is available when the meeting's configuration enables it.
        MeetingsClientResult.success(client.state.meetingInfo?.recordingEnabled == true)
    }.toResult().flatten()

    /**
     * Passes the flag to the controller's updateAudioStatus and returns its result. muteAudio and
     * unmuteAudio call the same method with false and true.
     */
    suspend fun setScreenShareAllowed(allowed: Boolean): MeetingsClientResult<Unit> = runCatching {
        val client = this.client
        if(client == null) throw MeetingsClientException(
            "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
        )
        client.updateAudioStatus(allowed)
    }.toResult().flatten()

    /**
     * Sets the shared content to null. Collectors of getChatMessageFlow's StateFlow then see that
     * null.
     */
    fun clearSharedContent(): MeetingsClientResult<Unit> = runCatching {
        val client = this.client
        if(client == null) throw MeetingsClientException(
            "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
        )
        runCatching { client.state.sharedContent.value = null }.toResult()
    }.toResult().flatten()

    /**
     * Returns the state's sessionStartTime flow. sessionDuration instead asks the controller for
     * the elapsed time.
     */
    override val sessionStartTime: MeetingsClientResult<Flow<Long>> get() = runCatching {
        val client = this.client
        if(client == null) throw MeetingsClientException(
            "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
        )
        runCatching<Flow<Long>> { client.state.sessionStartTime }.toResult()
    }.toResult().flatten()

    /**
     * Reads presentation's value at call time rather than handing out a flow.
     */
    override val presenterFlag: MeetingsClientResult<Boolean> get() = runCatching {
        val client = this.client
        if(client == null) throw MeetingsClientException(
            "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
        )
        // The local presentation flag of the state (startVideo clears it).
        runCatching { client.state.presentation.value }.toResult()
    }.toResult().flatten()

    /**
     * Sets the conference's global pin to the given members, with checks in order. When the info's
     * isFirstStateK check holds, more than one member is refused. Otherwise canUpdateGlobalPin
     * must be true. A null meeting info fails the permission check.
     */
    suspend fun removeAllParticipants(participants: List<String>): MeetingsClientResult<Unit> = runCatching {
        val client = this.client
        if(client == null) throw MeetingsClientException(
            "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
        )
        // Example: with isFirstStateK true, ["a", "b"] fails with the at-most-one message, while
        // ["a"] moves on to the permission check below.
        if(client.state.meetingInfo?.isFirstStateK() == true && participants.size > 1){
            MeetingsClientResult.fromThrowable(MeetingsClientException("You can have at-most one global pin for single video conference."))
        }
        else if(client.state.meetingInfo?.canUpdateGlobalPin() == true){
            // The pin request runs on Default. Its raw result is converted and reduced to Unit.
            withContext(Dispatchers.Default){
                // updateGlobalPin: the conference's global pin becomes the given members.
                MeetingsApiCall2(client.repository2, client.conferenceId, participants).call().toResult().toUnitResult()
            }
        }
        else {
            MeetingsClientResult.fromThrowable(MeetingsClientException("You are not allowed to update global pin."))
        }

    }.toResult().flatten()

    fun resumeMeeting(): MeetingsClientResult<Unit> = runCatching {
        val client = this.client
        if(client == null) throw MeetingsClientException(
            "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
        )
        // The incoming audio turned back on (MediaController.setEnabled(true), as EnableMediaAction does); a throw
        // becomes a failure instead of escaping.
        runCatching { client.mediaController.setEnabled(true) }.toResult()
    }.toResult().flatten()


    /**
     * Only the IO block's result is returned on success. A throw outside the inner runCatching,
     * such as the missing controller, lands in the catch.
     */
    suspend fun getCurrentSpeaker(): MeetingsClientResult<List<RtcpMeetingsMember>> = try {
        (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
            .run {
                withContext(kotlinx.coroutines.Dispatchers.IO) {
                    // The members the audio channel hears now (state.userIdsFlow), in its order, from the member rows (as activeSpeaker reads them).
                    runCatching {
                        // valueOrNull!! throws when the member lookup failed. first() takes the
                        // first list the member flow emits. Both throws become failures through
                        // the inner runCatching.
                        val rows = repository.getUserIds(conferenceId).valueOrNull!!.first()
                        // Example: heard ids [u2, u9] with rows for u1 and u2 give [row u2]. Ids
                        // without a row are dropped, and the heard order is kept.
                        state.userIdsFlow.value.mapNotNull { id -> rows.find { it.rtcpUserId == id } }
                    }.toResult()
                }
            }
    } catch (e: Throwable) {
        Result.failure<MeetingsClientResult<List<RtcpMeetingsMember>>>(e).toResult().flatten()
    }

    /**
     * Read once. A null info or null settings reads as false.
     */
    override val breakoutFlag: MeetingsClientResult<Boolean> get() = runCatching {
        (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
            .run() { MeetingsClientResult.success(state.meetingInfo?.settings?.isBreakoutRoomsEnabled == true) }
    }.toResult().flatten()

    /**
     * this@run names the controller, so the call goes to the controller's setChatEnabled on IO
     * rather than back into this method.
     */
    override suspend fun setChatEnabled(enabled: Boolean): MeetingsClientResult<Unit> = runCatching {
        (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
            .run {
                withContext(kotlinx.coroutines.Dispatchers.IO) {
                    this@run.setChatEnabled(enabled = enabled)
                }
            }
    }.toResult().flatten()

    override suspend fun muteAll(): MeetingsClientResult<Unit> = runCatching {
        (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
            .run {
                // The built mute-all request (muteall) for the conference's other members: their member rows, the local one left out.
                val localId = MeetingController.meetingInfoIdOf(this)
                // Example: rows u1, u2 and u3 with local id u2 send [u1, u3]. When meetingInfoIdOf
                // gives null, no row matches it and every member is included.
                val others = repository.getUserIds(conferenceId).valueOrNull!!.first().map { it.rtcpUserId }.filter { it != localId }
                withContext(Dispatchers.IO) {
                    // The id list is copied into an ArrayList for the lambda, and a quota taken
                    // from ConferenceAnalytics for DISABLE_AUDIO_ALL is passed with the request.
                    MuteAllOrAskUnmuteAllLambda(repository2, conferenceId, true, ArrayList(others), false, ConferenceAnalytics.getQuota(SubCategory.DISABLE_AUDIO_ALL))().toResult().toUnitResult()
                }
            }
    }.toResult().flatten()

    /**
     * filterNotNull holds back null values, so a collector sees nothing until a name is set.
     * setDisplayName writes the same flow.
     */
    override val displayNameFlow: MeetingsClientResult<Flow<String>> get() = runCatching {
        (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
            .run { runCatching<Flow<String>> { state.displayNameFlow.filterNotNull() }.toResult() }
    }.toResult().flatten()

    /**
     * Example: heard ids [a, b] with own userId b give true. A null own id gives false, because
     * the list holds only non-null ids.
     */
    override val speakingFlag: MeetingsClientResult<Flow<Boolean>> get() = runCatching {
        (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
            // The users heard now (the data channel's audio message: state.userIdsFlow) hold the local user's id.
            .run { runCatching<Flow<Boolean>> { state.userIdsFlow.map { ids -> state.meetingInfo?.userId in ids } }.toResult() }
    }.toResult().flatten()

    /**
     * enableSpeaker, disableSpeaker and setSpeakerOn all route here. resumeMeeting makes the same
     * setEnabled(true) call, but directly in the caller's context.
     */
    override fun setAudioOutputEnabled(locked: Boolean): MeetingsClientResult<Unit> = runCatching {
        (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
            .mediaController.run {
                runCatching<Unit> {
                    // Fire-and-forget: the returned success only means the coroutine was launched
                    // on the controller's scope, not that the speaker state changed; errors inside
                    // the speaker toggle (setEnabled: the audio downstream's remote tracks) never reach this result.
                    coroutineScope.launch(Dispatchers.Main) {
                        setEnabled(locked)
                    }
                }.toResult()
            }
    }.toResult().flatten()

    fun unmuteAllParticipants(): MeetingsClientResult<Unit> = runCatching {
        (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
            // The unmute-all request (unmuteAll's unsilence) launched on the controller's scope; the result tells only that it started.
            .run { runCatching<Unit> { scope.launch { unsilence() } }.toResult() }
    }.toResult().flatten()

    /**
     * Example: rows u1 and u2 with own id u1 give 2 when limit is true and 1 when it is false.
     * Each collection emits once and completes.
     */
    override fun getMeetingsMemberCount(limit: Boolean): MeetingsClientResult<Flow<Int>> = runCatching {
        (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
            .run {
                runCatching {
                    // The flow is cold, so the count runs on each collection rather than at call
                    // time; a failure there reaches the collector, not this result.
                    // The count is of the conference's member rows (the grid's, as participantList reads them); without
                    // limit (includeSelf) the local member's row (meetingInfo's userId, as localUserId reads it) is left out.
                    flow { emit(repository.getUserIds(conferenceId).valueOrNull!!.first().count { limit || it.rtcpUserId != state.meetingInfo?.userId }) }.flowOn(kotlinx.coroutines.Dispatchers.IO)
                }.toResult()
            }
    }.toResult().flatten()

    /**
     * SQLDelight's executeAsOne throws when the query returns no row. A member without a
     * speak-request row therefore gets a failure result rather than false.
     */
    override val handRaisedFlag: MeetingsClientResult<Boolean> get() = runCatching {
        (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
            // The hand raise is the local member's speak request (raiseHand): its row in the speak-request table, read once.
            .run() { runCatching { repository.mediaDao.selectMemberByUser(conferenceId, MeetingController.meetingInfoIdOf(this)!!).executeAsOne() }.toResult() }
    }.toResult().flatten()

    /**
     * Each key is replaced by its value before the call. If two permissions share one value,
     * mapKeys keeps the later entry.
     */
    override suspend fun updateMediaPermissions(participantId: String, mediaControl: Map<MediaPermission, Boolean>): MeetingsClientResult<Unit> = runCatching {
        (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
            .run {
                requestMediaPermissions(participantId, mediaControl.mapKeys { it.key.value })
            }
    }.toResult().flatten()

    /**
     * Asks MeetingController.requestEndMeeting for this controller. endMeeting instead calls the
     * controller's endMeeting with ENDED_FOR_ALL.
     */
    fun endMeetingSession(): MeetingsClientResult<Unit> = runCatching {
        (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
            .run { runCatching<Unit> { MeetingController.requestEndMeeting(this) }.toResult() }
    }.toResult().flatten()

    override suspend fun joinMeeting(jwt: String?, enable: Boolean): MeetingsClientResult<Unit> = runCatching {
        (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
            .run {
                // Global pinning needs the user's permission (the validated meeting info's, as startMeeting checks it).
                if (enable && state.meetingInfo?.canAddToGlobalPin() != true) {
                    MeetingsClientResult.fromThrowable(MeetingsClientException("You are not allowed to add to global pin."))
                } else {
                    withContext(kotlinx.coroutines.Dispatchers.IO) {
                        // this@run is the controller. JoinMeetingCoroutine4 runs on IO with the
                        // token and the pin flag, and its result is returned.
                        JoinMeetingCoroutine4(this@run, jwt, enable).run()
                    }
                }
            }
    }.toResult().flatten()

    /**
     * Calls the controller's updateRecording with the flag. stopVideo calls the same method with
     * false when the camera goes off in a connected call.
     */
    suspend fun setAudioEnabled(enabled: Boolean): MeetingsClientResult<Unit> = runCatching {
        (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
            .updateRecording(enabled)
    }.toResult().flatten()

    /**
     * Asks MeetingController.requestExit for this controller.
     */
    override fun leaveSession(session: SessionType): MeetingsClientResult<Unit> = runCatching {
        (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
            .run { runCatching<Unit> { MeetingController.requestExit(this) }.toResult() }
    }.toResult().flatten()

    fun getDeviceListFlow(): MeetingsClientResult<SharedFlow<Any>> = runCatching {
        (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
            // The device list the state keeps: its audio devices.
            .run { runCatching<SharedFlow<Any>> { state.audioDevices }.toResult() }
    }.toResult().flatten()

    /**
     * The result only reports that tryEmit ran without throwing. Whether the request flow accepted
     * the value is not part of it.
     */
    override suspend fun startRecording(): MeetingsClientResult<Unit> = runCatching {
        (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
            .run { runCatching<Unit> { internalState.startRecordingRequest.tryEmit(null) }.toResult() }
    }.toResult().flatten()

    /**
     * meetingConfigurations!! fails while none is held. The meetingConfigurations property returns
     * the same value without the switch to IO.
     */
    suspend fun getMeetingSettings(): MeetingsClientResult<RtcpMeetingConfigurations> = try {
        (client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."))
            .run {
                withContext(kotlinx.coroutines.Dispatchers.IO) {
                    // The meeting's settings are the configurations the state keeps (as meetingConfigurations reads them).
                    runCatching { state.meetingConfigurations!! }.toResult()
                }
            }
    } catch (e: Throwable) {
        Result.failure<MeetingsClientResult<RtcpMeetingConfigurations>>(e).toResult().flatten()
    }


    /**
     * Calls the controller's reject and returns its result.
     */
    suspend fun requestHostRights(): MeetingsClientResult<Unit> =
        runCatching {
            val controller = client
                ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            controller.reject()
        }.toResult().flatten()

    /**
     * Passes the id to the controller's removeUser, the same call removeParticipant makes.
     */
    override suspend fun assignPrimaryAdmin(participantId: String): MeetingsClientResult<Unit> =
        runCatching {
            val controller = client
                ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            controller.removeUser(participantId)
        }.toResult().flatten()

    suspend fun setDisplayName(newName: String): MeetingsClientResult<Unit> =
        runCatching {
            val controller = client
                ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            // The local user's name the state holds (displayNameFlow, set from the validated user); as the app's renameUser,
            // a local change: no route takes a new name.
            runCatching<Unit> { controller.state.displayNameFlow.value = newName }.toResult()
        }.toResult().flatten()

    /**
     * A null id is passed to the controller's leaveMeeting as is.
     */
    override suspend fun leaveMeeting(participantId: String?): MeetingsClientResult<Unit> =
        runCatching {
            val controller = client
                ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            controller.leaveMeeting(participantId)
        }.toResult().flatten()

    // The inner call's failure and a missing client both end up in the flattened result.
    fun resetAudioState(): MeetingsClientResult<Unit> =
        runCatching {
            val controller = client
                ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            // Emits null into participantState without suspending. getParticipantStateFlow
            // collectors then see null.
            runCatching<Unit> { controller.state.participantState.tryEmit(null) }.toResult()
        }.toResult().flatten()

    /**
     * Ends the meeting through the controller with false and ENDED_FOR_ALL. The controller's
     * result is returned flattened.
     */
    override suspend fun endMeeting(): MeetingsClientResult<Unit> =
        runCatching {
            val controller = client
                ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            controller.endMeeting(false, EndReason.ENDED_FOR_ALL)
        }.toResult().flatten()

    /**
     * Sets the state's audio role to the share type. setVideoRole does the same for the video
     * role.
     */
    fun setAudioRole(shareType: ShareContentType): MeetingsClientResult<Unit> =
        runCatching {
            val controller = client
                ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            runCatching<Unit> { controller.state.setAudioRole(shareType) }.toResult()
        }.toResult().flatten()

    /**
     * Returns the state's networkStatusFlow of strings. networkQualityFlow hands out a separate
     * state flow.
     */
    override val networkStatusFlow: MeetingsClientResult<Flow<String>> get() =
        runCatching {
            val controller = client
                ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            runCatching<Flow<String>> { controller.state.networkStatusFlow }.toResult()
        }.toResult().flatten()

    fun setVideoRole(shareType: ShareContentType): MeetingsClientResult<Unit> =
        runCatching {
            val controller = client
                ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            runCatching<Unit> { controller.state.setVideoRole(shareType) }.toResult()
        }.toResult().flatten()

    /**
     * Returns the state's sessionEventsFlow, typed as video session events.
     */
    fun getVideoStateFlow(): MeetingsClientResult<StateFlow<SessionEvents.Video?>> =
        runCatching {
            val controller = client
                ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            runCatching<StateFlow<SessionEvents.Video?>> { controller.state.sessionEventsFlow }.toResult()
        }.toResult().flatten()

    fun getSpeakerList(): MeetingsClientResult<StateFlow<List<String>>> =
        runCatching {
            val controller = client
                ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            // The ids of the users the audio channel hears now (state.userIdsFlow, as speakingFlag reads it).
            runCatching<StateFlow<List<String>>> { controller.state.userIdsFlow }.toResult()
        }.toResult().flatten()

    /**
     * The meeting name's current value, null before one is set. Unlike conferenceId, it does not
     * throw on null.
     */
    fun getMeetingId(): MeetingsClientResult<String?> =
        runCatching {
            val controller = client
                ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            runCatching { controller.state.meetingName.value }.toResult()
        }.toResult().flatten()

    /**
     * Emits null into timerFlow without suspending.
     */
    fun stopMeetingTimer(): MeetingsClientResult<Unit> =
        runCatching {
            val controller = client
                ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            runCatching<Unit> { controller.state.timerFlow.tryEmit(null) }.toResult()
        }.toResult().flatten()

    /**
     * Returns the state's inMeetingFlow as is.
     */
    override val isMeetingActive: MeetingsClientResult<Flow<Boolean>> get() =
        runCatching {
            val controller = client
                ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            runCatching<Flow<Boolean>> { controller.state.inMeetingFlow }.toResult()
        }.toResult().flatten()

    /**
     * Toggles the camera facing through the controller. flipCamera launches this on the
     * controller's scope.
     */
    override suspend fun switchCamera(): MeetingsClientResult<Unit> =
        runCatching {
            val controller = client
                ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            controller.toggleCameraFacing()
        }.toResult().flatten()

    /**
     * Reads meetingProfile once. A null profile is a successful value.
     */
    fun getMeetingProfile(): MeetingsClientResult<MeetingProfile?> =
        runCatching {
            val controller = client
                ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            runCatching { controller.state.meetingProfile }.toResult()
        }.toResult().flatten()

    /**
     * A null spec emits null, so collectors see null while no camera spec is held.
     */
    fun getCameraDeviceFlow() = runMeeting { client ->
        // The camera in use: the face of the running camera's capture spec.
        runCatching { client.state.videoInputSpecFlow.map { spec -> spec?.cameraFace } }.toResult()
    }

    /**
     * From here on, runMeeting does the controller check and the flattening for each member that
     * uses it.
     */
    override val audioOnlyFlag: MeetingsClientResult<Flow<Boolean>> get() = runMeeting { client ->
        runCatching { client.state.audioOnlyFlag }.toResult()
    }

    /**
     * enableWaitingRoom and disableWaitingRoom call this with true and false.
     */
    suspend fun setWaitingRoomEnabled(value: Boolean): MeetingsClientResult<Unit> = runMeeting { client ->
        client.setWaitingRoomEnabled(value)
    }

    /**
     * Passes the password to the controller's setMeetingPassword and returns its result.
     */
    override suspend fun setMeetingPassword(password: String): MeetingsClientResult<Unit> = runMeeting { client ->
        client.setMeetingPassword(password)
    }

    /**
     * Same lookup as displayName. It fails while MeetingController.displayName gives null.
     */
    override val userName: MeetingsClientResult<String> get() = runMeeting { client ->
        runCatching { MeetingController.displayName(client)!! }.toResult()
    }

    /**
     * Allowed only with canManageGlobalPin, and a null info counts as not allowed.
     * RtcpSessionFetch for the member runs on IO, and its result is reduced to Unit.
     */
    override suspend fun unpinParticipant(memberId: String): MeetingsClientResult<Unit> = runMeeting { client ->
        val canManageGlobalPin = client.state.meetingInfo?.canManageGlobalPin() ?: false
        if (canManageGlobalPin) {
            withContext(Dispatchers.IO) { app.meeting4.RtcpSessionFetch(client, memberId).fetchSession().toUnitResult() }
        } else {
            MeetingsClientResult.fromThrowable(MeetingsClientException("You are not allowed to remove from global pin."))
        }
    }

    /**
     * title!! throws on null, and runMeeting turns that into a failure. The value goes to the
     * controller's removeFromSpotlight.
     */
    suspend fun setRecordingTitle(title: String?): MeetingsClientResult<Unit> = runMeeting { client ->
        client.removeFromSpotlight(title!!)
    }

    /**
     * The member rows are returned without the pin handling and video attachment that
     * participantList adds.
     */
    override val participantsList: MeetingsClientResult<Flow<List<RtcpMeetingsMember>>> get() = runMeeting { client ->
        // The conference's member rows, as participantList reads them (RtcpMeetingsFetcher combined another version's dataStore flows).
        client.repository.getUserIds(client.conferenceId)
    }

    override val participantTotal: MeetingsClientResult<Flow<Int>> get() = runMeeting { client ->
        // The conference's members (the member rows' count, waiting-room requests left out).
        client.repository.observeMemberCount(client.conferenceId)
    }

    override val sessionDuration: MeetingsClientResult<Long> get() = runMeeting { client ->
        // Time since the session started, on the server's clock.
        runCatching { client.getElapsedTime() }.toResult()
    }

    /**
     * mode!! fails on null. rejectParticipant makes the same RejectJoinRequest with a user id.
     */
    suspend fun setLayoutMode(mode: String?): MeetingsClientResult<Unit> = runMeeting { client ->
        // The user's join request is rejected (joinrequest/reject: the built RejectJoinRequest), as approveParticipant approves one.
        withContext(Dispatchers.IO) { RejectJoinRequest(client.repository2, client.conferenceId, mode!!)() }.toResult().toUnitResult()
    }

    /**
     * Returns the state's streamStatus flow.
     */
    override val streamInfoFlow: MeetingsClientResult<Flow<StreamInfo>> get() = runMeeting { client ->
        runCatching { client.state.streamStatus }.toResult()
    }

    /**
     * Example: heard ids [u7, u3] with a row only for u3 emit the u3 row. When no heard id has a
     * row, the combined null is filtered out, so nothing is emitted for that change.
     */
    override val activeSpeaker: MeetingsClientResult<Flow<RtcpMeetingsMember>> get() = runMeeting { client ->
        // The first member the audio channel names among the users it hears now (speakerListFlow's users, in the channel's order).
        client.repository.getUserIds(client.conferenceId).map { members ->
            members.combine(client.state.userIdsFlow) { rows, ids -> ids.firstNotNullOfOrNull { id -> rows.find { it.rtcpUserId == id } } }.filterNotNull()
        }
    }

    /**
     * Observes share requests of the given type under the meeting name. shareRequests makes the
     * same call with SCREEN_SHARE.
     */
    fun getBreakoutRooms(shareType: ShareContentType) = runMeeting { client ->
        client.repository.observeShares(client.state.meetingName.value!!, shareType)
    }

    /**
     * Returns the state's meetingEvents as is.
     */
    fun getMeetingEvents() = runMeeting { client ->
        runCatching { client.state.meetingEvents }.toResult()
    }

    /**
     * Returns the state's screenShareEnabledFlag. screenShareActiveFlow follows the local share's
     * own on and off state instead.
     */
    override val screenShareEnabledFlag: MeetingsClientResult<Flow<Boolean>> get() = runMeeting { client ->
        runCatching { client.state.screenShareEnabledFlag }.toResult()
    }

    /**
     * return@runMeeting is local to the lambda and acts like a plain last expression. The
     * repository's participants for the meeting name are returned.
     */
    override val waitingList: MeetingsClientResult<Flow<List<RtcpMeetingRequest>>> get() = runMeeting { client ->
        return@runMeeting client.repository.getParticipants(client.state.meetingName.value!!)
    }

    /**
     * Runs GetMeetingsUseCase with the share type and returns its result.
     */
    fun getRoleCount(shareType: ShareContentType) = runMeeting { client ->
        GetMeetingsUseCase(client).execute(shareType)
    }

    /**
     * Both arguments are required even though they are nullable: !! throws and runMeeting reports
     * the failure. revokePresenter calls this with SCREEN_SHARE.
     */
    suspend fun changeParticipantRole(
        participantId: String?,
        shareType: ShareContentType?,
    ): MeetingsClientResult<Unit> = runMeeting { client ->
        client.rejectShareRequest(participantId!!, shareType!!)
    }

    // Runs the block against the initialized controller; any throwable, including a missing init, becomes a failure result.
    private inline fun <T> runMeeting(block: (MeetingController) -> MeetingsClientResult<T>): MeetingsClientResult<T> {
        // The controller is read once before the block runs, so the block works on a single
        // controller even if client changes meanwhile. Because the function is inline, the block
        // may suspend whenever the calling member is suspending.
        val controller = this.client
        return runCatching {
            if (controller == null) {
                throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            }
            block(controller)
        }.toResult().flatten()
    }

    /**
     * Wrapped by MeetingsClientExceptionHandler's suspending runner instead of runCatching. The
     * password, null allowed, goes to the controller's requestToJoinMeeting.
     */
    override suspend fun requestToJoinMeeting(meetingPassword: String?): MeetingsClientResult<Unit> {
        return MeetingsClientExceptionHandler.runSuspendEnsuringNoException {
            val client = this.client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            client.requestToJoinMeeting(meetingPassword)
        }
    }

    fun getConnectionsInfo() =
        MeetingsClientExceptionHandler.runEnsuringNoException {
            val client = this.client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            // The state accessor's summary of each stream connection (selectG's); the !! throws while the session
            // has none. Because it runs inside the handler block, the caller gets an error result rather than a crash.
            client.meetingStateChangeListener!!.fetchConnectionSummary()
        }

    // The state value is wrapped in a result of its own inside the outer one.
    fun isAudioEnabled() =
        MeetingsClientExceptionHandler.runEnsuringNoException {
            val client = this.client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            // audioQualityFlag hands out the same audioEnabledFlow with a single wrap.
            MeetingsClientExceptionHandler.runEnsuringNoException { client.state.audioEnabledFlow }
        }

    suspend fun updatePermissions(permission: ViewerPermission): MeetingsClientResult<Boolean> {
        return MeetingsClientExceptionHandler.runSuspendEnsuringNoException {
            val client = this.client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            // The conference (the room, under its current name) takes the new viewer permission.
            client.updatePermissions(permission)
        }
    }

    /**
     * Runs StartPresentationUseCase with the controller. stopPresentation runs its
     * StopPresentationUseCase counterpart.
     */
    fun presentation(): MeetingsClientResult<Boolean> {
        return MeetingsClientExceptionHandler.runEnsuringNoException {
            val client = this.client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            StartPresentationUseCase(client).execute()
        }
    }

    /**
     * Returns the audio input spec flow wrapped twice, as isAudioEnabled does.
     */
    fun getAudioInput() =
        MeetingsClientExceptionHandler.runEnsuringNoException {
            val client = this.client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            MeetingsClientExceptionHandler.runEnsuringNoException { client.state.audioInputSpecFlow }
        }

    fun stopPresentation(): MeetingsClientResult<Boolean> {
        return MeetingsClientExceptionHandler.runEnsuringNoException {
            val client = this.client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            StopPresentationUseCase(client).execute()
        }
    }

    /**
     * getCameraDeviceFlow maps this same videoInputSpecFlow to its camera face.
     */
    fun getVideoInput() =
        MeetingsClientExceptionHandler.runEnsuringNoException {
            val client = this.client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            MeetingsClientExceptionHandler.runEnsuringNoException { client.state.videoInputSpecFlow }
        }

    override suspend fun replaceVideoInput(streamType: StreamType, captureSpec: VideoCaptureSpec): MeetingsClientResult<Unit> {
        return MeetingsClientExceptionHandler.runSuspendEnsuringNoException {
            val client = this.client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            // The running camera track takes the new size and frame rate (as the screen share's
            // applyVideoCaptureSpec does), and its sender a new bitrate when one is given; the
            // camera face stays as it is (switchCamera turns it).
            val connection = client.mediaController.videoConnection
            // A missing connection or transceiver fails here, before any setting changes, so a
            // stopped camera is left as it is.
            val track = connection?.videoTransceiver ?: throw MeetingsClientException("Video track is unavailable.")
            val dimensions = Dimensions(
                width = captureSpec.width,
                height = captureSpec.height,
                frameRate = captureSpec.fps
            )
            // The new dimensions are stored on the connection first. If startCapture then throws,
            // the stored config already holds the new values.
            connection.streamConfig = dimensions
            // The capture restart runs on IO.
            withContext(Dispatchers.IO) { track.startCapture(dimensions) }
            // Example: a spec whose bitrate is null leaves the sender's bitrate unchanged. A given
            // bitrate is stored and then applied.
            captureSpec.bitrate?.let {
                connection.bitrateConfig = it
                connection.applyVideoBitrate()
            }
            // An explicit Unit, so the block's value is Unit rather than the let's result.
            Unit
        }
    }

    fun getAudioLevels() =
        MeetingsClientExceptionHandler.runEnsuringNoException {
            val client = this.client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            MeetingsClientExceptionHandler.runEnsuringNoException { client.state.audioLevelFlow }
        }

    /**
     * Returns the state's meetingTopAttendeeFlow, doubly wrapped.
     */
    fun getMeetingTopAttendee() =
        MeetingsClientExceptionHandler.runEnsuringNoException {
            val client = this.client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            MeetingsClientExceptionHandler.runEnsuringNoException { client.state.meetingTopAttendeeFlow }
        }

    /**
     * Builds the same global-pin call as removeAllParticipants, but with an empty member list.
     * flatten merges the request's result into the runner's.
     */
    suspend fun clearGlobalPinning(): MeetingsClientResult<Unit> {
        return MeetingsClientExceptionHandler.runSuspendEnsuringNoException {
            val client = this.client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            // The built global-pin request (globalpin) with no member pinned.
            MeetingsApiCall2(client.repository2, client.conferenceId, emptyList()).call().toResult().toUnitResult()
        }.flatten()
    }

    /**
     * Runs StartShareUseCase for the share type. The return type is inferred from the runner.
     */
    suspend fun startShare(shareType: ShareContentType) =
        MeetingsClientExceptionHandler.runSuspendEnsuringNoException {
            val client = this.client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            StartShareUseCase(client).execute(shareType)
        }

    /**
     * Passes the name to the controller's updateSpeaker and returns the Boolean it yields.
     */
    suspend fun updateSpeakers(viewerName: String): MeetingsClientResult<Boolean> {
        return MeetingsClientExceptionHandler.runSuspendEnsuringNoException {
            val client = this.client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            client.updateSpeaker(viewerName)
        }
    }

    /**
     * The snapshot comes from MeetingController.audioStats. A null map is a successful value, and
     * getVideoStats does the same for video.
     */
    fun getAudioStats(): MeetingsClientResult<Map<String, Any>?> {
        return MeetingsClientExceptionHandler.runEnsuringNoException {
            val client = this.client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            MeetingController.audioStats(client)
        }
    }

    /**
     * Runs StopShareUseCase for the share type, the counterpart of startShare.
     */
    suspend fun stopShare(shareType: ShareContentType) =
        MeetingsClientExceptionHandler.runSuspendEnsuringNoException {
            val client = this.client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            StopShareUseCase(client).execute(shareType)
        }

    fun getVideoStats(): MeetingsClientResult<Map<String, Any>?> {
        return MeetingsClientExceptionHandler.runEnsuringNoException {
            val client = this.client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            MeetingController.videoStats(client)
        }
    }

    fun getMeetingGlobalAttendees() =
        MeetingsClientExceptionHandler.runEnsuringNoException {
            val client = this.client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            MeetingsClientExceptionHandler.runEnsuringNoException { client.state.meetingGlobalAttendeeFlow }
        }

    /**
     * Passes the mode to the controller's localRole and returns its Boolean.
     */
    suspend fun updateLocalRole(shareMode: ShareContentType): MeetingsClientResult<Boolean> {
        return MeetingsClientExceptionHandler.runSuspendEnsuringNoException {
            val client = this.client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            client.localRole(shareMode)
        }
    }

    override suspend fun pinParticipant(memberId: String): MeetingsClientResult<Unit> {
        return MeetingsClientExceptionHandler.runSuspendEnsuringNoException {
            val client = this.client ?: throw MeetingsClientException("RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API.")
            // Only the meeting owner may pin to the global storage.
            if (client.state.meetingInfo?.isMeetingOwner() == true) {
                withContext(Dispatchers.IO) {
                    // addToGlobalPin (SendRequestSuspendLambda's request).
                    sendRequest(client.repository2, client.conferenceId, memberId).toResult().toUnitResult()
                }
            } else {
                MeetingsClientResult.fromThrowable(MeetingsClientException("You are not allowed to add to global pin."))
            }
        }.flatten()
    }

    override val displayName: MeetingsClientResult<String> get() {
        return runCatching {
            val instance = client ?: throw MeetingsClientException(
                "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
            )
            // The display name the local user joined with (the state's displayNameFlow).
            runCatching { MeetingController.displayName(instance)!! }.toResult()

        }.toResult().flatten()
    }


    /**
     * participantIdFlow.value!! fails before a participant id is known. The repository's result is
     * returned flattened.
     */
    override val participantRoles: MeetingsClientResult<Flow<CallRole>> get() {
        return runCatching {
            val instance = client ?: throw MeetingsClientException(
                "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
            )

            // The local member's role in the conference, as the member store holds it.
            instance.repository.getUserRole(instance.conferenceId, instance.state.participantIdFlow.value!!)

        }.toResult().flatten()
    }


    /**
     * Example: heard ids [u3, u1] with rows u1, u2 and u3 emit rows u1 and u3 in row order.
     * getCurrentSpeaker and activeSpeaker instead keep the heard order.
     */
    override val speakerListFlow: MeetingsClientResult<Flow<List<RtcpMeetingsMember>>> get() {
        return runCatching {
            val instance = client ?: throw MeetingsClientException(
                "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
            )

            // The member rows of the users the audio channel hears now (state.userIdsFlow, as speakingFlag reads it).
            instance.repository.getUserIds(instance.conferenceId).map { members ->
                members.combine(instance.state.userIdsFlow) { rows, ids -> rows.filter { it.rtcpUserId in ids } }
            }

        }.toResult().flatten()
    }


    override val roomStateFlow: MeetingsClientResult<Flow<RtcpMeetingsMember>> get() {
        return runCatching {
            val instance = client ?: throw MeetingsClientException(
                "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
            )

            // The controller's observeScreenShare result is mapped so that its flow drops null
            // values.
            instance.observeScreenShare().map { it.filterNotNull() }

        }.toResult().flatten()
    }

    suspend fun assignRole(
        recipientId: String,
        contentType: ShareContentType,
    ): MeetingsClientResult<Unit> {
        return runCatching {
            val instance = client ?: throw MeetingsClientException(
                "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
            )

            // Calls the controller's approveShareRequest. The one-argument approveShareRequest
            // calls this with SCREEN_SHARE.
            instance.approveShareRequest(recipientId,contentType)

        }.toResult().flatten()
    }


    suspend fun replaceScreenShare(spec: VideoCaptureSpec): MeetingsClientResult<Unit> {
        return runCatching {
            val instance = client ?: throw MeetingsClientException(
                "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
            )

            // Applies the new size and frame rate to the screen capture through
            // applyVideoCaptureSpec. The spec's bitrate is not passed here.
            instance.applyVideoCaptureSpec(
                Dimensions(
                    width = spec.width,
                    height = spec.height,
                    frameRate = spec.fps
                )
            )

        }.toResult().flatten()
    }



    suspend fun getCurrentLayout(): MeetingsClientResult<StateFlow<LayoutMode>> {
        return runCatching {
            val instance = client ?: throw MeetingsClientException(
                "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
            )
            // The current layout is the state's layoutMode (as the stats collector's getCurrentLayout reads it).
            runCatching<StateFlow<LayoutMode>> { instance.state.layoutMode }.toResult()

        }.toResult().flatten()
    }


    override suspend fun blockParticipant(userId: String): MeetingsClientResult<Unit> {
        return runCatching {
            val instance = client ?: throw MeetingsClientException(
                "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
            )
            // Calls the controller's lockParticipant. unlockParticipant calls its counterpart.
            instance.lockParticipant(userId)

        }.toResult().flatten()
    }


    suspend fun unlockParticipant(userId: String): MeetingsClientResult<Unit> {
        return runCatching {
            val instance = client ?: throw MeetingsClientException(
                "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
            )
            instance.unlockParticipant(userId)

        }.toResult().flatten()
    }

    override val meetingToken: MeetingsClientResult<String> get() {
        return runCatching {
            val instance = client ?: throw MeetingsClientException(
                "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
            )
            // sessionToken!! fails while there is no token, and the inner runCatching turns that
            // into a failure.
            runCatching { MeetingController.sessionToken(instance)!! }.toResult()

        }.toResult().flatten()
    }


    suspend fun endAllBreakouts(): MeetingsClientResult<Unit> {
        return runCatching {
            val instance = client ?: throw MeetingsClientException(
                "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
            )
            // Calls the controller's endAllBreakouts and returns its result.
            instance.endAllBreakouts()

        }.toResult().flatten()
    }

    suspend fun restrictAudio(): MeetingsClientResult<Unit> {
        return runCatching {
            val instance = client ?: throw MeetingsClientException(
                "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
            )
            // Only a participant whose role permits it may change the audio restriction.
            val localRole = instance.state.meetingInfo
            if (localRole != null && localRole.canManageAudio()) {
                withContext(Dispatchers.IO) {
                    // The restriction on, as pauseMeeting lifts it (SetAudioRestrictionLambda: restrictunmute).
                    app.meeting4.SetAudioRestrictionLambda(true, instance)()
                }
            } else {
                MeetingsClientResult.fromThrowable(
                    MeetingsClientException("You are not allowed to restrict/un-restrict enable audio.")
                )
            }

        }.toResult().flatten()
    }

    /**
     * observeUnreadCount returns the same unreadCount flow from a suspending call.
     */
    override val notificationCount: MeetingsClientResult<Flow<Int>> get() {
        return runCatching {
            val instance = client ?: throw MeetingsClientException(
                "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
            )
            // The state's unread count.
            runCatching<Flow<Int>> { instance.state.unreadCount }.toResult()

        }.toResult().flatten()
    }

    suspend fun clearChatHistory(): MeetingsClientResult<Unit> {
        return runCatching {
            val instance = client ?: throw MeetingsClientException(
                "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
            )
            // Clears chat history through the controller. clearAllMessages instead sends the
            // clear-all request for the meeting.
            instance.clearChatHistory()

        }.toResult().flatten()
    }


    suspend fun resetSettings(): MeetingsClientResult<Unit> {
        return runCatching {
            val instance = client ?: throw MeetingsClientException(
                "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
            )
            // Calls the controller's resetSettings and returns its result.
            instance.resetSettings()

        }.toResult().flatten()
    }

    /**
     * As in endMeetingForAll, the return inside leaves the function directly, so only throws go
     * through toResult and flatten.
     */
    suspend fun reloadMeetings(): MeetingsClientResult<Unit> {
        return runCatching<MeetingsClientResult<Unit>> {
            val instance = client ?: throw MeetingsClientException(
                "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
            )
            // A successful reload hands back the controller's result as it is.
            return withContext(Dispatchers.IO) {
                // The conference's members fetched anew (the participants route).
                MeetingController.fetchParticipantDetails(instance)
            }

        }.toResult().flatten()
    }

    override val settingsMap: MeetingsClientResult<Map<String, Map<String, Any?>>> get() {
        return runCatching {
            val instance = client ?: throw MeetingsClientException(
                "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
            )
            // The state's appRestriction map, read once.
            runCatching { instance.state.appRestriction }.toResult()

        }.toResult().flatten()
    }


    val waitingRoomFlow: MeetingsClientResult<Flow<MeetingState>>
        get() =
            runCatching {
                val meetingsClient = client ?: throw MeetingsClientException(notInitializedMessage)
                // Returns readyFlow, the meeting's state flow, rather than the waitingRoomFlag
                // booleans.
                runCatching<Flow<MeetingState>> { meetingsClient.state.readyFlow }.toResult()
            }.toResult().flatten()

    override suspend fun approveParticipant(userId: String): MeetingsClientResult<Unit> =
        // On success the result of the IO call is returned as it is; only failures are wrapped.
        try {
            val meetingsClient = client ?: throw MeetingsClientException(notInitializedMessage)
            // The two-argument approveParticipant forwards here.
            withContext(Dispatchers.IO) { meetingsClient.approve(userId) }
        } catch (e: Throwable) {
            Result.failure<MeetingsClientResult<Unit>>(e).toResult().flatten()
        }

    override suspend fun rejectParticipant(userId: String): MeetingsClientResult<Unit> =
        runCatching {
            val meetingsClient = client ?: throw MeetingsClientException(notInitializedMessage)
            // Builds RejectJoinRequest for the user and runs it on IO. The raw result is converted
            // and reduced to Unit, as in setLayoutMode.
            withContext(Dispatchers.IO) { RejectJoinRequest(meetingsClient.repository2, meetingsClient.conferenceId, userId)() }.toResult().toUnitResult()
        }.toResult().flatten()

    override val transcriptFlow: MeetingsClientResult<Flow<Transcript>> get() =
        runCatching {
            val meetingsClient = client ?: throw MeetingsClientException(notInitializedMessage)
            // captionFlow passes through an identity map, which returns a new Flow with the same
            // values.
            runCatching { meetingsClient.state.captionFlow.map { it } }.toResult()
        }.toResult().flatten()

    override val currentUserName: MeetingsClientResult<String> get() =
        runCatching {
            val meetingsClient = client ?: throw MeetingsClientException(notInitializedMessage)
            // The user name the conference knows the local user by (the meeting info's username).
            runCatching { meetingsClient.state.meetingInfo?.username!! }.toResult()
        }.toResult().flatten()

    override fun sendCustomMessage(message: CustomMessage, userIds: List<String>): MeetingsClientResult<Unit> =
        runCatching {
            val meetingsClient = client ?: throw MeetingsClientException(notInitializedMessage)
            // Builds a CustomMessageSender for the controller and sends the message to the given
            // ids. This member is not suspending and makes no dispatcher switch.
            CustomMessageSender(meetingsClient).sendCustomMessage(
                message,
                userIds,
            )
        }.toResult().flatten()

    /**
     * Gated like disableAudioAll, but runs on IO rather than Default.
     */
    suspend fun disableAllAudio(): MeetingsClientResult<Unit> =
        runCatching {
            val meetingsClient = client ?: throw MeetingsClientException(notInitializedMessage)
            val configurations = meetingsClient.state.meetingInfo
            if (configurations != null && configurations.canManageAudio()) {
                withContext(Dispatchers.IO) { UnmuteRestrictionJob(true, null, meetingsClient)() } // audio off for all, no override: disableAudioAll's job
            } else {
                MeetingsClientResult.fromThrowable(
                    MeetingsClientException(
                        "You are not allowed to disable/enable audio.",
                    ),
                )
            }
        }.toResult().flatten()

    suspend fun clearAllMessages(): MeetingsClientResult<Unit> =
        runCatching {
            val meetingsClient = client ?: throw MeetingsClientException(notInitializedMessage)
            val messageService = meetingsClient.repository2
            // meetingName.value!! fails before a meeting is set, so no request goes out then.
            val meetingId = meetingsClient.state.meetingName.value!!
            // The meeting's messages retracted (conference action "messages/clearall").
            withContext(Dispatchers.IO) { messageService.clearAllMessages(meetingId) }.toResult().toUnitResult()
        }.toResult().flatten()

    fun getFetchMeetings(): MeetingsClientResult<Flow<RtcpMeetingsMember>> =
        runCatching {
            val meetingsClient = client ?: throw MeetingsClientException(notInitializedMessage)
            // Runs MeetingsQuery's fetchMeetings. Its result is flattened into the returned one.
            MeetingsQuery(meetingsClient).fetchMeetings()
        }.toResult().flatten()

    /**
     * muteParticipants calls this for each id, so every id is checked against the permission
     * again.
     */
    override suspend fun muteParticipant(userId: String): MeetingsClientResult<Unit> =
        runCatching {
            val meetingsClient = client ?: throw MeetingsClientException(notInitializedMessage)
            val configurations = meetingsClient.state.meetingInfo
            if (configurations != null && configurations.canManageAudio()) {
                // The member's audio is disabled as updateParticipantAudio does (DISABLE_OTHER_AUDIO).
                withContext(Dispatchers.IO) { UnmuteRestrictionCoroutine(SubCategory.DISABLE_OTHER_AUDIO, null, meetingsClient, userId, true)().toUnitResult() }
            } else {
                MeetingsClientResult.fromThrowable(
                    MeetingsClientException(
                        "You are not allowed to disable/enable audio.",
                    ),
                )
            }
        }.toResult().flatten()

    override val cameraEnabledFlag: MeetingsClientResult<Flow<Boolean>>
        get() =
            runCatching {
                val meetingsClient = client ?: throw MeetingsClientException(notInitializedMessage)
                // Same mapping as videoEnabledFlow, but without the restart on meetingName
                // changes.
                runCatching { meetingsClient.state.videoMutedFlow.map { !it } }.toResult()
            }.toResult().flatten()

    override val layoutState: MeetingsClientResult<Flow<LayoutState>> get() =
        runCatching {
            val meetingsClient = client ?: throw MeetingsClientException(notInitializedMessage)
            // Each layout mode is wrapped in a LayoutState.
            runCatching { meetingsClient.state.layoutMode.map { LayoutState(it) } }.toResult()
        }.toResult().flatten()

    override suspend fun sendChatMessage(message: String): MeetingsClientResult<Unit> =
        runCatching {
            val meetingsClient = client ?: throw MeetingsClientException(notInitializedMessage)
            // The send runs in the coroutine context the state provides for messages, not on IO or
            // Default.
            withContext(meetingsClient.state.messageContext) { meetingsClient.sendChatMessage(message) }
        }.toResult().flatten()

    override suspend fun stopParticipantVideo(userId: String): MeetingsClientResult<Unit> =
        runCatching {
            val meetingsClient = client ?: throw MeetingsClientException(notInitializedMessage)
            // Calls the controller's stopParticipantVideo and returns its result.
            meetingsClient.stopParticipantVideo(userId)
        }.toResult().flatten()

    fun getRecordingStateFlow(): MeetingsClientResult<Flow<RecordingState?>> =
        runCatching {
            val meetingsClient = client ?: throw MeetingsClientException(notInitializedMessage)
            // Returns the state's lobbyFlow, typed as recording states.
            runCatching<Flow<RecordingState?>> { meetingsClient.state.lobbyFlow }.toResult()
        }.toResult().flatten()

    override val isMeetingLocked: MeetingsClientResult<Boolean> get() =
        runCatching {
            val meetingsClient = client ?: throw MeetingsClientException(notInitializedMessage)
            // Returns the controller's getRoomState result as is.
            meetingsClient.getRoomState()
        }.toResult().flatten()

    // The MeetingClient members below had no body of their own in this class: each is written from its name and
    // declared form, through the controller's state and repository or through the members above.

    /** The conference the controller is in; a missing one throws, which the callers turn into a failure. */
    private val MeetingController.conferenceId: String get() = state.meetingName.value!!

    /**
     * Hands out the state's audioEnabledFlow.
     */
    override val audioQualityFlag: MeetingsClientResult<Flow<Boolean>> get() = runMeeting { client ->
        runCatching { client.state.audioEnabledFlow }.toResult()
    }

    /**
     * Same mapping as audioMutedFlow: the negation of audioUnmuted.
     */
    override val micMutedFlag: MeetingsClientResult<Flow<Boolean>> get() = runMeeting { client ->
        runCatching { client.state.audioUnmuted.map { !it } }.toResult()
    }

    override val passwordRequired: MeetingsClientResult<Flow<Boolean>> get() = runMeeting { client ->
        runCatching { client.state.passwordRequired }.toResult()
    }

    /**
     * Each read goes through the recordingFlow getter, so it fails in the same cases.
     */
    override val recordingStateFlag: MeetingsClientResult<Flow<Boolean>> get() = recordingFlow

    /**
     * The negation of cameraOffFlag's value, read once.
     */
    override val localVideoEnabled: MeetingsClientResult<Boolean> get() = runMeeting { client ->
        runCatching { !client.state.videoMutedFlow.value }.toResult()
    }

    /**
     * The negation of audioUnmuted's current value, read once.
     */
    override val isMuted: MeetingsClientResult<Boolean> get() = runMeeting { client ->
        runCatching { !client.state.audioUnmuted.value }.toResult()
    }

    /**
     * Reads hostFlag's current value once.
     */
    override val isHost: MeetingsClientResult<Boolean> get() = runMeeting { client ->
        runCatching { client.state.hostFlag.value }.toResult()
    }

    override val isInWaitingRoom: MeetingsClientResult<Boolean> get() = runMeeting { client ->
        runCatching { client.state.waitingRoomFlag.value }.toResult()
    }

    /**
     * The !! makes a null host name a failure.
     */
    override val hostName: MeetingsClientResult<String> get() = runMeeting { client ->
        runCatching { client.state.hostName.value!! }.toResult()
    }

    /**
     * conferenceId's !! makes an unset meeting name a failure, which the inner runCatching
     * catches.
     */
    override val sessionId: MeetingsClientResult<String> get() = runMeeting { client ->
        runCatching { client.conferenceId }.toResult()
    }

    override val videoQualityFlow: MeetingsClientResult<Flow<Int>> get() = runMeeting { client ->
        runCatching { client.state.videoQualityFlow }.toResult()
    }

    /**
     * The repository's active users for the conference, with the repository's result flattened.
     */
    override val participantNames: MeetingsClientResult<Flow<List<String>>> get() = runMeeting { client ->
        client.repository.getActiveUsers(client.conferenceId)
    }

    /**
     * Same value as getMeetingSettings, read without a dispatcher switch.
     */
    override val meetingConfigurations: MeetingsClientResult<RtcpMeetingConfigurations> get() = runMeeting { client ->
        runCatching { client.state.meetingConfigurations!! }.toResult()
    }

    override val reactions: MeetingsClientResult<Flow<List<Reaction>>> get() = runMeeting { client ->
        runCatching { client.state.reactions }.toResult()
    }

    override val customMessageFlow: MeetingsClientResult<Flow<CustomMessage>> get() = runMeeting { client ->
        runCatching { client.state.customMessages }.toResult()
    }

    /**
     * The repository's requests for the conference, returned flattened.
     */
    override val roomList: MeetingsClientResult<Flow<List<RtcpMeetingRequest>>> get() = runMeeting { client ->
        client.repository.observeRequests(client.conferenceId)
    }

    override val removedMembers: MeetingsClientResult<Flow<RemovedMemberNotifierData>> get() = runMeeting { client ->
        runCatching { client.state.removedMembers }.toResult()
    }

    override val localAudioLevelFlow: MeetingsClientResult<Flow<AudioLevelInfo>> get() = runMeeting { client ->
        runCatching { client.state.localAudioLevelFlow }.toResult()
    }

    override val networkQualityFlow: MeetingsClientResult<Flow<NetworkQuality>> get() = runMeeting { client ->
        runCatching { client.state.networkQualityFlow }.toResult()
    }

    override val layoutModeFlow: MeetingsClientResult<Flow<LayoutMode>> get() = runMeeting { client ->
        runCatching { client.state.layoutMode }.toResult()
    }

    override val meetingStatusFlow: MeetingsClientResult<Flow<MeetingStatus>> get() = runMeeting { client ->
        runCatching { client.state.meetingStatusFlow }.toResult()
    }

    override val recordingEvents: MeetingsClientResult<Flow<RecordingNotifierData>> get() = runMeeting { client ->
        runCatching { client.state.recordingEvents }.toResult()
    }

    override val noAudioSourceEvents: MeetingsClientResult<Flow<NoAudioSourceNotifierData>> get() = runMeeting { client ->
        runCatching { client.state.noAudioSourceEvents }.toResult()
    }

    override val secondaryAdminEvents: MeetingsClientResult<Flow<SecondaryAdminAssignedRemovedNotifierData>> get() = runMeeting { client ->
        runCatching { client.state.secondaryAdminEvents }.toResult()
    }

    override val shareRequestApprovedEvents: MeetingsClientResult<Flow<ShareRequestApprovedNotifierData>> get() = runMeeting { client ->
        runCatching { client.state.shareRequestApprovedEvents }.toResult()
    }

    /** The restriction notices as they are set; the empty start value is not passed on. */
    override val audioRestrictedEvents: MeetingsClientResult<Flow<EnableAudioRestrictedNotifierData>> get() = runMeeting { client ->
        runCatching { client.state.audioRestrictedEvents.filterNotNull() }.toResult()
    }

    override val audioEnabledDisabledEvents: MeetingsClientResult<Flow<AudioEnabledDisabledNotifierData>> get() = runMeeting { client ->
        runCatching { client.state.audioEnabledDisabledEvents }.toResult()
    }

    override val mediaPermissionEvents: MeetingsClientResult<Flow<MediaPermissionNotifierData>> get() = runMeeting { client ->
        runCatching { client.state.mediaPermissionEvents }.toResult()
    }

    override val primaryAdminEvents: MeetingsClientResult<Flow<PrimaryAdminAssignedNotifierData>> get() = runMeeting { client ->
        runCatching { client.state.primaryAdminEvents }.toResult()
    }

    override val attendeeFlow: MeetingsClientResult<Flow<AttendeeState>> get() = runMeeting { client ->
        runCatching { client.state.attendeeFlow }.toResult()
    }

    /** The bandwidth notice shown to the user, while there is one. */
    override val bandwidthEvents: MeetingsClientResult<Flow<BandwidthNotifierData>> get() = runMeeting { client ->
        runCatching { client.state.activeNotification.filterNotNull() }.toResult()
    }

    /**
     * Example: for SCREEN_SHARE, the pairs (SCREEN_SHARE, d1) and (another type, d2) emit only d1.
     * The first part of the pair selects, and the second is passed on.
     */
    override fun shareRequestDeniedFlow(contentType: ShareContentType): MeetingsClientResult<Flow<ShareRequestDeniedNotifierData>> = runMeeting { client ->
        runCatching { client.state.shareRequestDenied.filter { it.first == contentType }.map { it.second } }.toResult()
    }

    /** Whether the member is in the conference's member list. */
    override fun isParticipantInSession(id: String, session: SessionType): MeetingsClientResult<Flow<Boolean>> = runMeeting { client ->
        client.repository.getActiveUsers(client.conferenceId).map { users -> users.map { id in it } }
    }

    /** Whether the member is among the conference's current speakers. */
    override fun isParticipantSpeaking(id: String): MeetingsClientResult<Flow<Boolean>> = runMeeting { client ->
        client.repository.loadSpeakers(client.conferenceId).map { speakers -> speakers.map { id in it } }
    }

    /**
     * Observes screen-share requests for the conference, as getBreakoutRooms does under the
     * meeting name.
     */
    override fun shareRequests(session: SessionType): MeetingsClientResult<Flow<List<RtcpMeetingShareRequest>>> = runMeeting { client ->
        client.repository.observeShares(client.conferenceId, ShareContentType.SCREEN_SHARE)
    }

    /**
     * Emits the size of each emitted row list, self included. participantTotal uses the
     * repository's own count instead.
     */
    override fun memberCount(session: SessionType): MeetingsClientResult<Flow<Int>> = runMeeting { client ->
        client.repository.getUserIds(client.conferenceId).map { members -> members.map { it.size } }
    }

    override fun memberEvents(session: SessionType): MeetingsClientResult<Flow<MemberNotifierData>> = runMeeting { client ->
        runCatching { client.state.memberEvents }.toResult()
    }

    override fun phoneAudioDetails(session: SessionType): MeetingsClientResult<Flow<PhoneAudioDetails>> = runMeeting { client ->
        runCatching { client.state.phoneAudioDetails }.toResult()
    }

    /**
     * Emits null into joinRoomRequest without suspending. switchSession forwards here.
     */
    override fun joinSession(session: SessionType): MeetingsClientResult<Unit> = runMeeting { client ->
        runCatching<Unit> { client.internalState.joinRoomRequest.tryEmit(null) }.toResult()
    }

    /** Stops passing audio levels on: the volume listener is cleared. */
    override fun stopAudioLevelMonitoring(): MeetingsClientResult<Unit> = setVolumeChangeListener(null)

    /**
     * Forwards to setAudioOutputEnabled with true. disableSpeaker does the same with false.
     */
    override fun enableSpeaker(): MeetingsClientResult<Unit> = setAudioOutputEnabled(true)

    override fun disableSpeaker(): MeetingsClientResult<Unit> = setAudioOutputEnabled(false)

    /** The non-suspending media calls run their suspending forms on the controller's scope. */
    private fun launchOnController(block: suspend () -> MeetingsClientResult<Unit>): MeetingsClientResult<Unit> = runMeeting { client ->
        runCatching<Unit> { client.scope.launch { block() } }.toResult()
    }

    /**
     * The launch only schedules muteAudio. Its result, success or failure, is dropped.
     */
    override fun muteLocalAudio(): MeetingsClientResult<Unit> = launchOnController { muteAudio() }

    override fun unmuteLocalAudio(): MeetingsClientResult<Unit> = launchOnController { unmuteAudio() }

    /**
     * startVideo calls createVideoInput with only the stream type given. The launched result is
     * dropped.
     */
    override fun enableLocalVideo(): MeetingsClientResult<Unit> = launchOnController { startVideo() }

    override fun disableLocalVideo(): MeetingsClientResult<Unit> = launchOnController { stopVideo() }

    /**
     * Launches switchCamera on the controller's scope. The result reports only the launch.
     */
    override fun flipCamera(): MeetingsClientResult<Unit> = launchOnController { switchCamera() }

    /** Dismisses the notice shown to the user. */
    override fun clearNotifications(): MeetingsClientResult<Unit> = runMeeting { client ->
        runCatching { client.state.activeNotification.value = null }.toResult()
    }

    /** Stops the local audio and video inputs. */
    override fun releaseMedia(): MeetingsClientResult<Unit> = launchOnController {
        // The audio stop's result is not checked, so the video stop runs even when the audio one
        // fails. The block's value is the video stop's result, which is not read.
        stopStream(StreamType.AUDIO_UP_STREAM)
        stopStream(StreamType.VIDEO_UP_STREAM)
    }

    /**
     * The share starts with CreateVideoInputDefaults as the capture spec and withAudio as the
     * enabled flag.
     */
    override suspend fun startScreenShare(streamType: StreamType, withAudio: Boolean): MeetingsClientResult<Unit> =
        startScreenShareSession(CreateVideoInputDefaults(), withAudio)

    /**
     * Same path as createAudioInput: the spec goes to joinConference.
     */
    override suspend fun replaceAudioInput(spec: AudioProcessingSpec): MeetingsClientResult<Unit> = createAudioInput(spec)

    override suspend fun approveParticipant(id: String, session: SessionType): MeetingsClientResult<Unit> = approveParticipant(id)

    override suspend fun rejectParticipant(id: String, session: SessionType): MeetingsClientResult<Unit> = rejectParticipant(id)

    /** As muteParticipant, with the member's audio turned back on. */
    override suspend fun unmuteParticipant(id: String): MeetingsClientResult<Unit> = runMeeting { client ->
        val configurations = client.state.meetingInfo
        if (configurations != null && configurations.canManageAudio()) {
            // Same job as muteParticipant, with the last argument false instead of true.
            withContext(Dispatchers.IO) { UnmuteRestrictionCoroutine(SubCategory.DISABLE_OTHER_AUDIO, null, client, id, false)().toUnitResult() }
        } else {
            MeetingsClientResult.fromThrowable(MeetingsClientException("You are not allowed to disable/enable audio."))
        }
    }

    /** Asks the member to share their screen. */
    override suspend fun makePresenter(id: String): MeetingsClientResult<Unit> = setParticipantRole(id, ShareContentType.SCREEN_SHARE)

    /**
     * Forwards to changeParticipantRole, which calls the controller's rejectShareRequest.
     */
    override suspend fun revokePresenter(id: String): MeetingsClientResult<Unit> = changeParticipantRole(id, ShareContentType.SCREEN_SHARE)

    /** removeCoHost (RtcpMeetingsRequest's request). */
    override suspend fun removeSecondaryAdmin(id: String): MeetingsClientResult<Unit> = runMeeting { client ->
        withContext(Dispatchers.IO) { client.repository2.rtcpMeetingsRequest(client.conferenceId, id) }.toResult().toUnitResult()
    }

    /** An admin renames the member (or the member itself). */
    override suspend fun renameParticipant(id: String, name: String): MeetingsClientResult<Unit> = runMeeting { client ->
        withContext(Dispatchers.IO) { client.repository2.renameParticipant(client.conferenceId, id, name) }.toResult().toUnitResult()
    }

    override suspend fun lowerHand(id: String): MeetingsClientResult<Unit> = runMeeting { client ->
        // The host lowers another's hand: the member's speak request is denied (MeetingsApiRequestCoroutine).
        withContext(Dispatchers.IO) { MeetingsApiRequestCoroutine(client.repository2, client.conferenceId, id) }.toResult().toUnitResult()
    }

    /**
     * Forwards to assignRole with SCREEN_SHARE.
     */
    override suspend fun approveShareRequest(id: String): MeetingsClientResult<Unit> = assignRole(id, ShareContentType.SCREEN_SHARE)

    /** Runs [action] for each member in turn and stops at the first failure, which it returns. */
    private suspend fun forEachMember(ids: List<String>, action: suspend (String) -> MeetingsClientResult<Unit>): MeetingsClientResult<Unit> {
        for (id in ids) {
            val result = action(id)
            // Example: ids [a, b, c] where b fails return b's failure. c is never tried, and a's
            // change stays in place.
            if (!result.isSuccess) return result
        }
        // An empty list comes straight here and succeeds.
        return MeetingsClientResult.success(Unit)
    }

    /** approveAllJoinRequest (ApproveAllContinuation's request) for the given members. */
    override suspend fun admitParticipants(ids: List<String>): MeetingsClientResult<Unit> = runMeeting { client ->
        withContext(Dispatchers.IO) { ApproveAllContinuation(client.repository2, client.conferenceId, ids)() }.toResult().toUnitResult()
    }

    /**
     * Each id goes through removeParticipant, which checks the controller again on every call.
     */
    override suspend fun removeParticipants(ids: List<String>): MeetingsClientResult<Unit> = forEachMember(ids) { removeParticipant(it) }

    /**
     * Sends one reject-all request for all the ids, where removeParticipants loops one id at a
     * time.
     */
    override suspend fun denyParticipants(ids: List<String>): MeetingsClientResult<Unit> = runMeeting { client ->
        withContext(Dispatchers.IO) { rejectAllJoinRequest(client.repository2, client.conferenceId, ids) }.toResult().toUnitResult()
    }

    override suspend fun switchSession(session: SessionType): MeetingsClientResult<Unit> = joinSession(session)

    /** Stops one of the local inputs; the down streams and the data channel are not stopped from here. */
    override suspend fun stopStream(streamType: StreamType): MeetingsClientResult<Unit> = when (streamType) {
        // The audio and video stops release their uplink connections. The screen share stops
        // through StopScreenShareJob.
        StreamType.AUDIO_UP_STREAM -> stopAudioInput()
        StreamType.VIDEO_UP_STREAM -> stopVideo()
        StreamType.SCREEN_SHARE_UP_STREAM -> stopScreenShare()
        else -> MeetingsClientResult.fromThrowable(MeetingsClientException("$streamType is not a local stream."))
    }

    /**
     * Suspending only by its declaration. It returns as soon as the launch is made.
     */
    override suspend fun setSpeakerOn(enabled: Boolean): MeetingsClientResult<Unit> = setAudioOutputEnabled(enabled)

    /**
     * true sends the own speak request, and false cancels it.
     */
    override suspend fun setHandRaiseEnabled(enabled: Boolean): MeetingsClientResult<Unit> = if (enabled) raiseHand() else lowerOwnHand()

    /** The audio input again, with noise suppression as asked and the other processing as before. */
    override suspend fun setNoiseSuppressionEnabled(enabled: Boolean): MeetingsClientResult<Unit> =
        replaceAudioInput(AudioProcessingSpec(noiseSuppression = enabled))

    /**
     * updateAudioStatus(false) mutes the local audio. setScreenShareAllowed calls the same method.
     */
    override suspend fun muteAudio(): MeetingsClientResult<Unit> = runMeeting { client -> client.updateAudioStatus(false) }

    override suspend fun unmuteAudio(): MeetingsClientResult<Unit> = runMeeting { client -> client.updateAudioStatus(true) }

    /**
     * A successful start's VideoInput is dropped by toUnitResult.
     */
    override suspend fun startVideo(): MeetingsClientResult<Unit> = createVideoInput(StreamType.VIDEO_UP_STREAM).toUnitResult()

    /**
     * userId!! fails before validation, so no speak request goes out then.
     */
    override suspend fun raiseHand(): MeetingsClientResult<Unit> = runMeeting { client ->
        // A raised hand is the own speak request (speakrequest; requestToSpeak), under the own user id.
        withContext(Dispatchers.IO) { client.repository2.requestToSpeak(client.conferenceId, client.state.meetingInfo?.userId!!) }.toResult().toUnitResult()
    }

    /**
     * Sends the consent value as given, on IO, and reduces the result to Unit.
     */
    override suspend fun sendRecordingConsent(consent: Int): MeetingsClientResult<Unit> = runMeeting { client ->
        withContext(Dispatchers.IO) { client.repository2.sendRecordingConsent(client.conferenceId, consent) }.toResult().toUnitResult()
    }

    override suspend fun lowerOwnHand(): MeetingsClientResult<Unit> = runMeeting { client ->
        // The own speak request is cancelled (speakrequest/cancel; RequestToSpeakContinuation).
        withContext(Dispatchers.IO) { RequestToSpeakContinuation(client.repository2, client.conferenceId)() }.toResult().toUnitResult()
    }

    /**
     * The lock runs on IO. unlockMeeting makes the same call with false.
     */
    override suspend fun lockMeeting(): MeetingsClientResult<Unit> = runMeeting { client ->
        withContext(Dispatchers.IO) { client.setMeetingLocked(true) }
    }

    override suspend fun unlockMeeting(): MeetingsClientResult<Unit> = runMeeting { client ->
        withContext(Dispatchers.IO) { client.setMeetingLocked(false) }
    }

    override suspend fun enableWaitingRoom(): MeetingsClientResult<Unit> = setWaitingRoomEnabled(true)

    override suspend fun disableWaitingRoom(): MeetingsClientResult<Unit> = setWaitingRoomEnabled(false)

    /** The shared screen's video track is turned off while paused. */
    override suspend fun pauseScreenShare(): MeetingsClientResult<Unit> = runMeeting { client ->
        runCatching { client.state.captureFlow.value = false }.toResult()
    }

    override suspend fun resumeScreenShare(): MeetingsClientResult<Unit> = runMeeting { client ->
        runCatching { client.state.captureFlow.value = true }.toResult()
    }

    /** The media servers' reachability as last tested. */
    override suspend fun runConnectivityTest(): MeetingsClientResult<MediaServerConnectivityTest> = runMeeting { client ->
        runCatching { client.state.mediaServerTest }.toResult()
    }

    /** The local member's row, as it stands now. */
    override suspend fun fetchLocalMember(): MeetingsClientResult<RtcpMeetingsMember> = runMeeting { client ->
        val members = client.repository.getUserState(client.conferenceId, client.state.participantIdFlow.value!!)
        // valueOrNull!! fails when the lookup failed. first() waits for the lookup flow's first
        // value, and an empty flow throws, which becomes a failure.
        runCatching { members.valueOrNull!!.first() }.toResult()
    }

    override suspend fun observeUnreadCount(): MeetingsClientResult<Flow<Int>> = runMeeting { client ->
        runCatching { client.state.unreadCount }.toResult()
    }

    /** The session's connection state; none yet reads as NONE. */
    override suspend fun fetchConnectionState(): MeetingsClientResult<ConnectionState> = runMeeting { client ->
        runCatching { client.state.sessionState ?: ConnectionState.NONE }.toResult()
    }

    /**
     * Needs an initialized controller even though it only reads remoteConfigs, because
     * runMeeting's check runs first.
     */
    override suspend fun fetchRemoteConfigs(): MeetingsClientResult<MeetingsRemoteConfigs> = runMeeting { _ ->
        runCatching { remoteConfigs ?: throw MeetingsClientException("The client's remote configurations are not set.") }.toResult()
    }
}
