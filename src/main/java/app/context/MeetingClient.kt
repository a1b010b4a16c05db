/*
 * Defines the abstract contract for a meeting client, plus a companion object that holds
 * process-wide state. Meeting state is exposed as abstract properties that return
 * MeetingsClientResult-wrapped snapshots or Flows, and actions are plain or suspending functions
 * that also return MeetingsClientResult. The companion keeps one instance slot guarded by a Mutex:
 * getInstance reads the volatile field without locking and falls back to a locked read. reset
 * clears the slot under the same lock. The companion also stores the loggers, a default-grid
 * setting and several deprecated development flags and handlers, which its setter functions
 * overwrite in place.
 */
package app.context

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.streamlog.Logger2
import media.VideoInput
import app.session.model.AttendeeState
import app.meeting3.AudioEnabledDisabledNotifierData
import models.AudioLevelInfo
import app.meeting3.AudioProcessingSpec
import app.meeting3.BandwidthNotifierData
import app.meeting3.CallRole
import app.meeting3.CallType
import app.meeting3.ConnectionState
import app.meeting3.CustomMessage
import app.meeting3.EnableAudioRestrictedNotifierData
import app.meeting3.LayoutMode
import models.LayoutState
import app.meeting3.MediaPermission
import app.meeting3.MediaPermissionNotifierData
import app.meeting3.MediaServerConnectivityTest
import models.MeetingStatus
import app.meeting3.MeetingsRemoteConfigs
import app.meeting3.MemberNotifierData
import models.NetworkQuality
import app.meeting3.NoAudioSourceNotifierData
import app.meeting3.PhoneAudioDetails
import app.meeting3.PrimaryAdminAssignedNotifierData
import app.meeting3.RecordingNotifierData
import app.meeting3.RemovedMemberNotifierData
import app.meeting3.RtcpMeetingConfigurations
import app.meeting3.RtcpMeetingRequest
import app.meeting3.RtcpMeetingShareRequest
import app.meeting3.RtcpMeetingsMember
import app.meeting3.ScreenShareState
import app.meeting3.SecondaryAdminAssignedRemovedNotifierData
import meeting.model.SessionType
import app.meeting3.ShareContentType
import app.meeting3.ShareRequestApprovedNotifierData
import app.meeting3.ShareRequestDeniedNotifierData
import app.meeting3.SimulcastProfile
import app.meeting3.StreamInfo
import app.meeting3.StreamType
import app.meeting3.Transcript
import app.meeting3.VideoCaptureSpec
import app.meeting3.VideoSubscription
import app.meeting3.WMSConfiguration
import rtcp.meetings.result.MeetingsClientResult
import rtcp.meetings.result.Reaction
import rtcplog.RtcpLogging
import shared.CreateVideoInputDefaults
import app.meeting4.RtcpLogger
import shared.MeetingPreferences
import shared.ReplaceVideoInputDefaults

abstract class MeetingClient {
    /**
     * Optional suspending lookup from a list of ids to a map of strings. The base class only holds
     * this slot: it starts null and nothing in this class assigns it, since registerMemberLookup
     * is abstract and left to subclasses.
     */
    var memberLookup: (suspend (List<String>) -> Map<String, String>)? = null

    abstract fun registerMemberLookup(lookup: suspend (List<String>) -> Map<String, String>)

