/*
 * Declares the contract between the in-meeting use cases and the meeting session: one-shot
 * queries, suspend commands and observable state. Most members wrap their result in MeetingResult,
 * so a caller unpacks it before it can collect a flow or read a value. A few plain getters, such
 * as isHost, getParticipantCount and getCallRole, and the unwrapped StateFlows hand their value
 * over directly. StateFlow members always hold a current value and drop an update equal to it,
 * while SharedFlow members never complete. Several pieces of state come as a setter and an
 * observer of the same type, such as updateScreenState with observeScreenState.
 */
package app.meeting.repository

import app.autojoin.ScaleMode
import app.meeting.action.BottomSheetState
import app.meeting.api.RecordingAction
import app.meeting.api.RecordingNotifierDataModel
import app.meeting.components.ActiveBadge
import app.audio2.CaptureTarget
import app.audio2.PermissionRequest
import app.event.MeetingEvent
import app.meeting.request.ChatParamsRequest
import app.meeting.request.RtcpMeetingCredentialsResponse
import app.meeting.request.UserType
import app.meeting.schedule.AnalyticsEvent
import app.meeting3.CallType
import app.meeting3.MediaPermissionNotifierData
import app.meeting3.ShareContentType
import app.meeting3.VideoSubscription
import app.participants.MeetingActionType
import app.session.model.BreakOutRoomDetails
import app.session.model.KnockingParticipant
import app.session.model.MeetingDetails
import app.session.model.ReportField
import app.session.model.SessionInfo
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjection
import com.zoho.meeting.sdk.android.meeting.presentation.PresentationEvent
import app.meeting.usecase.AttendanceState
import meeting.ConnectionState2
import meeting.MeetingRestrictions
import meeting.RtcpData
import meeting.AudioOutputDevice
import meeting.BluetoothConfig
import meeting.CallRole
import meeting.CameraPosition
import meeting.IxvaLorDetails
import meeting.HlsState
import meeting.LockAction
import meeting.LockState
import meeting.MediaKind
import meeting.MediaType2
import meeting.MeetingAction
import app.meeting.usecase.MeetingConfigurations
import meeting.MeetingMember
import meeting.MeetingReaction
import meeting.MemberFilter
import meeting.MemberNotifierData
import meeting.ReconnectState
import meeting.RemoteVideo
import meeting.RequestStatus
import meeting.RestrictionState
import meeting.RoomState
import meeting.RtcpMeetingPreference
import meeting.SessionEvent
import meeting.SessionExpiryDurationData
import meeting.SessionSettings
import meeting.SessionState
import meeting.StreamType
import meeting.VideoCaptureResult
import meeting.VideoCaptureSpecs
import meeting.WebinarChatInfo
import meeting.WhiteboardData
import meeting.dialog.MeetingDialog
import meeting.model.ConfigResponse
import app.meeting.usecase.HandRaiseState
import app.meeting.usecase.InviteResponse
import meeting.model.LayoutDataResponse
import meeting.result.MeetingResult
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The meeting repository the in-meeting use cases call. Default arguments and suspend members are
 * declared here in their Kotlin form.
 */
interface MeetingController {

    /**
     * Members that return MeetingResult report failure through that wrapper instead of throwing;
     * callers have to check it before using the flow or value inside.
     */
    fun observeHandRaised(): MeetingResult<Flow<Boolean>>

    /** Whether the meeting's own connection is up; true once it is established. */
    fun observeConnection(): MeetingResult<Flow<Boolean>>

    /**
     * Returns the member directly, with no MeetingResult to check.
     */
    fun getLocalParticipant(): MeetingMember

    /**
     * Takes the same HlsState type that observeHlsState publishes as a StateFlow.
     */
    fun updateHlsState(hlsState: HlsState): MeetingResult<Unit>

    fun observeIxvaLorDetails(): MeetingResult<Flow<IxvaLorDetails>>

