package app.meeting4

import app.meeting.api.RecordingState
import app.meeting3.AudioEnabledDisabledNotifierData
import app.meeting3.AudioProcessingSpec
import app.meeting3.CustomMessage
import app.meeting3.MediaPermissionNotifierData
import app.meeting3.MemberNotifierData
import app.meeting3.NoAudioSourceNotifierData
import app.meeting3.PhoneAudioDetails
import app.meeting3.PrimaryAdminAssignedNotifierData
import app.meeting3.RecordingNotifierData
import app.meeting3.RemovedMemberNotifierData
import app.meeting3.RtcpMeetingConfigurations
import app.meeting3.RtcpMeetingsMember
import app.meeting3.SecondaryAdminAssignedRemovedNotifierData
import app.meeting3.ShareContentType
import app.meeting3.ShareRequestApprovedNotifierData
import app.meeting3.ShareRequestDeniedNotifierData
import app.meeting3.StreamInfo
import app.meeting3.Transcript
import app.meeting3.VideoCaptureSpec
import app.session.model.AttendeeState
import models.AudioLevelInfo
import models.MeetingStatus
import models.NetworkQuality
import rtcp.meetings.result.Reaction
import app.meeting3.BandwidthNotifierData
import app.meeting3.CallType
import app.meeting3.EnableAudioRestrictedNotifierData
import app.meeting3.LayoutMode
import app.meeting3.MediaServerConnectivityTest
import app.meeting3.MeetingEvent
import app.meeting3.ConnectionState
import app.meeting3.EndReason
import app.meeting3.MeetingState
import app.meeting3.RTCPMeetingsConfigurations
import app.meeting3.SimulcastProfile
import app.meeting3.LogManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.JsonObject
import kotlin.coroutines.CoroutineContext
import meeting.RequestStatus

/**
 * The meeting's in-memory state, held by [MeetingController] as `state`: the conference name, the
 * meeting's configuration, the local media and restriction flags and the notices shown to the
 * user. Every flow starts empty (null or false) until the meeting publishes a value.
 */
class MeetingsInMemoryDataSource {

    var simulcastProfile: SimulcastProfile = SimulcastProfile()

    /** Sent with every request to the meeting server; read through a function reference. */
    var sessionUuid: String? = null

    /** The meeting's configuration for this user (roles, settings, server time); null before join. */
    var meetingInfo: RTCPMeetingsConfigurations? = null

    /** The conference the requests go to. */
    val meetingName = MutableStateFlow<String?>(null)

    val participantIdFlow = MutableStateFlow<String?>(null)
    val displayNameFlow = MutableStateFlow<String?>(null)
    val sessionTokenFlow = MutableStateFlow<String?>(null)
    val tokenRefreshed = MutableStateFlow(false)
    val timerFlow = MutableStateFlow<Long?>(null)

    val layoutMode = MutableStateFlow(LayoutMode.GRID)
    val showPinned = MutableStateFlow(true)
    var pinWarningShown = false

    val isJoined = MutableStateFlow(false)
    val inMeetingFlow = MutableStateFlow(false)
    val rejoinEnabled = MutableStateFlow(false)
    val exitRequested = MutableStateFlow(false)
    val endMeetingRequested = MutableStateFlow(false)
    var connectionState: MeetingState = MeetingState.NONE
    /** Why the meeting ended for this user; null while it runs (MeetingController.endMeeting/leaveMeeting). */
    val endScope = MutableStateFlow<EndReason?>(null)
    /** Whether this user's request to join was let in (the waiting room's answer). */
    val userAccess = MutableStateFlow(RequestStatus.YET_TO_REQUEST)
    /** Set while the mobile-audio session request runs (MeetingController.beginSession); cleared when it fails. */
    var sessionRequested = false
    /** The second conference a secondary offer's answer goes to (a breakout or a switched room). */
    val secondaryConferenceId = MutableStateFlow<String?>(null)
    var sessionState: ConnectionState? = null

    val activeNotification = MutableStateFlow<BandwidthNotifierData?>(null)
    internal val bandwidthNotification = MutableStateFlow<ConferenceLayoutInfo?>(null)

    val audioEnabledFlow = MutableStateFlow(false)
    val audioUnmuted = MutableStateFlow(false)
    val videoMutedFlow = MutableStateFlow(false)
    val remoteMutedFlow = MutableStateFlow(false)
    val remoteVideoMutedFlow = MutableStateFlow(false)
    var remoteAudioStatus: Boolean? = null
    var remoteVideoStatus: Boolean? = null
    /** Whether an audio toggle leaves the audio upstream as it is (ToggleAudioLambda's mute sync); nothing sets it yet. */
    var skipMuteSync = false

    /** Whether video is restricted for this user, and whether a start was asked for while it was. */
    val enableVideoRestricted = MutableStateFlow(false)
    val videoRestricted = MutableStateFlow(false)
    /** The video status the user asked for while video was restricted; applied again when the restriction lifts. */
    var status = false
        private set