    /**
     * Each Boolean stream below is wrapped in MeetingsClientResult, so a caller first gets the
     * result and only then a Flow to collect.
     */
    abstract val audioInputFlag: MeetingsClientResult<Flow<Boolean>>
    abstract val audioMutedFlow: MeetingsClientResult<Flow<Boolean>>
    abstract val audioOnlyFlag: MeetingsClientResult<Flow<Boolean>>
    abstract val audioQualityFlag: MeetingsClientResult<Flow<Boolean>>
    abstract val cameraEnabledFlag: MeetingsClientResult<Flow<Boolean>>
    abstract val chatEnabledFlow: MeetingsClientResult<Flow<Boolean>>
    abstract val hostFlag: MeetingsClientResult<Flow<Boolean>>
    abstract val isMeetingActive: MeetingsClientResult<Flow<Boolean>>
    abstract val layoutFlow: MeetingsClientResult<Flow<Boolean>>
    abstract val micMutedFlag: MeetingsClientResult<Flow<Boolean>>
    abstract val passwordRequired: MeetingsClientResult<Flow<Boolean>>
    abstract val recordingFlow: MeetingsClientResult<Flow<Boolean>>
    abstract val recordingStateFlag: MeetingsClientResult<Flow<Boolean>>
    abstract val screenShareActiveFlow: MeetingsClientResult<Flow<Boolean>>
    abstract val screenShareEnabledFlag: MeetingsClientResult<Flow<Boolean>>
    abstract val speakingFlag: MeetingsClientResult<Flow<Boolean>>
    abstract val videoEnabledFlow: MeetingsClientResult<Flow<Boolean>>
    abstract val videoInputFlag: MeetingsClientResult<Flow<Boolean>>
    abstract val waitingRoomFlag: MeetingsClientResult<Flow<Boolean>>

    /**
     * Unlike the group above, these give one Boolean per read rather than a stream, so a caller
     * that needs later changes must read the property again.
     */
    abstract val breakoutFlag: MeetingsClientResult<Boolean>
    abstract val cameraOffFlag: MeetingsClientResult<Boolean>
    abstract val handRaisedFlag: MeetingsClientResult<Boolean>
    abstract val isMeetingLocked: MeetingsClientResult<Boolean>
    abstract val localVideoEnabled: MeetingsClientResult<Boolean>
    abstract val muteAllFlag: MeetingsClientResult<Boolean>
    abstract val isMuted: MeetingsClientResult<Boolean>
    abstract val presenterFlag: MeetingsClientResult<Boolean>
    abstract val recordingAvailableFlag: MeetingsClientResult<Boolean>
    abstract val isHost: MeetingsClientResult<Boolean>
    abstract val isInWaitingRoom: MeetingsClientResult<Boolean>

    /**
     * String values are also single reads, not streams; displayNameFlow further down is the
     * streaming counterpart of displayName.
     */
    abstract val currentUserName: MeetingsClientResult<String>
    abstract val displayName: MeetingsClientResult<String>
    abstract val hostName: MeetingsClientResult<String>
    abstract val localUserId: MeetingsClientResult<String>
    abstract val meetingToken: MeetingsClientResult<String>
    abstract val sessionId: MeetingsClientResult<String>
    abstract val userName: MeetingsClientResult<String>

    /**
     * Typed streams; several of them pair with a single-value property elsewhere in the class,
     * such as sessionStartTime (a stream) and sessionDuration (a single Long).
     */
    abstract val displayNameFlow: MeetingsClientResult<Flow<String>>
    abstract val networkStatusFlow: MeetingsClientResult<Flow<String>>
    abstract val notificationCount: MeetingsClientResult<Flow<Int>>
    abstract val participantTotal: MeetingsClientResult<Flow<Int>>
    abstract val videoQualityFlow: MeetingsClientResult<Flow<Int>>
    abstract val participantNames: MeetingsClientResult<Flow<List<String>>>
    abstract val sessionStartTime: MeetingsClientResult<Flow<Long>>
    /**
     * A Long given once per read; unlike sessionStartTime just above, it is not wrapped in a Flow.
     */
    abstract val sessionDuration: MeetingsClientResult<Long>
    /**
     * A nested map whose inner values are typed Any?, so entries may be null and callers must cast
     * each value themselves.
     */
    abstract val settingsMap: MeetingsClientResult<Map<String, Map<String, Any?>>>
    abstract val meetingConfigurations: MeetingsClientResult<RtcpMeetingConfigurations>

