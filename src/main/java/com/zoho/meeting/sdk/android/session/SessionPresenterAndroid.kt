package com.zoho.meeting.sdk.android.session

import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjection
import android.view.OrientationEventListener
import app.context.MeetingClient
import app.events.handlers.MeetingHandlerImpl
import app.meeting.api.FeatureLogger
import app.meeting.api.RecordingAction
import app.meeting.repository.MeetingController
import app.meeting.repository.MeetingRepositoryRTCPImpl
import app.meeting.usecase.HandRaiseState
import app.meeting3.VideoSubscription
import app.meeting3.VideoSubscription.VideoQuality
import app.participants.AudioDevice
import app.session.model.AudioRoute
import app.session.model.KnockingParticipant
import app.session.model.MeetingAttendee
import app.session.model.ParticipantRole
import app.session.model.ReportField
import app.session.model.ScreenShareRequest
import app.session.model.SessionInfo
import app.talk.AudioDeviceManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import meeting.AudioOutputDevice
import meeting.CallRole
import meeting.LockAction
import meeting.ReconnectState
import meeting.SessionState
import meeting.MeetingMember
import meeting.VideoCaptureSpecs
import meeting.dialog.MeetingDialog
import meeting.injection.MeetingInjection
import meeting.result.MeetingResult
import poll.PollCategory

/**
 * The in-session screen's state holder (SessionViewModel, MeetingBaseViewModel): one a process, over the meeting
 * that a start or a join builds (MeetingHandlerImpl builds the repository, MeetingInjection holds it). Its calls
 * go to that repository (or to the RTC client the repository opened), its state is the repository's; with no
 * session (before a start or join, after a leave) the calls do nothing and the state is empty.
 */
class SessionPresenterAndroid private constructor() {

    companion object {
        @Volatile
        private var instance: SessionPresenterAndroid? = null

        @JvmStatic
        fun getInstance(): SessionPresenterAndroid =
            instance ?: synchronized(this) { instance ?: SessionPresenterAndroid().also { instance = it } }

        /** The in-session screen's state (SessionStateProvider reads it afresh), null with no session. */
        @JvmStatic
        fun getSessionState(): SessionState? = getInstance().repository()?.observeUiState()?.value
    }

    private val scope get() = MeetingHandlerImpl.instance.coroutineScope

    /** The users whose videos the screen shows (subscribeVideos), kept to pause, resume and re-send them. */
    private var subscribedIds: List<String> = emptyList()
    private var videoQuality = VideoQuality.MEDIUM
    private val noKnockRequests = MutableStateFlow<List<KnockingParticipant>>(emptyList())

    /** Follows the screen's rotation while this device shares it (the screen's listener, enabled for the share). */
    private var orientationListener: OrientationEventListener? = null

    /** The system stopped the screen capture: the share ends. */
    private val projectionCallback = object : MediaProjection.Callback() {
        override fun onStop() = stopScreenShare(keepSharing = false, endShare = true)
    }

    private fun repository(): MeetingController? = runCatching { MeetingInjection.requireMeetingRepository() }.getOrNull()

    private fun rtcpRepository(): MeetingRepositoryRTCPImpl? = repository() as? MeetingRepositoryRTCPImpl

    /** The RTC client, once the repository has opened it (as the repository's own calls reach it). */
    private fun client(): MeetingClient? =
        if (rtcpRepository()?.isRtcpClientInitialized?.value == true) runCatching { MeetingClient.getInstance() }.getOrNull() else null

    /** Runs a repository call in the meeting's scope and logs a failure under the call's name. */
    private fun launch(name: String, call: suspend (MeetingController) -> MeetingResult<*>?) {
        val repository = repository() ?: return
        scope.launch {
            val result = call(repository)
            if (result is MeetingResult.Failure) FeatureLogger.log(name, "Failed: ${result.error}")
        }
    }