    /** Whether audio is restricted for this user, by whom, and that user's name. */
    val enableAudioRestrictedState = MutableStateFlow(Triple<Boolean, String?, String?>(false, null, null))

    /** Whether audio is restricted for everyone, and by whom. */
    val AudioRestrictedAll = MutableStateFlow(Pair<Boolean, String?>(false, null))
    val audioRestricted = MutableStateFlow(false)
    val audioRestrictionActive = MutableStateFlow(false)
    val audioRestrictedEvents = MutableStateFlow<EnableAudioRestrictedNotifierData?>(null)
    var muteLocked = false
        private set

    val audioSourceType = MutableStateFlow(CallType.UNKNOWN)
    val audioSource = MutableStateFlow<String?>(null)

    val presentation = MutableStateFlow(false)
    val screenShare = MutableStateFlow(false)
    val screenShareOwnerState = MutableStateFlow<String?>(null)
    /** Whether the shared screen's video track is enabled (paired with the sharer in observeScreenShare). */
    val captureFlow = MutableStateFlow(false)
    var enableScreenShareAudio = false
    var deviceType: String? = null

    /** Streams held back while video is restricted, by stream id. */
    var restrictedStreams: HashMap<String, Boolean> = HashMap()

    /** Jobs started for a key; cancelled and removed through MeetingController.cancelScheduledJob. */
    val scheduledJobs = HashMap<String, Job>()
    /** The meeting's running connection jobs and the ones waiting to retry, by key; all cancelled when it ends. */
    val activeJobs = HashMap<String, Job>()
    val pendingJobs = HashMap<String, Job>()
    /** The current screen share's screen type, as its share event gives it (ShareStateCoroutine2). */
    var screenType: String? = null
    /** The grid page's video subscriptions, CSId -> userId (GridPageNavigation reads and replaces it). */
    var subscriptions: Map<String, String> = emptyMap()
    /** The media server's address the grid page requests name (the join response's mediaServerIp). */
    val mediaServerIp = MutableStateFlow<String?>(null)
    /** The running screen share's flow (MeetingController.startAction); StopScreenShareJob cancels it. */
    var screenShareJob: Job? = null

    var addressMap: JsonObject? = null
    val mediaServerTest = MediaServerConnectivityTest()

    val events = Channel<MeetingEvent>(Channel.UNLIMITED)
    // The same events as the client reads them (MeetingsClientImpl.getMeetingEvents), handed on by MeetingStateObserver.
    val meetingEvents = MutableSharedFlow<MeetingEvent>(extraBufferCapacity = EVENT_BUFFER)
    val initializationEvents = MutableSharedFlow<LogManager>(extraBufferCapacity = 1)

    // What MeetingsClientImpl hands out: set as the meeting's events arrive, each starting empty (false, none or no
    // value yet). The events are passed on as they come; a collector that starts later sees only later ones.
    val hostFlag = MutableStateFlow(false)
    val hostName = MutableStateFlow<String?>(null)
    /** The conference host's user id, as the start's and the join's callbacks name it (UserInMeetingHandler's hostUserId). */
    val hostUserId = MutableStateFlow<String?>(null)
    val waitingRoomFlag = MutableStateFlow(false)
    val passwordRequired = MutableStateFlow(false)
    /** Whether the local audio is muted (the unmute restriction's server answer sets it). */
    val mutedFlow = MutableStateFlow(false)
    val audioOnlyFlag = MutableStateFlow(false)
    val videoInputFlag = MutableStateFlow(false)
    val screenShareEnabledFlag = MutableStateFlow(false)
    val recordingFlow = MutableStateFlow(false)
    val unreadCount = MutableStateFlow(0)
    val reactions = MutableStateFlow<List<Reaction>>(emptyList())
    /** The users the data channel's latest audio message names (the speakers; UserJobsUpdater). */
    val userIdsFlow = MutableStateFlow<List<String>>(emptyList())
    val rosterFlow = MutableStateFlow<List<RtcpMeetingsMember>>(emptyList())
    val audioDevices = MutableStateFlow<List<String>>(emptyList())
    val participantEvents = MutableStateFlow<String?>(null)
    val readyFlow = MutableStateFlow(MeetingState.NONE)
    val lobbyFlow = MutableStateFlow<RecordingState?>(null)
    val meetingStatusFlow = MutableStateFlow(MeetingStatus.NOT_STARTED)
    var meetingConfigurations: RtcpMeetingConfigurations? = null
    var appRestriction: Map<String, Map<String, Any?>> = emptyMap()
    val audioInputSpecFlow = MutableStateFlow<AudioProcessingSpec?>(null)
    val videoInputSpecFlow = MutableStateFlow<VideoCaptureSpec?>(null)
    // Read by MeetingsClientImpl's getters of another version's state (MeetingsClientState.kt); no file sets them.
    val participantState = MutableStateFlow<ParticipantState2?>(null)
    val sharedContent = MutableStateFlow<SharedContentModel?>(null)
    var meetingProfile: MeetingProfile? = null
    val sessionEventsFlow = MutableStateFlow<SessionEvents.Video?>(null)
    // Group B's (MeetingsClientImpl): the meeting's top and global attendees (no file sets them: none and empty), and
    // the share content the audio and the video upstreams carry (setAudioRole/setVideoRole; NONE until set).
    val meetingTopAttendeeFlow = MutableStateFlow<RtcpMeetingsMember?>(null)
    val meetingGlobalAttendeeFlow = MutableStateFlow<List<RtcpMeetingsMember>>(emptyList())
    val audioRole = MutableStateFlow(ShareContentType.NONE)
    val videoRole = MutableStateFlow(ShareContentType.NONE)