    /**
     * Streams of member lists and single members; several share the element type
     * RtcpMeetingsMember but are declared as separate properties.
     */
    abstract val participantList: MeetingsClientResult<Flow<List<RtcpMeetingsMember>>>
    abstract val rosterFlow: MeetingsClientResult<Flow<List<RtcpMeetingsMember>>>
    abstract val speakerListFlow: MeetingsClientResult<Flow<List<RtcpMeetingsMember>>>
    abstract val participantsList: MeetingsClientResult<Flow<List<RtcpMeetingsMember>>>
    abstract val activeSpeaker: MeetingsClientResult<Flow<RtcpMeetingsMember>>
    abstract val roomStateFlow: MeetingsClientResult<Flow<RtcpMeetingsMember>>
    abstract val reactions: MeetingsClientResult<Flow<List<Reaction>>>
    abstract val participantRoles: MeetingsClientResult<Flow<CallRole>>
    abstract val customMessageFlow: MeetingsClientResult<Flow<CustomMessage>>
    abstract val roomList: MeetingsClientResult<Flow<List<RtcpMeetingRequest>>>
    abstract val waitingList: MeetingsClientResult<Flow<List<RtcpMeetingRequest>>>

    /**
     * Event streams carry the notifier data types one by one; each property is its own Flow rather
     * than one combined event channel.
     */
    abstract val removedMembers: MeetingsClientResult<Flow<RemovedMemberNotifierData>>
    abstract val audioLevelFlow: MeetingsClientResult<Flow<AudioLevelInfo>>
    abstract val localAudioLevelFlow: MeetingsClientResult<Flow<AudioLevelInfo>>
    abstract val networkQualityFlow: MeetingsClientResult<Flow<NetworkQuality>>
    abstract val transcriptFlow: MeetingsClientResult<Flow<Transcript>>
    abstract val layoutModeFlow: MeetingsClientResult<Flow<LayoutMode>>
    abstract val meetingStatusFlow: MeetingsClientResult<Flow<MeetingStatus>>
    abstract val recordingEvents: MeetingsClientResult<Flow<RecordingNotifierData>>
    abstract val noAudioSourceEvents: MeetingsClientResult<Flow<NoAudioSourceNotifierData>>
    abstract val secondaryAdminEvents: MeetingsClientResult<Flow<SecondaryAdminAssignedRemovedNotifierData>>
    abstract val shareRequestApprovedEvents: MeetingsClientResult<Flow<ShareRequestApprovedNotifierData>>
    abstract val audioRestrictedEvents: MeetingsClientResult<Flow<EnableAudioRestrictedNotifierData>>
    abstract val audioEnabledDisabledEvents: MeetingsClientResult<Flow<AudioEnabledDisabledNotifierData>>
    abstract val mediaPermissionEvents: MeetingsClientResult<Flow<MediaPermissionNotifierData>>
    abstract val primaryAdminEvents: MeetingsClientResult<Flow<PrimaryAdminAssignedNotifierData>>
    abstract val attendeeFlow: MeetingsClientResult<Flow<AttendeeState>>
    abstract val bandwidthEvents: MeetingsClientResult<Flow<BandwidthNotifierData>>
    abstract val screenShareStateFlow: MeetingsClientResult<Flow<ScreenShareState>>
    abstract val streamInfoFlow: MeetingsClientResult<Flow<StreamInfo>>
    abstract val layoutState: MeetingsClientResult<Flow<LayoutState>>

    /**
     * Parameterised by content type, so each call may yield a different stream, unlike the event
     * properties, which take no arguments.
     */
    abstract fun shareRequestDeniedFlow(contentType: ShareContentType): MeetingsClientResult<Flow<ShareRequestDeniedNotifierData>>

    /**
     * Functions taking a SessionType scope their result to that session; the same id can be
     * queried against different sessions.
     */
    abstract fun isParticipantInSession(id: String, session: SessionType): MeetingsClientResult<Flow<Boolean>>

    abstract fun isParticipantSpeaking(id: String): MeetingsClientResult<Flow<Boolean>>

    abstract fun shareRequests(session: SessionType): MeetingsClientResult<Flow<List<RtcpMeetingShareRequest>>>

    abstract fun memberCount(session: SessionType): MeetingsClientResult<Flow<Int>>

    abstract fun memberEvents(session: SessionType): MeetingsClientResult<Flow<MemberNotifierData>>

    abstract fun phoneAudioDetails(session: SessionType): MeetingsClientResult<Flow<PhoneAudioDetails>>