    private fun launchClient(name: String, call: suspend (MeetingClient) -> Unit) {
        val client = client() ?: return
        scope.launch { runCatching { call(client) }.onFailure { FeatureLogger.log(name, "Failed: ${it.message}") } }
    }

    // ── The session and its state ──

    /** A session exists: a start or a join has built the meeting and it was not dropped since. */
    fun isSessionActive2(): Boolean = repository() != null

    fun isConnectedFlag(): Boolean = repository()?.isConnected() == true

    fun hasMeetingInfo(): Boolean = repository()?.getSessionInfo() is MeetingResult.Success

    /** The session's details; throws when none are loaded (callers check hasMeetingInfo). */
    fun getMeetingInfo(): SessionInfo =
        (repository()?.getSessionInfo() as? MeetingResult.Success)?.data ?: throw IllegalStateException("No session info")

    fun getAttendees(): List<MeetingAttendee> {
        val repository = repository() ?: return emptyList()
        val members = (repository as? MeetingRepositoryRTCPImpl)?.membersState?.value ?: listOf(repository.getLocalParticipant())
        return members.map { it.toAttendee() }
    }

    fun getJoinTime(clientId: String): Long = getAttendees().firstOrNull { it.clientId == clientId }?.joinedTime ?: 0L

    /** The client id of the member who shares the screen, "-1" when no one does. */
    val screenSharerId: String
        get() = getAttendees().firstOrNull { it.isSharingScreen }?.clientId ?: "-1"

    val raisedHands: List<MeetingAttendee>
        get() = getAttendees().filter { it.handRaise }

    /** The members who knock to enter (the repository's knock requests). */
    val participants: StateFlow<List<KnockingParticipant>>
        get() = rtcpRepository()?.knockRequests ?: noKnockRequests

    val audioDeviceListFlow: Flow<List<AudioDevice>>
        get() = (repository()?.observeAudioOutputDevices() as? MeetingResult.Success)?.data?.map { list -> list.toAudioDevices() }
            ?: MutableStateFlow(emptyList())

    fun getAudioDevices(): List<AudioDevice> =
        (repository()?.observeAudioOutputDevices() as? MeetingResult.Success)?.data?.let { flow ->
            (flow as? StateFlow<List<AudioOutputDevice>>)?.value?.toAudioDevices()
        } ?: emptyList()

    private fun MeetingMember.toAttendee() = MeetingAttendee(
        name = name,
        clientId = userId,
        role = when {
            role.isHost() -> ParticipantRole.PRESENTER
            role == CallRole.SECONDARY_ADMIN -> ParticipantRole.CO_HOST
            else -> ParticipantRole.PARTICIPANT
        },
        preference = null,
        isSelf = isSelf,
        joinedTime = joinedTime,
        audio = audioEnabled,
        video = videoEnabled,
        handRaise = isHandRaised,
        isSharingScreen = isScreenShare,
        imageUrl = avatarUrl,
        isActiveSpeaker = speaking,
    )

    private fun List<AudioOutputDevice>.toAudioDevices() = mapIndexed { index, device ->
        AudioDevice(type = device.toRoute().toDeviceType(), isSelected = device.isActiveFlag(), priority = index, customName = device.getLabelValue())
    }

    private fun AudioOutputDevice.toRoute(): AudioRoute = when {
        isBluetooth() -> AudioRoute.BLUETOOTH
        getCategoryValue() == meeting.AudioDevice.WIRED_HEADSET -> AudioRoute.WIRED_HEADSET
        getCategoryValue() == meeting.AudioDevice.EARPIECE -> AudioRoute.EARPIECE
        getCategoryValue() == meeting.AudioDevice.SPEAKER -> AudioRoute.SPEAKER_PHONE
        else -> AudioRoute.NONE
    }