    /**
     * A one-time value inside a MeetingResult, not a flow; a caller that needs later changes calls
     * it again.
     */
    fun configResponse(): MeetingResult<ConfigResponse>

    /**
     * Suspend members return their MeetingResult once the work is done.
     */
    suspend fun joinMeeting(userId: String): MeetingResult<Unit>

    /**
     * A SharedFlow never completes, so a collector of the reaction lists runs until its coroutine
     * is cancelled.
     */
    fun observeReactions(): SharedFlow<List<MeetingReaction>>

    fun getSessionInfo(): MeetingResult<SessionInfo>

    suspend fun deleteMessage(messageId: String): MeetingResult<Unit>

    /**
     * scheduleId may be null, and an omitted scheduleId is null too.
     */
    suspend fun getScheduledMeetingDetails(meetingKey: String, sessionKey: String, userId: String, userName: String, email: String, token: String, isHost: Boolean, isWebinar: Boolean, scheduleId: String? = null): MeetingResult<MeetingDetails>

    /**
     * A plain Boolean snapshot; hostStateFlow, hostParticipantFlow and observeHostStatus give
     * Boolean streams for callers that follow changes.
     */
    fun isHost(): Boolean

    fun joinRequestsFlow(): MeetingResult<Flow<String>>

    suspend fun muteParticipant(participantId: String): MeetingResult<Unit>

    /**
     * Overloaded with the suspend setRoom(roomId: String); a null argument resolves to this device
     * form, since roomId cannot be null.
     */
    fun setRoom(device: AudioOutputDevice?): MeetingResult<Unit>

    /**
     * Returns neither a value nor a MeetingResult, so the caller learns of no outcome here.
     */
    fun bindView(actionType: MeetingActionType, inviteResponse: InviteResponse)

    suspend fun disconnect(): MeetingResult<Unit>

    suspend fun admitParticipant(participantId: String): MeetingResult<Unit>

    suspend fun updateVideoSubscriptions(subscriptions: List<VideoSubscription>): MeetingResult<Unit>

    /**
     * stopMeeting and leaveMeeting return at once with a MeetingResult, while disconnect,
     * endSession and endForAll suspend until done.
     */
    fun stopMeeting(): MeetingResult<Unit>

    fun observeElapsedTime(): MeetingResult<Flow<Long>>

    /**
     * Hands back a VideoCaptureResult, whereas startProjection's result carries only Unit.
     */
    suspend fun startCamera(captureSpecs: VideoCaptureSpecs): MeetingResult<VideoCaptureResult>

    suspend fun updateMedia(lockAction: LockAction): MeetingResult<Unit>

    /**
     * Pins by MeetingMember and returns nothing, while unpinParticipant is a suspend call by id
     * that reports a MeetingResult.
     */
    fun pinParticipant(member: MeetingMember)

    fun observeHostStatus(): MeetingResult<Flow<Boolean>>

    fun initSdk(context: Context)

    suspend fun unpinParticipant(participantId: String): MeetingResult<Unit>

    suspend fun reconnect(): MeetingResult<Unit>

    /**
     * hostStateFlow and hostParticipantFlow have the same type; once unwrapped, either lets a
     * caller read the current Boolean through value.
     */
    fun hostStateFlow(): MeetingResult<StateFlow<Boolean>>

    /**
     * Plain and returns at once, while switchCamera suspends until its work ends.
     */
    fun toggleCamera(): MeetingResult<Unit>

    fun addParticipant(member: MeetingMember)

    /**
     * Takes a ReconnectState, the type that reconnectState() publishes as a StateFlow, where an
     * update equal to the current value is not passed on.
     */
    fun updateReconnectState(state: ReconnectState)

    fun observeMessages(): MeetingResult<Flow<BreakOutRoomDetails>>

    /**
     * Returns the configuration unwrapped; observeCaptions returns the same MeetingConfigurations
     * type inside a MeetingResult, as a one-time value rather than a flow.
     */
    fun getMeetingConfigurations(): MeetingConfigurations