    /**
     * Both arguments have defaults, so getMeetingMembers() with no arguments uses the empty string
     * as searchKey and passes false for includeOffline. The result groups members under their
     * CallRole.
     */
    abstract fun getMeetingMembers(
        searchKey: String = "",
        includeOffline: Boolean = false
    ): MeetingsClientResult<Flow<Map<CallRole, List<RtcpMeetingsMember>>>>

    /**
     * includeSelf defaults to true, so a plain getMeetingsMemberCount() call passes true.
     */
    abstract fun getMeetingsMemberCount(includeSelf: Boolean = true): MeetingsClientResult<Flow<Int>>

    /**
     * recipients defaults to a new empty list; the result carries Unit, so success or failure
     * shows only through the MeetingsClientResult wrapper.
     */
    abstract fun sendCustomMessage(
        message: CustomMessage,
        recipients: List<String> = emptyList()
    ): MeetingsClientResult<Unit>

    /**
     * The listener is nullable, so callers can pass null as well as a callback that takes a
     * Double.
     */
    abstract fun setVolumeChangeListener(listener: ((Double) -> Unit)?): MeetingsClientResult<Unit>

    abstract fun setAudioOutputEnabled(enabled: Boolean): MeetingsClientResult<Unit>

    abstract fun joinSession(session: SessionType): MeetingsClientResult<Unit>

    abstract fun leaveSession(session: SessionType): MeetingsClientResult<Unit>

    abstract fun startMeetingTimer(): MeetingsClientResult<Unit>

    abstract fun stopAudioLevelMonitoring(): MeetingsClientResult<Unit>

    abstract fun enableSpeaker(): MeetingsClientResult<Unit>

    abstract fun disableSpeaker(): MeetingsClientResult<Unit>

    abstract fun muteLocalAudio(): MeetingsClientResult<Unit>

    abstract fun unmuteLocalAudio(): MeetingsClientResult<Unit>

    abstract fun enableLocalVideo(): MeetingsClientResult<Unit>

    abstract fun disableLocalVideo(): MeetingsClientResult<Unit>

    abstract fun flipCamera(): MeetingsClientResult<Unit>

    abstract fun clearNotifications(): MeetingsClientResult<Unit>

    abstract fun releaseMedia(): MeetingsClientResult<Unit>

    /**
     * Kotlin evaluates default arguments at each call, so every call that omits simulcastProfile
     * builds a new SimulcastProfile(); wmsConfiguration is null when omitted. The result wraps a
     * String.
     */
    abstract suspend fun initMeetingSession(
        meetingId: String,
        userId: String,
        displayName: String,
        authToken: String,
        callType: CallType,
        wmsConfiguration: WMSConfiguration? = null,
        simulcastProfile: SimulcastProfile = SimulcastProfile()
    ): MeetingsClientResult<String>

    /**
     * Only meetingId is required; topic and password default to null and enableWaitingRoom to
     * false.
     */
    abstract suspend fun startMeeting(
        meetingId: String,
        topic: String? = null,
        password: String? = null,
        enableWaitingRoom: Boolean = false
    ): MeetingsClientResult<Unit>

    /**
     * A bare joinMeeting() passes a null password and false for muteOnJoin.
     */
    abstract suspend fun joinMeeting(
        password: String? = null,
        muteOnJoin: Boolean = false
    ): MeetingsClientResult<Unit>

    /**
     * reason is nullable and defaults to null.
     */
    abstract suspend fun leaveMeeting(reason: String? = null): MeetingsClientResult<Unit>

    /**
     * Unlike the other actions, the result payload here is typed Any? rather than Unit.
     */
    abstract suspend fun lowerHandAll(): MeetingsClientResult<Any?>

    abstract suspend fun requestToJoinMeeting(message: String? = null): MeetingsClientResult<Unit>

    /**
     * withAudio defaults to false, so a call that omits it passes false.
     */
    abstract suspend fun startScreenShare(
        streamType: StreamType,
        withAudio: Boolean = false
    ): MeetingsClientResult<Unit>

    /**
     * Each call that omits spec gets a fresh AudioProcessingSpec(), because default arguments are
     * evaluated per call.
     */
    abstract suspend fun createAudioInput(spec: AudioProcessingSpec = AudioProcessingSpec()): MeetingsClientResult<Unit>