    private fun AudioRoute.toDeviceType(): AudioDeviceManager.AudioDevice = when (this) {
        AudioRoute.SPEAKER_PHONE -> AudioDeviceManager.AudioDevice.SPEAKER_PHONE
        AudioRoute.WIRED_HEADSET -> AudioDeviceManager.AudioDevice.WIRED_HEADSET
        AudioRoute.EARPIECE -> AudioDeviceManager.AudioDevice.EARPIECE
        AudioRoute.BLUETOOTH -> AudioDeviceManager.AudioDevice.BLUETOOTH
        else -> AudioDeviceManager.AudioDevice.NONE
    }

    // ── Own media ──

    suspend fun initializeMediaDevices(context: Context) {
        repository()?.initSdk(context)
    }

    /** Joins the call's audio (mic permission given), muted or not. */
    fun startAudio(isMute: Boolean, isRemote: Boolean) = launch("START_AUDIO") {
        val joined = it.switchToInternetAudio()
        if (joined is MeetingResult.Success && !isRemote) it.setAudioEnabled(isMute) else joined
    }

    fun joinAudio() = launch("JOIN_AUDIO") { it.switchToInternetAudio() }

    fun resumeRemoteAudio() = launch("RESUME_REMOTE_AUDIO") { it.switchToInternetAudio() }

    /** Mutes the own microphone. */
    fun stopAudio() = launch("STOP_AUDIO") { it.setAudioEnabled(true) }

    fun toggleAudio(isMute: Boolean, fromRemote: Boolean = false) = launch("TOGGLE_AUDIO") { it.setAudioEnabled(isMute) }

    fun toggleVideo(isMute: Boolean, fromRemote: Boolean = false) = launch("TOGGLE_VIDEO") { it.setCameraEnabled(isMute) }

    fun switchCamera() = launch("SWITCH_CAMERA") { it.switchCamera() }

    fun setResolution(resolution: Pair<Int, Int>) = launch("SET_RESOLUTION") { it.updateVideoResolution(resolution.first, resolution.second) }

    /** Mutes the mic, stops the camera and any screen share this device sends (before a leave). */
    fun stopLocalMedia() = launch("STOP_LOCAL_MEDIA") {
        it.setAudioEnabled(true)
        if (it.isScreenSharing()) it.stopScreenShare()
        it.setCameraEnabled(true)
    }

    fun setAudioOutput(type: AudioRoute) = launch("AUDIO_OUTPUT_TYPE") { repository ->
        val devices = (repository.observeAudioOutputDevices() as? MeetingResult.Success)?.data?.first().orEmpty()
        repository.setRoom(devices.firstOrNull { it.toRoute() == type })
    }

    fun raiseHand(raise: Boolean) = launch("RAISE_HAND") { it.sendCaption(if (raise) HandRaiseState.RaiseSelfHand else HandRaiseState.LowerSelfHand) }

    /** The host lowers every raised hand (each at the server). */
    fun lowerAllHands() = launch("LOWER_ALL_HANDS") { it.sendCaption(HandRaiseState.LowerAllHands) }

    fun startScreenShare(resolution: Pair<Int, Int>, intent: Intent, listener: OrientationEventListener?, context: Context) {
        orientationListener = listener?.also { it.enable() }
        launch("START_SCREEN_SHARE") {
            it.startProjection(intent, projectionCallback, VideoCaptureSpecs(resolution.first, resolution.second, VideoCaptureSpecs.defaultSpecs.fps))
        }
    }

    /** Starts this device's screen share again with a new capture (resolution or projection changed). */
    fun restartScreenShare(resolution: Pair<Int, Int>, intent: Intent, context: Context) = launch("RESTART_SCREEN_SHARE") {
        if (it.isScreenSharing()) it.stopScreenShare()
        it.startProjection(intent, projectionCallback, VideoCaptureSpecs(resolution.first, resolution.second, VideoCaptureSpecs.defaultSpecs.fps))
    }