    fun updateParticipant(member: MeetingMember)

    fun clearCache()

    /**
     * replace is false when omitted. observeDialogs publishes the dialog list as a StateFlow, and
     * hideDialog, hideAllDialogs and enqueueDialog work on the same MeetingDialog type.
     */
    fun showDialog(dialog: MeetingDialog, replace: Boolean = false): MeetingResult<Unit>

    /**
     * Like executeCreateCommand and executeStopCommand, this takes a SessionInfo and returns
     * MeetingDetails; the join and end commands return Unit.
     */
    suspend fun handleSessionEvent(event: SessionEvent, sessionInfo: SessionInfo): MeetingResult<MeetingDetails>

    fun observeRecording(): MeetingResult<Flow<Boolean>>

    suspend fun joinByCode(meetingCode: String): MeetingResult<Unit>

    fun observeHost(): MeetingResult<Flow<MeetingMember>>

    /**
     * The list form; removeParticipant takes a single userId.
     */
    suspend fun removeParticipants(participantIds: List<String>): MeetingResult<Unit>

    /**
     * A plain Int read at the moment of the call.
     */
    fun getParticipantCount(): Int

    fun reconnectState(): StateFlow<ReconnectState>

    /**
     * Suspends and returns a MeetingResult; microphoneState() and observeMicState() expose Boolean
     * StateFlows for following the state.
     */
    suspend fun setAudioEnabled(muted: Boolean): MeetingResult<Unit>

    /**
     * isInMeeting and isConnected are both plain Boolean snapshots read at the moment of the call.
     */
    fun isInMeeting(): Boolean

    fun observeJoinRequests(): MeetingResult<Flow<RecordingNotifierDataModel>>

    suspend fun fetchAudioState(): MeetingResult<CameraPosition>

    fun getCallRole(): CallRole

    /**
     * Unlike most suspend members, this one declares InterruptedException, so Java callers must
     * handle it.
     */
    @Throws(InterruptedException::class)
    suspend fun executeJoinCommand(command: MeetingEvent.HlsToZvp): MeetingResult<Unit>

    /**
     * An unwrapped StateFlow, so its current value is always readable through value without a
     * MeetingResult check.
     */
    fun microphoneState(): StateFlow<Boolean>

    suspend fun refreshToken(): MeetingResult<Unit>

    fun cameraState(): StateFlow<Boolean>

    suspend fun updateVideoResolution(width: Int, height: Int): MeetingResult<Unit>

    /**
     * memberNotifierFlow and hostNotifierFlow take no filter; filteredNotifierFlow narrows the
     * same MemberNotifierData stream by a MemberFilter.
     */
    fun memberNotifierFlow(): MeetingResult<Flow<MemberNotifierData>>

    suspend fun endForAll(): MeetingResult<Unit>

    /**
     * executeStopCommand and executeEndCommand both take MeetingEvent.ZvpToHls; only this one also
     * needs a SessionInfo and yields MeetingDetails.
     */
    suspend fun executeStopCommand(command: MeetingEvent.ZvpToHls, sessionInfo: SessionInfo): MeetingResult<MeetingDetails>

    fun filteredNotifierFlow(filter: MemberFilter): MeetingResult<Flow<MemberNotifierData>>

    suspend fun endSession(): MeetingResult<Unit>

    suspend fun removeParticipant(userId: String): MeetingResult<Unit>

    fun cameraPosition(): StateFlow<CameraPosition>

    /**
     * Shares MeetingEvent.HlsToZvp with executeJoinCommand; this one also needs the SessionInfo,
     * yields MeetingDetails and, unlike join, declares no InterruptedException.
     */
    suspend fun executeCreateCommand(command: MeetingEvent.HlsToZvp, sessionInfo: SessionInfo): MeetingResult<MeetingDetails>