    /**
     * Has the same per-call default as createAudioInput, but this is a separate abstract method,
     * so the two implementations may treat the spec differently.
     */
    abstract suspend fun replaceAudioInput(spec: AudioProcessingSpec = AudioProcessingSpec()): MeetingsClientResult<Unit>

    /**
     * The default is built by a fresh CreateVideoInputDefaults() on each call that omits
     * captureSpec. It is not shared between calls.
     */
    abstract suspend fun createVideoInput(
        streamType: StreamType,
        captureSpec: VideoCaptureSpec = CreateVideoInputDefaults()
    ): MeetingsClientResult<VideoInput>

    /**
     * The default comes from ReplaceVideoInputDefaults(), not the CreateVideoInputDefaults() used
     * by createVideoInput. Unlike createVideoInput, the result carries Unit, not a VideoInput.
     */
    abstract suspend fun replaceVideoInput(
        streamType: StreamType,
        captureSpec: VideoCaptureSpec = ReplaceVideoInputDefaults()
    ): MeetingsClientResult<Unit>

    /**
     * mute is a three-state Boolean?: true, false or null, with null as the default.
     */
    abstract suspend fun disableAudioAll(mute: Boolean? = null): MeetingsClientResult<Unit>

    /**
     * Overloaded with the two-argument version below; a call with only an id resolves here, and a
     * call that adds a SessionType resolves to the other.
     */
    abstract suspend fun approveParticipant(id: String): MeetingsClientResult<Unit>

    abstract suspend fun approveParticipant(
        id: String,
        session: SessionType
    ): MeetingsClientResult<Unit>

    /**
     * Overloads are resolved the same way as approveParticipant: a call with one argument lands
     * here.
     */
    abstract suspend fun rejectParticipant(id: String): MeetingsClientResult<Unit>

    abstract suspend fun rejectParticipant(
        id: String,
        session: SessionType
    ): MeetingsClientResult<Unit>

    abstract suspend fun muteParticipant(id: String): MeetingsClientResult<Unit>

    abstract suspend fun unmuteParticipant(id: String): MeetingsClientResult<Unit>

    abstract suspend fun removeParticipant(id: String): MeetingsClientResult<Unit>

    abstract suspend fun stopParticipantVideo(id: String): MeetingsClientResult<Unit>

    abstract suspend fun pinParticipant(id: String): MeetingsClientResult<Unit>

    abstract suspend fun unpinParticipant(id: String): MeetingsClientResult<Unit>

    abstract suspend fun makePresenter(id: String): MeetingsClientResult<Unit>

    abstract suspend fun revokePresenter(id: String): MeetingsClientResult<Unit>

    abstract suspend fun assignPrimaryAdmin(id: String): MeetingsClientResult<Unit>

    abstract suspend fun assignSecondaryAdmin(id: String): MeetingsClientResult<Unit>

    abstract suspend fun removeSecondaryAdmin(id: String): MeetingsClientResult<Unit>

    abstract suspend fun renameParticipant(id: String, name: String): MeetingsClientResult<Unit>

    abstract suspend fun sendChatMessage(message: String): MeetingsClientResult<Unit>

    abstract suspend fun blockParticipant(id: String): MeetingsClientResult<Unit>

    abstract suspend fun lowerHand(id: String): MeetingsClientResult<Unit>

    abstract suspend fun setMeetingPassword(password: String): MeetingsClientResult<Unit>

    abstract suspend fun approveShareRequest(id: String): MeetingsClientResult<Unit>

    /**
     * The batch forms take a list of ids and return a single result for the whole call.
     */
    abstract suspend fun admitParticipants(ids: List<String>): MeetingsClientResult<Unit>

    abstract suspend fun removeParticipants(ids: List<String>): MeetingsClientResult<Unit>

    abstract suspend fun denyParticipants(ids: List<String>): MeetingsClientResult<Unit>

    abstract suspend fun updateVideoSubscriptions(subscriptions: List<VideoSubscription>): MeetingsClientResult<Unit>

    /**
     * enabled is nullable with no default, so callers must pass true, false or an explicit null.
     */
    abstract suspend fun updateParticipantAudio(id: String, enabled: Boolean?): MeetingsClientResult<Unit>

