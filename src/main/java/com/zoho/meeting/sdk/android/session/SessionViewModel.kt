/*
 * Holds the Compose-observable state for an in-meeting screen and turns user actions into calls on
 * a SessionPresenterAndroid. State lives in mutableStateOf properties and snapshot lists that
 * composables read, plus shared flows for one-shot snackbar and poll events and a state flow for
 * the one pending runtime permission request. Construction copies values from SessionParameters
 * and, when the presenter is already connected and has meeting info, rebuilds roster, screen
 * share, role and settings from the presenter. Most actions first check the presenter's
 * isSessionActive2 or isConnectedFlag, and timers, video subscriptions and sheet transitions run
 * as viewModelScope coroutines, so they end when the view model is cleared. The MeetingListener
 * taken from the params receives analytics and navigation callbacks.
 */
package com.zoho.meeting.sdk.android.session

import app.meeting.schedule.AnalyticsEvent
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.OrientationEventListener
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.context.AppContextHolder
import app.session.model.ConnectionState
import meeting.model.IxvaLorNumber
import com.zoho.meeting.sdk.android.R
import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1 as SessionActivity
import session.view.PanelType
import session.view.PollScreen
import app.lock.LockThemeConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import listener.ListenerUtils
import app.meeting.MeetingListener
import app.meeting.api.FeatureLogger
import logging.SessionAnalytics
import app.talk.AudioDeviceManager
import app.meeting4.RendererView as VideoRenderer
import app.session.model.AudioRoute
import app.session.model.ConferenceType
import app.session.model.KnockingParticipant
import app.session.model.MuteAction
import app.session.model.MeetingAttendee
import app.session.model.MeetingDetails
import model.MeetingPermissions
import meeting.RtcpMeetingPreference
import app.session.model.ParticipantRole
import meeting.SessionState
import app.meeting.api.RecordingState
import app.meeting.schedule.LayoutModes
import model.ParticipantRequest
import model.PollCreationState
import app.session.model.ScreenShareRequest
import app.session.model.SessionInfo
import app.meeting3.StreamInfo
import org.json.JSONObject
import app.participants.AudioDevice
import app.participants.CustomScrollState
import participants.MediaFlag
import app.participants.Participant
import app.participants.ScreenShareWrapper
import participants.SessionFlag
import app.participants.SessionParameters
import dnd.DNDUtils
import poll.PollCategory
import app.meeting3.ChatUtils
import app.meeting3.VideoSubscription.VideoQuality
import auth.MeetingDomainResolver
import app.audio2.CommonUtil
import app.audio2.PermissionRequest
import app.audio2.CaptureTarget
import util.SpotlightTracker
import app.meeting.reaction.ReactionItem
import app.meeting.components.ActiveBadge
import app.meeting.components.VideoFitMode
import kotlin.time.Duration.Companion.seconds

/**
 * The constructor parameter params is copied into a property of the same name whose setter is
 * private, so code outside this class can read the parameters but cannot replace them.
 */