    suspend fun setCameraEnabled(muted: Boolean): MeetingResult<Unit>

    suspend fun updateTitle(title: String): MeetingResult<Unit>

    /**
     * updateSessionInfo and refreshMeetingDetails both take a SessionInfo; only the refresh
     * returns MeetingDetails.
     */
    suspend fun updateSessionInfo(sessionInfo: SessionInfo): MeetingResult<Unit>

    /**
     * getRestrictionState gives the same RestrictionState type as a plain snapshot.
     */
    fun restrictionStateFlow(): MeetingResult<Flow<RestrictionState>>

    suspend fun logout(): MeetingResult<Unit>

    /**
     * An unwrapped StateFlow; observeCaptionList gives SessionSettings as a wrapped Flow.
     */
    fun sessionSettings(): StateFlow<SessionSettings>

    /**
     * Takes the PermissionRequest type that observeMeetingState publishes as a StateFlow.
     */
    fun setMeetingState(request: PermissionRequest)

    suspend fun updateMeetingData(context: Context, enabled: Boolean): MeetingResult<Unit>

    /** A member in the audio by phone (dial-in) moves to the meeting's internet audio. */
    suspend fun switchToInternetAudio(): MeetingResult<Unit>

    suspend fun sendMessage(message: String): MeetingResult<Unit>

    fun leaveMeeting(): MeetingResult<Unit>

    fun showMessage(message: String): MeetingResult<Unit>

    /**
     * An unwrapped Flow of Booleans, with no MeetingResult to check.
     */
    fun showSpinner(): Flow<Boolean>

    /**
     * Declares InterruptedException as well.
     */
    @Throws(InterruptedException::class)
    suspend fun dispatchSessionEvent(event: SessionEvent): MeetingResult<Unit>

    /**
     * Declares InterruptedException as well.
     */
    @Throws(InterruptedException::class)
    suspend fun requestRecording(roomState: RoomState): MeetingResult<Unit>

    fun webinarChat(): MeetingResult<Flow<WebinarChatInfo>>

    fun observeCallType(): MeetingResult<Flow<CallType>>

    fun addMeetingListener(scaleMode: ScaleMode)

    suspend fun startRecording(): MeetingResult<Unit>

    /** This member's answer to the recording's consent, to the server. */
    suspend fun sendRecordingConsent(consent: Int): MeetingResult<Unit>

    fun observeBreakouts(): MeetingResult<Flow<RequestStatus>>

    /**
     * createMeeting and initMeeting both take credentials, a meeting key and a MeetingAction; only
     * initMeeting returns a String in its result.
     */
    suspend fun createMeeting(context: Context, credentials: RtcpMeetingCredentialsResponse, meetingKey: String, action: MeetingAction): MeetingResult<Unit>

    fun observeAudioOutputDevices(): MeetingResult<Flow<List<AudioOutputDevice>>>

    fun hideBottomSheet(sheet: BottomSheetState): MeetingResult<Unit>

    fun observeControls(): MeetingResult<StateFlow<LockState>>

    fun addCallback(callback: ScreenStatus)

    /**
     * An omitted notify is true and an omitted force false.
     */
    suspend fun updateVideoState(enabled: Boolean, notify: Boolean = true, force: Boolean = false): MeetingResult<Unit>

    suspend fun stopRecording(): MeetingResult<Unit>

    /**
     * Null is a legal result here, while observeLayout publishes a non-null RtcpMeetingPreference.
     */
    fun getMeetingPreference(): RtcpMeetingPreference?

    fun trackEvent(event: AnalyticsEvent, properties: JSONObject)

    fun observeAllParticipants(): MeetingResult<Flow<List<MeetingMember>>>

    /**
     * A SharedFlow, like observeReactions, so collection never ends on its own.
     */
    fun presentationEvents(): SharedFlow<PresentationEvent>

