/*
 * Implements the meeting controller on top of the RTC meeting client, and keeps the session's
 * screen state in StateFlows and SharedFlows that the UI observes. Client calls pass through
 * withClient, which turns a missing client or a thrown error into a MeetingResult.Failure; on
 * success, the calling method updates the matching flow. initMeeting must succeed first: it
 * creates the client, sets isRtcpClientInitialized and starts observeClient, whose collectors feed
 * members, knock requests, reactions, recording and audio state into those flows.
 * updateSessionInfo opens the WMS session whose events reach WmsEventCollector, and the network
 * watcher started in init drives the reconnect state. clearSession, reset and release clear
 * progressively more of that state.
 */
package app.meeting.repository

import app.participants.MeetingActionType
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjection
import app.autojoin.ScaleMode
import app.context.MeetingClient
import app.context.getOrCreateMeetingClient
import app.event.MeetingEvent
import app.exceptions.RetryInfo
import app.meeting.action.BottomSheetState
import app.meeting.api.RecordingAction
import app.meeting.api.RecordingNotifierDataModel
import meeting.mapper.toRecordingState
import meeting.mapper.toAudioRoute
import meeting.mapper.toConnectionState
import app.audio.routing.SystemAudioRouter
import android.os.Handler
import android.os.Looper
import app.meeting.api2.MeetingAPIDataSource
import app.meeting.api2.WmsDataSource
import app.meeting4.MeetingsClientImpl
import app.meeting.api2.ZMRemoteDataSource
import app.session.model.MeetingAttendee
import app.session.model.MeetingDetails2
import app.meeting.components.ActiveBadge
import app.audio2.CaptureTarget
import app.audio2.PermissionRequest
import app.meeting.request.ChatParamsRequest
import app.meeting.request.CallRecordUseCase
import app.meeting.request.MeetingJsonRequest
import app.meeting.request.MeetingJsonRequestUseCase
import app.meeting.request.JoinMeetingByTokenRequest
import app.meeting.request.DataRequestUseCase
import app.meeting.request.RoomAccessRequest
import app.meeting.components.WhiteBoardAuthHelper
import app.meeting.components.WhiteBoardView
import com.zoho.meeting.sdk.android.R
import kotlinx.coroutines.Dispatchers
import app.audio2.deviceInfo
import app.network3.Result2
import app.whiteboard.EditorAction
import app.whiteboard.Whiteboard
import kotlinx.coroutines.flow.first
import app.meeting.request.RtcpMeetingCredentialsResponse
import app.meeting.request.UserType
import app.meeting.schedule.AnalyticsEvent
import app.meeting3.AudioEnabledDisabledNotifierData
import app.meeting3.CallType
import app.meeting3.MediaPermission
import app.meeting3.MediaPermissionNotifierData
import app.meeting3.ShareContentType
import app.meeting3.VideoSubscription
import app.meetings.data.MeetingsDataManager
import app.session.model.BreakOutRoomDetails
import app.session.model.KnockingParticipant
import app.session.SessionConfig
import app.session.model.MeetingDetails
import app.session.model.ParticipantRole
import app.session.model.ReportField
import app.session.model.SessionInfo
import meeting.request.MeetingUserRequest
import meeting.injection.MeetingInjection
import app.route.ShortCode
import meeting.wms.WmsParams
import meeting.wms.handlers.WmsStatus
import com.zoho.meeting.sdk.android.meeting.presentation.PresentationEvent
import app.meeting.usecase.AttendanceState
import app.meeting.usecase.HandRaiseState
import app.meeting.usecase.InviteResponse
import app.meeting.usecase.MeetingConfigurations
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import meeting.AudioDevice
import meeting.AudioOutputDevice
import meeting.AudioUserState
import meeting.BluetoothConfig
import meeting.CallRole
import meeting.CameraPosition
import meeting.ConnectionState2
import meeting.HlsState
import auth.ApiClientHolder
import com.zoho.rtcp_player.RTCPPlayer
import com.zoho.rtcp_player.liveStreaming.domain.entities.StreamData
import com.zoho.rtcp_core.connection.ScreenShareManager
import meeting.IxvaLorDetails
import meeting.LockAction
import meeting.LockState
import meeting.MediaKind
import meeting.MediaType2
import meeting.MeetingAction
import meeting.MeetingMember
import meeting.MeetingRestrictions
import meeting.MemberFilter
import meeting.MemberNotifierData
import meeting.ReconnectState
import meeting.RemoteVideo
import meeting.RequestStatus
import meeting.RestrictionState
import meeting.RoomState
import meeting.RtcpData
import meeting.RtcpMeetingPreference
import meeting.SessionEvent
import meeting.SessionExpiryDurationData
import meeting.SessionSettings
import meeting.SessionState
import meeting.StreamType
import meeting.VideoCaptureResult
import meeting.VideoCaptureSpecs
import meeting.WhiteboardData
import meeting.WebinarChatInfo
import meeting.dialog.MeetingDialog
import meeting.BandwidthAction
import meeting.model.ConfigResponse
import meeting.model.LayoutDataResponse
import meeting.model.SessionType
import meeting.result.MeetingError
import meeting.result.MeetingError2
import meeting.result.MeetingResult
import network.state.NetworkConnectivityObserver
import network.state.NetworkStateSource
import org.json.JSONObject
import rtcp.meetings.result.MeetingsClientResult
import app.events.handlers.MeetingHandlerImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.meeting.api.AnalyticsLogger.FeatureLogger
import mapper.isLocalOnly
import mapper.toParticipantModel
import app.network.parseMessage
import meeting.MeetingReaction
import rtcp.meetings.result.Reaction
import app.meeting3.CustomMessage
import app.meeting3.RtcpMeetingsMember
import app.audio2.SdkLogger
import app.session.model.SignalingConstants.Method
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import meeting.ShareMaterialData
import meeting.mapper.toLocalParticipant
import app.session.model.SignalingConstants

/**
 * One instance holds all of a session's state. Every collector this class starts is launched in
 * the given coroutineScope, so cancelling that scope stops them all. reconnect writes its attempt
 * counters and timestamps into retryPolicy.
 */