    /** Stops this device's screen share; keepSharing leaves the share running. */
    fun stopScreenShare(keepSharing: Boolean, endShare: Boolean) {
        if (keepSharing && !endShare) return
        orientationListener?.disable()
        orientationListener = null
        launch("STOP_SCREEN_SHARE") { it.stopScreenShare() }
    }

    // ── Remote videos ──

    suspend fun subscribeVideos(clientIds: List<String>) {
        subscribedIds = clientIds
        repository()?.updateVideoSubscriptions(clientIds.map { VideoSubscription(it, videoQuality) })
    }

    fun pauseRemoteVideos() = launch("PAUSE_REMOTE_VIDEOS") { it.updateVideoSubscriptions(emptyList()) }

    fun resumeRemoteVideos() = refreshVideoStreams()

    fun stopAllVideos() {
        subscribedIds = emptyList()
        pauseRemoteVideos()
    }

    fun setVideoQuality(quality: VideoQuality) {
        videoQuality = quality
    }

    fun refreshVideoStreams() = launch("REFRESH_VIDEO_STREAMS") { repository ->
        repository.updateVideoSubscriptions(subscribedIds.map { VideoSubscription(it, videoQuality) })
    }

    // ── The meeting and its members (host's controls) ──

    fun updateMeetingTitle(title: String) = launch("UPDATE_TITLE") { it.updateTitle(title) }

    fun lockMeeting() = launch("LOCK_MEETING") { it.updateMedia(LockAction.LOCK) }

    fun unlockMeeting() = launch("UNLOCK_MEETING") { it.updateMedia(LockAction.UNLOCK) }

    fun muteAll() = launch("MUTE_ALL") { it.muteAll() }

    fun muteParticipant(clientId: String, mute: Boolean) {
        if (mute) launch("MUTE_PARTICIPANT") { it.muteParticipant(clientId) } else launchClient("UNMUTE_PARTICIPANT") { it.unmuteParticipant(clientId) }
    }

    /** The host can only ask a muted member to unmute. */
    fun requestToUnmute(attendee: MeetingAttendee) = launchClient("SEND_REQUEST_TO_UNMUTE") { it.unmuteParticipant(attendee.clientId) }

    fun stopParticipantVideo(clientId: String) = launchClient("STOP_PARTICIPANT_VIDEO") { it.stopParticipantVideo(clientId) }

    fun pinParticipant(clientId: String) {
        val repository = rtcpRepository() ?: return
        repository.membersState.value.firstOrNull { it.userId == clientId }?.let { repository.pinParticipant(it) }
    }

    fun removeParticipant(selfClientId: String, clientId: String) = launch("REMOVE_PARTICIPANT") { it.removeParticipant(clientId) }

    fun renameParticipant(isSelf: Boolean = false, clientId: String, newName: String) =
        launch("RENAME_PARTICIPANT") { it.renameUser(isSelf, clientId, newName) }

    fun admitParticipant(knockingParticipant: KnockingParticipant) = launch("ADMIT_PARTICIPANT") { it.admitParticipant(knockingParticipant.knockId) }

    fun denyParticipant(knockingParticipant: KnockingParticipant) =
        launch("DENY_PARTICIPANT") { it.declineJoinRequests(true, listOf(knockingParticipant.knockId)) }

    fun admitAll() = launch("ADMIT_ALL") { it.approveJoinRequests(true, emptyList()) }

    /** Declines every member who knocks (an empty list names them all). */
    fun denyAll() = launch("DENY_ALL") { it.declineJoinRequests(true, emptyList()) }

    fun acceptScreenShareRequest(request: ScreenShareRequest) = launchClient("ACCEPT_SCREEN_SHARE_REQUEST") { it.approveShareRequest(request.clientId) }

    /** The host's answer to a member's request to share; the RTC meeting has no refusal call, so a refusal leaves it unanswered. */
    fun respondToScreenShareRequest(request: ScreenShareRequest, allow: Boolean) {
        if (allow) acceptScreenShareRequest(request) else FeatureLogger.log("DENY_SCREEN_SHARE_REQUEST", "Denied: ${request.clientId}")
    }