    /**
     * Takes the SessionState that observeUiState publishes unwrapped and sessionStateFlow
     * publishes wrapped.
     */
    fun updateUiState(state: SessionState)

    fun spotlightFlow(): MeetingResult<Flow<MeetingMember>>

    fun bindLayout(layout: LayoutDataResponse)

    fun remoteVideos(): MeetingResult<StateFlow<List<RemoteVideo>>>

    fun pinnedParticipantFlow(): MeetingResult<Flow<MeetingMember>>

    /**
     * isHost has a default but isWebinar after it has none. A caller that omits isHost therefore
     * passes isWebinar by name, as in getNewMeetingDetails(k, s, u, n, isWebinar = true).
     */
    suspend fun getNewMeetingDetails(meetingKey: String, sessionKey: String, userId: String, userName: String, isHost: Boolean = false, isWebinar: Boolean): MeetingResult<MeetingDetails>

    /**
     * The color comes back as a long; an omitted participantId is "", so "" must be accepted as an id.
     */
    fun getParticipantColor(participantId: String = ""): Long

    /**
     * Only meetingKey and userName are required; an omitted isWebinar is false.
     */
    suspend fun startMeeting(meetingKey: String, userName: String, isWebinar: Boolean = false): MeetingResult<Unit>

    suspend fun handleEvent(event: String): MeetingResult<Unit>

    /**
     * presentBottomSheet opens a sheet, with expanded false when omitted. hideBottomSheet and
     * clearBottomSheets close sheets, isSheetShowing checks one, and this StateFlow publishes the
     * current list.
     */
    fun observeSheets(): StateFlow<List<BottomSheetState>>

    fun presentBottomSheet(sheet: BottomSheetState, expanded: Boolean = false): MeetingResult<Unit>

    fun observeParticipantInfo(): MeetingResult<Flow<Set<ActiveBadge>>>

    fun observeDialogs(): StateFlow<List<MeetingDialog>>

    /**
     * The suspend overload of setRoom; it needs a non-null roomId.
     */
    suspend fun setRoom(roomId: String): MeetingResult<Unit>

    fun observeAttendees(): MeetingResult<Flow<List<MeetingMember>>>

    suspend fun setSpotlightEnabled(enabled: Boolean): MeetingResult<Unit>

    fun isConnected(): Boolean

    /**
     * Null is a legal result, so a caller checks it before reading details.
     */
    fun getCurrentMeetingDetails(): MeetingDetails?

    /**
     * onResult receives the target and a Boolean flag for that target.
     */
    fun captureTarget(context: Context, permission: CaptureTarget, rational: Boolean, onGranted: (CaptureTarget, Boolean) -> Unit)

    fun isSheetShowing(sheet: BottomSheetState): Boolean

    suspend fun muteAll(): MeetingResult<Unit>

    fun hostParticipantFlow(): MeetingResult<StateFlow<Boolean>>

    fun observeMediaPermissionNotifier(): MeetingResult<Flow<MediaPermissionNotifierData>>

    fun observeMeetingState(): StateFlow<PermissionRequest>

    /**
     * sendMessageContent and sendContent share one signature, a content String and a
     * ShareContentType; sendMessage takes only the text.
     */
    suspend fun sendMessageContent(content: String, type: ShareContentType): MeetingResult<Unit>

    /**
     * callback is a MediaProjection.Callback, the platform hook notified when the projection
     * stops.
     */
    suspend fun startProjection(data: Intent, callback: MediaProjection.Callback, captureSpecs: VideoCaptureSpecs): MeetingResult<Unit>

    suspend fun fetchMeetingStatus(): MeetingResult<ChatParamsRequest>

    fun observeHandRaisers(): MeetingResult<Flow<List<MeetingMember>>>

    /**
     * onDismiss may be null, and is null when omitted.
     */
    fun requestPermission(isPreview: Boolean, context: Context, type: MediaType2, onDismiss: (() -> Unit)? = null)