    /**
     * Permissions arrive as a map, so a single call can set several MediaPermission flags for one
     * id.
     */
    abstract suspend fun updateMediaPermissions(
        id: String,
        permissions: Map<MediaPermission, Boolean>
    ): MeetingsClientResult<Unit>

    abstract suspend fun switchSession(session: SessionType): MeetingsClientResult<Unit>

    abstract suspend fun stopStream(streamType: StreamType): MeetingsClientResult<Unit>

    abstract suspend fun setSpeakerOn(enabled: Boolean): MeetingsClientResult<Unit>

    abstract suspend fun setChatEnabled(enabled: Boolean): MeetingsClientResult<Unit>

    abstract suspend fun setHandRaiseEnabled(enabled: Boolean): MeetingsClientResult<Unit>

    abstract suspend fun setNoiseSuppressionEnabled(enabled: Boolean): MeetingsClientResult<Unit>

    abstract suspend fun muteAudio(): MeetingsClientResult<Unit>

    abstract suspend fun unmuteAudio(): MeetingsClientResult<Unit>

    abstract suspend fun startVideo(): MeetingsClientResult<Unit>

    abstract suspend fun stopVideo(): MeetingsClientResult<Unit>

    abstract suspend fun raiseHand(): MeetingsClientResult<Unit>

    abstract suspend fun lowerOwnHand(): MeetingsClientResult<Unit>

    abstract suspend fun endMeeting(): MeetingsClientResult<Unit>

    abstract suspend fun startRecording(): MeetingsClientResult<Unit>

    abstract suspend fun stopRecording(): MeetingsClientResult<Unit>

    /**
     * consent is an Int, not a Boolean.
     */
    abstract suspend fun sendRecordingConsent(consent: Int): MeetingsClientResult<Unit>

    abstract suspend fun stopScreenShare(): MeetingsClientResult<Unit>

    abstract suspend fun lockMeeting(): MeetingsClientResult<Unit>

    abstract suspend fun unlockMeeting(): MeetingsClientResult<Unit>

    abstract suspend fun enableWaitingRoom(): MeetingsClientResult<Unit>

    abstract suspend fun disableWaitingRoom(): MeetingsClientResult<Unit>

    abstract suspend fun switchCamera(): MeetingsClientResult<Unit>

    abstract suspend fun pauseScreenShare(): MeetingsClientResult<Unit>

    abstract suspend fun resumeScreenShare(): MeetingsClientResult<Unit>

    abstract suspend fun muteAll(): MeetingsClientResult<Unit>

    abstract suspend fun unmuteAll(): MeetingsClientResult<Unit>

    abstract suspend fun runConnectivityTest(): MeetingsClientResult<MediaServerConnectivityTest>

    abstract suspend fun fetchLocalMember(): MeetingsClientResult<RtcpMeetingsMember>

    /**
     * Unlike notificationCount, this is a suspending function; the caller suspends first and then
     * receives a wrapped Flow.
     */
    abstract suspend fun observeUnreadCount(): MeetingsClientResult<Flow<Int>>

    abstract suspend fun fetchConnectionState(): MeetingsClientResult<ConnectionState>

    abstract suspend fun fetchRemoteConfigs(): MeetingsClientResult<MeetingsRemoteConfigs>