    fun dismissKnockDialog() {
        val repository = repository() ?: return
        repository.observeDialogs().value.filterIsInstance<MeetingDialog.KnockRequestDialog>().forEach { repository.hideDialog(it) }
    }

    fun enableChat() = launchClient("ENABLE_CHAT") { it.setChatEnabled(true) }

    /** Lets people who ask to join wait for the host (the waiting room), or admits them at once. */
    fun setWaitingRoomEnabled(enabled: Boolean) = launchClient("WAITING_ROOM") { if (enabled) it.enableWaitingRoom() else it.disableWaitingRoom() }

    /** The in-session screen's state (the session view model's updateMeetingState) is the repository's. */
    fun onMeetingStateChanged(state: SessionState) {
        repository()?.updateUiState(state)
    }

    fun startRecording() = launch("START_RECORDING") { it.startRecording() }

    fun pauseRecording() = launch("PAUSE_RECORDING") { it.performParticipantAction(RecordingAction.PAUSE_RECORDING) }

    fun stopRecording() = launch("STOP_RECORDING") { it.stopRecording() }

    /** Leaves the meeting; forAll ends it for everyone (the host's end). */
    fun endMeeting(forAll: Boolean) = launch("END_MEETING") { if (forAll) it.endForAll() else it.disconnect() }

    fun leaveMeeting() {
        repository()?.leaveMeeting()
    }

    // ── Reconnection (the repository's rejoin: the RTC client joins the meeting again) ──

    /** The connection dropped: the client joins again with the session it has. */
    fun reconnectWebSocket() = launch("RECONNECT") { it.reconnect() }

    /** The session's token is taken afresh before the client joins again. */
    fun reconnectWithAnotherToken() = launch("RECONNECT_WITH_ANOTHER_TOKEN") { repository ->
        val token = repository.refreshToken()
        if (token is MeetingResult.Failure) token else repository.reconnect()
    }

    /** The session's parameters (its token here) are renewed, then the client joins again. */
    fun updateSessionParamsAndReconnect() = reconnectWithAnotherToken()

    /**
     * A condition the session held (ConditionCollector: once true, now false) is lost: the meeting shows itself as
     * reconnecting until the condition's return rejoins it.
     */
    fun onConditionLost() {
        repository()?.updateReconnectState(ReconnectState.RECONNECTING)
    }

    /** The host ends the meeting for all, a member leaves it. */
    fun stopSession() = launch("STOP_SESSION") { it.endSession() }

    /** The session ended for this user: the meeting's state says so (its screens close on it). */
    fun emitSessionEnded() {
        rtcpRepository()?.endSession(false)
    }

    fun submitAbuseFeedback(participantId: String, fields: Map<ReportField, String>, onResult: (Boolean) -> Unit) {
        val repository = repository() ?: return onResult(false)
        scope.launch { onResult(repository.submitReport(participantId, fields) is MeetingResult.Success) }
    }

    // ── Polls (the session's poll repository) ──

    suspend fun fetchPolls() {
        (runCatching { MeetingInjection.requirePollRepository() }.getOrNull()?.observePolls() as? MeetingResult.Success)?.data?.first()
    }

    suspend fun fetchPollResult(force: Boolean, pollId: String) {
        runCatching { MeetingInjection.requirePollRepository() }.getOrNull()?.fetchPollResult(pollId, null)
    }

    fun publishPollResult(pollId: String, shareWithAll: Boolean) {
        runCatching { MeetingInjection.requirePollRepository() }.getOrNull()?.vote(pollId, shareWithAll)
    }

    suspend fun submitPollAnswer(pollId: String, category: PollCategory, selectedOptions: List<String>, isAnonymous: Boolean) {
        runCatching { MeetingInjection.requirePollRepository() }.getOrNull()?.submitPollVote(pollId, category, selectedOptions, false)
    }
}