    /**
     * An unwrapped StateFlow; observeMeetingSummary carries the same SessionExpiryDurationData
     * inside a MeetingResult.
     */
    fun sessionExpiry(): StateFlow<SessionExpiryDurationData>

    suspend fun sendCaption(state: HandRaiseState): MeetingResult<Unit>

    fun clearErrors()

    suspend fun stopScreenShare(): MeetingResult<Unit>

    /** A host's stop of another member's screen share (MeetingsClientImpl.disconnectSession). */
    suspend fun stopOthersScreenShare(): MeetingResult<Unit>

    suspend fun performParticipantAction(action: RecordingAction): MeetingResult<Unit>

    /**
     * notifyMembers and memberIds default to false and an empty list.
     */
    suspend fun declineJoinRequests(notifyMembers: Boolean = false, memberIds: List<String> = emptyList()): MeetingResult<Unit>

    /**
     * The result pairs the meeting details with a String.
     */
    suspend fun createMeetingDetails(meetingKey: String, sessionKey: String, userId: String, userName: String, email: String?, token: String?, callRole: CallRole, isWebinar: Boolean): MeetingResult<Pair<MeetingDetails, String>>

    fun hostNotifierFlow(): MeetingResult<Flow<MemberNotifierData>>

    suspend fun lowerAllHands(): MeetingResult<Unit>

    fun sessionStateFlow(): MeetingResult<Flow<SessionState>>

    /**
     * addCallback takes no key and registerCallback takes one, yet unregisterCallback removes by
     * the callback alone.
     */
    fun registerCallback(callback: ScreenStatus, key: String)

    /**
     * email and token may be null here, unlike in getScheduledMeetingDetails.
     */
    suspend fun getMeetingDetails(meetingKey: String, sessionKey: String, userId: String, userName: String, email: String?, token: String?, isHost: Boolean, isWebinar: Boolean = false): MeetingResult<MeetingDetails>

    fun hideAllDialogs(): MeetingResult<Unit>

    /**
     * A StateFlow, so its current value can be read at once; observeHandRaised gives the same
     * Boolean as a plain Flow.
     */
    fun handRaisedStateFlow(): MeetingResult<StateFlow<Boolean>>

    /**
     * clearCache, clearSession, reset and release are plain calls with no result, while
     * resetSession suspends and returns a MeetingResult.
     */
    fun clearSession()

    fun streamTypeFlow(): MeetingResult<Flow<StreamType>>

    suspend fun switchCamera(): MeetingResult<Unit>

    fun bluetoothConfigFlow(): MeetingResult<Flow<BluetoothConfig>>

    /** The nearby-devices (Bluetooth connect) permission was answered: the Bluetooth state takes it. */
    fun setConnectDevicesPermissionGranted(granted: Boolean)

    suspend fun sendContent(content: String, type: ShareContentType): MeetingResult<Unit>

    /**
     * isSelf comes first with a default, while participantId and name have none. Omitting isSelf
     * therefore means naming the others, as in renameUser(participantId = id, name = n).
     */
    suspend fun renameUser(isSelf: Boolean = false, participantId: String, name: String): MeetingResult<Unit>

    /**
     * Declares InterruptedException, like the other execute and dispatch commands.
     */
    @Throws(InterruptedException::class)
    suspend fun executeEndCommand(command: MeetingEvent.ZvpToHls): MeetingResult<Unit>

    /**
     * A wrapped Flow of Ints; observeNotifications publishes message state as a StateFlow instead.
     */
    fun unreadMessageCount(): MeetingResult<Flow<Int>>

    fun passwordFlow(): MeetingResult<Flow<String>>

    fun observeHlsState(): MeetingResult<StateFlow<HlsState>>

    /**
     * remoteVideos and screenShareVideos are wrapped StateFlows of RemoteVideo lists;
     * updateVideoSubscriptions takes a list of VideoSubscription.
     */
    fun screenShareVideos(): MeetingResult<StateFlow<List<RemoteVideo>>>