    companion object {
        // @Volatile makes a write from one thread visible to the lock-free read in getInstance.
        @Volatile
        internal var instance: MeetingClient? = null

        // A kotlinx Mutex is not reentrant, so code that already holds it must not call reset or
        // getInstance's locked path, or it will wait forever.
        internal val mutex: Mutex = Mutex()

        // @JvmField exposes this as a plain static field to Java callers, with no getter or
        // setter.
        @JvmField
        var logger: Logger2? = null

        // Null means the value has not been set; disableComputerAudio sets it to false.
        @Deprecated(message = "Used for development purpose.")
        var computerAudioEnabled: Boolean? = null

        @Deprecated(message = "Used for development purpose.")
        var systemAudioEnabled: Boolean? = null

        // Triple order matches setDefaultFlagsFromValues: showControls, showParticipantsList,
        // hideInvisibleControls. Each element may be null on its own.
        @Deprecated(message = "Used for development purpose.")
        var defaultFlags: Triple<Boolean?, Boolean?, Boolean?>? = null

        // Starts as true; updateDefaultGridEnabled also clears MeetingPreferences when it sets
        // false.
        var defaultGridEnabled: Boolean = true

        @Deprecated(message = "Used for development purpose.")
        var eventHandler: ((RtcpMeetingsMember) -> Unit)? = null

        @Deprecated(message = "Used for development purpose.")
        var pairEventHandler: ((RtcpMeetingsMember, RtcpMeetingsMember) -> Unit)? = null

        @Deprecated(
            message = "Used for development purpose. Use RTCP Admin page to enable/disable system audio for screen share.",
            replaceWith = ReplaceWith(expression = "IS_COMPUTER_AUDIO_ENABLED = false", "https://console.example/admin.do#devops/serviceconf")
        )
        // Only ever writes false; resetting the flag to null or true takes a direct assignment to
        // the public field.
        fun disableComputerAudio() {
            computerAudioEnabled = false
        }

        fun reset() {
            // runBlocking blocks the calling thread until the lock is taken and the slot is
            // cleared, so reset returns only after instance is null.
            runBlocking {
                mutex.withLock {
                    // Clearing under the same mutex that getInstance uses means a locked read in
                    // getInstance sees either the old instance or null, never a read in the middle
                    // of reset.
                    instance = null
                }
            }
        }

        // For example, if instance is already set, the elvis operator returns it without locking.
        // If the field reads null, the call blocks, takes the mutex and reads again; checkNotNull
        // then throws IllegalStateException if the slot is still empty.
        fun getInstance(): MeetingClient {
            // Falls back to a locked read while another thread may still be setting the instance.
            return instance ?: runBlocking {
                // Reading again after taking the lock picks up a value written by whichever thread
                // held the mutex last.
                mutex.withLock { checkNotNull(instance) }
            }
        }

        @Deprecated(
            message = "Used for development purpose. Use RTCP Admin page to enable/disable grid as default.",
            replaceWith = ReplaceWith(expression = "IS_DEFAULT_GRID_VIEW_ENABLED = true", "https://console.example/admin.do#devops/serviceconf")
        )
        fun setDefaultFlagsFromValues(
            showControls: Boolean?,
            showParticipantsList: Boolean?,
            hideInvisibleControls: Boolean?
        ) {
            // Each call replaces the whole Triple, so passing null for one argument also clears
            // any value stored earlier for that position.
            defaultFlags = Triple(showControls, showParticipantsList, hideInvisibleControls)
        }

        @Deprecated(message = "Used for development purpose.")
        fun overrideSystemAudioEnabled(value: Boolean?) {
            // Accepts null, which puts the flag back to its unset state, unlike
            // disableComputerAudio, which can only write false.
            systemAudioEnabled = value
        }

        fun setMeetingsLogger(rtcpMeetingsClientLogger: Logger2) {
            // Two loggers are set. The given one is kept here, while RtcpLogging gets a new
            // RtcpLogger on every call rather than the argument, so repeated calls replace it
            // each time.
            logger = rtcpMeetingsClientLogger
            RtcpLogging.logger = RtcpLogger()
        }

        @Deprecated(message = "Used for development purpose.")
        fun addEventHandler(event: (RtcpMeetingsMember) -> Unit) {
            // Only one handler is kept: each call replaces the previous one instead of adding to a
            // list.
            eventHandler = event
        }

        @Deprecated(message = "Used for development purpose.")
        fun addPairEventHandler(event: (RtcpMeetingsMember, RtcpMeetingsMember) -> Unit) {
            // Like addEventHandler, this keeps a single two-member handler, and a new call
            // overwrites the old one.
            pairEventHandler = event
        }

        // For example, updateDefaultGridEnabled(false) stores false and then clears
        // MeetingPreferences, while updateDefaultGridEnabled(true) only stores true and leaves the
        // preferences as they are.
        fun updateDefaultGridEnabled(enabled: Boolean) {
            defaultGridEnabled = enabled
            if (!enabled) {
                MeetingPreferences.clear()
            }
        }
    }
}