internal class MeetingRepositoryRTCPImpl(
    private val coroutineScope: CoroutineScope,
    private val meetingAPIDataSource: MeetingAPIDataSource,
    private val retryPolicy: RetryInfo,
    private val networkObserver: NetworkConnectivityObserver,
    private val dataManager: MeetingsDataManager,
) : MeetingController {

    // ── The session's own state: the screen, its dialogs and sheets ──
    internal val uiState = MutableStateFlow<SessionState>(SessionState.NotInitialized)
    /** The two-minute no-network countdown (onConnectionStatusChanged, leaveAfterNoNetwork). */
    internal var connectionMonitorJob: Job? = null
    /**
     * sendEvent uses tryEmit, which never suspends. With no collector the event is discarded,
     * because replay is zero. Once 64 undelivered events are buffered, tryEmit returns false and
     * the event is lost. dispatchSessionEvent uses emit, which suspends instead.
     */
    private val sessionEvents = MutableSharedFlow<SessionEvent>(extraBufferCapacity = 64)
    /**
     * The open dialogs in display order. showDialog keeps one entry per equal dialog, and with
     * replace set it also keeps only one dialog per class.
     */
    private val dialogs = MutableStateFlow<List<MeetingDialog>>(emptyList())
    /**
     * The open bottom sheets. presentBottomSheet moves a sheet to the end, so the last entry is
     * the most recently presented one.
     */
    private val sheets = MutableStateFlow<List<BottomSheetState>>(emptyList())
    private val presentation = MutableSharedFlow<PresentationEvent>(extraBufferCapacity = 16)
    private val spinner = MutableStateFlow(false)
    private val loading = MutableStateFlow(false)
    /** The last content screen's status (Q&A, handouts) and the screen it came from. */
    private val screenStatus = MutableStateFlow(ScreenStatus.CLOSED)
    /**
     * Set together with screenStatus by registerCallback, and cleared by unregisterCallback only
     * when the status passed in is still the current one.
     */
    private var screenStatusKey: String? = null
    internal var sessionInfo: SessionInfo? = null
    private var meetingDetails: MeetingDetails? = null
    /**
     * Empty until initMeeting, createMeeting, startMeeting, joinByCode or getMeetingDetails stores
     * a key. joinByCode stores the meeting code here as is.
     */
    private var meetingKey: String = ""
    private var sessionKey: String = ""
    private var callRole: CallRole = CallRole.NONE
    private var userType: UserType? = null
    private var audioOutputDevice: AudioOutputDevice? = null
    private var roomId: String? = null
    /**
     * Changed only by setMuteOnEntry. joinMeeting, reconnect and createMeeting pass it as the
     * client's second join argument; executeJoinCommand passes true instead.
     */
    private var muteOnEntry = false
    private var appContext: Context? = null
    /**
     * Zero means the meeting has not been joined, and observeElapsedTime then emits 0. onJoined
     * stamps the current wall-clock time here, and the timer measures from it.
     */
    private var elapsedStart: Long = 0L

    // ── Connection and media ──
    private val connected = MutableStateFlow(false)
    /**
     * Set to RECONNECTING by a lost network or a dropped WMS socket while connected. reconnect()
     * ends in CONNECTED on success or NONE on failure. The network and WMS watchers retry only
     * from RECONNECTING, so a failed attempt is not repeated until the next loss.
     */
    private val reconnect = MutableStateFlow(ReconnectState.NONE)
    /**
     * One flow for each StreamType entry, so getValue cannot fail for any entry. observeClient
     * feeds the video and screen-share downstream flows; every other entry stays at NONE unless
     * something else writes it.
     */
    private val streamStates = StreamType.entries.associateWith { MutableStateFlow(ReconnectState.NONE) }
    /**
     * Guards client(): until initMeeting succeeds, every withClient call fails with
     * MeetingsClientNotInitializedError. reset sets it back to false; clearSession leaves it
     * alone.
     */
    val isRtcpClientInitialized = MutableStateFlow(false)
    /**
     * Kept in step with hlsState by updateHlsState: true only for InitSuccess. executeJoinCommand
     * and reset clear it.
     */
    val isHlsInitialized = MutableStateFlow(false)
    private val hlsState = MutableStateFlow<HlsState>(HlsState.NotInitiated)
    /**
     * Starts as muted. setAudioEnabled updates it after a successful client call, and the client's
     * own mic flag, through AudioStateCollector, overwrites it whenever that flag emits.
     */
    private val micMuted = MutableStateFlow(true)
    /** Whether the client the session validated has its audio input (switchToInternetAudio). */
    private var audioJoined = false
    internal val cameraOn = MutableStateFlow(false)
    /**
     * The facing this class believes the camera has. It starts at FRONT and is flipped locally
     * after each successful flipCamera or switchCamera; the client is never asked for it.
     */
    private val cameraFacing = MutableStateFlow(CameraPosition.FRONT)
    private val screenSharing = MutableStateFlow(false)
    private val screenState = MutableStateFlow<ConnectionState2>(ConnectionState2.NotInitiated)
    private val streamType = MutableStateFlow(StreamType.AUDIO_UP_STREAM)
    /**
     * Two writers change separate fields through copy: the router's adapter callback sets
     * bluetoothState, and setConnectDevicesPermissionGranted sets the permission flag.
     */
    private val bluetooth = MutableStateFlow(BluetoothConfig())
    /**
     * Replaced as a whole each time the router reports a new state. setRoom then marks the single
     * chosen device as active.
     */
    private val audioDevices = MutableStateFlow<List<AudioOutputDevice>>(emptyList())
    /** The call's audio routing on this device (initSdk starts it, release stops it): its outputs are audioDevices. */
    private var audioRouter: SystemAudioRouter? = null
    /**
     * The application context the router was started with. initSdk sets it before starting,
     * whatever the outcome, and returns early on a later call with the same context, so routing
     * starts at most once per context. release clears it.
     */
    private var audioRouterContext: Context? = null
    private val recording = MutableStateFlow(false)
    private val handRaised = MutableStateFlow(false)
    private val remoteVideoList = MutableStateFlow<List<RemoteVideo>>(emptyList())
    private val screenShareVideoList = MutableStateFlow<List<RemoteVideo>>(emptyList())
    /** Another member's shared screen: its member with the screen downstream's video (the client's share row). */
    private val screenShareMember = MutableStateFlow<MeetingMember?>(null)

    // ── The meeting's settings and restrictions ──
    internal val restrictions = MutableStateFlow(MeetingRestrictions())
    private val preference = MutableStateFlow(RtcpMeetingPreference())
    private val settings = MutableStateFlow(SessionSettings())
    /**
     * IN_PROGRESS only while updateMedia waits on the client. The WMS lock events set LOCKED and
     * UN_LOCKED directly through onMeetingLocked and onMeetingUnlocked.
     */
    internal val lockState = MutableStateFlow(LockState.UN_LOCKED)
    private val restrictedAllState = MutableStateFlow(false)
    private val expiry = MutableStateFlow(SessionExpiryDurationData(CallRole.NONE, 0L, 0L, false))
    private val newChat = MutableStateFlow(NewChatMessageState())
    private val unread = MutableStateFlow(0)
    private val title = MutableStateFlow("")
    private val password = MutableStateFlow("")
    /**
     * Starts with no capture target and a callback that does nothing. captureTarget,
     * requestPermission and setMeetingState replace it; whoever observes observeMeetingState asks
     * the system and calls the request's callback with the outcome.
     */
    private val permissionRequest = MutableStateFlow(PermissionRequest(CaptureTarget.NONE) {})
    private val controller = MutableStateFlow<ControllerState>(ControllerState.Idle)
    private val hostFlag = MutableStateFlow(false)
    /**
     * Keyed by the preference name. A second write for the same key overwrites the value and keeps
     * the key in its original insertion position.
     */
    private val mutedPreferences = LinkedHashMap<String, Boolean>()
    private var attendance: AttendanceState? = null
    /**
     * observeIxvaLorDetails filters out nulls, so its collectors receive nothing until a non-null
     * value is stored.
     */
    private var ixvaLorDetails = MutableStateFlow<IxvaLorDetails?>(null)
    private var configuration = ConfigResponse()
    private var layout: LayoutDataResponse? = null

    // ── Members ──
    private val _membersState = MutableStateFlow<List<MeetingMember>>(emptyList())
    val membersState: StateFlow<List<MeetingMember>> = _membersState
    /** The members as the WMS events change them (streaming viewers join and leave). */
    internal val membersFlow: MutableStateFlow<List<MeetingMember>> get() = _membersState
    /** The co-hosts the session's WMS events named. */
    internal val coHostIds = MutableStateFlow<Set<String>>(emptySet())
    /**
     * This user's member, marked isSelf. initMeeting sets its userId to the RTC user id, and
     * CurrentMemberUpdater replaces it with the client's view of the local member, keeping the
     * scale type and screen-video flag held here.
     */
    private val currentMember = MutableStateFlow(MeetingMember(backgroundColour = 0L, isSelf = true))
    /**
     * A blank member stands for no spotlight; setSpotlightEnabled(false) puts that blank member
     * back.
     */
    private val spotlight = MutableStateFlow(MeetingMember(backgroundColour = 0L))
    private val pinned = MutableStateFlow<MeetingMember?>(null)
    /**
     * Entries are removed by knockId once an admit, approve or decline call succeeds. New entries
     * arrive from KnockRequestsObserver, which observeClient starts.
     */
    internal val knockRequests = MutableStateFlow<List<KnockingParticipant>>(emptyList())
    /** The meeting's silent members (listeners), as the conference and, in that mode, the waiting room give them. */
    internal val silentMembers = MutableStateFlow<List<MeetingMember>>(emptyList())
    /** The last throttling action the bandwidth notices asked for, and whether it turned this user's video off. */
    internal var lastBandwidthAction: BandwidthAction? = null
    internal var isVideoDisabledByThrottling = false
    /** The silent members whose hand is up: the flag each keeps across the conference's snapshots. */
    internal val silentMemberIds: Set<String>
        get() = silentMembers.value.filter { it.isHandRaised }.mapTo(mutableSetOf()) { it.userId }
    private val joinRequests = MutableSharedFlow<String>(extraBufferCapacity = 16)
    private val memberEvents = MutableSharedFlow<MemberNotifierData>(extraBufferCapacity = 64)
    private val mediaPermissionEvents = MutableSharedFlow<MediaPermissionNotifierData>(extraBufferCapacity = 16)
    private val recordingEvents = MutableSharedFlow<RecordingNotifierDataModel>(extraBufferCapacity = 16)
    private val breakoutRooms = MutableSharedFlow<BreakOutRoomDetails>(extraBufferCapacity = 16)
    /**
     * sendRtcpData sets ALLOWED when the room is enabled, and YET_TO_REQUEST otherwise.
     * leaveBreakout resets it. observeBreakouts exposes it only when no client-side knock status
     * is available.
     */
    private val breakoutStatus = MutableStateFlow(RequestStatus.YET_TO_REQUEST)
    internal val badges = MutableStateFlow<Set<ActiveBadge>>(emptySet())
    private val webinarChatInfo = MutableStateFlow(WebinarChatInfo())
    private val callType = MutableStateFlow(CallType.UNKNOWN)
    internal val reactionsFlow = MutableSharedFlow<List<MeetingReaction>>(extraBufferCapacity = 16)
    /** The emoji names this user sent (requestToSpeak): each suppresses one echo of it (EmojiReactionCollector, WsEventCollector). */
    internal val liveZomojiIds = mutableSetOf<String>()
    /**
     * User ids that GridMembersCollector treats as following the host whenever there is no local
     * attendee, or the local attendee is local-only. clearCache empties it.
     */
    private val muteTrackers = mutableSetOf<String>()
    /**
     * Maps a pinned user id to the time it was pinned. GridMembersCollector only checks whether an
     * id is present, to decide whether the saved scale mode applies to that member.
     */
    private val pinnedIds = LinkedHashMap<String, Long>()

    /** Per-session member flags: the scale mode kept for pinned members, and the once-only host notice. */
    private class MemberFlags(var consentType: ScaleMode? = null, var cameraOn: Boolean = false)
    /**
     * One instance per repository, and nothing here resets it. Once its cameraOn field is set,
     * CurrentMemberUpdater does not send HostAssigned again for the life of this object.
     */
    private val memberFlags = MemberFlags()

    /** The local member as the RTC client last reported it. */
    internal var localMember: MeetingMember? = null

    /** Set when this member was rung into the meeting: its own email names it then. */
    private var ringAllKey = false

    /** The classic signaling session's data source (its attendees), when one is made for the session. */
    internal var remoteDataSource: ZMRemoteDataSource? = null
        set(value) {
            // Each non-null assignment starts another collector of that source's events in
            // coroutineScope. Assigning null stores null and starts nothing.
            field = value
            // Its socket's events (whiteboard start/stop, live emojis, polls, Q&A) reach the session through WsEventCollector.
            value?.let { source -> coroutineScope.launch { source.getEvents().collect(WsEventCollector(this@MeetingRepositoryRTCPImpl)) } }
        }

    /** The classic session's state: its local attendee (once logged in) and the meeting's details. */
    internal class ChatState(val attendee: MeetingAttendee?, val meetingDetails: MeetingDetails2?)

    /**
     * Built fresh on every read: null when there is no classic data source. Its attendee is the
     * first attendee marked isSelf, which can itself be null.
     */
    internal val chatState: ChatState?
        get() = remoteDataSource?.let { source ->
            ChatState(source.attendees.value.firstOrNull { it.isSelf }, source.sessionInfo()?.meetingDetails)
        }

    /**
     * The session's handout, poll and Q&A repositories as MeetingInjection hands them out: the polls' is made
     * here, on the session's details and the local member's role (MeetingInjection.initHandoutRepository makes the
     * handouts'); the Q&A's on the session and the local member (its socket relay once a classic data source is set).
     */
    var handoutRepository: HandoutRepository? = null
        private set
    /**
     * Both lambdas are evaluated on each use, so the poll repository sees the sessionInfo and
     * local role as they are at that moment, not as they were when this object was built.
     */
    var pollRepository: PollRepository? = PollRepositoryImpl(dataManager, { sessionInfo?.meetingDetails }) { getLocalParticipant().role.pollRole() }
        private set
    /**
     * Reads sessionInfo and currentMember lazily through its lambdas, so a session set up after
     * construction is still visible to it.
     */
    var qaRepository: QaRepository? = QARepositoryImpl(coroutineScope, meetingAPIDataSource, { sessionInfo }) { currentMember.value }
        private set

    // ── Calls into the RTC client; a client not made yet gives the client-not-initialised failure ──
    private fun client(): MeetingClient? =
        if (isRtcpClientInitialized.value) runCatching { MeetingClient.getInstance() }.getOrNull() else null

    /**
     * Because it is inline, the lambda may call suspend functions when the caller is itself
     * suspend. An exception thrown inside the lambda becomes Failure(throwable); a failed client
     * result is converted by toMeetingResult.
     */
    private inline fun <T> withClient(call: (MeetingClient) -> MeetingsClientResult<T>): MeetingResult<T> {
        val client = client() ?: return MeetingResult.Failure(MeetingError2.MeetingsClientNotInitializedError)
        return runCatching { call(client) }.fold(
            onSuccess = { it.toMeetingResult() },
            onFailure = { MeetingResult.Failure(it) },
        )
    }

    /**
     * On success the client's value is handed over through an unchecked cast. On failure the
     * client's error fields are copied; with no error object at all, the failure carries
     * CustomError("") and null message, code and cause.
     */
    private fun <T> MeetingsClientResult<T>.toMeetingResult(): MeetingResult<T> =
        if (isSuccess) {
            @Suppress("UNCHECKED_CAST")
            MeetingResult.Success(valueOrNull as T)
        } else {
            val error = errorOrNull
            MeetingResult.Failure(
                MeetingError2(MeetingError.CustomError(error?.error.orEmpty()), error?.message, error?.code, error?.cause)
            )
        }

    /**
     * Keeps a failure unchanged and replaces any success value with Unit. refreshToken uses it to
     * discard the token it reads.
     */
    private fun <T> MeetingResult<T>.unit(): MeetingResult<Unit> = when (this) {
        is MeetingResult.Success -> MeetingResult.Success(Unit)
        is MeetingResult.Failure -> this
    }

    private fun <T> success(value: T): MeetingResult<T> = MeetingResult.Success(value)

    /**
     * Captures uiState as it is at the moment of the call, so the error reports the state that
     * blocked the action.
     */
    private fun notActive(): MeetingResult.Failure =
        MeetingResult.Failure(MeetingError2(MeetingError.MeetingIsNotActive(uiState.value), "The meeting is not active"))

    private fun sessionInfoMissing(): MeetingResult.Failure =
        MeetingResult.Failure(MeetingError2(MeetingError.SessionInfoNotInitialized, "The session's details are not loaded"))

    private fun findMember(userId: String): MeetingMember? = _membersState.value.firstOrNull { it.userId == userId }

    /**
     * Applies the change to every list entry with that id, and also to currentMember when the id
     * is this user's. For example, renaming self updates both the list row and
     * observeParticipant's flow. An id that matches nothing leaves both flows as they are.
     */
    private fun updateMember(userId: String, change: (MeetingMember) -> MeetingMember) {
        _membersState.update { list -> list.map { if (it.userId == userId) change(it) else it } }
        if (currentMember.value.userId == userId) currentMember.update(change)
    }

    /** A member's colour: one of the palette's colours, the same for the same id. */
    private fun pickParticipantColor(userId: String): Long =
        PARTICIPANT_COLORS[Math.floorMod(userId.hashCode(), PARTICIPANT_COLORS.size)]

    /**
     * Fire-and-forget delivery that never suspends, so callbacks that are not suspend functions
     * can use it. See sessionEvents for when an event is dropped.
     */
    internal fun sendEvent(event: SessionEvent) {
        sessionEvents.tryEmit(event)
    }

    /** Sets whether attendees may unmute (the key the conference preference names). */
    private fun setMuteAll(key: String, allowed: Boolean) {
        FeatureLogger.log("ZVP_CONF_PREFERENCE", "$key - $allowed")
        restrictions.update {
            it.copy(audioRestrictionState = if (allowed) RestrictionState.NOT_RESTRICTED else RestrictionState.RESTRICTED_FOR_YOU)
        }
    }

    // ── MeetingController ──
    override fun observeHandRaised(): MeetingResult<Flow<Boolean>> = success(handRaised)

    override fun observeConnection(): MeetingResult<Flow<Boolean>> = success(connected)

    override fun getLocalParticipant(): MeetingMember = currentMember.value

    /**
     * Only InitSuccess makes isHlsInitialized true. InitFailure, Closed or any other state stores
     * that state and sets the flag to false.
     */
    override fun updateHlsState(hlsState: HlsState): MeetingResult<Unit> {
        this.hlsState.value = hlsState
        isHlsInitialized.value = hlsState == HlsState.InitSuccess
        return success(Unit)
    }

    override fun observeIxvaLorDetails(): MeetingResult<Flow<IxvaLorDetails>> = success(ixvaLorDetails.filterNotNull())

    override fun configResponse(): MeetingResult<ConfigResponse> = success(configuration)

    /**
     * An empty password is sent as null. The join counts as complete (onJoined) only when the
     * client succeeds and this user's knock is not pending.
     */
    override suspend fun joinMeeting(userId: String): MeetingResult<Unit> {
        // The page's join names the user as it is shown; the member's id is the RTC user id initMeeting took.
        currentMember.update { it.copy(name = userId) }
        val result = withClient { it.joinMeeting(password.value.ifEmpty { null }, muteOnEntry) }
        // A locked meeting's waiting room holds the join till the host answers (the knock's dialog tells it): a handled error.
        if (result is MeetingResult.Success && knockStatus()?.value == RequestStatus.PENDING) return MeetingResult.Failure(MeetingError2(MeetingError.HandledError, "Waiting to be let in"))
        if (result is MeetingResult.Success) onJoined()
        return result
    }

    /** This user's request to be let in, as the RTC client holds it (its userAccess). */
    private fun knockStatus() = (client() as? MeetingsClientImpl)?.client?.state?.userAccess

    /**
     * The single place that marks the meeting as joined. The timestamp set here is where
     * observeElapsedTime starts counting, and Active is what isInMeeting checks for.
     */
    private fun onJoined() {
        connected.value = true
        elapsedStart = System.currentTimeMillis()
        uiState.value = SessionState.Active
    }

    override fun observeReactions(): SharedFlow<List<MeetingReaction>> = reactionsFlow

    override fun getSessionInfo(): MeetingResult<SessionInfo> = sessionInfo?.let { success(it) } ?: sessionInfoMissing()

    override suspend fun deleteMessage(messageId: String): MeetingResult<Unit> {
        // A chat message is removed by the custom message the client sends to every member.
        return withClient { it.sendCustomMessage(CustomMessage("delete:$messageId", CustomMessage.Type.CUSTOM_MESSAGE)) }
    }

    /**
     * Delegates to getMeetingDetails; scheduleId plays no part in the result.
     */
    override suspend fun getScheduledMeetingDetails(meetingKey: String, sessionKey: String, userId: String, userName: String, email: String, token: String, isHost: Boolean, isWebinar: Boolean, scheduleId: String?): MeetingResult<MeetingDetails> =
        getMeetingDetails(meetingKey, sessionKey, userId, userName, email, token, isHost, isWebinar)

    /**
     * callRole is written only by createMeetingDetails, so before that call this reflects NONE.
     */
    override fun isHost(): Boolean = callRole.isHost()

    override fun joinRequestsFlow(): MeetingResult<Flow<String>> = success(joinRequests)

    override suspend fun muteParticipant(participantId: String): MeetingResult<Unit> = withClient { it.muteParticipant(participantId) }

    /** Routes the meeting's audio to the chosen output: muted, the speaker, or the earpiece/headset. */
    override fun setRoom(device: AudioOutputDevice?): MeetingResult<Unit> {
        audioOutputDevice = device
        // A null device, or a device without a category, is stored but nothing is routed and the
        // call reports success.
        val category = device?.getCategoryValue() ?: return success(Unit)
        // The router routes to the chosen output (a manual choice, kept until a better device comes or it goes).
        audioRouter?.let { router -> if (router.getState().data?.current?.id != device.getDeviceIdValue()) router.selectDevice2(device.getDeviceIdValue()) }
        // MUTED turns the client's audio output off. Any other category turns output on and then
        // picks either the speaker or, for every other category, the non-speaker route.
        val result = withClient { client ->
            if (category == AudioDevice.MUTED) {
                client.setAudioOutputEnabled(false)
            } else {
                client.setAudioOutputEnabled(true)
                if (category == AudioDevice.SPEAKER) client.enableSpeaker() else client.disableSpeaker()
            }
        }
        if (result is MeetingResult.Success) {
            // Runs only after the client succeeds. Every listed device whose id matches becomes
            // active and every other device inactive; for example, choosing the headset makes the
            // speaker entry inactive.
            audioDevices.update { list -> list.map { it.copy(isActive = it.getDeviceIdValue() == device.getDeviceIdValue()) } }
        }
        return result
    }

    /**
     * inviteResponse plays no part. The handler logs the action for the two network cases and then
     * forces local video on.
     */
    override fun bindView(actionType: MeetingActionType, inviteResponse: InviteResponse) {
        coroutineScope.launch { UnmuteVideoRequestHandler(actionType).invokeSuspend() }
    }

    /**
     * connected becomes false whether or not the client managed to leave, so the page stops
     * treating the session as live either way.
     */
    override suspend fun disconnect(): MeetingResult<Unit> {
        val result = withClient { it.leaveMeeting() }
        connected.value = false
        return result
    }

    /**
     * On success the knock with that id is removed from the list; the member list itself is not
     * touched here.
     */
    override suspend fun admitParticipant(participantId: String): MeetingResult<Unit> {
        val result = withClient { it.approveParticipant(participantId) }
        if (result is MeetingResult.Success) knockRequests.update { list -> list.filterNot { it.knockId == participantId } }
        return result
    }

    override suspend fun updateVideoSubscriptions(subscriptions: List<VideoSubscription>): MeetingResult<Unit> =
        withClient { it.updateVideoSubscriptions(subscriptions) }

    /**
     * Changes only local state; the client is not told, so any media it holds stays until
     * something else releases it.
     */
    override fun stopMeeting(): MeetingResult<Unit> {
        connected.value = false
        uiState.value = SessionState.NotStarted
        return success(Unit)
    }

    /**
     * A cold flow: each collector runs its own loop, emitting right away and then once a second
     * until that collector is cancelled. For example, 65 s after onJoined it emits 65000. Before
     * any join, or after a join that never stamped the time, it emits 0.
     */
    override fun observeElapsedTime(): MeetingResult<Flow<Long>> = success(flow {
        while (true) {
            emit(if (elapsedStart == 0L) 0L else System.currentTimeMillis() - elapsedStart)
            delay(1000)
        }
    })

    /**
     * The capture specs are not sent to the client; they are only returned inside the Started
     * result.
     */
    override suspend fun startCamera(captureSpecs: VideoCaptureSpecs): MeetingResult<VideoCaptureResult> {
        val result = withClient { it.startVideo() }
        return when (result) {
            is MeetingResult.Success -> {
                cameraOn.value = true
                success(VideoCaptureResult.Started(captureSpecs))
            }
            is MeetingResult.Failure -> result
        }
    }

    /**
     * The old state is restored through toOldState when the client fails, so a failed lock leaves
     * the meeting shown as it was before the attempt.
     */
    override suspend fun updateMedia(lockAction: LockAction): MeetingResult<Unit> {
        lockState.value = LockState.IN_PROGRESS
        val result = withClient { if (lockAction == LockAction.LOCK) it.lockMeeting() else it.unlockMeeting() }
        lockState.value = if (result is MeetingResult.Success) lockAction.toState() else lockAction.toOldState()
        return result
    }

    /**
     * Marks the member as pinned both in the list and in the pinned flow, and records the pin time
     * that GridMembersCollector checks on each snapshot.
     */
    override fun pinParticipant(member: MeetingMember) {
        pinnedIds[member.userId] = System.currentTimeMillis()
        updateMember(member.userId) { it.copy(isPinned = true) }
        pinned.value = member.copy(isPinned = true)
        // The client's local pin (MeetingController.pinUser, which nothing called): its grid lists the member first.
        (client() as? MeetingsClientImpl)?.client?.let { coroutineScope.launch { it.pinUser(member.userId) } }
    }

    override fun observeHostStatus(): MeetingResult<Flow<Boolean>> = success(hostFlag)

    override fun initSdk(context: Context) {
        appContext = context.applicationContext
        // The media devices: the call's audio routing starts once for the app (the speaker unless a headset is there, as
        // RtcpAudioRoutingManager.initialize's forceSpeaker default); each route lists the outputs, the adapter's state is
        // the Bluetooth config's. Without MODIFY_AUDIO_SETTINGS the router does not start.
        if (audioRouterContext === context.applicationContext) return
        // The previous router is stopped before it is replaced, so two routers never hold the
        // call's audio at once.
        audioRouter?.stop()
        audioRouterContext = context.applicationContext
        // takeIf keeps the router only when start succeeds; otherwise audioRouter stays null, and
        // setRoom and release skip routing.
        audioRouter = SystemAudioRouter(true, { state -> audioDevices.value = state.options.map { it.toAudioRoute() } },
            { state -> bluetooth.update { it.copy(bluetoothState = state) } }).takeIf { it.start(context.applicationContext).isSuccess }
    }

    /**
     * Local state is cleared first and success is returned in any case; the client-side unpin runs
     * only when the client is a MeetingsClientImpl.
     */
    override suspend fun unpinParticipant(participantId: String): MeetingResult<Unit> {
        pinnedIds.remove(participantId)
        updateMember(participantId) { it.copy(isPinned = false) }
        if (pinned.value?.userId == participantId) pinned.value = null
        (client() as? MeetingsClientImpl)?.client?.let { it.repository.unpinMember(it.state.meetingName.value!!, participantId) }
        return success(Unit)
    }

    /**
     * Each call raises retryCount (null counts as 0) and updates lastAttemptTimestamp.
     * firstAttemptTimestamp is set only once, so after three attempts at t=1, 5 and 9 it still
     * holds 1 and the last holds 9.
     */
    override suspend fun reconnect(): MeetingResult<Unit> {
        reconnect.value = ReconnectState.RECONNECTING
        val now = System.currentTimeMillis()
        retryPolicy.retryCount = (retryPolicy.retryCount ?: 0) + 1
        if (retryPolicy.firstAttemptTimestamp == null) retryPolicy.firstAttemptTimestamp = now
        retryPolicy.lastAttemptTimestamp = now
        // The page's join made again (the client reads its second argument as a forced join, which only an admin may make).
        val result = withClient { it.joinMeeting(password.value.ifEmpty { null }, muteOnEntry) }
        // A failure goes to NONE, not to RECONNECTING, so neither watcher retries until the
        // network or the socket is lost again.
        reconnect.value = if (result is MeetingResult.Success) ReconnectState.CONNECTED else ReconnectState.NONE
        return result
    }

    override fun hostStateFlow(): MeetingResult<StateFlow<Boolean>> = success(hostFlag)

    /**
     * Uses the client's flipCamera. The local facing is inverted only after the client succeeds.
     */
    override fun toggleCamera(): MeetingResult<Unit> {
        val result = withClient { it.flipCamera() }
        if (result is MeetingResult.Success) {
            cameraFacing.update { if (it == CameraPosition.FRONT) CameraPosition.BACK else CameraPosition.FRONT }
        }
        return result
    }

    /**
     * A member whose userId is already listed is ignored, so a repeated add keeps the first entry.
     * New members are appended at the end.
     */
    override fun addParticipant(member: MeetingMember) {
        _membersState.update { list -> if (list.any { it.userId == member.userId }) list else list + member }
    }

    override fun updateReconnectState(state: ReconnectState) {
        reconnect.value = state
    }

    override fun observeMessages(): MeetingResult<Flow<BreakOutRoomDetails>> = success(breakoutRooms)

    /**
     * The silent flag is true only when this user's member type is SILENT; the middle value is
     * always false here.
     */
    override fun getMeetingConfigurations(): MeetingConfigurations =
        MeetingConfigurations(lockState.value, false, currentMember.value.memberType == AudioUserState.SILENT)

    /**
     * Replaces every entry with that userId, and currentMember too when it is this user; an id
     * found in neither leaves everything unchanged.
     */
    override fun updateParticipant(member: MeetingMember) {
        updateMember(member.userId) { member }
    }

    /**
     * Clears only the member-level data. sessionInfo, dialogs, sheets and connection state are
     * left to clearSession.
     */
    override fun clearCache() {
        _membersState.value = emptyList()
        knockRequests.value = emptyList()
        pinnedIds.clear()
        muteTrackers.clear()
        liveZomojiIds.clear()
    }

    /**
     * For example, with [A1] of class A: showing A2 with replace gives [A2]; without replace it
     * gives [A1, A2]; showing A1 again leaves the list unchanged, because an equal dialog is never
     * added twice.
     */
    override fun showDialog(dialog: MeetingDialog, replace: Boolean): MeetingResult<Unit> {
        dialogs.update { list ->
            val others = if (replace) list.filterNot { it::class == dialog::class } else list
            if (dialog in others) others else others + dialog
        }
        return success(Unit)
    }

    /**
     * sessionInfo is stored before the event goes out, so anything reacting to the event already
     * sees the new details.
     */
    override suspend fun handleSessionEvent(event: SessionEvent, sessionInfo: SessionInfo): MeetingResult<MeetingDetails> {
        this.sessionInfo = sessionInfo
        sendEvent(event)
        return success(sessionInfo.meetingDetails)
    }

    override fun observeRecording(): MeetingResult<Flow<Boolean>> = success(recording)

    /**
     * The code is stored as meetingKey before the join request is sent, whether or not the request
     * then succeeds.
     */
    override suspend fun joinByCode(meetingCode: String): MeetingResult<Unit> {
        meetingKey = meetingCode
        return withClient { it.requestToJoinMeeting() }
    }

    /**
     * Emits the first member marked as host. A list with no host emits nothing, rather than null.
     */
    override fun observeHost(): MeetingResult<Flow<MeetingMember>> =
        success(_membersState.map { list -> list.firstOrNull { it.isHost } }.filterNotNull())

    /**
     * On success every listed id is removed from the member list in one update.
     */
    override suspend fun removeParticipants(participantIds: List<String>): MeetingResult<Unit> {
        val result = withClient { it.removeParticipants(participantIds) }
        if (result is MeetingResult.Success) _membersState.update { list -> list.filterNot { it.userId in participantIds } }
        return result
    }

    override fun getParticipantCount(): Int = _membersState.value.size

    override fun reconnectState(): StateFlow<ReconnectState> = reconnect

    /**
     * muted=true mutes. If joining internet audio fails, that failure is returned and neither the
     * client nor micMuted changes.
     */
    override suspend fun setAudioEnabled(muted: Boolean): MeetingResult<Unit> {
        // The client's mute and unmute act on its audio input's track: the first unmute joins the internet audio first, as
        // the SDK's startAudio does (switchToInternetAudio, then the microphone as asked).
        if (!muted && !audioJoined) switchToInternetAudio().let { if (it is MeetingResult.Failure) return it }
        val result = withClient { if (muted) it.muteAudio() else it.unmuteAudio() }
        // micMuted changes only when the client's mute or unmute succeeds.
        if (result is MeetingResult.Success) micMuted.value = muted
        return result
    }

    override fun isInMeeting(): Boolean = uiState.value == SessionState.Active

    override fun observeJoinRequests(): MeetingResult<Flow<RecordingNotifierDataModel>> = success(recordingEvents)

    /** The camera flip (ObserveMeetingEventsUseCase: the top bar's, the preview's, a start on the back camera): the face it turned to. */
    override suspend fun fetchAudioState(): MeetingResult<CameraPosition> = when (val flipped = switchCamera()) {
        is MeetingResult.Success -> success(cameraFacing.value)
        is MeetingResult.Failure -> flipped
    }

    override fun getCallRole(): CallRole = callRole

    /**
     * Closes the HLS side before joining, and joins with true as the second argument regardless of
     * muteOnEntry; onJoined runs only on success.
     */
    override suspend fun executeJoinCommand(command: MeetingEvent.HlsToZvp): MeetingResult<Unit> {
        isHlsInitialized.value = false
        hlsState.value = HlsState.Closed
        return withClient { it.joinMeeting(password.value.ifEmpty { null }, true) }.also { if (it is MeetingResult.Success) onJoined() }
    }

    override fun microphoneState(): StateFlow<Boolean> = micMuted

    /**
     * Reads the client's meetingToken and discards it, so only the success or failure of the read
     * is reported.
     */
    override suspend fun refreshToken(): MeetingResult<Unit> = withClient { it.meetingToken }.unit()

    override fun cameraState(): StateFlow<Boolean> = cameraOn

    /**
     * width and height play no part; the client replaces the upstream video input as it sees fit.
     */
    override suspend fun updateVideoResolution(width: Int, height: Int): MeetingResult<Unit> =
        withClient { it.replaceVideoInput(app.meeting3.StreamType.VIDEO_UP_STREAM) }

    override fun memberNotifierFlow(): MeetingResult<Flow<MemberNotifierData>> = success(memberEvents)

    /**
     * connected becomes false only when the client confirms the end.
     */
    override suspend fun endForAll(): MeetingResult<Unit> {
        val result = withClient { it.endMeeting() }
        if (result is MeetingResult.Success) connected.value = false
        return result
    }

    /**
     * sessionInfo is stored before the client leaves, so it stays updated even when the leave
     * fails.
     */
    override suspend fun executeStopCommand(command: MeetingEvent.ZvpToHls, sessionInfo: SessionInfo): MeetingResult<MeetingDetails> {
        this.sessionInfo = sessionInfo
        return when (val left = withClient { it.leaveMeeting() }) {
            is MeetingResult.Success -> success(sessionInfo.meetingDetails)
            is MeetingResult.Failure -> left
        }
    }

    override fun filteredNotifierFlow(filter: MemberFilter): MeetingResult<Flow<MemberNotifierData>> = success(memberEvents)

    /**
     * A host ends the meeting for everyone; any other role only leaves it.
     */
    override suspend fun endSession(): MeetingResult<Unit> = if (isHost()) endForAll() else disconnect()

    override suspend fun removeParticipant(userId: String): MeetingResult<Unit> {
        val result = withClient { it.removeParticipant(userId) }
        if (result is MeetingResult.Success) _membersState.update { list -> list.filterNot { it.userId == userId } }
        return result
    }

    override fun cameraPosition(): StateFlow<CameraPosition> = cameraFacing

    /**
     * Stores sessionInfo, then reuses executeJoinCommand and returns the stored details only if
     * the join succeeded.
     */
    override suspend fun executeCreateCommand(command: MeetingEvent.HlsToZvp, sessionInfo: SessionInfo): MeetingResult<MeetingDetails> {
        this.sessionInfo = sessionInfo
        return when (val started = executeJoinCommand(command)) {
            is MeetingResult.Success -> success(sessionInfo.meetingDetails)
            is MeetingResult.Failure -> started
        }
    }

    override suspend fun setCameraEnabled(muted: Boolean): MeetingResult<Unit> {
        // A camera off: the own member's video leaves the page's list before the client releases its track (the tile reads it).
        if (muted) _membersState.update { list -> list.map { if (it.isSelf) it.copy(meetingVideo = null) else it } }
        val result = withClient { if (muted) it.stopVideo() else it.startVideo() }
        if (result is MeetingResult.Success) cameraOn.value = !muted
        return result
    }

    override suspend fun updateTitle(title: String): MeetingResult<Unit> {
        this.title.value = title
        return success(Unit)
    }

    /**
     * The order matters: the details must be stored before the WMS session opens and before the
     * poll repository is notified, because both read them through sessionInfo.
     */
    override suspend fun updateSessionInfo(sessionInfo: SessionInfo): MeetingResult<Unit> {
        this.sessionInfo = sessionInfo
        meetingDetails = sessionInfo.meetingDetails
        openWmsSession(sessionInfo)
        (pollRepository as? PollRepositoryImpl)?.onSessionDetails()
        return success(Unit)
    }

    /**
     * The meeting's WMS session (its in-session events) opens when the session's details arrive: at the host
     * the media parameters name (wmsMobileDomain's domain and subdomain), as the WMS user the session token names,
     * with its WMS token, else the signed-in user's (fetched for the zuid), else the guest token. Without a host or
     * a WMS user no session is opened.
     */
    private var wmsJob: Job? = null

    private fun openWmsSession(info: SessionInfo) {
        val domain = info.sessionParams.wmsMobileDomain
        val wmsId = info.tokenParams.wmsUserID.ifEmpty { info.wmsParam?.wmsId.orEmpty() }
        // No domain, no subdomain, or an empty WMS id leaves any earlier WMS session running and
        // opens no new one.
        val orgName = domain.domain ?: return
        val sessionKey = domain.subdomain ?: return
        if (wmsId.isEmpty()) return
        // Without a signed-in zuid, the WMS id also serves as the zuid.
        val zuid = info.user.zuid ?: wmsId
        val details = info.meetingDetails
        val source = WmsDataSource.getInstance(dataManager)
        source.reconnect(zuid, details.meetingKey, details.instanceId, details.token,
            WmsParams(wmsId, orgName, sessionKey, ShortCode.CODE_MT, zuid, accessToken = info.tokenParams.wmsToken,
                tokenId = info.user.zuid, guestToken = info.wmsParam?.wmsGuestAccessToken, userName = info.user.displayName))
        // Cancelling the previous job stops the old status and message collectors, so only one WMS
        // session feeds this repository at a time.
        wmsJob?.cancel()
        wmsJob = coroutineScope.launch {
            // The RTC client's socket lost in the meeting shows it reconnecting; open again, the client rejoins (as the network's return).
            launch { source.statusFlow.collect { if (it == WmsStatus.DISCONNECTED && connected.value) reconnect.value = ReconnectState.RECONNECTING
                else if (it == WmsStatus.CONNECTED && reconnect.value == ReconnectState.RECONNECTING) reconnect() } }
            source.messageFlow.collect(WmsEventCollector(this@MeetingRepositoryRTCPImpl))
        }
    }

    // ── What the session's WMS events change (WmsEventCollector) ──
    internal fun updateRaisedHand(userId: String, raised: Boolean) = updateMember(userId) { it.copy(isHandRaised = raised) }

    internal fun updateRaisedHandList(userIds: Set<String>, raised: Boolean) = userIds.forEach { updateRaisedHand(it, raised) }

    /** The session's handouts: this repository's, else the one MeetingInjection made for the session. */
    internal fun handoutHandler(): HandoutRepository? =
        handoutRepository ?: runCatching { MeetingInjection.requireHandoutRepository() }.getOrNull()

    internal fun onMeetingLocked() {
        lockState.value = LockState.LOCKED
    }

    internal fun onMeetingUnlocked() {
        lockState.value = LockState.UN_LOCKED
    }

    /** The session ended on the server: ended for all, or for this user only. */
    internal fun endSession(endedForAll: Boolean) {
        connected.value = false
        uiState.value = if (endedForAll) SessionState.EndedForAll() else SessionState.EndedForYou(isTriggeredFromServer = true)
    }

    /** Settings the session's events changed; none (a session without settings) leaves them as they are. */
    internal fun updateSessionSettings(sessionSettings: SessionSettings?) {
        sessionSettings?.let { settings.value = it }
    }

    /** The RTC credentials of the room a breakout sync names, as the meeting's credentials request answers them. */
    internal suspend fun fetchBreakoutRoomCredentials(userId: String, meetingKey: String, sessionKey: String, displayName: String,
        meetingId: String, userType: UserType, sessionType: SessionType): MeetingResult<RtcpMeetingCredentialsResponse> =
        when (val result = dataManager.fetchSummary(MeetingUserRequest(meetingKey, sessionKey, userId, displayName, meetingId, sessionType, userType)).first()) {
            is Result2.Success -> success(result.response)
            is Result2.Failure -> MeetingResult.Failure(result.errorMessage)
        }

    /**
     * Emits on every change to restrictions, including changes that leave the audio state the
     * same, because map does not deduplicate.
     */
    override fun restrictionStateFlow(): MeetingResult<Flow<RestrictionState>> =
        success(restrictions.map { it.audioRestrictionState })

    /**
     * clearSession wipes sessionInfo and meetingDetails, so a copy is kept first and written back
     * afterwards.
     */
    override suspend fun logout(): MeetingResult<Unit> {
        // The start's refresh (RefreshMeetingUseCase, at Proceed): the details this session just loaded stay (its chat's fetch reads them).
        val info = sessionInfo
        clearSession()
        info?.let { sessionInfo = it; meetingDetails = it.meetingDetails }
        return success(Unit)
    }

    override fun sessionSettings(): StateFlow<SessionSettings> = settings

    override fun setMeetingState(request: PermissionRequest) {
        permissionRequest.value = request
    }

    /**
     * Stores the application context and turns the client's audio output on or off; it does not
     * touch the audio router.
     */
    override suspend fun updateMeetingData(context: Context, enabled: Boolean): MeetingResult<Unit> {
        appContext = context.applicationContext
        return withClient { it.setAudioOutputEnabled(enabled) }
    }

    /**
     * audioJoined becomes true only on success, and initMeeting resets it, so setAudioEnabled
     * joins audio again after each new session.
     */
    override suspend fun switchToInternetAudio(): MeetingResult<Unit> =
        withClient { it.createAudioInput() }.also { if (it is MeetingResult.Success) audioJoined = true }

    override suspend fun sendMessage(message: String): MeetingResult<Unit> = withClient { it.sendChatMessage(message) }

    /**
     * Returns success before the leave has run. The launched EndOrLeave(false) calls disconnect,
     * and its result is not reported.
     */
    override fun leaveMeeting(): MeetingResult<Unit> {
        coroutineScope.launch { EndOrLeave(false).invoke() }
        return success(Unit)
    }

    /**
     * Replaces the previous notice outright, so only the latest message is shown.
     */
    override fun showMessage(message: String): MeetingResult<Unit> {
        newChat.value = NewChatMessageState(message, true)
        return success(Unit)
    }

    override fun showSpinner(): Flow<Boolean> = spinner

    /**
     * Unlike sendEvent, this suspends while the 64-slot buffer is full instead of dropping the
     * event.
     */
    override suspend fun dispatchSessionEvent(event: SessionEvent): MeetingResult<Unit> {
        sessionEvents.emit(event)
        return success(Unit)
    }

    /**
     * roomState plays no part; this is the same as startRecording.
     */
    override suspend fun requestRecording(roomState: RoomState): MeetingResult<Unit> = startRecording()

    override fun webinarChat(): MeetingResult<Flow<WebinarChatInfo>> = success(webinarChatInfo)

    override fun observeCallType(): MeetingResult<Flow<CallType>> = success(callType)

    override fun addMeetingListener(scaleMode: ScaleMode) {
        currentMember.update { it.copy(scaleType = scaleMode) }
    }

    /**
     * recording is also written by the client's recording flow, so the latest writer wins.
     */
    override suspend fun startRecording(): MeetingResult<Unit> {
        val result = withClient { it.startRecording() }
        if (result is MeetingResult.Success) recording.value = true
        return result
    }

    override suspend fun sendRecordingConsent(consent: Int): MeetingResult<Unit> = withClient { it.sendRecordingConsent(consent) }

    // The first commit's requestStatusFlow (its one reader, the view model's knock, takes it as this user's request to be let in).
    override fun observeBreakouts(): MeetingResult<Flow<RequestStatus>> = success(knockStatus() ?: breakoutStatus)

    /**
     * START starts the meeting under meetingKey; any other action joins with the stored password
     * and muteOnEntry. onJoined runs only on success.
     */
    override suspend fun createMeeting(context: Context, credentials: RtcpMeetingCredentialsResponse, meetingKey: String, action: MeetingAction): MeetingResult<Unit> {
        appContext = context.applicationContext
        this.meetingKey = meetingKey
        val result = withClient { if (action == MeetingAction.START) it.startMeeting(meetingKey) else it.joinMeeting(password.value.ifEmpty { null }, muteOnEntry) }
        if (result is MeetingResult.Success) onJoined()
        return result
    }

    override fun observeAudioOutputDevices(): MeetingResult<Flow<List<AudioOutputDevice>>> = success(audioDevices)

    override fun hideBottomSheet(sheet: BottomSheetState): MeetingResult<Unit> {
        sheets.update { it - sheet }
        return success(Unit)
    }

    override fun observeControls(): MeetingResult<StateFlow<LockState>> = success(lockState)

    override fun addCallback(callback: ScreenStatus) {
        screenStatus.value = callback
    }

    /**
     * Without force, asking for the current state returns success and skips the client. For
     * example, when cameraOn is already true, enabling returns at once unless force is set.
     */
    override suspend fun updateVideoState(enabled: Boolean, notify: Boolean, force: Boolean): MeetingResult<Unit> {
        if (!force && cameraOn.value == enabled) return success(Unit)
        val result = withClient { if (enabled) it.enableLocalVideo() else it.disableLocalVideo() }
        if (result is MeetingResult.Success) {
            cameraOn.value = enabled
            // The log entry is written only after the client succeeds and the caller asked for
            // notification.
            if (notify) VideoEnabledLogger().invoke(enabled)
        }
        return result
    }

    override suspend fun stopRecording(): MeetingResult<Unit> {
        val result = withClient { it.stopRecording() }
        if (result is MeetingResult.Success) recording.value = false
        return result
    }

    override fun getMeetingPreference(): RtcpMeetingPreference? = preference.value

    /**
     * The properties are flattened into one string for the log line.
     */
    override fun trackEvent(event: AnalyticsEvent, properties: JSONObject) {
        FeatureLogger.log(event.name, properties.toString())
    }

    override fun observeAllParticipants(): MeetingResult<Flow<List<MeetingMember>>> = success(_membersState)

    override fun presentationEvents(): SharedFlow<PresentationEvent> = presentation

    override fun updateUiState(state: SessionState) {
        uiState.value = state
    }

    override fun spotlightFlow(): MeetingResult<Flow<MeetingMember>> = success(spotlight)

    override fun bindLayout(layout: LayoutDataResponse) {
        this.layout = layout
    }

    override fun remoteVideos(): MeetingResult<StateFlow<List<RemoteVideo>>> = success(remoteVideoList)

    override fun pinnedParticipantFlow(): MeetingResult<Flow<MeetingMember>> = success(pinned.filterNotNull())

    override suspend fun getNewMeetingDetails(meetingKey: String, sessionKey: String, userId: String, userName: String, isHost: Boolean, isWebinar: Boolean): MeetingResult<MeetingDetails> =
        getMeetingDetails(meetingKey, sessionKey, userId, userName, null, null, isHost, isWebinar)

    /**
     * floorMod keeps the index between 0 and 7 even for negative hash codes: a hashCode of -3
     * picks entry 5, where % would give -3. The same id therefore always gets the same colour.
     */
    override fun getParticipantColor(participantId: String): Long = pickParticipantColor(participantId)

    /**
     * The user's name is set on the local member before the client is called, so it stays even if
     * the start fails.
     */
    override suspend fun startMeeting(meetingKey: String, userName: String, isWebinar: Boolean): MeetingResult<Unit> {
        this.meetingKey = meetingKey
        currentMember.update { it.copy(name = userName) }
        val result = withClient { it.startMeeting(meetingKey) }
        if (result is MeetingResult.Success) onJoined()
        return result
    }

    /**
     * Only the two share-material methods are acted on; parse errors are only logged, and the
     * result is success in every case.
     */
    override suspend fun handleEvent(event: String): MeetingResult<Unit> {
        parseMessage(
            data = event,
            onParsingError = { SdkLogger.log(TAG, "Error - $it") },
            onMethodReceived = { method, data -> if (method == Method.SHARE_MATERIAL_MEETING || method == Method.SHARE_MATERIAL_WEBINAR) handleShareMaterialData(data) }
        )
        return success(Unit)
    }

    override fun observeSheets(): StateFlow<List<BottomSheetState>> = sheets

    /**
     * For example, with [A, B], presenting A gives [B, A]; a sheet never appears twice.
     */
    override fun presentBottomSheet(sheet: BottomSheetState, expanded: Boolean): MeetingResult<Unit> {
        sheets.update { (it - sheet) + sheet }
        return success(Unit)
    }

    override fun observeParticipantInfo(): MeetingResult<Flow<Set<ActiveBadge>>> = success(badges)

    override fun observeDialogs(): StateFlow<List<MeetingDialog>> = dialogs

    /**
     * Only stores the id; the client is not called.
     */
    override suspend fun setRoom(roomId: String): MeetingResult<Unit> {
        this.roomId = roomId
        return success(Unit)
    }

    override fun observeAttendees(): MeetingResult<Flow<List<MeetingMember>>> =
        success(_membersState.map { list -> list.filter { it.role == CallRole.PARTICIPANT } })

    /**
     * Turning the spotlight on does nothing here; spotlightParticipant sets it. Turning it off
     * resets it to a blank member.
     */
    override suspend fun setSpotlightEnabled(enabled: Boolean): MeetingResult<Unit> {
        if (!enabled) spotlight.value = MeetingMember(backgroundColour = 0L)
        return success(Unit)
    }

    override fun isConnected(): Boolean = connected.value

    override fun getCurrentMeetingDetails(): MeetingDetails? = meetingDetails

    override fun captureTarget(context: Context, permission: CaptureTarget, rational: Boolean, onGranted: (CaptureTarget, Boolean) -> Unit) {
        permissionRequest.value = PermissionRequest(permission) { granted -> onGranted(permission, granted) }
    }

    override fun isSheetShowing(sheet: BottomSheetState): Boolean = sheet in sheets.value

    override suspend fun muteAll(): MeetingResult<Unit> = withClient { it.muteAll() }

    override fun hostParticipantFlow(): MeetingResult<StateFlow<Boolean>> = success(hostFlag)

    override fun observeMediaPermissionNotifier(): MeetingResult<Flow<MediaPermissionNotifierData>> = success(mediaPermissionEvents)

    override fun observeMeetingState(): StateFlow<PermissionRequest> = permissionRequest

    override suspend fun sendMessageContent(content: String, type: ShareContentType): MeetingResult<Unit> =
        withClient { it.approveShareRequest(content) }

    /**
     * The screen state goes to ConnectionInProgress first, then to SharingScreen or back to
     * NotInitiated, depending on what the client reports.
     */
    override suspend fun startProjection(data: Intent, callback: MediaProjection.Callback, captureSpecs: VideoCaptureSpecs): MeetingResult<Unit> {
        screenState.value = ConnectionState2.ConnectionInProgress
        // The consent goes to the screen capturer's maker, which the share's screen track then captures with.
        ScreenShareManager.init(data, callback)
        val result = withClient { it.startScreenShare(app.meeting3.StreamType.SCREEN_SHARE_UP_STREAM) }
        screenState.value = if (result is MeetingResult.Success) ConnectionState2.SharingScreen else ConnectionState2.NotInitiated
        screenSharing.value = result is MeetingResult.Success
        return result
    }

    /**
     * The session's chat for this participant (cliqAction.json on the session's token: the chats' guest details, which
     * the host app's chat screen opens), kept with the session.
     */
    override suspend fun fetchMeetingStatus(): MeetingResult<ChatParamsRequest> {
        // Fails right away when the session's details were never loaded.
        val info = sessionInfo ?: return sessionInfoMissing()
        // A missing zuid is sent as an empty string.
        val request = JoinMeetingByTokenRequest(info.tokenParams.token, info.meetingDetails.meetingKey, zuid = info.user.zuid ?: "")
        return when (val reply = CallRecordUseCase(dataManager)(request).first()) {
            is Result2.Success -> success(reply.response.also { info.chatParams = it.chatParams })
            is Result2.Failure -> MeetingResult.Failure(reply.errorMessage)
        }
    }

    override fun observeHandRaisers(): MeetingResult<Flow<List<MeetingMember>>> =
        success(_membersState.map { list -> list.filter { it.isHandRaised } })

    /**
     * AUDIO asks for the microphone; every other media type asks for the camera.
     */
    override fun requestPermission(isPreview: Boolean, context: Context, type: MediaType2, onDismiss: (() -> Unit)?) {
        val target = when (type) {
            MediaType2.AUDIO -> CaptureTarget.RECORD_AUDIO
            else -> CaptureTarget.CAMERA
        }
        // The toggle's mute flag (MeetingDialogShower's first) is applied once the system grants the capture (as the pre-join
        // page's RequestPermissionAction then updateMediaState): the microphone (setAudioEnabled) or the camera (setCameraEnabled).
        permissionRequest.value = PermissionRequest(target) { granted ->
            if (!granted) onDismiss?.invoke()
            else coroutineScope.launch { if (type == MediaType2.AUDIO) setAudioEnabled(isPreview) else setCameraEnabled(isPreview) }
        }
    }

    override fun sessionExpiry(): StateFlow<SessionExpiryDurationData> = expiry

    /**
     * Each self or single-member case is one client call. LowerAllHands calls the client once for
     * each raised hand.
     */
    override suspend fun sendCaption(state: HandRaiseState): MeetingResult<Unit> {
        val result = when (state) {
            HandRaiseState.RaiseSelfHand -> withClient { it.raiseHand() }
            HandRaiseState.LowerSelfHand -> withClient { it.lowerOwnHand() }
            is HandRaiseState.LowerHand -> withClient { it.lowerHand(state.clientId) }
            // The host's lower-all: each raised hand lowered at the server, whose push lowers it here (the client's
            // lowerHandAll is the session clean-up's disconnect).
            HandRaiseState.LowerAllHands -> _membersState.value.filter { it.isHandRaised }
                .map { member -> withClient { it.lowerHand(member.userId) } }.firstOrNull { it is MeetingResult.Failure } ?: success(Unit)
        }
        // The own flag changes only for states whose isHandRaised holds, and then becomes true for
        // RaiseSelfHand and false for any other state.
        if (result is MeetingResult.Success && state.isHandRaised) handRaised.value = state == HandRaiseState.RaiseSelfHand
        return result
    }

    /**
     * Removes only the meeting-ended dialogs; every other dialog stays open.
     */
    override fun clearErrors() {
        dialogs.update { list -> list.filterNot { it is MeetingDialog.MeetingEndedDialog } }
    }

    /**
     * The local share flags are reset only after the client confirms the stop.
     */
    override suspend fun stopScreenShare(): MeetingResult<Unit> {
        val result = withClient { it.stopScreenShare() }
        if (result is MeetingResult.Success) {
            screenSharing.value = false
            screenState.value = ConnectionState2.Stopped()
        }
        return result
    }

    override suspend fun stopOthersScreenShare(): MeetingResult<Unit> = withClient { (it as MeetingsClientImpl).disconnectSession() }

    /**
     * Pause is handled as a stop and resume as a start.
     */
    override suspend fun performParticipantAction(action: RecordingAction): MeetingResult<Unit> = when (action) {
        RecordingAction.START_RECORDING, RecordingAction.RESUME_RECORDING -> startRecording()
        RecordingAction.PAUSE_RECORDING, RecordingAction.STOP_RECORDING -> stopRecording()
    }

    /**
     * An empty id list means every pending knock is declined.
     */
    override suspend fun declineJoinRequests(notifyMembers: Boolean, memberIds: List<String>): MeetingResult<Unit> {
        val ids = memberIds.ifEmpty { knockRequests.value.map { it.knockId } }
        val result = withClient { it.denyParticipants(ids) }
        if (result is MeetingResult.Success) knockRequests.update { list -> list.filterNot { it.knockId in ids } }
        return result
    }

    /**
     * The role is stored, and set on the local member, before the details lookup, so both hold
     * even when the lookup fails.
     */
    override suspend fun createMeetingDetails(meetingKey: String, sessionKey: String, userId: String, userName: String, email: String?, token: String?, callRole: CallRole, isWebinar: Boolean): MeetingResult<Pair<MeetingDetails, String>> {
        this.callRole = callRole
        currentMember.update { it.copy(name = userName, role = callRole) }
        return when (val details = getMeetingDetails(meetingKey, sessionKey, userId, userName, email, token, callRole.isHost(), isWebinar)) {
            is MeetingResult.Success -> success(details.data to sessionKey)
            is MeetingResult.Failure -> details
        }
    }

    /**
     * Looks the member up at the moment each event arrives, so an event for a member no longer
     * listed is filtered out.
     */
    override fun hostNotifierFlow(): MeetingResult<Flow<MemberNotifierData>> =
        success(memberEvents.filter { event -> findMember(event.userId)?.isHost == true })

    /** The meeting's LOWER_HAND_ALL (WmsEventCollector): every member's hand and the own are down. */
    override suspend fun lowerAllHands(): MeetingResult<Unit> {
        // Only the raised hands present in the member list are lowered; the own flag is cleared
        // directly.
        updateRaisedHandList(_membersState.value.filter { it.isHandRaised }.map { it.userId }.toSet(), false)
        handRaised.value = false
        return success(Unit)
    }

    override fun sessionStateFlow(): MeetingResult<Flow<SessionState>> = success(uiState)

    override fun registerCallback(callback: ScreenStatus, key: String) {
        screenStatusKey = key
        screenStatus.value = callback
    }

    /**
     * Nothing is fetched. The stored details are returned only when their key matches. For
     * example, with details for k1 stored, asking for k2 fails, but meetingKey and sessionKey are
     * still overwritten with k2's values.
     */
    override suspend fun getMeetingDetails(meetingKey: String, sessionKey: String, userId: String, userName: String, email: String?, token: String?, isHost: Boolean, isWebinar: Boolean): MeetingResult<MeetingDetails> {
        this.meetingKey = meetingKey
        this.sessionKey = sessionKey
        return meetingDetails?.takeIf { it.meetingKey == meetingKey }?.let { success(it) } ?: sessionInfoMissing()
    }

    override fun hideAllDialogs(): MeetingResult<Unit> {
        dialogs.value = emptyList()
        return success(Unit)
    }

    override fun handRaisedStateFlow(): MeetingResult<StateFlow<Boolean>> = success(handRaised)

    /**
     * Leaves in place the client flags, the HLS state, the audio router, the classic data source,
     * callRole and memberFlags; reset and release clear more than this.
     */
    override fun clearSession() {
        clearCache()
        sessionInfo = null
        meetingDetails = null
        dialogs.value = emptyList()
        sheets.value = emptyList()
        connected.value = false
        uiState.value = SessionState.NotInitialized
    }

    override fun streamTypeFlow(): MeetingResult<Flow<StreamType>> = success(streamType)

    /**
     * The local facing flips only after the client confirms the switch.
     */
    override suspend fun switchCamera(): MeetingResult<Unit> {
        val result = withClient { it.switchCamera() }
        if (result is MeetingResult.Success) {
            cameraFacing.update { if (it == CameraPosition.FRONT) CameraPosition.BACK else CameraPosition.FRONT }
        }
        return result
    }

    override fun bluetoothConfigFlow(): MeetingResult<Flow<BluetoothConfig>> = success(bluetooth)

    override fun setConnectDevicesPermissionGranted(granted: Boolean) = bluetooth.update { it.copy(isConnectDevicesPermissionGranted = granted) }

    override suspend fun sendContent(content: String, type: ShareContentType): MeetingResult<Unit> =
        withClient { it.sendCustomMessage(CustomMessage(content, CustomMessage.Type.CUSTOM_MESSAGE)) }

    /**
     * Renaming self uses the local member's id, so participantId plays no part in that case.
     */
    override suspend fun renameUser(isSelf: Boolean, participantId: String, name: String): MeetingResult<Unit> {
        val userId = if (isSelf) currentMember.value.userId else participantId
        val result = withClient { it.renameParticipant(userId, name) }
        if (result is MeetingResult.Success) updateMember(userId) { it.copy(name = name) }
        return result
    }

    /**
     * The live stream starts only after a successful leave, and only if an application context was
     * stored earlier.
     */
    override suspend fun executeEndCommand(command: MeetingEvent.ZvpToHls): MeetingResult<Unit> {
        val result = withClient { it.leaveMeeting() }
        if (result is MeetingResult.Success) {
            connected.value = false
            appContext?.let { startLiveStream(it, command) }
        }
        return result
    }

    /** The member now watches the meeting's live stream that the switch names (viewer id, socket URL, token, conference key):
     *  the stream player's session is set up (as the webinar's SessionStarter.initStreamPlayerSession does) and the HLS state follows. */
    private fun startLiveStream(context: Context, command: MeetingEvent.ZvpToHls) {
        // The same base URL fills both URL slots of StreamData.
        val baseUrl = ApiClientHolder.getBaseUrl()
        val streamData = StreamData(baseUrl, command.viewerId, command.confKey, command.lstoken, command.wssurl, baseUrl,
            isPopEnabled = true, isPayloadEncryptionEnabledAndInterceptor = Triple(false, null, HashMap()))
        coroutineScope.launch {
            val appName = context.applicationInfo.loadLabel(context.packageManager).toString()
            // The player's fetch result decides the HLS state: InitSuccess on success, InitFailure
            // otherwise.
            val details = RTCPPlayer.getInstance().fetchStreamingDetails(context, appName, streamData)
            updateHlsState(if (details.isSuccess) HlsState.InitSuccess else HlsState.InitFailure)
        }
    }

    override fun unreadMessageCount(): MeetingResult<Flow<Int>> = success(unread)

    override fun passwordFlow(): MeetingResult<Flow<String>> = success(password)

    override fun observeHlsState(): MeetingResult<StateFlow<HlsState>> = success(hlsState)

    override fun screenShareVideos(): MeetingResult<StateFlow<List<RemoteVideo>>> = success(screenShareVideoList)

    override fun observeScreenShareMember(): StateFlow<MeetingMember?> = screenShareMember

    /**
     * A MediaKind without a MediaPermission of the same name makes valueOf throw inside the
     * lambda, and withClient turns that into a failure.
     */
    override suspend fun updatePermissions(participantId: String, permissions: Map<MediaKind, Boolean>): MeetingResult<Unit> {
        val result = withClient { client ->
            client.updateMediaPermissions(participantId, permissions.mapKeys { (kind, _) -> MediaPermission.valueOf(kind.name) })
        }
        if (result is MeetingResult.Success) {
            // Keeps only the allowed kinds: for example, AUDIO=true and VIDEO=false leave just
            // AUDIO in the member's permissions.
            updateMember(participantId) { it.copy(mediaPermissions = permissions.filterValues { allowed -> allowed }.keys) }
        }
        return result
    }

    override fun observeScreenShare(): StateFlow<Boolean> = screenSharing

    /** The whiteboard clientId started: this participant's permission on it (whiteBoardAction.json, the session's token). */
    override suspend fun fetchLeaveOptions(clientId: String): MeetingResult<WhiteboardData> {
        // Needs the session's details for the session id and token; without them it fails before
        // any request is made.
        val info = sessionInfo ?: return sessionInfoMissing()
        return when (val reply = DataRequestUseCase(dataManager)(RoomAccessRequest(info.sessionId, info.tokenParams.token)).first()) {
            is Result2.Success -> success(WhiteboardData(clientId, reply.response.whiteBoardId, reply.response.clientParams))
            is Result2.Failure -> MeetingResult.Failure(reply.errorMessage)
        }
    }

    /**
     * Releases the client's media, stops the router, then clears the session state. The router
     * fields are cleared right away, even when the stop is only posted to the main thread.
     */
    override fun release() {
        client()?.releaseMedia()
        // The audio routing gives the system's call mode, focus and receivers back, on the main thread where it runs.
        audioRouter?.let { router -> if (Looper.myLooper() == Looper.getMainLooper()) router.stop() else Handler(Looper.getMainLooper()).post { router.stop() } }
        audioRouter = null
        audioRouterContext = null
        clearSession()
    }

    override fun hideDialog(dialog: MeetingDialog): MeetingResult<Unit> {
        dialogs.update { it - dialog }
        return success(Unit)
    }

    override fun setScreenShareEnabled(enabled: Boolean) {
        restrictions.update { it.copy(isScreenShareBlockedByHost = !enabled) }
    }

    /**
     * Ignores a callback that is no longer current, so a screen closing late cannot clear a newer
     * screen's status.
     */
    override fun unregisterCallback(callback: ScreenStatus) {
        if (screenStatus.value == callback) {
            screenStatus.value = ScreenStatus.CLOSED
            screenStatusKey = null
        }
    }

    override suspend fun resetSession(): MeetingResult<Unit> {
        clearSession()
        return success(Unit)
    }

    override fun isScreenSharing(): Boolean = screenSharing.value

    override fun controllerState(): MeetingResult<StateFlow<ControllerState>> = success(controller)

    override fun observeLoading(): MeetingResult<Flow<Boolean>> = success(loading)

    /** The microphone on or off (its callers: ToggleWorker with the start's audio choice, updateMediaState's AUDIO branch). */
    override suspend fun setHostControl(enabled: Boolean): MeetingResult<Unit> = setAudioEnabled(muted = !enabled)

    /** Opens the started whiteboard in the whiteboard editor, the meeting's user (or a guest) handed to the SDK first. */
    override fun applyLeaveOptions(context: Context, options: WhiteboardData) {
        Whiteboard.initialize(context, deviceInfo(), WhiteBoardAuthHelper(context, options.whiteboardId))
        Whiteboard.startEditorActivity(options.whiteboardId, context, clientParams = options.clientParams)
    }

    /**
     * An id not in the member list gives the not-active failure, and the spotlight keeps its old
     * value.
     */
    override suspend fun spotlightParticipant(participantId: String): MeetingResult<Unit> {
        val member = findMember(participantId) ?: return notActive()
        spotlight.value = member.copy(isInSpotlight = true)
        return success(Unit)
    }

    override suspend fun retryConnection(): MeetingResult<Unit> = reconnect()

    override fun observePanelists(): MeetingResult<Flow<List<MeetingMember>>> =
        success(_membersState.map { list -> list.filter { it.role.isAdmin() } })

    /** A report of abuse in the session: the form's fields to the report URL, as the report screen sends them (ReportAbuseSubmitter). */
    override suspend fun submitReport(participantId: String, fields: Map<ReportField, String>): MeetingResult<Unit> {
        // Only the field names are logged, not the values the user entered.
        FeatureLogger.log("REPORT_ABUSE", "reported $participantId: ${fields.keys.joinToString { it.value }}")
        return when (val reply = MeetingJsonRequestUseCase(dataManager)(MeetingJsonRequest(app.meeting.api.MeetingUrls.reportAbuseUrl, fields)).first()) {
            is Result2.Success -> success(Unit)
            is Result2.Failure -> MeetingResult.Failure(reply.errorMessage)
        }
    }

    /**
     * With acceptAll, memberIds is ignored and every pending knock is admitted.
     */
    override suspend fun approveJoinRequests(acceptAll: Boolean, memberIds: List<String>): MeetingResult<Unit> {
        val ids = if (acceptAll) knockRequests.value.map { it.knockId } else memberIds
        val result = withClient { it.admitParticipants(ids) }
        if (result is MeetingResult.Success) knockRequests.update { list -> list.filterNot { it.knockId in ids } }
        return result
    }

    override fun observeSpotlight(): StateFlow<MeetingMember> = currentMember

    /**
     * Stores the keys and user type first. The client is created here and its session opened;
     * state is switched to the new session only after that succeeds.
     */
    override suspend fun initMeeting(credentials: RtcpMeetingCredentialsResponse, meetingKey: String, userName: String, action: MeetingAction, sessionKey: String, userType: UserType, token: String): MeetingResult<String> {
        this.meetingKey = meetingKey
        this.sessionKey = sessionKey
        this.userType = userType
        // The RTC client (made here once) opens the conference the credentials name.
        val client = runCatching { getOrCreateMeetingClient() }.getOrNull()
            ?: return MeetingResult.Failure(MeetingError2.MeetingsClientNotInitializedError)
        // Its WMS session is the meeting's (openWmsSession, open by now): the engine's RT messages go to the controller the
        // client holds when they come.
        val wms = WmsDataSource.getInstance(dataManager)
            .wmsConfiguration { message, type -> (client as? MeetingsClientImpl)?.client?.onWmsMessage(message, type ?: 0) }
        val result = runCatching {
            // A thrown error and a failed client result both become MeetingResult failures, and
            // the state flags stay unset.
            client.initMeetingSession(credentials.confKey, credentials.rtcpUserid, userName, credentials.clientOtp, CallType.MOBILE, wms)
        }.fold(onSuccess = { it.toMeetingResult() }, onFailure = { MeetingResult.Failure(it) })
        if (result is MeetingResult.Success) {
            // This user is the conference's member under the RTC user id once the client has opened it.
            currentMember.update { it.copy(userId = credentials.rtcpUserid, name = userName) }
            audioJoined = false
            isRtcpClientInitialized.value = true
            uiState.value = SessionState.Initialized
            observeClient(client)
        }
        return result
    }

    /** The client's streams feed the repository's state while the meeting runs. */
    private fun observeClient(client: MeetingClient) {
        client.participantList.valueOrNull?.let { flow -> coroutineScope.launch { GridMembersObserver(flow, this@MeetingRepositoryRTCPImpl)(this) } }
        // The host's waiting list, under the SDK's default session config (no config reaches the repository).
        client.waitingList.valueOrNull?.let { flow ->
            coroutineScope.launch { KnockRequestsObserver(flow, SessionConfig(), this@MeetingRepositoryRTCPImpl).observe(this) }
        }
        client.bandwidthEvents.valueOrNull?.let { flow -> coroutineScope.launch { flow.collect(ThrottlingCollector(this@MeetingRepositoryRTCPImpl)) } }
        client.getMeetingMembers().valueOrNull?.let { flow -> coroutineScope.launch { SilentMembersCollectJob(this@MeetingRepositoryRTCPImpl, flow).run() } }
        client.reactions.valueOrNull?.let { flow -> coroutineScope.launch { flow.collect(EmojiReactionCollector()) } }
        client.customMessageFlow.valueOrNull?.let { flow -> coroutineScope.launch { flow.collect(MaterialShareCollector()) } }
        client.micMutedFlag.valueOrNull?.let { flow -> coroutineScope.launch { AudioStateObserver(flow).invokeSuspend() } }
        // The client's host flag is mirrored directly into hostFlag, which the three host
        // observers share.
        client.hostFlag.valueOrNull?.let { flow -> coroutineScope.launch { flow.collect { hostFlag.value = it } } }
        client.recordingFlow.valueOrNull?.let { flow -> coroutineScope.launch { flow.collect { recording.value = it } } }
        // Each client recording event is mapped to the notifier model before it is emitted.
        client.recordingEvents.valueOrNull?.let { flow -> coroutineScope.launch { flow.collect { recordingEvents.emit(it.toRecordingState()) } } }
        // An admin muted this member (its microphone off, told) or asks it to unmute (the request's dialog).
        client.audioEnabledDisabledEvents.valueOrNull?.let { flow -> coroutineScope.launch { flow.collect {
            when (it.status) {
                // setAudioEnabled(true) means muted: the microphone goes off first, then the
                // HostMutedYou event is sent.
                AudioEnabledDisabledNotifierData.AudioStatus.DISABLED -> { setAudioEnabled(true); sendEvent(SessionEvent.HostMutedYou) }
                AudioEnabledDisabledNotifierData.AudioStatus.ALLOW_ENABLE -> enqueueDialog(MeetingDialog.RequestToUnMuteDialog)
                AudioEnabledDisabledNotifierData.AudioStatus.ENABLED -> {}
            }
        } } }
        // Run in its own coroutine so the local member fetch does not delay the setup of the other
        // collectors.
        coroutineScope.launch {
            client.fetchLocalMember().valueOrNull?.let { CurrentMemberUpdater().invoke(it, false) }
        }
        // The others' video and screen share downstreams' states (observeMediaConnectionByType: the page's tiles draw them while connected).
        listOf(StreamType.VIDEO_DOWN_STREAM, StreamType.SCREEN_SHARE_DOWN_STREAM).forEach { type ->
            (client as? MeetingsClientImpl)?.getSessionUpdates(app.meeting3.StreamType.valueOf(type.name))?.valueOrNull?.let { flow ->
                coroutineScope.launch { flow.collect { streamStates.getValue(type).value = it.toConnectionState() } }
            }
        }
        // This member's share ended by an admin (the client's event): stopped as the page's own stop (ScreenSharingStopped's handler).
        (client as? MeetingsClientImpl)?.getMeetingEvents()?.valueOrNull?.let { flow -> coroutineScope.launch {
            flow.collect { if (it == app.meeting3.MeetingEvent.OnScreenShareEndedByAdmin) sendEvent(SessionEvent.ScreenSharingStopped()) } } }
        // Another member's screen share (its share row, with the screen downstream's stream); its tile's id is the sharer's
        // with the "_SS" suffix screen shares carry (VideoRendererPlaceholder), apart from the sharer's own tile.
        (client as? MeetingsClientImpl)?.client?.let { controller -> coroutineScope.launch {
            // flatMapLatest drops the previous meeting's share stream whenever the meeting name
            // changes. A null share clears screenShareMember; a sharer "u1" becomes the member
            // "u1" plus SUFFIX_SS.
            controller.state.meetingName.filterNotNull().flatMapLatest { app.meeting4.RtcpMeetingsFetcher2(controller).loadMeetings().valueOrNull ?: emptyFlow() }
                .collect { share -> screenShareMember.value = share?.toParticipantModel(false, pickParticipantColor(share.rtcpUserId), false)?.let { it.copy(userId = it.userId + SUFFIX_SS) } }
        } }
    }

    /**
     * Runs at construction, so the network watch is active before any meeting starts and for as
     * long as coroutineScope lives.
     */
    init {
        // A lost network marks the media as reconnecting and, in an active meeting, starts the two-minute leave
        // countdown; its return cancels the countdown and reconnects while in the meeting.
        coroutineScope.launch {
            networkObserver.networkStates().collect { state ->
                when (state) {
                    // The countdown is asked for on every loss, but the media is marked as
                    // reconnecting only while connected.
                    NetworkStateSource.NetworkState.Unavailable, is NetworkStateSource.NetworkState.Lost -> {
                        onConnectionStatusChanged(false, coroutineScope)
                        if (connected.value) reconnect.value = ReconnectState.RECONNECTING
                    }
                    is NetworkStateSource.NetworkState.Available -> {
                        // The countdown is cancelled on every return, and a reconnect is attempted
                        // only when a loss marked RECONNECTING.
                        onConnectionStatusChanged(true, coroutineScope)
                        if (reconnect.value == ReconnectState.RECONNECTING) reconnect()
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Goes through updateSessionInfo, so the WMS session is reopened and the poll repository
     * notified before the details are returned.
     */
    override suspend fun refreshMeetingDetails(sessionInfo: SessionInfo): MeetingResult<MeetingDetails> {
        updateSessionInfo(sessionInfo)
        return success(sessionInfo.meetingDetails)
    }

    override fun setParticipantMuted(preference: String, value: Boolean) {
        mutedPreferences[preference] = value
    }

    override fun clearBottomSheets(): MeetingResult<Unit> {
        sheets.value = emptyList()
        return success(Unit)
    }

    /**
     * The breakout status is reset before the client switches back, so it stays reset even if the
     * switch fails.
     */
    override suspend fun leaveBreakout(): MeetingResult<Unit> {
        breakoutStatus.value = RequestStatus.YET_TO_REQUEST
        return withClient { it.switchSession(SessionType.MEETING) }
    }

    override fun observeRecordings(): MeetingResult<Flow<List<KnockingParticipant>>> = success(knockRequests)

    /** Received reactions are shown only while the meeting's reaction source allows them (a host can turn reactions off). */
    internal fun filterReactions(reactions: List<MeetingReaction>): List<MeetingReaction> =
        if (restrictions.value.reactionState.canShowEmojiReaction()) reactions else emptyList()

    /** The started whiteboard stopped: the meeting's board view is let go, its editor closed; a stop for everyone is told in a toast. */
    internal fun onWhiteboardStopped(showToast: Boolean) {
        coroutineScope.launch(Dispatchers.Main) { WhiteBoardView.release() }
        Whiteboard.emitUiAction(EditorAction.Close)
        if (showToast) sendEvent(SessionEvent.ShowToast(R.string.whiteboard_stopped))
    }

    override fun dispatchEvent(event: SessionEvent) {
        sendEvent(event)
    }

    override fun observeEvents(): MeetingResult<Flow<SessionEvent>> = success(sessionEvents)

    override fun observeUiState(): StateFlow<SessionState> = uiState

    override fun observeLayout(): StateFlow<RtcpMeetingPreference> = preference

    override fun observeCamera(): StateFlow<MeetingRestrictions> = restrictions

    override fun observeCaptions(): MeetingResult<MeetingConfigurations> = success(getMeetingConfigurations())

    override fun observeCaptionList(): MeetingResult<Flow<SessionSettings>> = success(settings)

    override fun observeMeetingSummary(): MeetingResult<Flow<SessionExpiryDurationData>> = success(expiry)

    override fun observeTitle(): MeetingResult<Flow<String>> = success(title)

    override fun observeMicState(): MeetingResult<StateFlow<Boolean>> = success(micMuted)

    override fun observeLoadingState(): MeetingResult<StateFlow<Boolean>> = success(loading)

    override fun observeSpeakers(): MeetingResult<Flow<List<MeetingMember>>> =
        success(_membersState.map { list -> list.filter { it.speaking } })

    override fun observeActiveSpeakers(): MeetingResult<Flow<List<MeetingMember>>> =
        success(_membersState.map { list -> list.filter { it.speaking && !it.isSelf } })

    override fun observeParticipantList(): MeetingResult<Flow<List<MeetingMember>>> = success(_membersState)

    override fun observeParticipant(): MeetingResult<Flow<MeetingMember>> = success(currentMember)

    override fun observeParticipantItems(): MeetingResult<Flow<List<MemberNotifierData>>> =
        success(_membersState.map { list -> list.map { it.toNotifierData() } })

    override fun observeFilteredParticipants(): MeetingResult<Flow<List<MemberNotifierData>>> =
        success(_membersState.map { list -> list.filterNot { it.isSelf }.map { it.toNotifierData() } })

    /**
     * Carries only the member's id, name, colour and avatar into the notifier model.
     */
    private fun MeetingMember.toNotifierData() = MemberNotifierData(userId, name, backgroundColour, avatarUrl)

    override fun observeMediaConnection(): MeetingResult<Flow<ReconnectState>> = success(reconnect)

    override fun observeRecordingState(): MeetingResult<Flow<ReconnectState>> =
        success(streamStates.getValue(StreamType.SCREEN_SHARE_UP_STREAM))

    override fun observeMediaConnectionByType(type: StreamType): MeetingResult<Flow<ReconnectState>> =
        success(streamStates.getValue(type))

    override fun observeNotifications(): MeetingResult<StateFlow<NewChatMessageState>> = success(newChat)

    override fun observeScreenState(): MeetingResult<StateFlow<ConnectionState2>> = success(screenState)

    override fun updateScreenState(state: ConnectionState2): MeetingResult<Unit> {
        screenState.value = state
        return success(Unit)
    }

    override fun getRestrictionState(): RestrictionState = restrictions.value.audioRestrictionState

    override fun setPreferences(state: AttendanceState) {
        attendance = state
    }

    // The sheet taken off (BottomSheetPresenter's filter: the knock list's once empty, which presenting showed again).
    override fun openSheet(filter: BottomSheetState): MeetingResult<Unit> = hideBottomSheet(filter)

    /**
     * Shows the dialog in place of any open dialog of the same class.
     */
    override fun enqueueDialog(dialog: MeetingDialog): MeetingResult<Unit> = showDialog(dialog, replace = true)

    override fun selectParticipant(member: MeetingMember) {
        pinned.value = member
    }

    /**
     * Does everything clearSession does, and also drops the client and HLS flags, so the next
     * withClient call fails until initMeeting runs again.
     */
    override fun reset() {
        clearSession()
        isRtcpClientInitialized.value = false
        isHlsInitialized.value = false
        hlsState.value = HlsState.NotInitiated
    }

    override suspend fun observeStatusMessage(): MeetingResult<Unit> = success(Unit)

    /**
     * The current member is refreshed from the client before localMember is copied, so localMember
     * holds the updated member.
     */
    override suspend fun observeLocalParticipant(): MeetingResult<Unit> =
        withClient { it.fetchLocalMember() }.let { result ->
            when (result) {
                is MeetingResult.Success -> {
                    CurrentMemberUpdater().invoke(result.data, false)
                    localMember = currentMember.value
                    success(Unit)
                }
                is MeetingResult.Failure -> result
            }
        }

    /**
     * Copies the details from the stored sessionInfo; fails when no session is stored.
     */
    override suspend fun refreshDetails(): MeetingResult<Unit> {
        val info = sessionInfo ?: return sessionInfoMissing()
        meetingDetails = info.meetingDetails
        return success(Unit)
    }

    override suspend fun requestControl(): MeetingResult<Unit> = withClient { it.requestToJoinMeeting() }

    override suspend fun setMuteOnEntry(muted: Boolean): MeetingResult<Unit> {
        muteOnEntry = muted
        return success(Unit)
    }

    /**
     * page is zero-based. With 10 members and pageSize 4, page 1 subscribes to members 4 to 7,
     * page 2 to members 8 and 9, and page 3 to an empty list. Each subscription uses the first
     * quality and priority entries.
     */
    override suspend fun setGridSize(page: Int, pageSize: Int): MeetingResult<Unit> {
        val visible = _membersState.value.drop(page * pageSize).take(pageSize)
        return updateVideoSubscriptions(visible.map { VideoSubscription(it.userId, VideoSubscription.VideoQuality.entries.first(), VideoSubscription.SubscriptionPriority.entries.first()) })
    }

    /**
     * The breakout room number from the RTCP data replaces roomId; only isRoomEnabled decides the
     * status.
     */
    override suspend fun sendRtcpData(rtcpData: RtcpData): MeetingResult<Unit> {
        roomId = rtcpData.boRoomNo
        breakoutStatus.value = if (rtcpData.isRoomEnabled) RequestStatus.ALLOWED else RequestStatus.YET_TO_REQUEST
        return success(Unit)
    }

    /**
     * The name is queued before sending, so the echo that comes back is already recognised when
     * EmojiReactionCollector sees it.
     */
    override suspend fun requestToSpeak(emojiName: String): MeetingResult<Unit> {
        liveZomojiIds.add(emojiName)
        return withClient { it.sendCustomMessage(CustomMessage(emojiName + LIVE_ZOMOJI_SUFFIX, CustomMessage.Type.CUSTOM_MESSAGE)) }
    }

    override suspend fun unmuteParticipant(participantId: String): MeetingResult<Unit> = withClient { it.unmuteParticipant(participantId) }

    /**
     * Hands the primary admin role to toId.
     */
    override suspend fun changeName(toId: String): MeetingResult<Unit> = withClient { it.assignPrimaryAdmin(toId) }

    /**
     * coHost=true assigns the secondary admin role and false removes it.
     */
    override suspend fun setCoHost(participantId: String, coHost: Boolean): MeetingResult<Unit> =
        withClient { if (coHost) it.assignSecondaryAdmin(participantId) else it.removeSecondaryAdmin(participantId) }

    /** Ends or leaves the meeting through the client, whichever the host chose. */
    private inner class EndOrLeave(private val endForAll: Boolean) {
        /**
         * endForAll ends the meeting for everyone, while disconnect leaves it and marks the
         * session as disconnected whatever the client reports.
         */
        suspend fun invoke(): MeetingResult<Unit> = if (endForAll) endForAll() else disconnect()
    }

    /**
     * A share-material message (another member's material), read under ShareMaterialData's own names (no file gives the
     * message's keys), its type by ShareType's number and its action by PlaybackEvent's event name; one of no known type or
     * action is dropped. The material's member (toLocalParticipant, under the material's id) leads the page's members, and the
     * stop takes it off; UpdateShareMaterial shows the material over a screen other than the in-session page.
     */
    private fun handleShareMaterialData(data: JsonObject) {
        // A missing key, or a non-primitive value, reads as an empty string.
        fun text(name: String) = (data[name] as? JsonPrimitive)?.contentOrNull.orEmpty()
        val material = ShareMaterialData(
            fileName = text("fileName"), position = text("position"), animationIndex = text("animationIndex"),
            isTPMaterial = text("isTPMaterial").toBoolean(), previewUrl = text("previewUrl"), previewCDNUrl = text("previewCDNUrl"),
            type = SignalingConstants.ShareType.fromValue(text("type").toIntOrNull()) ?: return, token = text("token"),
            materialId = text("materialId"), resId = text("resId"), userId = text("userId"), username = text("username"),
            userRole = CallRole.fromValue(text("userRole")), slideData = data["slideData"],
            clientParams = (data["clientParams"] as? JsonPrimitive)?.contentOrNull,
            action = SignalingConstants.PlaybackEvent.fromEventName(text("action")) ?: return,
            useNewImplementationForPPT = text("useNewImplementationForPPT").toBoolean(),
        )
        // The material's id becomes the member's id, so a later stop for the same material finds
        // and removes this entry.
        val member = material.toLocalParticipant(material.materialId, material.token, System.currentTimeMillis())
        // Any entry with the same id is dropped first. A start then puts the material at the front
        // of the list; a stop only removes it.
        _membersState.update { list -> list.filterNot { it.userId == member.userId }.let { if (material.action.isStopped()) it else listOf(member) + it } }
        if (!material.action.isStopped()) sendEvent(SessionEvent.UpdateShareMaterial(member.viewType, member.shareMaterial!!))
    }


    // ── Collector: Material Share ──
    private inner class MaterialShareCollector : FlowCollector<CustomMessage> {
        /**
         * Each custom message is logged before parsing, even when it turns out not to be share
         * material.
         */
        override suspend fun emit(value: CustomMessage) {
            SdkLogger.log("<", "$value")
            parseMessage(
                data = value.message,
                onParsingError = { SdkLogger.log("<", "Error - $it") },
                onMethodReceived = ::handleShareMaterial
            )
        }

        private fun handleShareMaterial(method: Method, data: JsonObject) {
            when (method) {
                Method.SHARE_MATERIAL_MEETING, Method.SHARE_MATERIAL_WEBINAR -> {
                    // Materials are applied only while the handler reports material sharing as
                    // enabled; otherwise they are dropped.
                    if (MeetingHandlerImpl.instance.isMaterialShareEnabled()) {
                        handleShareMaterialData(data)
                    }
                }
                else -> Unit
            }
        }
    }

    // ── Collector: Audio State ──
    private inner class AudioStateCollector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // Overwrites micMuted with every value the client emits, including values set earlier
            // by setAudioEnabled.
            micMuted.value = value
        }
    }

    private inner class RestrictedAllCollector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            FeatureLogger.log("ZVP_CONF_PREFERENCE", "isEnableAudioRestrictedAll - $value")
            // true means attendees may not unmute, so the audio restriction becomes
            // RESTRICTED_FOR_YOU; false gives NOT_RESTRICTED.
            restrictedAllState.value = value
            setMuteAll("ALLOW_ATTENDEES_TO_UNMUTE", !value)
        }
    }

    // ── Collector: Grid members ──
    internal inner class GridMembersCollector : FlowCollector<List<RtcpMeetingsMember>> {
        override suspend fun emit(value: List<RtcpMeetingsMember>) {
            // This user's member, listed once the client's join fetched it, is the page's own (its type and role: the
            // bar's media controls) and marks the list's own row (observeLocalParticipant, which nothing else calls).
            if (value.any { it.rtcpUserId == currentMember.value.userId }) observeLocalParticipant()
            // Rebuilds the whole member list from the latest grid snapshot, so members absent from
            // it are dropped. View state (scale mode, screen video, retained flag) and the raised hand
            // (WMS RAISE_HAND, not in the grid's rows) only carry over for user IDs present in the previous list.
            _membersState.update { previous ->
                val prevByUserId = previous.associateBy { it.userId }
                // Built at most once per snapshot, and only when some member needs an attendee's
                // mute flag.
                val membersMap by lazy {
                    remoteDataSource?.attendees?.value?.associateBy { it.clientId }
                }

                val updated = value.map { member ->
                    val isLocalUser = localMember?.userId == member.rtcpUserId
                    val userColor = pickParticipantColor(member.rtcpUserId)
                    val attendee = chatState?.attendee
                    // With a local attendee that is not local-only, a member follows the host when
                    // its matching attendee, found by clientId, is muted; otherwise the
                    // muteTrackers set decides.
                    val followHost = if (attendee != null && !attendee.isLocalOnly()) {
                        membersMap?.get(member.rtcpUserId)?.isMuted ?: false
                    } else {
                        muteTrackers.contains(member.rtcpUserId)
                    }
                    var model = member.toParticipantModel(
                        isMe = isLocalUser,
                        userColor = userColor,
                        followHost = followHost
                    )
                    val previousMember = prevByUserId[member.rtcpUserId]
                    if (previousMember != null) {
                        // Keep the view state the member had before this update
                        val isPinned = pinnedIds[previousMember.userId] != null
                        val savedScaleMode = memberFlags.consentType
                        // A pinned member keeps the saved scale mode when one exists; otherwise
                        // the local member keeps its own current scale and any other member keeps
                        // its previous one.
                        val scaleMode = if (savedScaleMode != null && isPinned) {
                            savedScaleMode
                        } else if (previousMember.userId == currentMember.value.userId) {
                            currentMember.value.scaleType
                        } else {
                            previousMember.scaleType
                        }
                        model = model.copy(
                            screenHasVideo = if (previousMember.userId == currentMember.value.userId) {
                                currentMember.value.screenHasVideo
                            } else {
                                previousMember.screenHasVideo
                            },
                            retainedFlag = previousMember.retainedFlag,
                            isHandRaised = previousMember.isHandRaised,
                            scaleType = scaleMode
                        )
                    }
                    // A member seen for the first time keeps only what toParticipantModel
                    // produced, without any carried-over view state.
                    model
                }

                // A shared material's member is no client's: it stays till its stop (handleShareMaterialData).
                previous.filter { it.viewType.isShareMaterial() } + updated
            }
        }
    }

    // ── Collector: Emoji reactions ──
    private inner class EmojiReactionCollector : FlowCollector<List<Reaction>> {
        override suspend fun emit(value: List<Reaction>) {
            val myId = currentMember.value.userId
            // Drops the user's own reactions, each consuming its queued entry in liveZomojiIds. Also drops
            // any reaction whose normalized ID is still queued in liveZomojiIds, and remove() consumes that
            // entry so only the first matching echo is skipped.
            val filtered = value.filter { reaction ->
                val queued = liveZomojiIds.remove(reaction.code.removeSuffix(LIVE_ZOMOJI_SUFFIX))
                reaction.userId != myId && !queued
            }

            // The suffix is stripped from each code, so "clap-zm-liveZomoji" and "clap" both give
            // the id "clap".
            val mapped = filtered.map { reaction ->
                val msgId = reaction.code.removeSuffix(LIVE_ZOMOJI_SUFFIX)
                // The name is looked up in the current member list and is null for a sender not
                // listed.
                MeetingReaction(msgId, reaction.count,
                    membersState.value.find { it.userId == reaction.userId }?.userName)
            }

            // A batch left empty after filtering is not emitted, so reaction observers never see
            // an empty list from here.
            if (mapped.isNotEmpty()) {
                reactionsFlow.tryEmit(mapped)
            }
        }
    }

    // ── Current Member ──
    private inner class CurrentMemberUpdater {
        suspend fun invoke(rtcpMember: RtcpMeetingsMember?, muteSelfUnmuteApp: Boolean) {
            val extracted = rtcpMember?.let { member ->
                val participantModel = member.toParticipantModel(
                    isMe = true,
                    userColor = pickParticipantColor(member.rtcpUserId),
                    followHost = muteSelfUnmuteApp
                )
                // With ringAllKey the member's own email is used, and a missing one becomes an
                // empty string (the member's row carries it in name: ParticipantInfoFactory). Otherwise the
                // handler's stored email is used.
                val emailId = if (ringAllKey) {
                    member.name ?: ""
                } else {
                    MeetingHandlerImpl.instance.getUserEmail()
                }
                val fromCurrentMember = currentMember.value
                participantModel.copy(
                    userName = emailId,
                    scaleType = fromCurrentMember.scaleType,
                    screenHasVideo = fromCurrentMember.screenHasVideo,
                    joinedTime = member.joinedTime ?: System.currentTimeMillis()
                )
            }

            // Sends HostAssigned only the first time the local member is reported as host, and
            // only when a classic attendee exists to send with it.
            if (!memberFlags.cameraOn && extracted?.role?.isHost() == true) {
                memberFlags.cameraOn = true
                val attendee = chatState?.attendee
                attendee?.let { sendEvent(SessionEvent.HostAssigned(it)) }
            }

            // A null member leaves currentMember unchanged.
            extracted?.let { currentMember.value = it }
        }
    }

    // ── Video state logging ──
    private inner class VideoEnabledLogger {
        suspend fun invoke(enabled: Boolean?) {
            // A null value logs nothing.
            enabled?.let { FeatureLogger.log("CAMERA_STATE", "Video Enabled : $it") }
        }
    }

    // ── Audio state collection ──
    private inner class AudioStateObserver(
        private val audioStateFlow: Flow<Boolean>
    ) {
        suspend fun invokeSuspend() {
            audioStateFlow.collect(AudioStateCollector())
        }
    }

    // ── Restricted audio all ──
    private inner class RestrictedAllObserver(
        private val restrictedAllAudioFlow: Flow<Boolean>
    ) {
        suspend fun invokeSuspend() {
            // Repeated equal values are skipped, so the restriction is recomputed and logged only
            // when the restrict-all flag actually flips.
            restrictedAllAudioFlow.distinctUntilChanged().collect(RestrictedAllCollector())
        }
    }

    // ── Unmute video request ──
    private inner class UnmuteVideoRequestHandler(private val action: MeetingActionType) {
        suspend fun invokeSuspend() {
            when (action) {
                MeetingActionType.POOR_NETWORK -> FeatureLogger.log("UNMUTE_VIDEO",
                    "Force enabling video state from poor network video unmute dialog")
                MeetingActionType.BETTER_NETWORK -> FeatureLogger.log("UNMUTE_VIDEO",
                    "Enable Video from Better Network dialog")
                else -> {}
            }
            // force skips the early return in updateVideoState, so the client is asked to enable
            // video even when the flag already says on.
            updateVideoState(true, force = true)
        }
    }

    /**
     * LIVE_ZOMOJI_SUFFIX is added to the emoji names sent by requestToSpeak and removed from
     * received reaction codes before they are matched and shown.
     */
    companion object {
        private const val LIVE_ZOMOJI_SUFFIX = "-zm-liveZomoji"
        private const val TAG = "MeetingRepositoryRTCPImpl"

        /** The members' avatar colours (ARGB), picked by the member's id. */
        private val PARTICIPANT_COLORS = longArrayOf(
            0xFF1E88E5, 0xFF43A047, 0xFFE53935, 0xFF8E24AA, 0xFFFB8C00, 0xFF00897B, 0xFF6D4C41, 0xFF3949AB,
        )
    }
}

/** The member's role as the polls take it (PollRepositoryImpl's requests, the polls page): a host presents, a co-host co-hosts. */
internal fun CallRole.pollRole(): ParticipantRole = when (this) {
    // Any role other than the two admin roles, NONE included, falls to PARTICIPANT.
    CallRole.PRIMARY_ADMIN -> ParticipantRole.PRESENTER
    CallRole.SECONDARY_ADMIN -> ParticipantRole.CO_HOST
    else -> ParticipantRole.PARTICIPANT
}