    /** Another member's screen share as its screen member (null while none shares). */
    fun observeScreenShareMember(): StateFlow<MeetingMember?>

    /**
     * One map carries a flag for each MediaKind, so several kinds change in one call.
     */
    suspend fun updatePermissions(participantId: String, permissions: Map<MediaKind, Boolean>): MeetingResult<Unit>

    fun observeScreenShare(): StateFlow<Boolean>

    /**
     * The WhiteboardData returned here is the type applyLeaveOptions takes, together with a
     * Context.
     */
    suspend fun fetchLeaveOptions(clientId: String): MeetingResult<WhiteboardData>

    fun release()

    fun hideDialog(dialog: MeetingDialog): MeetingResult<Unit>

    /**
     * Plain and returns nothing; observeScreenShare follows the state as a StateFlow and
     * isScreenSharing reads it as a Boolean.
     */
    fun setScreenShareEnabled(enabled: Boolean)

    fun unregisterCallback(callback: ScreenStatus)

    suspend fun resetSession(): MeetingResult<Unit>

    fun isScreenSharing(): Boolean

    /**
     * ControllerState declares only Idle, so the StateFlow inside can hold nothing else.
     */
    fun controllerState(): MeetingResult<StateFlow<ControllerState>>

    fun observeLoading(): MeetingResult<Flow<Boolean>>

    suspend fun setHostControl(enabled: Boolean): MeetingResult<Unit>

    fun applyLeaveOptions(context: Context, options: WhiteboardData)

    /**
     * Targets one id, while setSpotlightEnabled switches by flag. observeSpotlight publishes a
     * non-null member unwrapped, whereas spotlightFlow is wrapped.
     */
    suspend fun spotlightParticipant(participantId: String): MeetingResult<Unit>

    suspend fun retryConnection(): MeetingResult<Unit>

    fun observePanelists(): MeetingResult<Flow<List<MeetingMember>>>

    /**
     * fields maps each ReportField to its String value for the one participant named.
     */
    suspend fun submitReport(participantId: String, fields: Map<ReportField, String>): MeetingResult<Unit>

    /**
     * Mirrors declineJoinRequests: the defaults are false and an empty list.
     */
    suspend fun approveJoinRequests(acceptAll: Boolean = false, memberIds: List<String> = emptyList()): MeetingResult<Unit>

    fun observeSpotlight(): StateFlow<MeetingMember>

    /**
     * token is the only defaulted parameter, an empty String; the result carries a String.
     */
    suspend fun initMeeting(credentials: RtcpMeetingCredentialsResponse, meetingKey: String, userName: String, action: MeetingAction, sessionKey: String, userType: UserType, token: String = ""): MeetingResult<String>

    suspend fun refreshMeetingDetails(sessionInfo: SessionInfo): MeetingResult<MeetingDetails>

    fun setParticipantMuted(preference: String, value: Boolean)

    fun clearBottomSheets(): MeetingResult<Unit>

    suspend fun leaveBreakout(): MeetingResult<Unit>

    fun observeRecordings(): MeetingResult<Flow<List<KnockingParticipant>>>

    /**
     * Sends an event to the session screen; it returns at once, so plain (non-suspend) callers use
     * it.
     */
    fun dispatchEvent(event: SessionEvent)

    /**
     * Wrapped; dispatchEvent, dispatchSessionEvent and handleSessionEvent all take the same
     * SessionEvent type.
     */
    fun observeEvents(): MeetingResult<Flow<SessionEvent>>

    fun observeUiState(): StateFlow<SessionState>

    fun observeLayout(): StateFlow<RtcpMeetingPreference>

    /**
     * An unwrapped StateFlow of MeetingRestrictions, readable at once through value.
     */
    fun observeCamera(): StateFlow<MeetingRestrictions>