class SessionViewModel(
    params: SessionParameters,
    sessionPresenterAndroid: SessionPresenterAndroid,
): ViewModel() {
    var params: SessionParameters = params
        private set
    val sessionPresenter: SessionPresenterAndroid = sessionPresenterAndroid
    /**
     * params.activityCallbacks is unwrapped with !!, so building the view model throws a
     * NullPointerException when the parameters carry no callbacks.
     */
    var analytics: MeetingListener = params.activityCallbacks!!

    /**
     * Snackbar messages are emitted from background coroutines. With no replay or buffer, emit
     * returns at once when nothing is collecting and the message is dropped.
     */
    internal val _snackbarFlowState = MutableSharedFlow<UiMessage>()
    val snackbarFlowState: SharedFlow<UiMessage> = _snackbarFlowState

    /**
     * Carries the poll snackbar events, each with a click action, that the showPoll*SnackBar
     * methods build.
     */
    val _loaderFlowState = MutableSharedFlow<SnackBarEvent>()
    val loaderFlowState: SharedFlow<SnackBarEvent> = _loaderFlowState

    var isDevOptionsEnabled by mutableStateOf(false)
    var showGridInfo by mutableStateOf(false)
    var showIceInfo by mutableStateOf(false)
    var showClientIdInfo by mutableStateOf(false)
    var meetingTitle by mutableStateOf<String?>(null)
    var themeConfig by mutableStateOf<LockThemeConfig?>(null)
    var joinLink by mutableStateOf<String?>(null)
    var isTitleUpdating by mutableStateOf(false)
    var meetingTopic by mutableStateOf<String?>(null)
    var meetingKey by mutableStateOf<String?>(null)
    var sessionKey by mutableStateOf<String?>(null)
    var showReactions by mutableStateOf(false)
    var isToolbarVisible by mutableStateOf(true)
    /**
     * Holds the pending toolbar auto-hide coroutine. startToolBarVisibilityJob replaces it and
     * hideToolbar cancels it.
     */
    var toolbarJob: Job? = null
    /**
     * A shared flow with no replay; emitReactions only pushes non-empty lists into it.
     */
    val reactionList = MutableSharedFlow<List<ReactionItem>>()
    var isScreenShareActive by mutableStateOf(false)
    var isPipMode by mutableStateOf(false)
    var bottomNavSelectedItem by mutableStateOf(1)
    var scaleType by mutableStateOf(VideoFitMode.FILL)
    var videoScaleType by mutableStateOf(VideoFitMode.FILL)
    var selectedParticipantId by mutableStateOf<String?>(null)
    var pinnedClientId by mutableStateOf<String?>(null)
    var spotlightClientId by mutableStateOf<String?>(null)
    var isWhiteboardEnabled by mutableStateOf(false)
    var isLiveStreamEnabled by mutableStateOf(false)
    var isCaptionEnabled by mutableStateOf(false)
    var captionLanguage by mutableStateOf("")
    /**
     * sheetState and panelType change together, and only through showSessionBottomSheet and
     * hideSessionBottomSheet.
     */
    var sheetState by mutableStateOf(ModalBottomSheetValue.Hidden)
    var panelType by mutableStateOf(PanelType.NONE)
    var pollSheetState by mutableStateOf(ModalBottomSheetValue.Hidden)
    var pollSheetType by mutableStateOf(PollScreen.NONE)
    var isPagerVisible by mutableStateOf(false)
    /**
     * The pending coroutine that hides the pager 2 seconds after startPagerVisibilityJob last ran.
     */
    var pagerJob: Job? = null
    var isLocalServerActive by mutableStateOf(false)
    /**
     * These scroll positions of the tiled grid and of the side-bar pager are what
     * isActiveSpeakerHidden uses to work out which tiles are on screen.
     */
    var lastGridState by mutableStateOf(CustomScrollState())
    var lastPageState by mutableStateOf(CustomScrollState())
    /**
     * Compose observes this list of toolbar entries. enableDevOptions and disableDevOptions add
     * and remove the dev-options entry.
     */
    val toolbarItems = mutableStateListOf("CAMERA", "MIC", "CHAT", "PARTICIPANTS", "HAND_RAISE", "SCREEN_SHARE", "MORE")
    var rosterPage by mutableStateOf(0)
    /**
     * Computed once at construction from the presenter's connection flag and never updated
     * afterwards.
     */
    var isRejoin = !sessionPresenterAndroid.isConnectedFlag()
    /**
     * Set through onPageChanged, which skips index 1; toggleToolbar and resetPageIndex set it back
     * to 0.
     */
    var currentPageIndex by mutableStateOf(0)
    var showStopShareDialog by mutableStateOf(false)
    var showMoreOptions by mutableStateOf(false)
    var showLayoutOptions by mutableStateOf(false)
    var showAudioDeviceOptions by mutableStateOf(false)
    var showScreenShareRequestDialog by mutableStateOf(false)
    var showInviteDialog by mutableStateOf(false)
    var isSelfViewVisible by mutableStateOf(true)
    /**
     * While true, the next microphone toggle that has permission calls startAudio instead of
     * toggleAudio; toggleMic clears it.
     */
    var isFirstAudioStart = true
    /**
     * 160 is the normal side-panel width and 0 the maximised state; toggleSpotlightWidth switches
     * between the two and isActiveSpeakerHidden reads the 0 case.
     */
    var spotlightWidth by mutableStateOf(160)
    var isInBackground = false
    /**
     * Set just before a poll sheet opens, so the detail or result screen knows which poll to show.
     */
    var pollDetailId = ""
    var pollResultId = ""
    var isPollSubmitting by mutableStateOf(false)
    var isPopupVisible by mutableStateOf(false)
    /**
     * The coroutine that subscribeToClients started; pauseRemoteVideos and resumeRemoteVideos
     * cancel it before they act.
     */
    var clientListJob: Job? = null
    var isConfigChanged = false
    val ixvaLorCountries = SnapshotStateList<String>()
    var showIxvaLorSheet by mutableStateOf(false)
    var selectedIxvaLorNumber by mutableStateOf<IxvaLorNumber?>(null)
    var isLeaving by mutableStateOf(false)
    var showHostControls by mutableStateOf(false)
    var theme by mutableStateOf(Pair("dark", "default"))
    /**
     * Holds at most one pending request. The UI observes permissionRequest and shows the system
     * prompt, and the request's callback sets the value back to null once it has a result.
     */
    private val _permissionRequest = MutableStateFlow<PermissionRequest?>(null)
    val permissionRequest: StateFlow<PermissionRequest?> = _permissionRequest.asStateFlow()
    var layoutType by mutableStateOf(LayoutModes.TILED)
    var isSideBarMode by mutableStateOf(false)
    var localAttendee by mutableStateOf<MeetingAttendee?>(null)
    var isVideoMuted by mutableStateOf(true)
    var videoState by mutableStateOf(MuteAction.NONE)
    var isAudioMuted by mutableStateOf(true)
    var audioState by mutableStateOf(MuteAction.NONE)
    var isHandRaised by mutableStateOf(false)
    var showLeaveDialog by mutableStateOf(false)
    var searchQuery by mutableStateOf("")
    var maxVideoTiles by mutableStateOf(0)
    var audioOutputType by mutableStateOf(AudioRoute.SELECT_AVAILABLE_DEVICE)
    var showAudioOutputSheet by mutableStateOf(false)
    var isDialogVisible by mutableStateOf(false)
    var audioConnectionState by mutableStateOf(ConnectionState.DISCONNECTED)
    var videoConnectionState by mutableStateOf(ConnectionState.DISCONNECTED)
    var isReconnecting by mutableStateOf(false)
    var localRenderer by mutableStateOf<VideoRenderer?>(null)
    var screenShareRenderer by mutableStateOf<VideoRenderer?>(null)
    var screenShareView by mutableStateOf<ScreenShareWrapper?>(null)
    /**
     * The list starts from the presenter's attendees with self first, since compareByDescending on
     * a Boolean puts true before false. Each Participant gets its join time and the current
     * scaleType, which works only because sessionPresenter and scaleType are declared above this
     * line.
     */
    var clientList: SnapshotStateList<Participant> = mutableStateListOf(
        *sessionPresenterAndroid.getAttendees()
            .sortedWith(compareByDescending { it.isSelf })
            .map { Participant(it.clientId, it, getJoinTime(it.clientId), null, scaleType) }
            .toTypedArray()
    )
    var raisedHandCount by mutableStateOf(0)
    var offsetToIds: List<String> = ArrayList()
    var activeSpeakerId by mutableStateOf<String?>(null)
    var selectedTileId by mutableStateOf<String?>(null)
    var messageText by mutableStateOf("")
    var streamInfo by mutableStateOf<StreamInfo?>(null)
    var showParticipantSheet by mutableStateOf(false)
    var isSheetOpen by mutableStateOf(false)
    var isScreenShareInProgress by mutableStateOf(false)
    var isLocalScreenShareStarting by mutableStateOf(false)
    var showRenameDialog by mutableStateOf(false)
    var showRecordingBanner by mutableStateOf(false)
    /**
     * The last list that audioDevicesFlow let through; currentAudioDevices falls back to it.
     */
    var audioDevices: List<AudioDevice> = emptyList()
    var isEncrypted by mutableStateOf(false)
    var meetingDetails by mutableStateOf<MeetingDetails?>(null)
    var isParticipantInfoVisible by mutableStateOf(false)
    var infoClientId by mutableStateOf<String?>(null)
    var displayVideoType by mutableStateOf(ConferenceType.VIDEO_CONFERENCE)
    var showCameraNotAllowed by mutableStateOf(false)
    var pollCreationState by mutableStateOf(PollCreationState.CREATING)
    var role by mutableStateOf(ParticipantRole.PARTICIPANT)
    var isWhiteboardOpen by mutableStateOf(false)
    var showNetworkInfo by mutableStateOf(false)
    var isPolBtnEnable by mutableStateOf(true)
    var ixvaLorNumbers = SnapshotStateList<IxvaLorNumber>()
    var ixvaLorCountry by mutableStateOf("")
    var recordingState: RecordingState? = null
    var isRecordingPaused by mutableStateOf(false)
    var sessionPermissions by mutableStateOf<MeetingPermissions?>(null)
    /**
     * A copy of the presenter's settings, refreshed by updateMeetingSettings. onScreenShareClick
     * treats null as screen share not allowed for non-hosts.
     */
    var meetingSettings: ChatUtils? = null
    var isChatAllowed by mutableStateOf(false)
    var isReactionsAllowed by mutableStateOf(true)
    var isHandRaiseAllowed by mutableStateOf(true)
    var isPollsAllowed by mutableStateOf(true)
    var isRecordingAllowed by mutableStateOf(true)
    var isScreenShareAllowed by mutableStateOf(true)
    var focusedAttendee by mutableStateOf<MeetingAttendee?>(null)
    var isIxvaLorEnabled by mutableStateOf(false)
    var isMinimized = false
    private val _availableAudioDevices = MutableStateFlow<List<AudioDevice>>(emptyList())
    val availableAudioDevices: StateFlow<List<AudioDevice>> = _availableAudioDevices
    var isAudioMeeting by mutableStateOf(false)

    var recordingUrl: String? = null
    var pollId: String? = null
    var inviteeId: String? = null
    var meetingPreference: RtcpMeetingPreference? = null

    /**
     * Property initializers run in declaration order before this block, and every field it touches
     * is declared above it, so restoreSessionState finds the lists and flags already created.
     */
    init {
        meetingTitle = this.params.meetingTitle
        joinLink = this.params.joinLink
        themeConfig = this.params.themeConfig
        meetingKey = this.params.meetingKey
        sessionKey = this.params.sessionKey
        isVideoMuted = !this.params.isVideoEnabled
        isAudioMuted = !this.params.isAudioEnabled
        inviteeId = this.params.inviteeId
        meetingPreference = this.params.meetingPreference
        isAudioMeeting = this.params.isAudioMeeting
        // A SPEAKER_PHONE setting maps to SELECT_AVAILABLE_DEVICE and every other value maps to
        // NONE; restoreSessionState may later overwrite this from meeting info.
        audioOutputType = if (this.params.audioDeviceType == AudioRoute.SPEAKER_PHONE) AudioRoute.SELECT_AVAILABLE_DEVICE else AudioRoute.NONE
        restoreSessionState()
    }

    /**
     * lazy builds the debounced chain once, on first access. The flow stays cold, so each
     * collector subscribes to the presenter's device list on its own.
     */
    @OptIn(FlowPreview::class)
    val audioDevicesFlow: Flow<List<AudioDevice>> by lazy {
        sessionPresenter.audioDeviceListFlow
            .debounce { newDevices ->
                // Give a short grace period when a wired headset has just been unplugged
                val hadWiredHeadset = audioDevices.firstOrNull { it.type == AudioDeviceManager.AudioDevice.WIRED_HEADSET }
                val hasWiredHeadset = newDevices.firstOrNull { it.type == AudioDeviceManager.AudioDevice.WIRED_HEADSET }
                // With a timeout of 0, debounce emits at once. With 500 ms, a newer list that
                // arrives within that time replaces the one without the headset. For example, a
                // headset that is unplugged and reconnected 300 ms later never shows up as
                // removed.
                if (hasWiredHeadset == null && hadWiredHeadset != null) 500L else 0L
            }
            .onEach { audioDevices = it }
    }

    /**
     * There are three cases. Self flips the local microphone through toggleAudio. A muted remote
     * attendee gets an unmute request, logged along with the source. An unmuted remote attendee is
     * muted directly.
     */
    fun toggleParticipantAudio(attendee: MeetingAttendee, source: String = "") {
        if (attendee.isSelf) {
            toggleAudio(!isAudioMuted, false)
            return
        }
        if (!attendee.audio) {
            FeatureLogger.log("SEND_REQUEST_TO_UNMUTE", "Requested Id: ${attendee.clientId} to Unmute")
            addZennonixEvent(
                AnalyticsEvent.REQUEST_TO_UNMUTE,
                CommonUtil.buildJson("source" to source, "clientId" to attendee.clientId)
            )
            sessionPresenter.requestToUnmute(attendee)
            return
        }
        FeatureLogger.log("MUTE_PARTICIPANT", "Muted: ${attendee.clientId}")
        sessionPresenter.muteParticipant(attendee.clientId, true)
    }

    fun hideToolbar() {
        isToolbarVisible = false
        toolbarJob?.cancel()
    }

    /**
     * Hiding the toolbar resets the pager to page 0. The restarted job then either arms the
     * 10-second auto-hide or, when hidden, only cancels the old timer.
     */
    fun toggleToolbar() {
        isToolbarVisible = !isToolbarVisible
        if (!isToolbarVisible) {
            currentPageIndex = 0
        }
        startToolBarVisibilityJob()
    }

    fun setResolution(resolution: Pair<Int, Int>) {
        if (sessionPresenter.isSessionActive2()) {
            sessionPresenter.setResolution(resolution)
        }
    }

    /**
     * A linear search of clientList that returns null when no participant has that id.
     */
    fun getAttendee(clientId: String): MeetingAttendee? {
        return clientList.firstOrNull { it.details.clientId == clientId }?.details
    }

    fun stopLocalServer() {
        if (sessionPresenter.isSessionActive2()) {
            isLocalServerActive = false
            sessionPresenter.stopLocalServer()
        }
    }

    /**
     * Marks the rename as in progress before delegating; this class never sets the flag back to
     * false.
     */
    fun updateMeetingTitle(modifiedTitle: String) {
        isTitleUpdating = true
        sessionPresenter.updateMeetingTitle(modifiedTitle)
    }

    fun getJoinTime(clientId: String = ""): Long {
        return sessionPresenter.getJoinTime(clientId)
    }

    /**
     * The pending subscription job is cancelled first, so a subscribeVideos call still in flight
     * cannot compete with the pause.
     */
    fun pauseRemoteVideos() {
        clientListJob?.cancel()
        sessionPresenter.pauseRemoteVideos()
    }

    fun resumeRemoteVideos() {
        clientListJob?.cancel()
        sessionPresenter.resumeRemoteVideos()
    }

    /**
     * Does nothing unless the session is both active and connected; the same guard applies in
     * toggleVideo.
     */
    fun toggleAudio(isMute: Boolean, fromRemote: Boolean = false) {
        if (sessionPresenter.isSessionActive2() && sessionPresenter.isConnectedFlag()) {
            sessionPresenter.toggleAudio(isMute, fromRemote)
        }
    }

    fun participantList(): List<Participant> = clientList

    /**
     * Runs only while not connected. Media setup is launched in a coroutine, so the join request
     * below is sent without waiting for the devices to be ready.
     */
    fun joinSession(context: Context, passcode: String? = null) {
        if (!sessionPresenter.isConnectedFlag()) {
            viewModelScope.launch {
                sessionPresenter.initializeMediaDevices(context)
            }
            if (params.forceBaseUrl) {
                SessionAnalytics.logPath(params.inSessionBaseUrl)
            } else {
                // meetingKey.toString() gives the text "null" when no key is set.
                SessionAnalytics.logPath(MeetingDomainResolver.getDomain(meetingKey.toString()))
            }
            FeatureLogger.logSession(
                ListenerUtils.toSdkListener(analytics),
                ParticipantRole.PARTICIPANT,
                meetingKey.toString(),
                SessionAnalytics.baseUrl.substringAfter("//"),
                SessionAnalytics.baseUrl.substringAfter("."),
                false
            )
            // The join needs meetingKey, sessionKey and meetingTitle; a missing one throws here
            // before anything is sent.
            val key = meetingKey!!
            val session = sessionKey!!
            val title = meetingTitle!!
            val invitee = inviteeId
            // "-1" marks an invitee id that is not set
            val ixvaLorId = if (invitee != null && invitee != "-1") inviteeId else ""
            sessionPresenter.joinSession(
                key,
                session,
                title,
                passcode,
                !isAudioMuted,
                !isVideoMuted,
                audioOutputType,
                ixvaLorId!!,
                if (params.forceBaseUrl) params.inSessionBaseUrl else null,
                params.authToken
            )
        }
    }

    /**
     * Every action is stored in audioState, but only UNMUTE and MUTE change isAudioMuted; NONE
     * leaves it as it was. updateVideoState follows the same rule.
     */
    fun updateAudioState(mediaState: MuteAction) {
        audioState = mediaState
        if (mediaState == MuteAction.UNMUTE) {
            isAudioMuted = false
            return
        }
        if (mediaState == MuteAction.MUTE) {
            isAudioMuted = true
        }
    }

    fun toggleVideo(isMute: Boolean, fromRemote: Boolean = false) {
        if (sessionPresenter.isSessionActive2() && sessionPresenter.isConnectedFlag()) {
            sessionPresenter.toggleVideo(isMute, fromRemote = fromRemote)
        }
    }

    /**
     * A non-null id always switches to the SIDE_BAR layout with side-bar mode off. A normal id
     * also becomes the spotlight. For the "screen_share_v" id, keepScreenShare clears the
     * spotlight, and otherwise the spotlight is left as it was. A null id only resets the layout
     * to TILED when resetLayout is true and never touches the spotlight.
     */
    fun updatePinnedClient(clientId: String?, keepScreenShare: Boolean = false, resetLayout: Boolean = true) {
        pinnedClientId = clientId
        if (clientId != null) {
            layoutType = LayoutModes.SIDE_BAR
            isSideBarMode = false
            if (clientId != "screen_share_v") {
                spotlightClientId = clientId
                return
            }
            if (keepScreenShare) {
                spotlightClientId = null
                return
            }
        } else if (resetLayout) {
            layoutType = LayoutModes.TILED
        }
    }

    fun updateHandRaised(isRaised: Boolean) {
        isHandRaised = isRaised
    }

    /**
     * Local media stops first. A host then ends the meeting with false (endMeetingForAll passes
     * true), and everyone else just leaves.
     */
    fun leaveMeeting() {
        isLeaving = true
        sessionPresenter.stopLocalMedia()
        if (localAttendee?.role?.isHost == true) {
            sessionPresenter.endMeeting(false)
        } else {
            sessionPresenter.leaveMeeting()
        }
        showLeaveDialog = false
    }

    /**
     * When sync is set, the setting is sent to the presenter. The matching local action below runs
     * for the four listed keys whatever sync is, and any other key is only synced.
     */
    fun updateMeetingSetting(key: String, value: Boolean, sync: Boolean = true) {
        if (sync) {
            sessionPresenter.updateMeetingSetting(key, value)
        }
        when (key) {
            "ALLOW_ATTENDEES_TO_UNMUTE" -> sessionPresenter.allowAttendeesToUnmute(value)
            "LIVE_CAPTION_SESSION" -> sessionPresenter.toggleLiveCaption(value)
            "CONSERVE_BANDWIDTH" -> sessionPresenter.conserveBandwidth(value)
            "ALLOW_ATTENDEES_TO_SS" -> sessionPresenter.allowAttendeesToShareScreen(value, false)
        }
    }

    fun requestBluetoothPermission(context: Context, onGrantedCallback: () -> Unit = {}) {
        // 0 is PackageManager.PERMISSION_GRANTED. When Bluetooth permission is already granted
        // this method does nothing, and onGrantedCallback does not run either.
        if (ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_CONNECT") != 0) {
            _permissionRequest.value = PermissionRequest(CaptureTarget.BLUETOOTH_CONNECT) { isGranted ->
                if (isGranted) {
                    // After a grant, audio is restarted with the current mute state, then the
                    // caller's callback runs.
                    sessionPresenter.startAudio(isAudioMuted, false)
                    onGrantedCallback()
                }
                _permissionRequest.value = null
            }
        }
    }

    fun updateMeetingState(meetingState: SessionState) {
        sessionPresenter.onMeetingStateChanged(meetingState)
    }

    fun pinParticipant(clientId: String) {
        if (sessionPresenter.isSessionActive2()) {
            sessionPresenter.pinParticipant(clientId)
        }
    }

    /**
     * The state is replaced only when the visible index changes, so updates that differ only in
     * other fields do not reach readers of lastPageState.
     */
    fun updatePageState(newState: CustomScrollState) {
        if (newState.currentVisibleIndex != lastPageState.currentVisibleIndex) {
            lastPageState = newState
        }
    }

    /**
     * Returns null for a null request, otherwise the result of responding with acceptance;
     * rejectRequest does the same with false.
     */
    fun acceptRequest(request: ParticipantRequest?): Unit? {
        return request?.let {
            sessionPresenter.respondToRequest(it.requestType, it.clientId, it.requestId, true)
        }
    }

    /**
     * The context must be a SessionActivity or the cast throws. The last argument is true while
     * any dialog, the whiteboard or a sheet is open.
     */
    fun enterPictureInPicture(context: Context) {
        (context as SessionActivity).enterPipMode(
            displayVideoType,
            isAudioMuted,
            isVideoMuted,
            isPipMode,
            isScreenShareActive,
            isDialogVisible || isWhiteboardOpen || isSheetOpen
        )
    }

    fun onBackPressed(activity: Activity) {
        (activity as SessionActivity).onBackPressed()
    }

    /**
     * For a participant with a VideoRenderer, a null fitMode flips FILL and FIT, and any given
     * mode other than FILL becomes FIT. Without a renderer, only an explicit mode is applied. The
     * element is replaced with a copy so that the snapshot list notifies its observers. An
     * out-of-range index throws.
     */
    fun updateScalingType(index: Int, fitMode: VideoFitMode? = null) {
        val participant = clientList[index]
        if (participant.renderer is VideoRenderer) {
            val newMode = if (fitMode == null) {
                if (participant.scalingType == VideoFitMode.FILL) VideoFitMode.FIT else VideoFitMode.FILL
            } else {
                if (fitMode != VideoFitMode.FILL) VideoFitMode.FIT else VideoFitMode.FILL
            }
            clientList[index] = clientList[index].copy(scalingType = newMode)
            return
        }
        if (fitMode != null) {
            clientList[index] = clientList[index].copy(scalingType = fitMode)
        }
    }

    fun toggleMic(isMute: Boolean, context: Context, isRemote: Boolean = false, onGranted: (() -> Unit)? = null) {
        // Permission is already granted. A RECORD_AUDIO request still pending is answered false,
        // and its callback clears it. For example, the first toggleMic(false) calls
        // startAudio(false, false), and a later toggleMic(true) goes through toggleAudio(true).
        if (ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == 0) {
            val request = permissionRequest.value
            if (request != null && request.permission == CaptureTarget.RECORD_AUDIO) {
                request.onResult(false)
            }
            if (isFirstAudioStart) {
                isFirstAudioStart = false
                sessionPresenter.startAudio(isMute, isRemote)
            } else if (isRemote) {
                sessionPresenter.resumeRemoteAudio()
            } else {
                toggleAudio(isMute)
            }
            onGranted?.invoke()
            return
        }
        SessionActivity.markPermissionRequest(context)
        // Without permission, the activity is told a request is coming and a pending request is
        // published. On a grant, audio starts unmuted whatever isMute was.
        _permissionRequest.value = PermissionRequest(CaptureTarget.RECORD_AUDIO) { isGranted ->
            if (isGranted) {
                isFirstAudioStart = false
                sessionPresenter.startAudio(false, isRemote)
                onGranted?.invoke()
            }
            _permissionRequest.value = null
        }
    }

    fun getPollResult(pollId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            sessionPresenter.fetchPollResult(false, pollId)
        }
    }

    fun muteAll() {
        sessionPresenter.muteAll()
    }

    /**
     * Emits a fixed text with duration 0 on the snackbar flow.
     */
    fun onError() {
        viewModelScope.launch(Dispatchers.IO) {
            _snackbarFlowState.emit(UiMessage.ShowMessage("Something went wrong", 0))
        }
    }

    /**
     * Unlike the ALLOW_ATTENDEES_TO_SS case of updateMeetingSetting, which always passes false,
     * this lets the caller choose whether a share already running is stopped.
     */
    fun disallowScreenShare(stopCurrentShare: Boolean) {
        sessionPresenter.updateMeetingSetting("ALLOW_ATTENDEES_TO_SS", false)
        sessionPresenter.allowAttendeesToShareScreen(false, stopCurrentShare)
    }

    /**
     * Prefers the presenter's live list while the session is active and that list is non-empty;
     * otherwise it returns the cached audioDevices.
     */
    fun currentAudioDevices(): List<AudioDevice> {
        val list = if (sessionPresenter.isSessionActive2()) {
            sessionPresenter.getAudioDevices()
        } else {
            emptyList()
        }
        if (!list.isNullOrEmpty()) {
            return list
        }
        return audioDevices
    }

    fun showParticipantOptions(clientId: String) {
        selectedParticipantId = clientId
        showSessionBottomSheet(PanelType.PARTICIPANT_OPTIONS)
    }

    fun onPageChanged(page: Int) {
        // Page 0 maps to 0 and every other page n to n + 1, so index 1 is never produced. For
        // example, page 2 gives 3.
        currentPageIndex = if (page == 0) 0 else page + 1
    }

    fun toggleCamera(isMute: Boolean, context: Context, onGranted: (() -> Unit)? = null) {
        // In a video conference the video is toggled. In any other conference type a host is shown
        // the camera-not-allowed notice, and anyone else gets no reaction.
        val enableCamera = {
            if (displayVideoType == ConferenceType.VIDEO_CONFERENCE) {
                toggleVideo(isMute)
            } else if (localAttendee?.role?.isHost == true) {
                showCameraNotAllowed = true
            }
        }
        // Uses the same permission flow as toggleMic: a stale CAMERA request is answered false, or
        // a new request is published whose grant runs enableCamera and onGranted.
        if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0) {
            val request = _permissionRequest.value
            if (request != null && request.permission == CaptureTarget.CAMERA) {
                request.onResult(false)
            }
            enableCamera()
            onGranted?.invoke()
            return
        }
        SessionActivity.markPermissionRequest(context)
        _permissionRequest.value = PermissionRequest(CaptureTarget.CAMERA) { isGranted ->
            if (isGranted) {
                enableCamera()
                onGranted?.invoke()
            }
            _permissionRequest.value = null
        }
    }

    fun rejectRequest(request: ParticipantRequest?): Unit? {
        return request?.let {
            sessionPresenter.respondToRequest(it.requestType, it.clientId, it.requestId, false)
        }
    }

    /**
     * The context must be a SessionActivity or the cast throws.
     */
    fun updateSessionTimer(context: Context, time: Long) {
        (context as SessionActivity).updateTimer(time)
    }

    fun lockMeeting() {
        sessionPresenter.lockMeeting()
    }

    fun updateAvailableAudioDevices(list: List<AudioDevice>) {
        _availableAudioDevices.value = list
    }

    fun unlockMeeting() {
        sessionPresenter.unlockMeeting()
    }

    fun updateGridState(newState: CustomScrollState) {
        if (newState.currentVisibleIndex != lastGridState.currentVisibleIndex) {
            lastGridState = newState
        }
    }

    fun disableWaitingRoom() {
        sessionPresenter.setWaitingRoomEnabled(false)
    }

    /**
     * Does nothing without meetingDetails. Failures in sharing are reported through
     * analytics.recordException, labelled with the event name.
     */
    fun shareInvitation(context: Context, includeLink: Boolean, includeIxvaLor: Boolean, appName: String) {
        val details = meetingDetails
        if (details != null) {
            CommonUtil.shareInvitation(context, details, includeLink, includeIxvaLor, appName) { exception ->
                val json = JSONObject()
                json.put("Event", "ShareLink/Invitation")
                analytics.recordException(exception, json.toString())
            }
        }
    }

    /**
     * Sets the new quality first, then refreshes the streams.
     */
    fun setVideoQuality(quality: VideoQuality) {
        sessionPresenter.setVideoQuality(quality)
        sessionPresenter.refreshVideoStreams()
    }

    /**
     * Hosts go straight to requestScreenShare. Non-hosts get a not-allowed toast when no settings
     * are known, the approval dialog when approval is required, and a direct request otherwise.
     */
    fun onScreenShareClick(context: Context) {
        if (!role.isHost) {
            val settings = meetingSettings
            if (settings == null) {
                showToast(context.getString(R.string.screen_share_not_allowed), 0)
                return
            }
            if (settings.isScreenShareApprovalRequired) {
                showScreenShareRequestDialog = true
                return
            }
            requestScreenShare(context)
            return
        }
        requestScreenShare(context)
    }

    fun onLayoutChanged(newLayout: String) {
        layoutType = newLayout
        isSideBarMode = newLayout == LayoutModes.SIDE_BAR
        if (newLayout == LayoutModes.SIDE_BAR) {
            // resetLayout(false) clears pin, spotlight, page state and width but leaves the
            // layoutType set on the line above, because passing false skips the TILED reset.
            resetLayout(false)
        }
    }

    fun updateVideoState(mediaState: MuteAction) {
        videoState = mediaState
        if (mediaState == MuteAction.UNMUTE) {
            isVideoMuted = false
            return
        }
        if (mediaState == MuteAction.MUTE) {
            isVideoMuted = true
        }
    }

    fun minimize() {
        analytics.onMinimize()
    }

    /**
     * When Do Not Disturb is active and policy access is not granted, the DND permission sheet is
     * shown and no capture starts. Otherwise the starting flag is set before the activity begins
     * capture.
     */
    fun requestScreenShare(context: Context) {
        val dndHelper = DNDUtils
        if (dndHelper.isDndActive(context) && !dndHelper.isPolicyAccessGranted(context)) {
            FeatureLogger.log("BOTTOM_SHEET_SHOWN", "DND PERMISSION BOTTOM SHEET")
            addZennonixEvent(AnalyticsEvent.DND_PERMISSION_BOTTOM_SHEET_SHOWN)
            showSessionBottomSheet(PanelType.DND_PERMISSION)
            return
        }
        isLocalScreenShareStarting = true
        (context as SessionActivity).startScreenCapture()
    }

    fun toggleRemoteAudio(context: Context) {
        // Goes through toggleMic's remote branch, which resumes remote audio, or starts audio when
        // no audio start has happened yet.
        toggleMic(false, context, true)
    }

    fun handleScreenShareStatus(activity: Activity) {
        // Status -1 or 3 shows screen_share_failed, 0 shows screen_share_not_started, 4 shows
        // screen_share_busy, and 2 opens the screen-share settings without a toast. Any other
        // status does nothing.
        val messageId = when (analytics.getScreenShareStatus()) {
            -1, 3 -> R.string.screen_share_failed
            0 -> R.string.screen_share_not_started
            2 -> {
                openScreenShareSettings(activity)
                return
            }
            4 -> R.string.screen_share_busy
            else -> return
        }
        val message = activity.getString(messageId)
        showToast(message, 0)
    }

    /**
     * Finishes the activity first, then reports the meeting info, or null when the presenter has
     * none.
     */
    fun finishSession(activity: Activity) {
        (activity as SessionActivity).finishSession()
        analytics.onSessionFinished(if (sessionPresenter.hasMeetingInfo()) sessionPresenter.getMeetingInfo() else null)
    }

    /**
     * A sharer id of "-1" counts as no share. The result is also null when the sharer is not in
     * clientList.
     */
    fun getScreenShareParticipant(): Participant? {
        if (sessionPresenter.isSessionActive2()) {
            val sharerId = sessionPresenter.screenSharerId
            if (sharerId != "-1") {
                return clientList.firstOrNull { it.clientId == sharerId }
            }
        }
        return null
    }

    /**
     * The callback runs after the sheet is marked hidden but before the type is reset, so it can
     * still read the old pollSheetType; hideSessionBottomSheet keeps the same order.
     */
    fun hidePollSheet(callback: () -> Unit = {}) {
        pollSheetState = ModalBottomSheetValue.Hidden
        callback()
        pollSheetType = PollScreen.NONE
    }

    /**
     * Clears the pin through updatePinnedClient, which also resets the layout unless resetLayout
     * is false, then clears spotlight, pager position and width.
     */
    fun resetLayout(resetLayout: Boolean = true) {
        updatePinnedClient(null, resetLayout = resetLayout)
        spotlightClientId = null
        resetPageState()
        resetSpotlightWidth()
    }

    fun showParticipants() {
        analytics.onShowParticipants()
    }

    fun stopParticipantScreenShare(clientId: String) {
        sessionPresenter.stopParticipantScreenShare(clientId)
    }

    fun getScreenShareClientId(): String? {
        return getScreenShareParticipant()?.clientId
    }

    /**
     * Runs on the IO dispatcher. The click action closes the session sheet and asks the listener
     * to open the poll list, since the id passed is null.
     */
    fun showPollAddedSnackBar(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val quantityString = context.resources.getQuantityString(R.plurals.new_poll_added_message, 1)
            _loaderFlowState.emit(
                SnackBarEvent.ShowPollSnackBar(quantityString, SnackbarDuration.Short, onClickAction = {
                    hideSessionBottomSheet()
                    openPoll(null)
                })
            )
        }
    }

    private fun copyInvitation(context: Context, includeIxvaLor: Boolean) {
        val details = meetingDetails
        if (details != null) {
            CommonUtil.copyInvitation(details, context, includeIxvaLor, params.appName)
        }
    }

    /**
     * The sheet is hidden first, and the type changes and the sheet expands only 100 ms later.
     * Each call launches its own coroutine, so when calls come close together the last one to
     * finish decides the sheet.
     */
    fun showPollBottomSheet(type: PollScreen) {
        pollSheetState = ModalBottomSheetValue.Hidden
        viewModelScope.launch {
            delay(100L)
            pollSheetType = type
            pollSheetState = ModalBottomSheetValue.Expanded
        }
    }

    /**
     * Runs on viewModelScope's main dispatcher and shows the copied toast once copyInvitation
     * returns.
     */
    fun copyMeetingInvitation(context: Context, includeIxvaLor: Boolean) {
        viewModelScope.launch {
            copyInvitation(context, includeIxvaLor)
            showToast(R.string.invitation_copied, 0)
        }
    }

    fun hideSessionBottomSheet(callback: () -> Unit = {}) {
        sheetState = ModalBottomSheetValue.Hidden
        callback()
        panelType = PanelType.NONE
    }

    fun stopAllVideos() {
        sessionPresenter.stopAllVideos()
    }

    /**
     * Clicking the snackbar closes the session sheet, records the poll id, then opens the result
     * screen.
     */
    fun showPollResultPublishedSnackBar(context: Context, pollId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val quantityString = context.resources.getQuantityString(R.plurals.poll_result_shown_title, 1)
            _loaderFlowState.emit(
                SnackBarEvent.ShowPollSnackBar(quantityString, SnackbarDuration.Short, onClickAction = {
                    hideSessionBottomSheet()
                    pollResultId = pollId
                    showPollBottomSheet(PollScreen.POLL_RESULT)
                })
            )
        }
    }

    /**
     * meetingDetails and its joinLink must be non-null, otherwise this throws before anything is
     * copied.
     */
    fun copyMeetingLink(context: Context) {
        val label = context.getString(R.string.meeting_link)
        val details = meetingDetails!!
        val link = details.joinLink!!
        copyToClipboard(label, link)
        showToast(R.string.link_copied, 0)
    }

    /**
     * Launches the fetch on IO and returns without waiting; when the fetch finishes, the country
     * list is cleared and refilled.
     */
    suspend fun getIxvaLorCountriesList() {
        viewModelScope.launch(Dispatchers.IO) {
            val countries = sessionPresenter.getIxvaLorCountries()
            ixvaLorCountries.clear()
            ixvaLorCountries.addAll(countries)
        }
    }

    /**
     * Cancelling the previous job first means that after quick successive calls only the latest id
     * list's subscription keeps running.
     */
    fun subscribeToClients(clientIdList: List<String>) {
        clientListJob?.cancel()
        clientListJob = viewModelScope.launch {
            sessionPresenter.subscribeVideos(clientIdList)
        }
    }

    /**
     * A host's click opens the poll through the listener; anyone else's click records the id and
     * opens the detail sheet.
     */
    fun showPollStartedSnackBar(context: Context, pollId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val quantityString = context.resources.getQuantityString(R.plurals.poll_started_title, 1)
            _loaderFlowState.emit(
                SnackBarEvent.ShowPollSnackBar(quantityString, SnackbarDuration.Short, onClickAction = {
                    hideSessionBottomSheet()
                    if (localAttendee?.role?.isHost == true) {
                        openPoll(pollId)
                    } else {
                        pollDetailId = pollId
                        showPollBottomSheet(PollScreen.POLL_DETAIL)
                    }
                })
            )
        }
    }

    fun copyToClipboard(label: String, text: String) {
        // CommonUtil takes the text before the label, the reverse of this method's parameter
        // order.
        CommonUtil.copyToClipboard(AppContextHolder.applicationContext, text, label)
    }

    fun hideBottomSheets() {
        hideSessionBottomSheet()
        hidePollSheet()
    }

    /**
     * The fetch runs only during an active session, but the listener is told the poll list opened
     * in every case.
     */
    fun showPollsList() {
        if (sessionPresenter.isSessionActive2()) {
            viewModelScope.launch(Dispatchers.IO) {
                sessionPresenter.fetchPolls()
            }
        }
        analytics.onPollsListOpened()
    }

    /**
     * Builds a tel URI for ACTION_DIAL, which opens the dialer without placing the call. The
     * number is the text before the first "(", trimmed, followed by two commas, access code, "#",
     * comma, pin and "#". For example, "12345 (X)" with key 77 and pin 88 dials "12345,,77#,88#".
     * meetingDetails.meetingKey must be non-null.
     */
    fun ixvaLor(context: Context, ixvaLorNumber: String) {
        val intent = Intent("android.intent.action.DIAL")
        val number = ixvaLorNumber.substringBefore("(").trim()
        val accessCode = meetingDetails?.meetingKey!!
        intent.data = Uri.fromParts(
            "tel",
            "$number,,$accessCode#,${sessionPresenter.getMeetingInfo().sessionParams.conferencePin}#",
            null
        )
        context.startActivity(intent)
    }

    fun restoreSessionState() {
        val presenter = sessionPresenter
        // Runs only when the presenter is connected and has meeting info, as happens when the
        // screen is recreated during a live session.
        if (presenter.isConnectedFlag() && presenter.hasMeetingInfo()) {
            VideoTileManager.register(this)
            if (presenter.screenSharerId.length > 0) {
                // Only a remote sharer is restored; a share started by this device is skipped by
                // the !it.isSelf check.
                val sharer = presenter.getAttendees().firstOrNull { it.clientId == presenter.screenSharerId && !it.isSelf }
                if (sharer != null) {
                    isScreenShareInProgress = true
                    val container = presenter.screenShareContainer
                    if (container != null) {
                        screenShareView = ScreenShareWrapper(layout = container)
                    }
                    VideoTileManager.showScreenShare(this, sharer.streamId)
                }
            }
            meetingDetails = presenter.getMeetingInfo().meetingDetails
            isEncrypted = params.securityFeatures.encryptionEnabled
            notifyParticipantsChanged()
            // Meeting info overrides the output route that init derived from the parameters.
            audioOutputType = presenter.getMeetingInfo().user.audioDeviceType
            maxVideoTiles = presenter.maxVideoTiles
            val self = presenter.getAttendees().firstOrNull { it.isSelf }
            if (self != null) {
                localAttendee = self
                isHandRaised = self.handRaise
                role = self.role
            }
            raisedHandCount = presenter.raisedHands.size
            ixvaLorNumbers.clear()
            ixvaLorNumbers.addAll(presenter.getMeetingInfo().ixvalorNumbers ?: emptyList())
            sessionPermissions = sessionPresenter.getMeetingInfo().meeting.permissions
            ixvaLorCountry = presenter.getMeetingInfo().user.ixvaLorCountry ?: ""
            focusedAttendee = getScreenShareParticipant()?.details
            // Settings are copied last, after role and attendees are in place.
            updateMeetingSettings()
        }
    }

    /**
     * A host always gets the snackbar. Others are handled unless the screen is both in
     * picture-in-picture and in the background. Then the result sheet opens when no poll sheet is
     * showing, or a snackbar appears over an open detail sheet; otherwise nothing happens.
     */
    private fun handlePollResultPublished(context: Context, event: SessionEvent.PollResultShown) {
        if (localAttendee?.role?.isHost == true) {
            showPollResultPublishedSnackBar(context, event.pollId)
            return
        }
        if (!isPipMode || !isInBackground) {
            if (pollSheetState == ModalBottomSheetValue.Hidden) {
                pollResultId = event.pollId
                showPollBottomSheet(PollScreen.POLL_RESULT)
                return
            }
            if (pollSheetType == PollScreen.POLL_DETAIL) {
                showPollResultPublishedSnackBar(context, event.pollId)
            }
        }
    }

    fun updateSessionInfo(sessionInfo: SessionInfo) {
        sessionPresenter.updateSessionInfo(sessionInfo)
    }

    fun openPoll(pollId: String?) {
        analytics.onPollsListClicked(pollId)
    }

    /**
     * Also turns off every dev overlay, so none stays visible after the options are removed.
     */
    fun disableDevOptions() {
        toolbarItems.remove(ActiveBadge.DEV_OPTIONS.type)
        isDevOptionsEnabled = false
        showGridInfo = false
        showIceInfo = false
        showClientIdInfo = false
    }

    /**
     * Uses whatever ixvaLorCountry holds at call time, and returns once the IO job is launched.
     */
    suspend fun getIxvaLorNumbersByCountry() {
        viewModelScope.launch(Dispatchers.IO) {
            sessionPresenter.loadIxvaLorNumbers(ixvaLorCountry)
        }
    }

    /**
     * This mirrors handlePollResultPublished: non-hosts get the detail sheet when no poll sheet is
     * open, and a snackbar only over an open result sheet.
     */
    private fun handlePollStarted(context: Context, event: SessionEvent.PollStarted) {
        if (localAttendee?.role?.isHost == true) {
            showPollStartedSnackBar(context, event.pollId)
            return
        }
        if (!isPipMode || !isInBackground) {
            if (pollSheetState == ModalBottomSheetValue.Hidden) {
                pollDetailId = event.pollId
                showPollBottomSheet(PollScreen.POLL_DETAIL)
                return
            }
            if (pollSheetType == PollScreen.POLL_RESULT) {
                showPollStartedSnackBar(context, event.pollId)
            }
        }
    }

    fun showParticipantInfo(clientId: String) {
        isParticipantInfoVisible = true
        infoClientId = clientId
    }

    fun enableSessionFlags(vararg flags: SessionFlag) {
        sessionPresenter.enableSessionFlags(*flags)
    }

    /**
     * A null inviteeId is sent as an empty string.
     */
    fun getIxvaLorNumbersFromNetwork() {
        if (sessionPresenter.isSessionActive2()) {
            viewModelScope.launch(Dispatchers.IO) {
                sessionPresenter.fetchIxvaLorNumbers(inviteeId ?: "")
            }
        }
    }

    fun publishPollResult(pollId: String, shareWithAll: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            sessionPresenter.publishPollResult(pollId, shareWithAll, )
        }
    }

    /**
     * Hides, waits 100 ms, then switches type and expands, matching showPollBottomSheet.
     */
    fun showSessionBottomSheet(type: PanelType) {
        sheetState = ModalBottomSheetValue.Hidden
        viewModelScope.launch {
            delay(100L)
            panelType = type
            sheetState = ModalBottomSheetValue.Expanded
        }
    }

    fun enableMediaFlags(vararg flags: MediaFlag) {
        sessionPresenter.enableMediaFlags(*flags)
    }

    /**
     * A null settings object leaves the previous permission flags unchanged. captionLanguage is
     * cleared unless captions are enabled, and it is also cleared when settings are null.
     */
    fun updateMeetingSettings() {
        val settings = sessionPresenter.meetingSettings
        meetingSettings = settings
        if (settings != null) {
            isChatAllowed = settings.isChatEnabled
            isReactionsAllowed = settings.isReactionsEnabled
            isHandRaiseAllowed = settings.isHandRaiseEnabled
            isPollsAllowed = settings.isPollsEnabled
            isRecordingAllowed = settings.isRecordingEnabled
            isScreenShareAllowed = settings.isScreenShareEnabled
            isCaptionEnabled = settings.isCaptionsEnabled
            isLiveStreamEnabled = settings.isLiveStreamEnabled
            isWhiteboardEnabled = settings.isWhiteboardEnabled
            isIxvaLorEnabled = settings.isIxvaLorEnabled
        }
        if (meetingSettings?.isCaptionsEnabled == true) {
            return
        }
        captionLanguage = ""
    }

    fun showPopup() {
        isPopupVisible = true
    }

    fun hidePopup() {
        isPopupVisible = false
    }

    fun refreshParticipants() {
        sessionPresenter.refreshParticipants()
    }

    /**
     * An Int is treated as a string resource id and anything else as text. For example,
     * showToast(R.string.link_copied, 0) resolves the resource, while showToast("done", 1) sends
     * the text.
     */
    fun showToast(message: Any, duration: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            _snackbarFlowState.emit(if (message is Int) UiMessage.ShowMessageFromResource(message, duration) else UiMessage.ShowMessage(message.toString(), duration))
        }
    }

    fun hideInviteDialog() {
        showInviteDialog = false
    }

    fun denyParticipant(knockingParticipant: KnockingParticipant) {
        sessionPresenter.denyParticipant(knockingParticipant)
    }

    /**
     * After 10 seconds the session is finished; if the view model is cleared first, viewModelScope
     * cancels the wait and nothing happens.
     */
    fun startFinishActivityJob(context: Activity) {
        viewModelScope.launch {
            delay(10.seconds)
            finishSession(context)
        }
    }

    /**
     * The "screen_share_v" entry is left out, so the listener only receives real attendees.
     */
    fun notifyParticipantsChanged() {
        analytics.updateAttendeeList(
            clientList.filter { it.clientId != "screen_share_v" }.map { it.details }
        )
    }

    fun removeParticipant(removeParticipantId: String) {
        val self = clientList.firstOrNull { it.details.isSelf }
        // When no self entry is in the list, the text "null" is sent as the requester id.
        sessionPresenter.removeParticipant(self?.clientId.toString(), removeParticipantId)
    }

    /**
     * Does nothing once connected. Otherwise it sets the PRESENTER role before starting and needs
     * meetingTitle, joinLink and inviteeId to be non-null.
     */
    fun startMeeting(context: Context) {
        if (sessionPresenter.isConnectedFlag()) {
            return
        }
        role = ParticipantRole.PRESENTER
        viewModelScope.launch {
            sessionPresenter.initializeMediaDevices(context)
        }
        SessionAnalytics.logPath(params.inSessionBaseUrl)
        val title = meetingTitle!!
        val audioOn = !isAudioMuted
        val videoOn = !isVideoMuted
        val outputType = audioOutputType
        val link = joinLink!!
        val invitee = inviteeId!!
        sessionPresenter.startMeeting(
            title,
            params.authToken,
            invitee,
            videoOn,
            audioOn,
            link,
            outputType,
            if (params.forceBaseUrl) params.inSessionBaseUrl else null,
            isAudioMeeting
        )
    }

    fun openChat() {
        analytics.onOpenChat()
    }

    /**
     * Returns null when no participant matches selectedTileId, including when it is null.
     */
    fun getSelectedTile(): Participant? {
        return clientList.firstOrNull { it.clientId == selectedTileId }
    }

    fun renameParticipant(toClientId: String, newName: String) {
        sessionPresenter.renameParticipant(clientId = toClientId, newName = newName)
    }

    fun updateStatus(status: String?) {
        sessionPresenter.updateStatus(status)
    }

    fun openSettings() {
        analytics.onMeetingSettingsOpened()
    }

    fun isActiveSpeaker(participant: Participant): Boolean {
        return activeSpeakerId == participant.clientId
    }

    /**
     * Needs meeting info, since the client id is read from its session parameters.
     */
    fun renameSelf(newName: String) {
        sessionPresenter.renameParticipant(true, sessionPresenter.getMeetingInfo().sessionParams.clientid, newName)
    }

    /**
     * Each call shows the pager and restarts the 2-second timer, so repeated calls keep it
     * visible.
     */
    fun startPagerVisibilityJob() {
        isPagerVisible = true
        pagerJob?.cancel()
        pagerJob = viewModelScope.launch {
            delay(2000L)
            isPagerVisible = false
        }
    }

    fun openHelp() {
        analytics.onOpenHelp()
    }

    fun setLiveStreaming(enabled: Boolean) {
        sessionPresenter.setLiveStreaming(enabled)
    }

    /**
     * Follows the same path as startMeeting but also logs the session, uses meetingKey instead of
     * joinLink, and sends an empty string when params.sessionKey is null.
     */
    fun startInstantMeeting(context: Context) {
        if (sessionPresenter.isConnectedFlag()) {
            return
        }
        val presenterRole = ParticipantRole.PRESENTER
        role = presenterRole
        viewModelScope.launch {
            sessionPresenter.initializeMediaDevices(context)
        }
        FeatureLogger.logSession(
            ListenerUtils.toSdkListener(analytics),
            presenterRole,
            meetingKey.toString(),
            params.inSessionBaseUrl.substringAfter("//"),
            params.inSessionBaseUrl.substringAfter("."),
            false
        )
        SessionAnalytics.logPath(params.inSessionBaseUrl)
        val title = meetingTitle!!
        val audioOn = !isAudioMuted
        val videoOn = !isVideoMuted
        val outputType = audioOutputType
        val invitee = inviteeId!!
        val token = params.authToken
        val key = meetingKey!!
        sessionPresenter.startSession(
            title,
            invitee,
            videoOn,
            audioOn,
            token,
            key,
            outputType,
            params.emailId,
            params.inSessionBaseUrl,
            params.sessionKey ?: ""
        )
    }

    fun notifyPollEnded(pollId: String, showResult: Boolean, shareResult: Boolean) {
        analytics.onPollEnded(pollId, showResult, shareResult)
    }

    fun acceptScreenShareRequest(request: ScreenShareRequest) {
        sessionPresenter.acceptScreenShareRequest(request)
    }

    fun startScreenShare(
        intent: Intent,
        resolution: Pair<Int, Int>,
        listener: OrientationEventListener?,
        context: Context
    ) {
        // Capture starts only during an active session; otherwise the intent is ignored.
        if (sessionPresenter.isSessionActive2()) {
            sessionPresenter.startScreenShare(resolution, intent, listener, context)
        }
    }

    fun admitAll() {
        sessionPresenter.admitAll()
    }

    fun notifyPollResultPublished(pollId: String) {
        analytics.onPollResultRequested(pollId)
    }

    fun denyScreenShareRequest(request: ScreenShareRequest) {
        sessionPresenter.respondToScreenShareRequest(request, false)
    }

    fun restartScreenShare(intent: Intent, resolution: Pair<Int, Int>, context: Context) {
        if (sessionPresenter.isSessionActive2()) {
            sessionPresenter.restartScreenShare(resolution, intent, context)
        }
    }

    fun admitParticipant(knockingParticipant: KnockingParticipant) {
        sessionPresenter.admitParticipant(knockingParticipant)
    }

    fun notifyPollClosed(pollId: String, showResult: Boolean) {
        analytics.onPollClosed(pollId, showResult)
    }

    fun resetSpotlightWidth() {
        spotlightWidth = 160
    }

    /**
     * The old timer is always cancelled, and a new 10-second hide is armed only while the toolbar
     * is visible.
     */
    fun startToolBarVisibilityJob() {
        toolbarJob?.cancel()
        if (isToolbarVisible) {
            toolbarJob = viewModelScope.launch {
                delay(10000L)
                isToolbarVisible = false
            }
        }
    }

    fun notifyPollStarted(pollId: String) {
        analytics.onPollDetailRequested(pollId)
    }

    fun resetPageState() {
        lastPageState = CustomScrollState()
    }

    fun stopWhiteboard() {
        sessionPresenter.stopWhiteboard(localAttendee?.role?.isHost == true)
    }

    fun notifyPollLaunched(pollId: String, isAnonymous: Boolean) {
        analytics.onPollLaunched(pollId, isAnonymous)
    }

    fun resetPageIndex() {
        currentPageIndex = 0
    }

    fun stopScreenShare(keepSharing: Boolean = false) {
        showStopShareDialog = false
        if (sessionPresenter.isSessionActive2()) {
            // The second flag is always the opposite of keepSharing.
            sessionPresenter.stopScreenShare(keepSharing, !keepSharing)
        }
    }

    /**
     * Does nothing outside an active session. The first server URL is copied; an empty list
     * produces the network toast instead.
     */
    fun copyServerUrl() {
        if (sessionPresenter.isSessionActive2()) {
            val urls = sessionPresenter.getServerUrls()
            if (!urls.isEmpty()) {
                isLocalServerActive = true
                CommonUtil.copyToClipboard(AppContextHolder.applicationContext, urls.first(), "server url")
                showToast("url copied to clip board", 1)
                return
            }
            showToast("Device not connected to a Private network Please turn on WIFI or Hotspot and launch the app", 1)
        }
    }

    /**
     * emit is launched in a coroutine because it suspends until the current collectors take the
     * list.
     */
    fun emitReactions(reactionsList: List<ReactionItem>) {
        if (!reactionsList.isEmpty()) {
            viewModelScope.launch {
                reactionList.emit(reactionsList)
            }
        }
    }

    /**
     * Forces the TILED layout even when resetPinned is false, and closes the sheet only when it
     * shows active-speaker options.
     */
    fun exitSideBar(resetPinned: Boolean = true) {
        if (resetPinned) {
            resetLayout()
        }
        isSideBarMode = false
        layoutType = LayoutModes.TILED
        if (panelType == PanelType.ACTIVE_SPEAKER_OPTIONS) {
            hideSessionBottomSheet()
        }
        resetSpotlightWidth()
    }

    /**
     * (true, false) gives SPOT_LIGHT and notifies SpotlightTracker, (true, true) gives SIDE_BAR,
     * and false gives TILED whatever isSideBar is. Only the presenter is told; layoutType here is
     * unchanged.
     */
    fun changeLayout(isSpotlight: Boolean, isSideBar: Boolean = false) {
        val layout = if (isSpotlight) {
            if (isSideBar) LayoutModes.SIDE_BAR else LayoutModes.SPOT_LIGHT
        } else {
            LayoutModes.TILED
        }
        sessionPresenter.changeLayout(layout)
        if (isSpotlight && !isSideBar) {
            SpotlightTracker.onSpotlightEnabled()
        }
    }

    /**
     * A non-null speaker restores the normal side width. focusedAttendee becomes null when the id
     * is null or not in clientList.
     */
    fun setActiveSpeaker(clientId: String?) {
        if (clientId != null) {
            resetSpotlightWidth()
        }
        focusedAttendee = clientList.firstOrNull { it.clientId == clientId }?.details
        analytics.onActiveSpeakerChanged(clientId)
    }

    fun submitPollAnswer(pollId: String, category: PollCategory, selectedOptions: ArrayList<String>, isAnonymous: Boolean) {
        // Marks the submission as in progress before the IO call; this class never clears the
        // flag.
        isPollSubmitting = true
        viewModelScope.launch(Dispatchers.IO) {
            sessionPresenter.submitPollAnswer(pollId, category, selectedOptions, isAnonymous)
        }
    }

    fun updatePollCreationState(state: PollCreationState) {
        analytics.onPollStateChanged(state)
    }

    fun resetGridState() {
        lastGridState = CustomScrollState()
    }

    fun stopParticipantVideo(clientId: String) {
        sessionPresenter.stopParticipantVideo(clientId)
    }

    /**
     * Runs on IO. A missing meeting key or local attendee is sent as the text "null".
     */
    fun addZennonixEvent(event: AnalyticsEvent, json: JSONObject? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            val meetingId = meetingDetails?.meetingKey.toString()
            analytics.addZennonixEvent(event, meetingId, localAttendee?.clientId.toString(), json)
        }
    }

    /**
     * "GRID" turns the client-id overlay on or off together with the grid info; unknown keys are
     * ignored.
     */
    fun toggleDevOption(key: String, value: Boolean) {
        when (key) {
            "CLIENT_ID" -> showClientIdInfo = value
            "GRID" -> {
                showGridInfo = value
                showClientIdInfo = value
            }
            "ICE" -> showIceInfo = value
        }
    }

    /**
     * External handling wins, and the in-app UI runs only when CommonUtil enables it;
     * handlePollStartedEvent uses the same order.
     */
    internal fun handlePollResultEvent(context: Context, event: SessionEvent.PollResultShown) {
        if (CommonUtil.isPollHandledExternally) {
            notifyPollResultPublished(event.pollId)
            return
        }
        if (CommonUtil.isPollUiEnabled) {
            handlePollResultPublished(context, event)
        }
    }

    fun switchCamera() {
        if (sessionPresenter.isSessionActive2()) {
            sessionPresenter.switchCamera()
        }
    }

    fun enableDevOptions() {
        toolbarItems.add(ActiveBadge.DEV_OPTIONS.type)
        isDevOptionsEnabled = true
    }

    internal fun handlePollStartedEvent(context: Context, event: SessionEvent.PollStarted) {
        if (CommonUtil.isPollHandledExternally) {
            notifyPollStarted(event.pollId)
            return
        }
        if (CommonUtil.isPollUiEnabled) {
            handlePollStarted(context, event)
        }
    }

    fun toggleSelfView() {
        isSelfViewVisible = !isSelfViewVisible
    }

    /**
     * A null meetingKey is sent as an empty string.
     */
    fun addMeetingKeyEvent(event: AnalyticsEvent) {
        addZennonixEvent(event, CommonUtil.buildJson("meetingKey" to (meetingKey ?: "")))
    }

    fun disableSessionFlags(vararg flags: SessionFlag) {
        sessionPresenter.disableSessionFlags(*flags)
    }

    fun updateScreenShareResolution(resolution: Pair<Int, Int>) {
        sessionPresenter.updateScreenShareResolution(resolution)
    }

    /**
     * Only the flag changes; no participant's scalingType is touched, unlike toggleScaleType.
     */
    fun toggleVideoScaleType() {
        videoScaleType = if (videoScaleType == VideoFitMode.FILL) VideoFitMode.FIT else VideoFitMode.FILL
    }

    fun isActiveSpeakerHidden(): Boolean {
        val speakerId = activeSpeakerId
        // There is no active speaker to hide when the id is null, empty or "-1", so the result is
        // false.
        if (speakerId != null && speakerId.length != 0 && activeSpeakerId != "-1") {
            val visibleIds = ArrayList<String?>()
            val pinned = pinnedClientId
            // With the side panel maximised and a pin set, only the pinned tile counts as visible.
            if (spotlightWidth == 0 && pinned != null && pinned.length != 0) {
                if (pinnedClientId != null) {
                    visibleIds.add(pinnedClientId)
                }
            } else {
                // The grid shows six tiles per page, the side bar three
                val start: Int
                val end: Int
                if (pinnedClientId == null) {
                    start = lastGridState.currentVisibleIndex
                    end = start + 6
                } else {
                    start = lastPageState.currentVisibleIndex
                    end = start + 3
                }
                // The pinned id is removed so page offsets index only the unpinned tiles. Example:
                // ten clients, one pinned, lastPageState.currentVisibleIndex 6 gives ids of size 9
                // and end 9, so subList(6, 9) is taken.
                val ids: List<String?> = clientList.map { it.clientId } - pinnedClientId
                // The first branch takes a full page and the second a shorter last page; a start
                // beyond the list counts every id as visible. For example, 8 unpinned ids with
                // grid start 6 and end 12 take subList(6, 8).
                if (ids.size >= end) {
                    visibleIds.addAll(ids.subList(start, end))
                } else if (ids.size >= start) {
                    visibleIds.addAll(ids.subList(start, ids.size))
                } else {
                    visibleIds.addAll(ids)
                }
                if (pinnedClientId != null) {
                    visibleIds.add(pinnedClientId)
                }
            }
            // True when the current speaker is outside the computed visible window.
            return !visibleIds.contains(activeSpeakerId)
        }
        return false
    }

    fun disableMediaFlags(vararg flags: MediaFlag) {
        sessionPresenter.disableMediaFlags(*flags)
    }

    /**
     * Switches the global mode, copies it into videoScaleType, then applies it to every
     * participant with an explicit mode, so renderer and non-renderer tiles all change.
     */
    fun toggleScaleType() {
        var newMode = VideoFitMode.FIT
        if (scaleType == newMode) {
            addZennonixEvent(AnalyticsEvent.SCALE_VIDEOS_FILL_MORE_OPTION)
            newMode = VideoFitMode.FILL
        } else {
            addZennonixEvent(AnalyticsEvent.SCALE_VIDEOS_FIT_MORE_OPTION)
        }
        scaleType = newMode
        videoScaleType = scaleType
        clientList.indices.forEach {
            updateScalingType(it, scaleType)
        }
    }

    fun startRecording() {
        sessionPresenter.startRecording()
    }

    fun pauseRecording() {
        sessionPresenter.pauseRecording()
    }

    fun hasPinnedClient(): Boolean {
        return !pinnedClientId.isNullOrEmpty()
    }

    /**
     * Only the exact value 160 goes to 0; any other width, 0 included, goes back to 160.
     */
    fun toggleSpotlightWidth() {
        var width = 160
        if (spotlightWidth == 160) {
            addZennonixEvent(AnalyticsEvent.MAXIMISE_BUTTON_TAPPED)
            width = 0
        } else {
            addZennonixEvent(AnalyticsEvent.MINIMISE_BUTTON_TAPPED)
        }
        spotlightWidth = width
    }

    fun stopRecording() {
        sessionPresenter.stopRecording()
    }

    /**
     * Same steps as leaveMeeting, but always ends the meeting with true, whatever the role.
     */
    fun endMeetingForAll() {
        isLeaving = true
        sessionPresenter.stopLocalMedia()
        sessionPresenter.endMeeting(true)
        showLeaveDialog = false
    }

    fun toggleHandRaise() {
        if (sessionPresenter.isSessionActive2()) {
            // Sends the opposite of the local flag; isHandRaised itself changes only through
            // updateHandRaised.
            sessionPresenter.raiseHand(!isHandRaised)
        }
    }

    /**
     * The local route is stored only while no devices are known, but the presenter is told
     * whenever the session is active.
     */
    fun selectAudioOutput(type: AudioRoute) {
        if (currentAudioDevices().isEmpty()) {
            audioOutputType = type
        }
        if (sessionPresenter.isSessionActive2()) {
            sessionPresenter.setAudioOutput(type)
            FeatureLogger.log("AUDIO_OUTPUT_TYPE", "Selected output: ${type.name}")
        }
    }

    fun openScreenShareSettings(activity: Activity) {
        (activity as SessionActivity).openScreenShareSettings()
    }

    /**
     * The analytics event names the target mode: a FIT tile logs SCALE_TO_FILL. An unknown id does
     * nothing.
     */
    fun toggleScaling(clientId: String, source: String = "") {
        val index = clientList.indexOfFirst { it.clientId == clientId }
        if (index != -1) {
            addZennonixEvent(
                if (clientList[index].scalingType == VideoFitMode.FIT) AnalyticsEvent.SCALE_TO_FILL else AnalyticsEvent.SCALE_TO_FIT,
                CommonUtil.buildJson("ACTION_SOURCE" to source)
            )
            updateScalingType(index)
        }
    }
}