    fun setAudioRole(role: ShareContentType) {
        audioRole.value = role
    }

    fun setVideoRole(role: ShareContentType) {
        videoRole.value = role
    }
    val sessionStartTime = MutableSharedFlow<Long>(replay = 1)
    val videoQualityFlow = MutableSharedFlow<Int>(replay = 1)
    val networkStatusFlow = MutableSharedFlow<String>(replay = 1)
    val networkQualityFlow = MutableSharedFlow<NetworkQuality>(replay = 1)
    val audioLevelFlow = MutableSharedFlow<AudioLevelInfo>(extraBufferCapacity = 1)
    val localAudioLevelFlow = MutableSharedFlow<AudioLevelInfo>(extraBufferCapacity = 1)
    val captionFlow = MutableSharedFlow<Transcript>(extraBufferCapacity = EVENT_BUFFER)
    val streamStatus = MutableSharedFlow<StreamInfo>(extraBufferCapacity = EVENT_BUFFER)
    val customMessages = MutableSharedFlow<CustomMessage>(extraBufferCapacity = EVENT_BUFFER)
    val removedMembers = MutableSharedFlow<RemovedMemberNotifierData>(extraBufferCapacity = EVENT_BUFFER)
    val recordingEvents = MutableSharedFlow<RecordingNotifierData>(extraBufferCapacity = EVENT_BUFFER)
    val noAudioSourceEvents = MutableSharedFlow<NoAudioSourceNotifierData>(extraBufferCapacity = EVENT_BUFFER)
    val secondaryAdminEvents = MutableSharedFlow<SecondaryAdminAssignedRemovedNotifierData>(extraBufferCapacity = EVENT_BUFFER)
    val shareRequestApprovedEvents = MutableSharedFlow<ShareRequestApprovedNotifierData>(extraBufferCapacity = EVENT_BUFFER)
    /** A denied share request with the kind of content it asked to share. */
    val shareRequestDenied = MutableSharedFlow<Pair<ShareContentType, ShareRequestDeniedNotifierData>>(extraBufferCapacity = EVENT_BUFFER)
    val audioEnabledDisabledEvents = MutableSharedFlow<AudioEnabledDisabledNotifierData>(extraBufferCapacity = EVENT_BUFFER)
    val mediaPermissionEvents = MutableSharedFlow<MediaPermissionNotifierData>(extraBufferCapacity = EVENT_BUFFER)
    val primaryAdminEvents = MutableSharedFlow<PrimaryAdminAssignedNotifierData>(extraBufferCapacity = EVENT_BUFFER)
    val attendeeFlow = MutableSharedFlow<AttendeeState>(extraBufferCapacity = EVENT_BUFFER)
    val memberEvents = MutableSharedFlow<MemberNotifierData>(extraBufferCapacity = EVENT_BUFFER)
    val phoneAudioDetails = MutableSharedFlow<PhoneAudioDetails>(extraBufferCapacity = EVENT_BUFFER)

    /** Camera, audio, message, report and action work each run one at a time, in order. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val cameraContext: CoroutineContext = Dispatchers.IO.limitedParallelism(1)

    @OptIn(ExperimentalCoroutinesApi::class)
    val audioContext: CoroutineContext = Dispatchers.IO.limitedParallelism(1)

    @OptIn(ExperimentalCoroutinesApi::class)
    val messageContext: CoroutineContext = Dispatchers.IO.limitedParallelism(1)

    @OptIn(ExperimentalCoroutinesApi::class)
    val reportContext: CoroutineContext = Dispatchers.IO.limitedParallelism(1)

    @OptIn(ExperimentalCoroutinesApi::class)
    val actionContext: CoroutineContext = Dispatchers.IO.limitedParallelism(1)

    fun setMuteLocked(locked: Boolean) {
        muteLocked = locked
    }

    fun setAudioRestricted(restricted: Boolean) {
        audioRestricted.value = restricted
    }

    fun setRecordingEnabled(enabled: Boolean) {
        status = enabled
    }

    fun updateEndScope(scope: EndReason) {
        endScope.value = scope
    }

    /** Sets the reachability test's status only; its ip-version domain stays as it was. */
    fun updateTestStatus(status: MediaServerConnectivityTest.TestStatus) {
        mediaServerTest.testStatus = status
    }

    private companion object {
        /** Events kept for slow collectors before the oldest is dropped. */
        const val EVENT_BUFFER = 16
    }
}