    fun observeCaptions(): MeetingResult<MeetingConfigurations>

    fun observeCaptionList(): MeetingResult<Flow<SessionSettings>>

    fun observeMeetingSummary(): MeetingResult<Flow<SessionExpiryDurationData>>

    fun observeTitle(): MeetingResult<Flow<String>>

    /**
     * observeMicState and observeLoadingState are wrapped StateFlows, while microphoneState is
     * unwrapped.
     */
    fun observeMicState(): MeetingResult<StateFlow<Boolean>>

    fun observeLoadingState(): MeetingResult<StateFlow<Boolean>>

    fun observeSpeakers(): MeetingResult<Flow<List<MeetingMember>>>

    fun observeActiveSpeakers(): MeetingResult<Flow<List<MeetingMember>>>

    fun observeParticipantList(): MeetingResult<Flow<List<MeetingMember>>>

    fun observeParticipant(): MeetingResult<Flow<MeetingMember>>

    fun observeParticipantItems(): MeetingResult<Flow<List<MemberNotifierData>>>

    fun observeFilteredParticipants(): MeetingResult<Flow<List<MemberNotifierData>>>

    fun observeMediaConnection(): MeetingResult<Flow<ReconnectState>>

    fun observeRecordingState(): MeetingResult<Flow<ReconnectState>>

    /**
     * The by-type form takes a StreamType, the type that streamTypeFlow publishes.
     */
    fun observeMediaConnectionByType(type: StreamType): MeetingResult<Flow<ReconnectState>>

    /**
     * A StateFlow inside a MeetingResult; once unwrapped, its current value is readable.
     */
    fun observeNotifications(): MeetingResult<StateFlow<NewChatMessageState>>

    fun observeScreenState(): MeetingResult<StateFlow<ConnectionState2>>

    /**
     * Takes the ConnectionState2 that observeScreenState publishes; both report through
     * MeetingResult.
     */
    fun updateScreenState(state: ConnectionState2): MeetingResult<Unit>

    fun getRestrictionState(): RestrictionState

    fun setPreferences(state: AttendanceState)

    /**
     * Takes a BottomSheetState as presentBottomSheet does, but has no expanded flag.
     */
    fun openSheet(filter: BottomSheetState): MeetingResult<Unit>

    /**
     * Has no replace flag, unlike showDialog.
     */
    fun enqueueDialog(dialog: MeetingDialog): MeetingResult<Unit>

    fun selectParticipant(member: MeetingMember)

    fun reset()

    /**
     * observeStatusMessage and observeLocalParticipant suspend and return only
     * MeetingResult<Unit>, not a flow.
     */
    suspend fun observeStatusMessage(): MeetingResult<Unit>

    suspend fun observeLocalParticipant(): MeetingResult<Unit>

    suspend fun refreshDetails(): MeetingResult<Unit>

    /**
     * Takes no argument, while setHostControl takes an enabled flag.
     */
    suspend fun requestControl(): MeetingResult<Unit>

    suspend fun setMuteOnEntry(muted: Boolean): MeetingResult<Unit>

    /**
     * page and pageSize are passed together, so the page and its size change in one call.
     */
    suspend fun setGridSize(page: Int, pageSize: Int): MeetingResult<Unit>

    suspend fun sendRtcpData(rtcpData: RtcpData): MeetingResult<Unit>

    suspend fun requestToSpeak(emojiName: String): MeetingResult<Unit>

    /**
     * muteParticipant and unmuteParticipant take one id each, while muteAll takes none.
     */
    suspend fun unmuteParticipant(participantId: String): MeetingResult<Unit>

    /**
     * Takes only a target id, while renameUser also carries the new name.
     */
    suspend fun changeName(toId: String): MeetingResult<Unit>

    /** The host makes the member a co-host, or takes the role back ([coHost] false). */
    suspend fun setCoHost(participantId: String, coHost: Boolean): MeetingResult<Unit>
}
