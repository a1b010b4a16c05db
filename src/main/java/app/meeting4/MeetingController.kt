package app.meeting4

import app.meeting4.MeetingApiUtils.toResult
import meeting.MediaKind

import app.context.MeetingClient
import app.meeting3.AudioEnabledDisabledNotifierData
import app.meeting3.ConnectionState
import app.meeting3.VideoSubscription
import app.meeting3.LayoutMode
import app.meeting3.MeetingEvent
import app.meeting3.SimulcastProfile
import app.meeting3.StreamType
import java.io.IOException
import java.security.GeneralSecurityException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.cancel
import kotlinx.coroutines.NonCancellable
import rtcp.meetings.result.MeetingsClientException
import rtcp.meetings.result.MeetingsClientResult
import rtcp.meetings.result.toResult
import storage.TokenStore
import app.time.TimeSource
import app.meeting3.MediaServerConnectivityTest
import app.meeting3.WMSConfiguration
import app.meeting3.WaitingRoomState
import app.streamlog.AnalyticsLogger
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import app.meeting3.CustomMessage
import app.meeting3.RecordingNotifierData
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import app.meeting3.EnableAudioRestrictedNotifierData
import app.meeting3.EnableAudioRestrictedNotifierData.AudioRestrictionScope
import app.meeting3.MediaListener
import app.meeting3.VideoCaptureSpec
import app.meeting3.MeetingState
import app.meeting3.CameraFace
import app.meeting4.SubCategory.START_SCREEN_SHARE
import app.net.Dimensions
import rtcp.meetings.result.toUnitResult
import rtcp.meetings.result.flatten
import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.context.AppContextHolder
import app.meeting3.AudioProcessingSpec
import app.meeting3.BandwidthNotifierData
import app.meeting3.LogManager
import app.meeting3.RtcpMeetingsMember
import app.meeting3.CallRole
import app.meeting3.DeviceType
import app.meeting3.MemberType
import app.meeting3.ShareContentType
import app.meeting3.ShareSourceType
import app.meeting3.UserState
import app.meeting3.CallType
import app.meeting3.EndReason
import meeting.RequestStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.channels.awaitClose
import rtcp.meetings.result.toException
import app.meeting3.RTCPMeetingsConfigurations
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds the meeting's collaborators and exposes static entry points through the companion object,
 * so Java callers can reach its private state without an instance method.
 */
class MeetingController @Throws(
    IOException::class,
    GeneralSecurityException::class,
    MeetingsClientException::class
) constructor(
    val baseUrl: String,
    appName: String,
    packageName: String,
    isCrossOriginEnabled: Boolean,
    appKey: String?,
    useEncryptedDB: Boolean,
    simulcastProfile: SimulcastProfile
) : TrackStateCallback, MarkerInterface, MeetingsClientApi {

    internal var callbacks: MeetingCallbacks? = null
    internal var listener: MediaListener? = null
    internal var streamPoller: PeriodicPollingLoop? = null
    internal var automation: MeetingAutomation? = null
    @JvmField internal val scope: CoroutineScope
    @JvmField internal val state: MeetingsInMemoryDataSource
    // The requests the client's calls hand on (joinSession, startRecording).
    internal val internalState = MeetingInternalState()
    // MeetingsClientImpl's conference actions (group B): each sends its action and reports the server's answer.
    suspend fun unlockParticipant(userId: String): MeetingsClientResult<Unit> =
        withContext(Dispatchers.Default) { repository2.unlockParticipant(state.meetingName.value!!, userId) }.toResult().toUnitResult()
    suspend fun endAllBreakouts(): MeetingsClientResult<Unit> =
        withContext(Dispatchers.Default) { repository2.endAllBreakouts(state.meetingName.value!!) }.toResult().toUnitResult()
    suspend fun clearChatHistory(): MeetingsClientResult<Unit> =
        withContext(Dispatchers.Default) { repository2.clearChatHistory(state.meetingName.value!!) }.toResult().toUnitResult()
    suspend fun resetSettings(): MeetingsClientResult<Unit> =
        withContext(Dispatchers.Default) { repository2.resetSettings(state.meetingName.value!!) }.toResult().toUnitResult()
    /** True when the server took the speaker update. */
    suspend fun updateSpeaker(viewerName: String): Boolean =
        withContext(Dispatchers.Default) { repository2.updateSpeaker(state.meetingName.value!!, viewerName) }.isSuccess
    /** True when the server took the local user's role for [shareMode]. */
    suspend fun localRole(shareMode: ShareContentType): Boolean =
        withContext(Dispatchers.Default) { repository2.updateLocalRole(state.meetingName.value!!, shareMode) }.isSuccess
    /** True when the server took the conference's new viewer permission. */
    suspend fun updatePermissions(permission: app.meeting3.ViewerPermission): Boolean =
        withContext(Dispatchers.Default) { repository2.updatePermissions(state.meetingName.value!!, permission) }.isSuccess
    @JvmField internal val repository: MeetingRepository
    private val client: MeetingsRepository
    @JvmField internal val mediaController: MediaController
    @JvmField internal val eventTracker: ConferenceEventTracker
    @JvmField internal var statusMessage: String
    // What the WMS registration answered (its UserProfile: session id, display name). WmsSessionRegistration, another
    // version's WMS client that held it, is not built; nothing here registers yet.
    internal var wmsRegisterDetails: UserProfile? = null
    var wmsEventHandler: WMSConfiguration? = null
    var statsCollector: RtcStatsCollector? = null
    internal var meetingStateChangeListener: MeetingStateAccessor? = null
    private var dgCallingInstance: String? = null
    internal val repository2: MeetingsRepository get() = client
    var mediaRecorder: android.media.MediaRecorder? = null

    init {
        val userAgent =
            UserAgentBuilder().buildUserAgent(appName) + "/RTCPClient/4.0.0-beta8/RTCPCore/2.3.0-beta3"
        // SupervisorJob keeps one failed child coroutine from cancelling the others, and the empty
        // handler swallows uncaught exceptions, so failures in launched work are silent.
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineExceptionHandler { _, _ -> })
        state = MeetingsInMemoryDataSource().also {
            it.simulcastProfile = simulcastProfile
        }
        // The lambda defers reading the server time until the repository asks for it, since
        // the controller is still being constructed here.
        repository = MeetingRepository(useEncryptedDB) {
            currentServerTime(this)
        }
        client = MeetingsRepository(
            MeetingApi(
                baseUrl,
                userAgent,
                appKey,
                isCrossOriginEnabled,
                state::sessionUuid
            )
        )
        mediaController = MediaController(scope) { serverTimeMillis(this) }
        eventTracker = ConferenceEventTracker()
        // This must be set after mediaController is assigned; the callback only runs once data
        // starts flowing.
        mediaController.onDataStarted = { ensureWaitingRoomShown(this) }
        // The observer is started on the Default dispatcher and receives the controller before
        // construction has finished, so it must not rely on fields assigned later in this block.
        scope.launch(Dispatchers.Default) {
            MeetingStateObserver(this@MeetingController)
        }
        // The client's recording start (MeetingsClientImpl.startRecording hands it on) goes to the server as the conference
        // action its stop is (mcia26's reading "recording/start", as "recording/stop").
        scope.launch { internalState.startRecordingRequest.collect { repository2.startRecording(state.meetingName.value!!) } }
        MeetingClient.logger?.log("UserAgent", userAgent)
        // statusMessage stays at this text until automation is started.
        statusMessage = "startAutomation() has not been called yet."
    }

    companion object {

        /** A join request's status as the knocker's own request then stands: waiting, let in, turned away. */
        private val KNOCK_ANSWERS = mapOf(WaitingRoomState.WAITING_ROOM to RequestStatus.PENDING,
            WaitingRoomState.APPROVED_WAITING_ROOM to RequestStatus.ALLOWED, WaitingRoomState.REJECTED_WAITING_ROOM to RequestStatus.REJECTED)

        @JvmStatic
        fun callMuteAudio(automation: MeetingAutomation): MeetingsClientResult<Unit> = automation.muteAudio()

        // Fetches a fresh session token; when the response carries none, the session is re-authenticated.
        @JvmStatic
        suspend fun refreshToken(controller: MeetingController): RequestResult {
            val service = controller.client
            // Throws when no meeting id has been published yet, so callers must only use this
            // after a meeting id is set.
            val meetingId = controller.state.meetingName.value!!
            val token = TokenStore.getInstance().readToken()
            val response = service.fetchToken(meetingId, token)
            val tokenData = response.data as AccessControlInfo?
            // A response without data triggers reauthentication instead of saving a token; the
            // stored token is left unchanged in that case.
            if (tokenData != null) {
                controller.state.tokenRefreshed.value = true
                TokenStore.getInstance().saveToken(tokenData.clientAccessToken)
            } else {
                controller.reauthenticate()
            }
            // The token payload is dropped and only the response status is passed on, with Unit as
            // data.
            return RequestResult(Unit, response.error, response.status, response.headers)
        }

        @JvmStatic
        fun alwaysEnabled(): Boolean = true

        // StatusMapper2's body (resetState's automation call): the connection summary the state accessor gives.
        @JvmStatic
        @JvmName("selectG")
        internal fun selectG(accessor: MeetingStateAccessor): MeetingsClientResult<*> = accessor.fetchConnectionSummary()

        /**
         * Once the data channel is up, a user who still waits to be let in (the meeting holds a waiting room and the
         * user may not skip it) sees the waiting room.
         */
        @JvmStatic
        fun ensureWaitingRoomShown(controller: MeetingController) {
            val info = controller.state.meetingInfo ?: return
            if (info.isFirstStateC() && !info.isMeetingStateI() && controller.state.userAccess.value != RequestStatus.ALLOWED) {
                controller.state.waitingRoomFlag.value = true
            }
        }


        @JvmStatic
        fun isGridLayoutActive(controller: MeetingController): Boolean {
            val state = controller.state
            val settings = state.meetingInfo?.settings
            // Grid counts as active only if layout switching is enabled; without meeting settings
            // this is always false.
            return settings != null && settings.layoutSwitchingEnabled &&
                    state.layoutMode.value == LayoutMode.GRID
        }

        @JvmStatic
        fun dismissNotification(controller: MeetingController) {
            controller.state.activeNotification.value = null
        }

        @JvmStatic
        fun callUnmuteAudio(automation: MeetingAutomation): MeetingsClientResult<Unit> = automation.unmuteAudio()

        @JvmStatic
        fun repositoryOf(controller: MeetingController): MeetingRepository = controller.repository

        @JvmStatic
        fun acknowledgeBandwidthNotice(controller: MeetingController, notice: BandwidthNotifierData) {
            controller.state.activeNotification.value = null
            // The recording stop runs on IO, so the analytics event below is logged before the
            // recording has stopped.
            controller.scope.launch(Dispatchers.IO) {
                controller.stopRecordingIfActive()
            }
            ConferenceAnalytics.logEvent(
                SubCategory.BANDWIDTH_NOTIFICATION_ACKNOWLEDGEMENT,
                ChannelState.INTERMEDIATE,
                null,
                OtherConferenceType(notice.operation.name),
            )
        }

        @JvmStatic
        fun callStartVideo(automation: MeetingAutomation): MeetingsClientResult<Unit> = automation.startVideo()

        @JvmStatic
        suspend fun clearRepository(controller: MeetingController) {
            // Each clear runs in sequence and the session is cleared last; if one call throws, the
            // later ones do not run.
            controller.repository.clearParticipants()
            controller.repository.clearChatMessages()
            controller.repository.clearPolls()
            controller.repository.clearQuestions()
            controller.repository.clearReactions()
            controller.repository.clearRecordings()
            controller.repository.clearTranscripts()
            controller.repository.clearSession()
        }

        @JvmStatic
        suspend fun onVideoRestrictionChanged(controller: MeetingController, lifted: Boolean, streamLimit: Int?) {
            if (streamLimit != null) {
                controller.state.meetingInfo?.streamLimit = streamLimit
            }
            // Video is stopped only when the restriction is imposed and the meeting info confirms
            // it; a null meetingInfo counts as not restricted here.
            if (!lifted && controller.state.meetingInfo?.isFirstStateJ() == true) {
                controller.mediaController.setVideoMuted(true)
                // The restricted stream map is replaced with a new empty map rather than cleared,
                // so holders of the old map keep their entries.
                controller.state.restrictedStreams = HashMap()
            } else if (lifted) {
                val info = controller.state.meetingInfo
                // On a lift, a missing meetingInfo is treated as unrestricted, so the earpiece
                // event and status reapply still happen.
                if (info == null || !info.isFirstStateJ()) {
                    controller.state.events.send(MeetingEvent.OnDisableEarpieceAfterVideoRestrictionLift)
                    controller.applyStatus(controller.state.status)
                }
            }
        }

        @JvmStatic
        fun callStopVideo(automation: MeetingAutomation): MeetingsClientResult<Unit> = automation.stopVideo()

        @JvmStatic
        suspend fun onAudioRestrictionChanged(controller: MeetingController, lifted: Boolean, streamLimit: Int?) {
            if (streamLimit != null) {
                controller.state.meetingInfo?.streamLimit = streamLimit
            }
            if (!lifted && controller.state.meetingInfo?.isFirstStateH() == true) {
                val state = controller.state
                state.setMuteLocked(true)
                state.audioRestricted.value = true
                // Returns right after turning the mic off; if the mic was already off, the mute
                // lock and restricted flag are still published.
                if (controller.mediaController.isAudioConnected()) {
                    controller.mediaController.setAudioEnabled(false)
                    return
                }
            } else if (lifted) {
                val info = controller.state.meetingInfo
                // The flag is reset only if the restriction was actually active, so no redundant
                // false is published.
                if ((info == null || !info.isFirstStateH()) && controller.state.audioRestrictionActive.value) {
                    controller.state.audioRestricted.value = false
                }
            }
        }

        @JvmStatic
        fun callStartScreenShare(automation: MeetingAutomation): MeetingsClientResult<Unit> =
            automation.startScreenShare()

        @JvmStatic
        fun isStageLayoutActive(controller: MeetingController): Boolean {
            val state = controller.state
            val settings = state.meetingInfo?.settings
            // Stage needs both layout switching and stage layout to be enabled besides the STAGE
            // mode.
            return settings != null && settings.layoutSwitchingEnabled && settings.stageLayoutEnabled &&
                    state.layoutMode.value == LayoutMode.STAGE
        }

        @JvmStatic
        fun mediaControllerOf(controller: MeetingController): MediaController = controller.mediaController

        @JvmStatic
        fun dismissNotificationOnTimeout(controller: MeetingController) {
            controller.state.activeNotification.value = null
        }

        @JvmStatic
        fun acknowledgeBandwidthNoticeAndDisableVideo(controller: MeetingController, notice: BandwidthNotifierData) {
            // The notification is cleared and video disabled synchronously; only the recording
            // stop is deferred to a coroutine.
            controller.state.activeNotification.value = null
            controller.mediaController.setVideoMuted(true)
            controller.state.restrictedStreams = HashMap()
            controller.scope.launch(Dispatchers.IO) {
                controller.stopRecordingIfActive()
            }
            ConferenceAnalytics.logEvent(
                SubCategory.BANDWIDTH_NOTIFICATION_ACKNOWLEDGEMENT,
                ChannelState.INTERMEDIATE,
                null,
                OtherConferenceType(notice.operation.name),
            )
        }

        // Pinned participants come first (unless skipped), followed by the remaining ones without duplicates: their
        // user ids, as the mute-all and unmute-restriction requests take them (UnmuteRestrictionJob, SetAudioRestrictionLambda).
        @JvmStatic
        suspend fun collectParticipants(controller: MeetingController, skipPinned: Boolean): ArrayList<String> {
            val list = ArrayList<String>()
            if (!skipPinned) {
                val state = controller.state
                // Pinned participants are shown unless the settings explicitly hide them; missing
                // settings do not hide them.
                if (state.meetingInfo?.settings?.hidePinned != true && state.showPinned.value) {
                    val meetingId = controller.state.meetingName.value!!
                    // A failed lookup yields null and contributes nothing instead of raising an
                    // error.
                    // The pinned members' rows (observeStreams), as they stand now.
                    val pinned = controller.repository.observeStreams(meetingId).valueOrNull?.first()
                    list.addAll(pinned?.map { it.rtcpUserId } ?: emptyList())
                }
            }
            val state = controller.state
            // In pinned-only mode the list holds just the pinned entries, or is empty when pinning
            // was skipped or hidden.
            if (state.meetingInfo?.settings?.pinnedOnly == true) {
                return list
            }
            // Like the pinned branch, this throws if no meeting id has been published.
            val meetingId = state.meetingName.value!!
            val participants = controller.repository.getParticipants(meetingId).valueOrNull?.first()
            // Removing by set equality keeps a pinned participant from appearing twice; the order
            // of the remaining participants follows the repository.
            val remaining = participants?.map { it.rtcpUserId }?.minus(list.toSet())
            list.addAll(remaining ?: emptyList())
            return list
        }

        @JvmStatic
        fun callStopScreenShare(automation: MeetingAutomation): MeetingsClientResult<Unit> =
            automation.stopScreenShare()

        @JvmStatic
        fun callRaiseHand(automation: MeetingAutomation): MeetingsClientResult<Unit> = automation.raiseHand()

        @JvmStatic
        fun serviceOf(controller: MeetingController): MeetingsRepository = controller.client

        @JvmStatic
        fun callLowerHand(automation: MeetingAutomation): MeetingsClientResult<Unit> = automation.lowerHand()

        @JvmStatic
        fun elapsedTimeOf(controller: MeetingController): Long = controller.getElapsedTime()

        @JvmStatic
        fun micEnabled(controller: MeetingController): Boolean = controller.mediaController.isAudioConnected()

        @JvmStatic
        fun dismissNotificationOnClose(controller: MeetingController) {
            controller.state.activeNotification.value = null
        }

        @JvmStatic
        fun callLeaveMeeting(automation: MeetingAutomation): MeetingsClientResult<Unit> = automation.leaveMeeting()

        @JvmStatic
        fun callSwitchCamera(automation: MeetingAutomation): MeetingsClientResult<Unit> = automation.switchCamera()

        @JvmStatic
        fun getTrackState(controller: MeetingController, type: StreamType): ConnectionState =
            controller.mediaController.getTrackState(type)

        @JvmStatic
        fun callOpenChat(automation: MeetingAutomation): MeetingsClientResult<Unit> = automation.openChat()

        @JvmStatic
        fun dismissNotificationOnCancel(controller: MeetingController) {
            controller.state.activeNotification.value = null
        }

        @JvmStatic
        fun meetingIdOf(controller: MeetingController): String? = controller.state.meetingName.value

        @JvmStatic
        fun requestExit(controller: MeetingController) {
            controller.state.exitRequested.value = true
        }

        @JvmStatic
        fun meetingInfoIdOf(controller: MeetingController): String? = controller.state.meetingInfo?.userId

        @JvmStatic
        fun callOpenParticipants(automation: MeetingAutomation): MeetingsClientResult<Unit> =
            automation.openParticipants()

        @JvmStatic
        fun displayNameOf(controller: MeetingController): String? = controller.wmsRegisterDetails?.displayName

        @JvmStatic
        fun dismissNotificationOnBack(controller: MeetingController) {
            controller.state.activeNotification.value = null
        }

        @JvmStatic
        fun isJoined(controller: MeetingController): Boolean = controller.state.isJoined.value

        @JvmStatic
        fun onStreamLimitChanged(controller: MeetingController, streamLimit: Int?) {
            if (streamLimit != null) {
                controller.state.meetingInfo?.streamLimit = streamLimit
            }
            // A token refresh is started only when rejoin is enabled and the meeting is known and
            // not ended.
            if (controller.state.rejoinEnabled.value) {
                val info = controller.state.meetingInfo
                if (info != null && controller.state.endScope.value == null) {
                    controller.scope.launch(Dispatchers.IO) {
                        refreshToken(controller)
                    }
                }
            }
        }

        @JvmStatic
        fun isConnected(controller: MeetingController): Boolean =
            controller.state.isJoined.value && controller.state.sessionState == ConnectionState.CONNECTED

        /**
         * Cancels the job before removing it, so a job still running never survives after losing
         * its map entry. An unknown key does nothing.
         */
        @JvmStatic
        fun cancelScheduledJob(controller: MeetingController, key: String) {
            if (controller.state.scheduledJobs.containsKey(key)) {
                controller.state.scheduledJobs[key]?.cancel()
                controller.state.scheduledJobs.remove(key)
            }
        }

        @JvmStatic
        internal fun meetingDetailsAutomation(accessor: MeetingStateAccessor): MeetingsClientResult<*> =
            accessor.fetchConferenceId()

        @JvmStatic
        internal fun participantDetailsAutomation(accessor: MeetingStateAccessor): MeetingsClientResult<*> =
            accessor.fetchUserId()

        @JvmStatic
        fun currentTimer(controller: MeetingController): Long? =
            controller.state.timerFlow.value

        @JvmStatic
        fun onSendMessages(controller: MeetingController, key: String, subCategory: SubCategory, messages: List<*>) {
            // runCatching only covers the launch call itself, for example a scope that throws on
            // launch. Failures inside sendMessages are not caught here.
            runCatching<Unit> {
                controller.scope.launch(controller.state.messageContext) {
                    controller.sendMessages(key, subCategory, messages)
                }
            }.toResult()
        }

        @JvmStatic
        fun isAudioEnabled(controller: MeetingController): Boolean =
            controller.state.audioEnabledFlow.value

        @JvmStatic
        internal fun forwardRequest(controller: MeetingController, notification: ConferenceLayoutInfo) {
            controller.handleBandwidthNotification(notification)
        }

        @JvmStatic
        fun elapsedTime(controller: MeetingController): Long =
            controller.getElapsedTime()

        @JvmStatic
        fun isNetworkAvailable(controller: MeetingController): Boolean =
            controller.eventTracker.networkAvailable.value

        @JvmStatic
        fun isVideoTrackMissing(controller: MeetingController): Boolean =
            !controller.mediaController.hasVideoTrack()

        @JvmStatic
        fun onReportSubCategory(controller: MeetingController, subCategory: SubCategory) {
            runCatching<Unit> {
                controller.scope.launch(controller.state.reportContext) {
                    controller.reportSubCategory(subCategory)
                }
            }.toResult()
        }

        /**
         * Throws if meetingInfo is null, so call this only after the meeting info has been set.
         */
        @JvmStatic
        fun currentServerTime(controller: MeetingController): Long =
            controller.state.meetingInfo!!.getServerTimeMillis()

        @JvmStatic
        fun isAudioTrackMissing(controller: MeetingController): Boolean =
            !controller.mediaController.hasAudioTrack()

        @JvmStatic
        fun ignoreEvent(listener: MediaListener) {}

        @JvmStatic
        fun isVideoMuted(controller: MeetingController): Boolean =
            controller.state.videoMutedFlow.value

        /**
         * The listener is ignored. Clearing the meeting runs later on the Default dispatcher, so
         * callers must not expect the meeting to be null when this returns.
         */
        @JvmStatic
        fun triggerCoroutineUpdate(listener: MediaListener, ctx: MeetingController) {
            ctx.scope.launch(Dispatchers.Default) {
                ctx.setMeeting(null)
            }
        }

        @JvmStatic
        internal fun audioDetailsAutomation(accessor: MeetingStateAccessor): MeetingsClientResult<*> =
            accessor.fetchAudioMuted()

        @JvmStatic
        fun serverTimestamp(controller: MeetingController): Long =
            controller.state.meetingInfo!!.getServerTimeMillis()

        @JvmStatic
        fun isRemoteVideoUnmuted(controller: MeetingController): Boolean =
            !controller.state.remoteVideoMutedFlow.value

        @JvmStatic
        fun onPeerCandidates(
            controller: MeetingController,
            key: String,
            target: StreamType,
            candidates: List<*>,
            complete: Boolean,
            subCategory: SubCategory,
        ) {
            controller.scope.launch(Dispatchers.Default) {
                controller.publishPeerCandidates(key, target, candidates, complete, subCategory)
            }
        }

        /**
         * A connected WMS session for the current meeting wins. Otherwise a registration that
         * holds a session id also counts as connected.
         */
        @JvmStatic
        fun isWmsConnected(controller: MeetingController): Boolean {
            val isConnected = controller.wmsEventHandler?.isWMSSessionConnected
            if (isConnected != null) {
                // Throws when meetingInfo or its userId is null, but only when the WMS handler
                // exposes isWMSSessionConnected.
                val userId = controller.state.meetingInfo?.userId!!
                if (isConnected(userId)) {
                    return true
                }
            }
            val sessionId = controller.wmsRegisterDetails?.sessionId
            return sessionId != null
        }

        @JvmStatic
        fun isRemoteMuted(controller: MeetingController): Boolean =
            controller.state.remoteMutedFlow.value

        @JvmStatic
        internal fun onBandwidthAcknowledged(controller: MeetingController, notification: ConferenceLayoutInfo) {
            // The notification is cleared at once, before the acknowledgement request runs, so the
            // UI stops showing it even if that request fails.
            controller.state.bandwidthNotification.value = null
            controller.scope.launch(Dispatchers.Default) {
                controller.acknowledgeBandwidthNotification()
            }
            ConferenceAnalytics.logEvent(
                SubCategory.BANDWIDTH_NOTIFICATION_ACKNOWLEDGEMENT,
                ChannelState.INTERMEDIATE,
                null,
                OtherConferenceType(notification.toString()),
            )
        }

        @JvmStatic
        fun serverTimeMillis(controller: MeetingController): Long =
            controller.state.meetingInfo!!.getServerTimeMillis()

        @JvmStatic
        fun videoStatKeys(controller: MeetingController): String? =
            controller.mediaController.videoStats?.keys?.joinToString(",")

        @JvmStatic
        fun onTargetCandidates(
            controller: MeetingController,
            target: StreamType,
            candidates: List<*>,
            complete: Boolean,
            subCategory: SubCategory,
        ) {
            controller.scope.launch(Dispatchers.Default) {
                controller.publishTargetCandidates(target, candidates, complete, subCategory)
            }
        }

        @JvmStatic
        fun videoStats(controller: MeetingController): Map<String, Any>? =
            controller.mediaController.videoStats

        @JvmStatic
        fun requestEndMeeting(controller: MeetingController) {
            controller.state.endMeetingRequested.value = true
        }

        @JvmStatic
        fun audioStats(controller: MeetingController): Map<String, Any>? =
            controller.mediaController.audioStats

        @JvmStatic
        internal fun videoDetailsAutomation(accessor: MeetingStateAccessor): MeetingsClientResult<*> =
            accessor.fetchVideoMuted()

        @JvmStatic
        fun callingInstance(controller: MeetingController): String? =
            controller.dgCallingInstance

        @JvmStatic
        fun screenStats(controller: MeetingController): Map<String, Any>? =
            controller.mediaController.screenStats

        @JvmStatic
        fun displayName(controller: MeetingController): String? =
            controller.state.displayNameFlow.value

        /**
         * Returns null when no collector is attached. Reporters with no collected stats are left
         * out, so an empty map means nothing has been collected yet.
         */
        @JvmStatic
        fun collectedStats(controller: MeetingController): Map<String, Any>? {
            val collector = controller.statsCollector ?: return null
            return collector.reporters
                .filter { it.value.collectedStats.isNotEmpty() }
                .mapValues { it.value.snapshot() }
        }

        @JvmStatic
        fun sessionToken(controller: MeetingController): String? =
            controller.state.sessionTokenFlow.value

        @JvmStatic
        fun consumeSignal(listener: MediaListener) {}

        /**
         * Loads the participant list, stores waiting-room participants, then syncs the full list.
         * Throws if the meeting name is null at any of its three reads.
         */
        @JvmStatic
        suspend fun fetchParticipantDetails(
            controller: MeetingController,
        ): MeetingsClientResult<Unit> {
            AnalyticsLogger.logEvent(
                category = SignalingEventType.INITIATE,
                subCategory = MediaDirection.PARTICIPANT_DETAILS_API,
                action = SubCategoryEvent.SUB_CATEGORY_START,
                timestampMillis = controller.mediaController.getTimeMillis(),
            )
            // The name is read once here and again before each write, so a name change during the
            // request sends the writes to the new name.
            val capturedName = controller.state.meetingName.value!!
            val apiResult = withContext(Dispatchers.Default) {
                controller.repository2.getParticipantsDetails(capturedName)
            }

            // On failure, returns early without logging the END event, so START is left unpaired.
            if (!apiResult.isSuccess) {
                return apiResult.toResult().toUnitResult()
            }
            val body = apiResult.data as GetParticipantsDetailsResponse?
            // A successful response with no body is treated as success, and no participants are
            // stored or synced.
            if (body == null) {
                AnalyticsLogger.logEvent(
                    category = SignalingEventType.INITIATE,
                    subCategory = MediaDirection.PARTICIPANT_DETAILS_API,
                    action = SubCategoryEvent.SUB_CATEGORY_END,
                    timestampMillis = controller.mediaController.getTimeMillis(),
                )
                return apiResult.toResult().toUnitResult()
            }
            // Each element may be a JSON string that wraps a participant object. The string is
            // unwrapped first. If it is not a string, the element's own JSON text is decoded
            // directly.
            val parsed: List<ConferenceAclEntry>? = body.participantList?.map { el ->
                val participantJson = try {
                    MeetingApiUtils.json.decodeFromString(String.serializer(), el.toString())
                } catch (_: Exception) {
                    el.toString()
                }
                // Throws if the element does not match ConferenceAclEntry, which aborts the whole
                // fetch.
                MeetingApiUtils.json.decodeFromString(ConferenceAclEntry.serializer(), participantJson)
            }

            if (parsed != null) {
                // Participants go to the waiting room only when the meeting is in its first state
                // C, their state is 0 and they do not skip the waiting room.
                val waitingRoomParticipants = parsed.filter { participant ->
                    controller.state.meetingInfo?.isFirstStateC() == true && participant.state == 0 && !participant.skipWaitingRoom
                }
                val waitingRoomUserIds = waitingRoomParticipants.map { it.userId }
                val waitingRoomMeetingName = controller.state.meetingName.value!!
                withContext(Dispatchers.Default) {
                    // Participants without a userId are dropped here and are never marked as
                    // waiting.
                    controller.repository.insertParticipants(waitingRoomUserIds.filterNotNull(), waitingRoomMeetingName, WaitingRoomState.YET_TO_JOIN_WAITING_ROOM)
                }
            }
            val syncMeetingName = controller.state.meetingName.value!!
            // When the list is missing, syncing still runs with an empty list.
            val participants = parsed?.let { ParticipantMapper4.mapParticipants(it)
            } ?: emptyList()
            withContext(Dispatchers.Default) {
                controller.repository.updateParticipants(
                    meetingName = syncMeetingName,
                    participants = participants,
                )
            }
            AnalyticsLogger.logEvent(
                category = SignalingEventType.INITIATE,
                subCategory = MediaDirection.PARTICIPANT_DETAILS_API,
                action = SubCategoryEvent.SUB_CATEGORY_END,
                timestampMillis = controller.mediaController.getTimeMillis(),
            )
            return apiResult.toResult().toUnitResult()
        }

        @JvmStatic
        internal fun shareDetailsAutomation(accessor: MeetingStateAccessor): MeetingsClientResult<*> =
            accessor.fetchUserScreenSharer()

        @JvmStatic
        fun acknowledgeMeetingEnd(listener: MediaListener, ctx: MeetingController) {
            ctx.scope.launch(Dispatchers.Default) {
                ctx.clearAll()
            }
        }

        @JvmStatic
        fun isNetworkConnected(controller: MeetingController): Boolean =
            controller.eventTracker.networkAvailable.value

        /**
         * Only records an unmute made before joining. After joining, this call does nothing.
         */
        @JvmStatic
        fun markAudioUnmuted(controller: MeetingController) {
            if (!controller.state.inMeetingFlow.value) {
                controller.state.audioUnmuted.value = true
            }
        }

        @JvmStatic
        fun clearBandwidthNotification(controller: MeetingController) {
            controller.state.bandwidthNotification.value = null
        }

        @JvmStatic
        fun onSessionCandidates(
            controller: MeetingController,
            key: String,
            candidates: List<*>,
            complete: Boolean,
            subCategory: SubCategory,
        ) {
            // Candidates are dropped with no retry when there is no session token yet.
            val session = controller.state.sessionTokenFlow.value
            if (session != null) {
                controller.scope.launch(Dispatchers.Default) {
                    controller.publishSessionCandidates(key, session, candidates, complete, subCategory)
                }
            }
        }

        @JvmStatic
        fun onRemoteCandidates(
            controller: MeetingController,
            key: String,
            target: StreamType,
            candidates: List<*>,
            complete: Boolean,
            subCategory: SubCategory,
        ) {
            controller.scope.launch(Dispatchers.Default) {
                controller.publishRemoteCandidates(key, target, candidates, complete, subCategory)
            }
        }

        @JvmStatic
        internal fun networkDetailsAutomation(accessor: MeetingStateAccessor): MeetingsClientResult<*> =
            accessor.fetchConnectionSummary()

        @JvmStatic
        fun onCandidates(
            controller: MeetingController,
            candidates: List<*>,
            complete: Boolean,
            subCategory: SubCategory,
        ) {
            controller.scope.launch(Dispatchers.Default) {
                controller.publishCandidates(candidates, complete, subCategory)
            }
        }

        @JvmStatic
        fun dataSource(controller: MeetingController): MeetingsInMemoryDataSource =
            controller.state

        @JvmStatic
        fun onRepublishCandidates(
            controller: MeetingController,
            target: StreamType,
            candidates: List<*>,
            complete: Boolean,
            subCategory: SubCategory,
        ) {
            controller.scope.launch(Dispatchers.Default) {
                controller.republishCandidates(target, candidates, complete, subCategory)
            }
        }

        @JvmStatic
        internal fun onBandwidthDismissed(controller: MeetingController, notification: ConferenceLayoutInfo) {
            controller.state.bandwidthNotification.value = null
            controller.scope.launch(Dispatchers.Default) {
                controller.dismissBandwidthNotification()
            }
            ConferenceAnalytics.logEvent(
                SubCategory.BANDWIDTH_NOTIFICATION_ACKNOWLEDGEMENT,
                ChannelState.INTERMEDIATE,
                null,
                OtherConferenceType(notification.toString()),
            )
        }

        @JvmStatic
        internal fun deviceDetailsAutomation(accessor: MeetingStateAccessor): MeetingsClientResult<*> =
            accessor.fetchMediaServerIp()

        /**
         * Each entry must hold an "ip" string and a boolean "isWhiteListed". A missing or mistyped
         * value throws partway through, after the map has already been stored.
         */
        @JvmStatic
        fun applyAddressMap(controller: MeetingController, addressMap: JsonObject) {
            controller.state.addressMap = addressMap
            for ((key, value) in addressMap) {
                val ip = value.jsonObject["ip"]?.jsonPrimitive?.content!!
                val isWhiteListed = value.jsonObject["isWhiteListed"]?.jsonPrimitive?.booleanOrNull!!
                val parts = ip.split(":")
                controller.state.mediaServerTest.addIpState(
                    key,
                    parts.last(),
                    parts[parts.size - 2],
                    if (isWhiteListed) {
                        MediaServerConnectivityTest.MediaServerIpState.IpStatus.ALLOWED
                    } else {
                        MediaServerConnectivityTest.MediaServerIpState.IpStatus.BLOCKED
                    },
                )
            }
            // Marked COMPLETED only after every entry has been applied. An empty map completes at
            // once.
            controller.state.updateTestStatus(MediaServerConnectivityTest.TestStatus.COMPLETED)
            ConferenceAnalytics.logEvent(
                SubCategory.IP_VERSION_INFO,
                ChannelState.INTERMEDIATE,
                null,
                OtherConferenceType(addressMap.toString()),
            )
            MeetingClient.logger?.log("MediaServerReachability", "addressMap=$addressMap")
        }

        @JvmStatic
        fun onRetryCandidates(
            controller: MeetingController,
            target: StreamType,
            candidates: List<*>,
            complete: Boolean,
            subCategory: SubCategory,
        ) {
            controller.scope.launch(Dispatchers.Default) {
                controller.retryCandidates(target, candidates, complete, subCategory)
            }
        }
    }


    suspend fun startVideo(dimensions: Dimensions, maxBitrate: VideoCaptureSpec.Bitrate?, encoding: CameraFace, listener: MediaListener): MeetingsClientResult<Unit> {
        return try {
            // A null meetingInfo skips the restriction check, so video may start before meeting
            // details arrive.
            state.meetingInfo?.run {
                if (isFirstStateJ()) throw MeetingsClientException("Cannot create video track as video has been restricted at conference level.")
            }
            // Presentation is cleared before connecting, so the camera track is not treated as a
            // presentation.
            state.presentation.value = false
            mediaController.videoConnection = mediaController.videoConnection ?: upStream(MediaKind.VIDEO)
            mediaController.connectMedia(
                    dimensions = dimensions, bitrate = maxBitrate, cameraFace = encoding,
                    onReady = { scope.launch { mediaController.refreshConnectionState() } },
                    onStarted = { listener.onStarted() },
                    onComplete = { listener.onStopped() },
                    ru = UpstreamStateFactory.buildUpstreamState(state.meetingInfo?.settings, state.simulcastProfile)).toUnitResult()
                // In the call, the camera's track goes up on a new connection (the mute sync, as updateAudioStatus's), and the
                // server is told the camera's on for the others (video/enable, updateRecording); the own row's camera flag
                // is saved as SetVideoEnabled saves it (the list's own member then takes the camera's track).
                .also { if (it.isSuccess && state.connectionState == MeetingState.CONNECTED) { if (!state.skipMuteSync)
                    scope.launch(Dispatchers.Default, block = MuteSyncSuspendFunction(true, MediaKind.VIDEO, this@MeetingController, null) as suspend CoroutineScope.() -> Unit)
                    saveVideo(true); updateRecording(true) } }
        } catch (e: Throwable) {
            // Any throwable, including the restriction exception above, is returned as a failed
            // result rather than thrown.
            Result.failure<Unit>(e).toResult()
        }
    }

    /** A member's row's camera flag, the own by default (SettingSaveSuspendFunction, SetVideoEnabled's save). */
    suspend fun saveVideo(enabled: Boolean, userId: String = state.meetingInfo?.userId!!) = withContext(Dispatchers.Default,
        SettingSaveSuspendFunction(repository, enabled, state.meetingName.value!!, userId, null) as suspend CoroutineScope.() -> Unit)

    suspend fun applyVideoCaptureSpec(spec: Dimensions): MeetingsClientResult<Unit> {
        // The current screen-share capture spec is the baseline; without a screen-share track
        // nothing can be changed.
        val streamConfig = mediaController.dataConnection?.streamConfig ?: return MeetingsClientResult.fromThrowable(MeetingsClientException("Screen share track is unavailable."))
        // An identical width, height and fps is rejected, so no restart or server update happens
        // for a no-op.
        if (streamConfig.width == spec.width && streamConfig.height == spec.height && streamConfig.frameRate == spec.frameRate) return MeetingsClientResult.fromThrowable(MeetingsClientException("Trying to apply same video capture spec."))

        // Server stream settings are updated only after the local session restart succeeds; the
        // non-null assertion throws if no conference id is set.
        return mediaController.startAudioSession(dimensions = spec).map {
            repository2.updateStreamSettings(conferenceId = state.meetingName.value!!, width = spec.width, height = spec.height).toResult()
        }.flatten().toUnitResult()
    }

    suspend fun startScreenShare(dimensions: Dimensions, enableAudio: Boolean): MeetingsClientResult<Unit> {
        ConferenceAnalytics.logEvent(START_SCREEN_SHARE, ChannelState.INITIATED)
        // Checks run in a fixed order and each failure is logged through reportFailure before
        // returning, so the first failing rule decides the message.
        if (state.screenShare.value) {
            ConferenceAnalytics.reportFailure(START_SCREEN_SHARE, MeetingsClientResult.Error(message = "Screen sharing already in progress. You need to stop screen share."))
            return MeetingsClientResult.fromThrowable(MeetingsClientException("Screen sharing already in progress. You need to stop screen share."))
        }
        if (state.meetingInfo?.isFirstStateB() == true) {
            ConferenceAnalytics.reportFailure(START_SCREEN_SHARE, MeetingsClientResult.Error(message = "Screen sharing has been blocked for this meeting."))
            return MeetingsClientResult.fromThrowable(MeetingsClientException("Screen sharing has been blocked for this meeting."))
        }
        if (state.meetingInfo?.isFirstStateG() == true) {
            ConferenceAnalytics.reportFailure(START_SCREEN_SHARE, MeetingsClientResult.Error(message = "You are restricted to share your screen. Need to request permission to screen share."))
            return MeetingsClientResult.fromThrowable(MeetingsClientException("You are restricted to share your screen. Need to request permission to screen share."))
        }
        // A null meetingInfo fails here, since only an explicit true allows sharing.
        if (state.meetingInfo?.userAclValueState?.value?.let { UserState.canShareScreen(it) } != true) {
            ConferenceAnalytics.reportFailure(START_SCREEN_SHARE, MeetingsClientResult.Error(message = "You are not allowed to share your screen."))
            return MeetingsClientResult.fromThrowable(MeetingsClientException("You are not allowed to share your screen."))
        }
        // An existing presenter blocks the start unless this user may stop others' shares or the
        // meeting sets restrictOtherStop; the second case is narrowed further below by
        // canTakeOverScreenShare.
        if (state.screenShareOwnerState.value != null && !(state.meetingInfo?.canStopOthersScreenShare() == true || state.meetingInfo?.settings?.restrictOtherStop == true)) {
            ConferenceAnalytics.reportFailure(START_SCREEN_SHARE, MeetingsClientResult.Error(message = "Screen sharing in progress. You are not allowed to stop other's screen share."))
            return MeetingsClientResult.fromThrowable(MeetingsClientException("Screen sharing in progress. You are not allowed to stop other's screen share."))
        }

        // The audio choice is stored before the permission checks below, so it is kept even if a
        // later step fails.
        state.enableScreenShareAudio = enableAudio
        val presentationStateParticipantId = state.screenShareOwnerState.value
        if (presentationStateParticipantId != null) {
            val meetingInfo = state.meetingInfo
            // With restrictOtherStop set, no share request is sent; taking over is allowed only
            // for users who can take over, and the start action is then forced.
            if (meetingInfo?.settings?.restrictOtherStop == true) {
                if (meetingInfo?.canTakeOverScreenShare() != true) {
                    return MeetingsClientResult.fromThrowable(MeetingsClientException("Screen sharing in progress. You are not allowed to stop other's screen share."))
                }
            } else {
                // Another participant is presenting; request to take over their share first.
                val shareResponse = EndScreenShareLambda(repository2, state.meetingName.value!!, presentationStateParticipantId)()
                // A failed share request stops the flow before any video session is started, so no
                // local capture is left running.
                if (!shareResponse.isSuccess) {
                    ConferenceAnalytics.reportFailure(START_SCREEN_SHARE, shareResponse.toResult().errorOrNull)
                    return MeetingsClientResult.fromError(shareResponse.toResult().errorOrNull!!)
                }
            }
        }
        // The video session is started before the connection state is checked, so a not-connected
        // meeting still opens the session and then reports failure.
        mediaController.dataConnection = mediaController.dataConnection ?: upStream(MediaKind.SCREEN_SHARE)
        val videoSessionResult = mediaController.startVideoSession(dimensions = dimensions, audio = state.meetingInfo?.settings?.isScreenShareEnabled == true)
        if (videoSessionResult.isSuccess) {
            if (state.connectionState == MeetingState.CONNECTED) {
                // The action is forced only when someone else is presenting, restrictOtherStop is
                // set and this user may take over, matching the path that skipped the share
                // request.
                val restrictOtherStop = state.screenShareOwnerState.value != null
                            && state.meetingInfo?.let { it.settings?.restrictOtherStop == true && it.canTakeOverScreenShare() } == true
                val actionResult = startAction(action = START_SCREEN_SHARE, forced = restrictOtherStop)
                if (actionResult.isSuccess) {
                    return MeetingsClientResult.success()
                }
                ConferenceAnalytics.reportFailure(START_SCREEN_SHARE, actionResult.errorOrNull)
                return MeetingsClientResult.fromError(actionResult.errorOrNull!!)
            } else {
                ConferenceAnalytics.reportFailure(START_SCREEN_SHARE, MeetingsClientResult.Error(message = "Meeting not started yet. You need to start or join meeting before starting screen share."))
                return MeetingsClientResult.fromThrowable(MeetingsClientException("Meeting not started yet. You need to start or join meeting before starting screen share."))
            }
        } else {
            ConferenceAnalytics.reportFailure(START_SCREEN_SHARE, videoSessionResult.errorOrNull)
            return MeetingsClientResult.fromError(videoSessionResult.errorOrNull!!)
        }
    }

    suspend fun approveMember(id: String): MeetingsClientResult<Unit> {
        if (state.meetingInfo?.isMeetingStateA() != true) return MeetingsClientResult.fromThrowable(MeetingsClientException("You are not allowed to approve."))
        // A null conference id is returned as a failure instead of throwing.
        val conferenceId = state.meetingName.value ?: return MeetingsClientResult.fromThrowable(MeetingsClientException("Conference Id is Null"))
        return (
                withContext(Dispatchers.IO) {
                    approveJoinRequest(repository2, conferenceId, id)
                }
        ).toResult().toUnitResult()
    }

    suspend fun unmuteMember(): MeetingsClientResult<Unit> {
        if (state.meetingInfo?.isSilentMember() != true) return MeetingsClientResult.fromThrowable(MeetingsClientException("You are not a silent member."))
        val conferenceId = state.meetingName.value ?: return MeetingsClientResult.fromThrowable(MeetingsClientException("Conference Id is Null"))
        return (
                withContext(Dispatchers.IO) {
                    repository2.unmuteSilentMember(conferenceId = conferenceId)
                }
        ).toResult().toUnitResult()
    }

    suspend fun cancelRingAll(): MeetingsClientResult<Unit> {
        if (state.meetingInfo?.canCancelRingAll() != true) return MeetingsClientResult.fromThrowable(MeetingsClientException("You are not allowed to cancel ring all."))
        val conferenceId = state.meetingName.value ?: return MeetingsClientResult.fromThrowable(MeetingsClientException("Conference Id is Null"))
        return (
                withContext(Dispatchers.IO) {
                    repository2.ringAll(meetingId = conferenceId)
                }
        ).toResult().toUnitResult()
    }

    suspend fun requestMediaPermissions(userId: String, mediaPermissions: Map<String, Any>): MeetingsClientResult<Unit> {
        // An empty permission map is rejected before any conference lookup or network call.
        if (mediaPermissions.isEmpty()) return MeetingsClientResult.fromThrowable(MeetingsClientException("Media permissions are empty."))
        val conferenceId = state.meetingName.value ?: return MeetingsClientResult.fromThrowable(MeetingsClientException("Conference Id is Null"))
        return (
                withContext(Dispatchers.IO) {
                    UpdateUserMediaPermissionCall(repository2, conferenceId, userId, mediaPermissions.mapValues { it.value.toString() })()
                }
        ).toResult().toUnitResult()
    }

    suspend fun updateAudioStatus(enable: Boolean): MeetingsClientResult<Unit> {
        MeetingClient.logger?.log("RTCPMeetingsRepository", "updateAudioStatus: enable=$enable, remoteAudioStatus=${state.remoteAudioStatus}, " + "meetingsState=${state.connectionState}, " + "enableAudioRestricted=${state.enableAudioRestrictedState.value.first}")
        return runCatching {
            // The restriction notice is raised only when enabling audio after the meeting has left
            // NONE and INITIATED; the local track is not touched in that case.
            if (state.connectionState !in listOf(MeetingState.NONE, MeetingState.INITIATED) && enable && state.enableAudioRestrictedState.value.first) {
                // AudioRestrictionScope.ALL takes precedence when audio is restricted for everyone, and
                // restrictedBy then comes from the all-participants state rather than the per-user
                // one.
                val scope = if (state.AudioRestrictedAll.value.first) AudioRestrictionScope.ALL else AudioRestrictionScope.YOU
                val restrictedBy = when (scope) {
                    AudioRestrictionScope.ALL -> state.AudioRestrictedAll.value.second
                    else -> state.enableAudioRestrictedState.value.second
                }
                val restrictedName = state.enableAudioRestrictedState.value.third
                // Throws if participantIdFlow is null; runCatching turns that into a failed
                // result.
                val myDisplayName = state.participantIdFlow.value!!
                val notifierData = EnableAudioRestrictedNotifierData(scope = scope, actionUserId = restrictedBy, actionUserName = restrictedName, primaryAdminId = myDisplayName)
                state.setAudioRestricted(true)
                state.audioRestrictedEvents.value = notifierData
            } else if (!state.enableAudioRestrictedState.value.first || mediaController.hasAudioTrack() && !enable) {
                withContext(Dispatchers.IO) { mediaController.setAudioEnabled(enable) }
                // In the call, an unmute's new track goes up on a new connection where a mute released it (the mute sync, as
                // the toggles ToggleAudioLambda and SetVideoEnabled launch it; nothing calls them), and the server is told the
                // own audio for the others (sendAVStatus, its second value the mute, as ToggleAudioLambda sends it).
                if (state.connectionState == MeetingState.CONNECTED) {
                    if (!state.skipMuteSync) scope.launch(Dispatchers.Default, block = MuteSyncSuspendFunction(enable, MediaKind.AUDIO, this@MeetingController, null) as suspend CoroutineScope.() -> Unit)
                    withContext(Dispatchers.IO) { repository2.fetchMeetingInfo(state.meetingName.value!!, !enable, null) }
                }
            }
        }.toResult()
    }

    suspend fun approveShareRequest(userId_: String, safeContent_: ShareContentType): MeetingsClientResult<Unit> {
        val currentInfo = state.meetingInfo

        // Only a known meeting whose info passes isMeetingStateB may approve share requests.
        if (currentInfo == null || !currentInfo.isMeetingStateB()) {
            return MeetingsClientResult.fromThrowable(
                MeetingsClientException("You are not allowed to approve share request.")
            )
        }
        // The config update runs only after approval succeeds; the caller always gets the approval
        // result, never the update's.
        val acceptInfo =  withContext(Dispatchers.Default) { repository2.approveShareRequest(state.meetingName.value!!, userId_, safeContent_)}
            return if(acceptInfo.isSuccess){
                withContext(Dispatchers.Default, UpdateConfigCoroutine(repository, state.meetingName.value!!, userId_, safeContent_, null) as suspend CoroutineScope.() -> Unit)
                acceptInfo.toResult().toUnitResult()
            }else{
                acceptInfo.toResult().toUnitResult()
            }
    }

    /**
     * Turns down a user's request to share (the approve's permission); once the server has it, the request leaves
     * the local store, and the caller gets the server's result.
     */
    suspend fun rejectShareRequest(userId: String, contentType: ShareContentType): MeetingsClientResult<Unit> {
        val currentInfo = state.meetingInfo
        if (currentInfo == null || !currentInfo.isMeetingStateB()) {
            return MeetingsClientResult.fromThrowable(MeetingsClientException("You are not allowed to reject share request."))
        }
        val response = withContext(Dispatchers.Default) {
            repository2.rejectShareRequest(state.meetingName.value!!, userId, contentType)
        }
        if (response.isSuccess) {
            withContext(Dispatchers.Default, UpdateConfigCoroutine(repository, state.meetingName.value!!, userId, contentType, null) as suspend CoroutineScope.() -> Unit)
        }
        return response.toResult().toUnitResult()
    }

    fun observeScreenShare(): MeetingsClientResult<Flow<RtcpMeetingsMember?>> {
        return runCatching {
            val conferenceId = state.meetingName.value!!
            // A missing meeting name or user id throws here and comes back as a failure result
            // through runCatching.
            val this_ = state.meetingInfo?.userId!!
            // When the user lookup fails, a single-null flow stands in so combine still emits.
            val state_= repository.getUserState(conferenceId,this_).valueOrNull?: flowOf(null)
            combine(state_, state.captureFlow) { member, enabled -> VideoTrackUpdateContinuation(this@MeetingController).invoke(member, enabled) }
        }.toResult()
    }

    suspend fun insertScreenShareMemberWithRetry(screenShareUserId: String, viewType: ShareSourceType) {
        MeetingClient.logger?.debug("ScreenShare", "insertScreenShareMemberWithRetry screenShareUserId=$screenShareUserId, viewType=$viewType")

        var member: RtcpMeetingsMember? = null
        var attempt = 0
        var delayMs = 500L

        // Tries at most three lookups, waiting 500, 1000 and 2000 ms after each miss, so up to 3.5
        // s in total before giving up.
        while (attempt < 3) {
            val result = repository.getUserState(state.meetingName.value!!, screenShareUserId)
            if (result.isSuccess) {
                val memberFlow = result.valueOrNull as Flow<RtcpMeetingsMember?>

                // Takes only the first emission; a flow whose first value is null counts as a miss
                // even if the member appears later.
                // getUserState's flow (mapToOne) fails on a missing row where the first commit's lookup gave null: a miss too.
                member = runCatching { memberFlow.first() }.getOrNull()  // Await first emitted value

                if (member != null) {
                    break // exit loop when member found
                }
            }

            MeetingClient.logger?.debug("ScreenShare", "User member not found for screenShareUserId=$screenShareUserId, retry ${attempt + 1}/3 after ${delayMs}ms")
            delay(delayMs)  // Wait before next retry

            delayMs *= 2    // Exponential backoff
            attempt++
        }

        // Also reached when every lookup failed outright; the method returns quietly without
        // creating a share member.
        if (member == null) {
            MeetingClient.logger?.error("ScreenShare", "Failed to insert screen share member for screenShareUserId=$screenShareUserId after 3 retries")
            return
        }

        // Found member, proceed with screen share member creation

        val viewMember = member.copy(
            viewType = viewType,
        )

        // Falls back to the audio channel's stream when no screen channel is present; if neither
        // exists the stats stay null.
        val mediaStats = mediaController.screenChannel?.bindStream("", "", false)
            ?: mediaController.audioChannel?.bindStream("", "", false)

        // Set mobile screen share flag
        val isScreenshareNew = mediaStats?.copy(
            isMobileScreenShare =
                state.deviceType == "mobile"
        )

        // May set a null stateInfo when no channel produced stats; the later track update is then
        // skipped.
        viewMember.stateInfo = isScreenshareNew

        isScreenshareNew?.videoSink?.updateVideoTrackState(true)
        // The handler gets both the stored member and its screen-share copy, so it can pair the
        // two views.
        MeetingClient.pairEventHandler?.invoke(member, viewMember)
        // The share's member row is written as the participants' rows are (CallUpdateJob's insert).
        withContext(Dispatchers.Default) {
            repository.syncParticipants(state.meetingName.value!!, listOf(viewMember))
        }
   }

    fun startVideoIfPermitted(
        deviceName: SubCategory,
        useFrontCamera: Boolean
    ): MeetingsClientResult<Unit> {
        return runCatching {
            // Starts video on any state other than PERMISSION_DENIED; if denied, still returns
            // success without starting.
            if (ContextCompat.checkSelfPermission(
                    AppContextHolder.applicationContext!!,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_DENIED
            ) {
                // Runs on the camera context in the controller scope, so success means only that
                // the launch was queued.
                scope.launch(state.cameraContext) {
                    SubCategorySubscribeCoroutine(this@MeetingController, deviceName, useFrontCamera)(this)
                }
            }
        }.toResult()
    }

    fun updateAudio(subCategory: SubCategory, isRinging: Boolean): MeetingsClientResult<Unit> {
        return runCatching {
            // Any value other than PERMISSION_DENIED counts as granted; when denied, nothing is
            // launched and the result is still success.
            if (ContextCompat.checkSelfPermission(
                    AppContextHolder.applicationContext!!,
                    Manifest.permission.RECORD_AUDIO
                ) != PackageManager.PERMISSION_DENIED
            ) {
                scope.launch(state.audioContext) {
                    StartSubCategoryTask(this@MeetingController, subCategory, isRinging).run(this)
                }
            }
        }.toResult()
    }

    suspend fun refreshMember(id: String? ): MeetingsClientResult<Unit> {

            // Returns a failure instead of throwing when no meeting name is set.
            val conferenceId = state.meetingName.value
                ?: return MeetingsClientResult.fromThrowable(MeetingsClientException("Conference Id is Null"))

            val result= withContext(Dispatchers.Default){ MeetingStatusUpdater(this@MeetingController, conferenceId, id ?: state.meetingInfo?.userId!!).update() }
            return result.toResult().toUnitResult()
    }

    suspend fun pinUser(id: String): MeetingsClientResult<Unit> {
        return runCatching {
            // A failed or empty count is treated as zero pins.
            val pinCount = repository.getPinCount(state.meetingName.value!!).valueOrNull?.first()

            // At 20 or more existing pins the request is refused before any repository write.
            if ((pinCount ?: 0) >= 20) {
                throw MeetingsClientException("Maximum pin limit reached")
            }

            val conferenceId = state.meetingName.value!!

            withContext(Dispatchers.Default) {
                PinAdder(this@MeetingController, id).run()
            }
            // The analytics event is logged once per state object, the first time a pin succeeds.
            if (!state.pinWarningShown) {
                ConferenceAnalytics.logEvent(SubCategory.USER_PIN, ChannelState.INTERMEDIATE)
                state.pinWarningShown = true
            }
        }.toResult()
    }


    suspend fun ringAll(): MeetingsClientResult<Unit> {
        val currentInfo = state.meetingInfo

        // Ring-all is allowed only when the meeting info passes isMeetingStateP.
        if (currentInfo == null || !currentInfo.isMeetingStateP()) {
            return MeetingsClientResult.fromThrowable(
                MeetingsClientException("You are not allowed to ring all.")
            )
        }

        val conferenceId = state.meetingName.value
            ?: return MeetingsClientResult.fromThrowable(MeetingsClientException("Conference Id is Null"))

        val result = withContext(Dispatchers.Default) {
            SendQuerySuspend(this@MeetingController, conferenceId)(this)
        }

        return result.toResult().toUnitResult()
    }


    suspend fun bringToSpotlight(usersList: List<String?>): MeetingsClientResult<Unit> {
        val currentInfo = state.meetingInfo

        // Spotlight changes are allowed only when the meeting info passes isMeetingStateU.
        if (currentInfo == null || !currentInfo.isMeetingStateU()) {
            return MeetingsClientResult.fromThrowable(
                MeetingsClientException("You are not allowed to bring to spotlight.")
            )
        }
        val result = withContext(Dispatchers.Default) { SpotlightUpdateLambda(this@MeetingController, usersList.filterNotNull())() as RequestResult
        }
         val resultt= result.toResult().toUnitResult()

        // Failures are reported to analytics and still returned unchanged to the caller.
        if (!resultt.isSuccess) {

            val error = resultt.errorOrNull as MeetingsClientResult.Error

            ConferenceAnalytics.reportFailure(SubCategory.BRING_TO_SPOTLIGHT, error)
        }

        return resultt

    }

    fun resetState(): MeetingsClientResult<Unit> {
        @Suppress("UNCHECKED_CAST")
        return runAutomation { StatusMapper2(0).invoke(it) as MeetingsClientResult<Unit> }
    }

    /**
     * With no accessor set, every automation call fails with statusMessage, which reads "Meeting
     * has ended." after the meeting ends.
     */
    internal fun runAutomation(
        action: (MeetingStateAccessor) -> MeetingsClientResult<Unit>
    ): MeetingsClientResult<Unit> =
        meetingStateChangeListener?.let(action)
            ?: runCatching<Unit> { throw MeetingsClientException(statusMessage) }.toResult()

    /** Time since the session started, on the server's clock; 0 before a start time is known. */
    internal fun getElapsedTime(): Long {
        val start = state.sessionStartTime.replayCache.lastOrNull() ?: return 0L
        return (state.meetingInfo?.getServerTimeMillis() ?: return 0L) - start
    }

    /** Stops and releases the local recorder, if one is running; a recorder that never started only releases. */
    internal fun stopRecordingIfActive() {
        val recorder = mediaRecorder ?: return
        mediaRecorder = null
        runCatching { recorder.stop() }
        recorder.release()
    }

    /**
     * Starts the screen-share upstream for the action (its track is made first, startVideoSession): the connection's
     * offer goes to the server as a share start, or, forced, as a take-over of another's share (CallEventCollector).
     * The result tells only that the start was launched.
     */
    @Suppress("UNCHECKED_CAST")
    fun startAction(action: SubCategory, forced: Boolean): MeetingsClientResult<Unit> = runCatching<Unit> {
        val job = scope.launch(state.actionContext) {
            channelFlow<Any?> { subCategoryCall(this, mediaController, action) }
                .collect(CallEventCollector(this, this@MeetingController, action, forced) as FlowCollector<Any?>)
        }
        if (action == START_SCREEN_SHARE) state.screenShareJob = job
    }.toResult()

    /** Applies again the video status the user asked for while video was restricted (the restriction has lifted). */
    private suspend fun applyStatus(enable: Boolean) {
        updateRecording(enable)
    }

    /**
     * Opens the data channel for the sub-category; its offer goes to the server as the other upstreams' offers do
     * (updateAudioState's request, for the DATA_CHANNEL stream). SubCategoryStarter would hand the channel's events to
     * MeetingEventHandler, another version's handler whose events are in no file.
     */
    private suspend fun reportSubCategory(subCategory: SubCategory) {
        mediaController.dataChannelConnection = mediaController.dataChannelConnection
            ?: DataChannelConnection(scope, { isWmsConnected(this) }, { isNetworkAvailable(this) })
        channelFlow<MeetingsMediaData?> { CreateConnectionCoroutine(mediaController, subCategory)(this) }.collect { data ->
            if (data?.mediaOperation == ConnectionStatus.OFFER) {
                SendOfferSdpRequest(
                    repository2, state.meetingName.value!!, StreamType.DATA_CHANNEL, data.sdp, data.iceCandidate?.candidate,
                    data.reconnection, data.retry, ConferenceAnalytics.getQuota(subCategory),
                ).run()
            } else if (data?.mediaOperation == ConnectionStatus.VIDEO_MESSAGE) {
                // The videos the server now sends (the channel's video message, another version's ProducerChange): their
                // users take the stage in that order with their streams, and the video downstream names each stream's
                // user by the map.
                if (data.streamIds != null && data.userIds != null) refreshConferenceList(this, data)
                mediaController.primaryStreamIds = data.streamIdUserId ?: hashMapOf()
            } else if (data?.mediaOperation == ConnectionStatus.AUDIO_MESSAGE) {
                // The users the channel hears now (another version's UserJobsUpdate): they speak until 10 s pass unnamed.
                withContext(Dispatchers.Default) { UserJobsUpdater(data, this@MeetingController).processUceSignalingServerUpdate() }
            } else if (data?.mediaOperation == ConnectionStatus.USER_REACTION) {
                // Another member's reaction (the channel's handleUserReaction) becomes the state's reactions.
                MemberListSyncJob(this, data).run(scope)
            } else if (data?.mediaOperation == ConnectionStatus.CUSTOM_MESSAGE) {
                // Another member's custom message becomes the state's customMessages (the client's custom message flow).
                retryConnection(this, data)
            }
        }
    }

    /**
     * Ends this device's part of the meeting: its media connections are released and it leaves the joined state.
     * ended: the server ended it, so the meeting's screen is asked to close; a leave or end by this user goes on to
     * tell the server.
     */
    internal fun disconnect(ended: Boolean): MeetingsClientResult<Unit> = runCatching<Unit> {
        mediaController.releaseAllConnections()
        state.isJoined.value = false
        state.inMeetingFlow.value = false
        if (ended) {
            state.exitRequested.value = true
        }
    }.toResult()

    // Clears everything the meeting left in the local store (acknowledgeMeetingEnd).
    private suspend fun clearAll() = clearRepository(this)

    /**
     * Sends each message over the data channel as a custom message to the conference [key] (onSendMessages); the
     * sub-category's event is logged once they are handed on. A missing data channel fails the send (it throws).
     */
    private fun sendMessages(key: String, subCategory: SubCategory, messages: List<*>) {
        messages.forEach { mediaController.sendDataChannelText(MessageType.CUSTOM_MESSAGE, key, customMessagePayload(it?.toString()), emptyList()) }
        ConferenceAnalytics.logEvent(subCategory, ChannelState.INTERMEDIATE)
    }

    /**
     * Sends a custom message to the users (every member when the list is empty) over the data channel, in the room of
     * its type (CustomMessageSender); false when the channel did not take it. Throws without a data channel.
     */
    internal fun sendCustomMessage(message: CustomMessage, userIds: List<String>): Boolean =
        mediaController.sendDataChannelText(
            MessageType.valueOf(message.type.name), state.meetingName.value!!, customMessagePayload(message.message), userIds,
        )

    // A custom message as DispatchDataChannelMessage reads it: its operation, the text and the sender.
    private fun customMessagePayload(text: String?): String = buildJsonObject {
        put("operation", "handleCustomMessage")
        put("customData", text)
        put("userId", state.meetingInfo?.userId)
    }.toString()

    /** The meeting the controller works for; null clears it (triggerCoroutineUpdate). */
    private fun setMeeting(meeting: app.meeting3.RTCPMeetingsConfigurations?) {
        state.meetingInfo = meeting
    }

    /**
     * Starts the audio downstream from the server's offer and remote candidates (launchAction: a join, a start, or
     * the audio downstream's reconnect); [callback] runs each time the connection reports it is connected (as another
     * version's collector, ReconnectEventHandler, runs its action on CONNECTED).
     */
    private suspend fun initiateDataConnection(offerSdp: String, subCategory: SubCategory, candidates: List<app.media.webrtc.IceCandidate2>?, callback: suspend () -> Unit) {
        mediaController.audioChannel = mediaController.audioChannel ?: downStream(MediaKind.AUDIO)
        channelFlow { StartAudioDownStream(mediaController, subCategory).connect(this, candidates.orEmpty(), offerSdp) }
            .collect {
                sendDownstreamAnswer(StreamType.AUDIO_DOWN_STREAM, subCategory, it)
                if (it.mediaOperation == ConnectionStatus.CONNECTED) callback()
            }
    }

    /**
     * A downstream's answer to the server's offer goes back to the server (the built SendAnswerSdpCoroutine, which nothing
     * called); its slots as SendOfferSdpRequest's for the upstreams' offers: the first candidate, whether it
     * reconnects, the sub-category's quota. Other events are left to the caller.
     */
    internal suspend fun sendDownstreamAnswer(type: StreamType, subCategory: SubCategory, data: MeetingsMediaData) {
        if (data.mediaOperation != ConnectionStatus.ANSWER) return
        SendAnswerSdpCoroutine(
            repository2, state.meetingName.value!!, type, data.sdp!!, data.iceCandidate?.candidate!!, data.reconnection,
            ConferenceAnalytics.getQuota(subCategory),
        ).run()
    }

    /*
     * The media controller's connections, made on first use (no file creates them): the inputs' upstreams (audio,
     * camera, screen share) and the downstreams the server's offers start. Each reports to the stats collector and
     * asks the controller whether the WMS session and the network are up.
     */
    private fun upStream(kind: MediaKind) =
        UpStreamConnection(scope, kind, statsCollector, { isWmsConnected(this) }, { isNetworkAvailable(this) })

    internal fun downStream(kind: MediaKind) =
        DownStreamConnection(scope, kind, statsCollector, { isWmsConnected(this) }, { isNetworkAvailable(this) })

    // Re-authenticates through the stored refresh token when the server gave no new session token.
    private suspend fun reauthenticate() {
        RefreshTokenFetcher(state.meetingInfo?.userId).fetch()
    }

    /** Subscribes the grid page's videos (the client's updateVideoSubscriptions): GridPageNavigation. */
    suspend fun muteParticipants(subscriptions: List<VideoSubscription>): MeetingsClientResult<Unit> =
        runCatching { GridPageNavigation(subscriptions, this).navigate() }.toResult()

    suspend fun joinConference(audioProcessingSpec: AudioProcessingSpec): MeetingsClientResult<Unit> {
        // The audio input (createAudioInput): its upstream connection, then the track made with the processing spec.
        mediaController.audioConnection = mediaController.audioConnection ?: upStream(MediaKind.AUDIO)
        val result = mediaController.updateStreamSettings(audioProcessingSpec)
        // Initialization is requested only after stream settings apply; a failed update returns
        // without emitting.
        if (result.isSuccess) {
            state.initializationEvents.emit(LogManager.OnInitializationRequired)
        }
        return result
    }

    suspend fun updateConnection(connectionType: ConnectionType): MeetingsClientResult<Unit> = runCatching<Unit> {
        // With no meeting name the block returns early, so the caller gets a successful Unit
        // result and no offer is created.
        val conferenceId = state.meetingName.value ?: return@runCatching

        // Branches follow the declaration order of ConnectionType; the third one needs no offer.
        // Each offer is made on its channel (audio, video, screen share); the candidates gathered go to the server as
        // they come (onTargetCandidates), and those the offer's answer carries are sent after it, on
        // Dispatchers.Default and not awaited, so success means only that the offer was created.
        when (connectionType.ordinal) {
            0 -> mediaController.runInSessionScope(candidateListener(StreamType.AUDIO_UP_STREAM)).valueOrNull
                ?.takeIf { it.iceCandidates.isNotEmpty() }
                ?.let { scope.launch(Dispatchers.Default) { SessionSendCoroutine(this@MeetingController, StreamType.AUDIO_UP_STREAM, it).run() } }
            1 -> mediaController.runOnMediaThread(candidateListener(StreamType.VIDEO_UP_STREAM)).valueOrNull
                ?.takeIf { it.iceCandidates.isNotEmpty() }
                ?.let { scope.launch(Dispatchers.Default) { SessionSendCoroutine(this@MeetingController, StreamType.VIDEO_UP_STREAM, it).run() } }
            // Ordinal 2 does nothing and still returns success.
            2 -> Unit
            3 -> {
                val answer = mediaController.runOnSessionThread(candidateListener(StreamType.SCREEN_SHARE_UP_STREAM)).valueOrNull
                if (answer != null && answer.iceCandidates.isNotEmpty()) {
                    // The secondary id is read after the offer completes; if it is null at
                    // that moment, the answer is dropped without any error.
                    val secondaryConferenceId = state.secondaryConferenceId.value
                    if (secondaryConferenceId != null) {
                        scope.launch(Dispatchers.Default) {
                            // This branch sends to the secondary conference where the others use the meeting's.
                            SaveMemberCoroutine(this@MeetingController, secondaryConferenceId, StreamType.SCREEN_SHARE_UP_STREAM,
                                answer.iceCandidates, answer.reconnection, answer.subCategory)()
                        }
                    }
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }.toResult()

    // An upstream's gathered candidates, published as they come (updateConnection's offers).
    private fun candidateListener(type: StreamType): (Any?, Any?, Any?) -> Unit = { candidates, isComplete, subCategory ->
        onTargetCandidates(this, type, candidates as List<*>, isComplete as Boolean, subCategory as SubCategory)
    }

    suspend fun endMeeting(
        end: Boolean,
        endReason: EndReason
    ): MeetingsClientResult<Unit> {
        // MeetingState.NONE is also set by this method, so a second endMeeting call fails here.
        if (state.connectionState == MeetingState.NONE) {
            return MeetingsClientResult.fromThrowable(MeetingsClientException("Meeting not yet started!"))
        }

        // A null meetingInfo counts as not allowed; leaving (end) needs no end-meeting permission.
        if (!end && state.meetingInfo?.canEndMeeting() != true) {
            return MeetingsClientResult.fromThrowable(MeetingsClientException("You are not allowed to end this meeting."))
        }

        // Set before teardown so that later runAutomation calls report this text instead of the
        // default message.
        statusMessage = "Meeting has ended."

        // Leaving skips the end-meeting permission check, logging and server call, and returns the
        // result of disconnect(true).
        if (end) {
            state.connectionState = MeetingState.NONE
            state.updateEndScope(endReason)
            state.activeJobs.values.forEach { it.cancel() }
            state.pendingJobs.values.forEach { it.cancel() }
            return disconnect(true)
        }

        // Local teardown runs after the permission check, so only a user who may end the meeting
        // is disconnected here.
        state.connectionState = MeetingState.NONE
        state.updateEndScope(endReason)
        state.activeJobs.values.forEach { it.cancel() }
        state.pendingJobs.values.forEach { it.cancel() }
        disconnect(false)

        val subCategory = SubCategory.END_MEETING

        ConferenceAnalytics.logEvent(subCategory, ChannelState.INITIATED)

        // Throws if the meeting name is null; nothing above checks it on this path.
        val id = state.meetingName.value!!
        val quota = ConferenceAnalytics.getQuota(subCategory)

        val response = withContext(Dispatchers.Default) {
            repository2.endMeeting(id, quota)
        }

        val result = response.toResult().toUnitResult()
        if (!result.isSuccess) {
            ConferenceAnalytics.reportFailure(SubCategory.END_MEETING, result.errorOrNull as MeetingsClientResult.Error)
        }
        if (result.isSuccess) {
            ConferenceAnalytics.logEvent(SubCategory.END_MEETING, ChannelState.COMPLETED)
        }
        // Logger reset, release and endCall run whether or not the server call succeeded, but only
        // on the permitted end path.
        AnalyticsLogger.resetLogger()
        ConferenceAnalytics.release()
        // The call is over for everyone: the client instance is let go (MeetingClient.reset).
        MeetingClient.reset()
        return result
    }

    suspend fun ring(method: String): MeetingsClientResult<Unit> {
        // The permission check runs before the conference id check, so a missing meetingInfo
        // reports "not allowed" rather than "Conference Id is Null".
        if (state.meetingInfo?.canRing() != true) {
            return MeetingsClientResult.fromThrowable(MeetingsClientException("You are not allowed to ring."))
        }
        val conferenceId = state.meetingName.value
            ?: return MeetingsClientResult.fromThrowable(MeetingsClientException("Conference Id is Null"))
        return withContext(Dispatchers.Default) { repository2.ringUser(conferenceId, method) }.toResult().toUnitResult()
    }

    suspend fun cancelRing(method: String): MeetingsClientResult<Unit> {
        if (state.meetingInfo?.canRing() != true) {
            return MeetingsClientResult.fromThrowable(MeetingsClientException("You are not allowed to cancel ring."))
        }
        val conferenceId = state.meetingName.value
            ?: return MeetingsClientResult.fromThrowable(MeetingsClientException("Conference Id is Null"))
        return withContext(Dispatchers.Default) { cancelRingUser(repository2, conferenceId, method) }.toResult().toUnitResult()
    }

    suspend fun switchLayout(): MeetingsClientResult<Unit> {
        // Any layout other than STAGE switches to STAGE.
        val newMode = if (state.layoutMode.value == LayoutMode.STAGE) LayoutMode.GRID else LayoutMode.STAGE

        ConferenceAnalytics.logEvent(SubCategory.SWITCH_LAYOUT, ChannelState.INITIATED, OtherPayload(newMode.name))

        // Throws if the meeting name is null, after the INITIATED event has already been logged.
        val conferenceId = state.meetingName.value!!
        val quota = ConferenceAnalytics.getQuota(SubCategory.SWITCH_LAYOUT)

        val response = withContext(Dispatchers.Default) {
            SendMeetingsRequest(repository2, conferenceId, newMode, mapOf("messageTime" to quota)).send()
        }

        val result = response.toResult().toUnitResult()

        // Local layout changes only after the server confirms, so a failed call leaves the UI mode
        // as it was.
        if (result.isSuccess) {
            state.layoutMode.value = newMode
        }
        if (!result.isSuccess) {
            ConferenceAnalytics.reportFailure(SubCategory.SWITCH_LAYOUT, result.errorOrNull as MeetingsClientResult.Error)
        }
        return result
    }

    suspend fun configureSpotlight(isMobile: Boolean): MeetingsClientResult<Unit> {
        val response = withContext(Dispatchers.Default) {
            // Throws if the meeting name is null.
            repository2.configureSpotlight(state.meetingName.value!!, isMobile)
        }
        val result = response.toResult().toUnitResult()
        if (!result.isSuccess) {
            ConferenceAnalytics.reportFailure(SubCategory.CONFIGURE_SPOTLIGHT, result.errorOrNull as MeetingsClientResult.Error)
        }
        return result
    }

    suspend fun disableSpotlight(): MeetingsClientResult<Unit> {
        val response = withContext(Dispatchers.Default) {
            // Throws if the meeting name is null.
            RtcpRequestContinuation(repository2, state.meetingName.value!!, ConferenceAnalytics.getQuota(SubCategory.DISABLE_SPOTLIGHT)).invoke()
        }
        val result = response.toResult().toUnitResult()
        if (!result.isSuccess) {
            ConferenceAnalytics.reportFailure(SubCategory.DISABLE_SPOTLIGHT, result.errorOrNull as MeetingsClientResult.Error)
        }
        return result
    }

    fun restartAutomation(): MeetingsClientResult<Unit> = applyMediaChange { it.restart() }

    fun stopAutomation(): MeetingsClientResult<Unit> = applyMediaChange { it.onDestroy() }

    fun pauseAutomation(): MeetingsClientResult<Unit> = applyMediaChange { it.onStop() }

    fun resumeAutomation(): MeetingsClientResult<Unit> = applyMediaChange { it.resumeWork() }

    fun launchAction(
        id: String,
        subCategory: SubCategory,
        chunks: List<app.media.webrtc.IceCandidate2>?,
        callback: suspend () -> Unit
    ): MeetingsClientResult<Unit> = runCatching<Unit> {
        // Launch returns at once, so the result covers only starting the job; the callback
        // runs later, once the downstream connects.
        scope.launch(state.actionContext) {
            initiateDataConnection(id, subCategory, chunks, callback)
        }
    }.toResult()

    suspend fun removeUser(phone: String): MeetingsClientResult<Unit> {
        // A null meetingInfo counts as not allowed.
        if (state.meetingInfo?.canRemoveUser() != true) {
            return MeetingsClientResult.fromThrowable(MeetingsClientException("You are not allowed to remove the user."))
        }
        val conferenceId = state.meetingName.value
            ?: return MeetingsClientResult.fromThrowable(MeetingsClientException("Conference Id is Null"))
        // The argument order is phone, then conference id.
        return withContext(Dispatchers.Default) {
            KickoutUserCoroutine(repository2, conferenceId, phone).run()
        }.toResult().toUnitResult()
    }

    suspend fun requestScreenShare(
        screenShareType: ShareContentType
    ): MeetingsClientResult<Unit> {
        // Only SCREEN_SHARE is gated on isFirstStateG; other share content types go straight to
        // the request.
        if (screenShareType == ShareContentType.SCREEN_SHARE && state.meetingInfo?.isFirstStateG() != true) {
            return MeetingsClientResult.fromThrowable(MeetingsClientException("You are already unrestricted to share screen. You need to start screen share."))
        }

        val meetingName = state.meetingName.value!!
        val screenShareResult = withContext(Dispatchers.IO) {
            repository2.requestShare(meetingName, screenShareType)
        }

        // The local share call is made only after the remote request succeeds, and its own outcome
        // is not reflected in the returned result.
        if (screenShareResult.isSuccess) {
            // meetingName and userId are read again after the suspension, so they reflect the data
            // source at this point; either being null throws here, outside any runCatching.
            val meetingNameValue = state.meetingName.value!!
            val userId = state.meetingInfo?.userId!!
            withContext(Dispatchers.IO) {
                // The user's own share request, kept in the local store (shareScreenCoroutine, in no file).
                repository.updateShare(
                    meetingNameValue,
                    listOf(userId),
                    screenShareType
                )
            }
        }

        return screenShareResult.toResult().toUnitResult()
    }

    suspend fun updateMeetingId(meetingId: String): MeetingsClientResult<Unit> {
        // The controller works on the given meeting from now on (the room's info, fetchRoomInfoCoroutine, is in no
        // file); the result tells only that it was set.
        return runCatching<Unit> { state.meetingName.value = meetingId }.toResult()
    }

    /**
     * The participant's validation (InitMeetingsClientCoroutine, the client's initMeetingSession): the clienttoken
     * request with the call key and the client OTP (GetClientTokenRoutine; its participant id is the user's id) fills
     * the state from the answer (ConferenceInfo2): the client access token every later request sends, the conference,
     * the user's configuration (roles, settings, UI preference, server time), its id, name and session token; the WMS
     * configuration given is kept. The flow emits the conference id, then stays open until its collector closes it; a
     * refused validation fails it with the server's error.
     */
    @Suppress("UNUSED_PARAMETER")
    fun validateConference(
        userId: String, callKey: String, clientOTP: String, accessKey: String, isCustomDomain: Boolean,
        ipVersion: String?, usePolling: Boolean, listener: WMSConfiguration?, meetingAction: Boolean,
    ): Flow<String> = channelFlow {
        AnalyticsLogger.logEvent(SignalingEventType.INITIATE, MediaDirection.VALIDATE_API, SubCategoryEvent.SUB_CATEGORY_START, TimeSource.now())
        ConferenceAnalytics.logEvent(SubCategory.VALIDATE, ChannelState.INITIATED)
        state.connectionState = MeetingState.INITIATED
        val result = GetClientTokenRoutine(client, callKey, clientOTP, userId, userId)(this).toResult()
        if (!result.isSuccess) {
            val error = result.errorOrNull as MeetingsClientResult.Error
            ConferenceAnalytics.reportFailure(SubCategory.VALIDATE, error)
            throw error.toException()
        }
        val info = result.valueOrNull as ConferenceInfo2? ?: throw MeetingsClientException("The client token answer is empty.")
        state.sessionUuid = info.clientAccessToken
        TokenStore.getInstance().saveToken(info.clientAccessToken)
        val user = info.user
        state.meetingInfo = RTCPMeetingsConfigurations(
            user?.userId ?: userId, user?.displayName, info.conferenceAcl, user?.aclName, user?.aclValue,
            user?.skipWaitingRoom == true, info.recordingEnabled, info.cdnDomain,
        ).apply {
            serverTimeOffset = info.time
            setSettings(info.globalSettings)
            setSnapshot(info.uiPreference)
        }
        state.participantIdFlow.value = user?.userId ?: userId
        state.displayNameFlow.value = user?.displayName
        state.sessionTokenFlow.value = info.sessionToken
        state.meetingName.value = info.confId ?: callKey
        wmsEventHandler = listener ?: wmsEventHandler
        ConferenceAnalytics.logEvent(SubCategory.VALIDATE, ChannelState.COMPLETED)
        AnalyticsLogger.logEvent(SignalingEventType.INITIATE, MediaDirection.VALIDATE_API, SubCategoryEvent.SUB_CATEGORY_END, TimeSource.now())
        send(state.meetingName.value!!)
        awaitClose()
    }

    suspend fun approveMeetingRequest(userId: String): MeetingsClientResult<Unit> {

        // The request goes out only over a connected WMS session (wmsConnectCollector, in no file, gave that result).
        var conference = runCatching<Unit> {
            if (!isWmsConnected(this)) throw MeetingsClientException("WMS session is not connected.")
        }.toResult()
        if (conference.isSuccess) {
            // All four conditions must hold; otherwise the collector success is replaced by the
            // "already approved" failure.
            val info = state.meetingInfo
            val loopConference = if (info?.isFirstStateC() == true &&
                !info.isMeetingStateI() &&
                info.isHost != true &&
                state.userAccess.value != RequestStatus.ALLOWED
            ) {
                // The state is set to WAITING before approveRequest runs and is left as is even if
                // that request fails.
                state.connectionState = MeetingState.WAITING
                withContext(Dispatchers.IO) { repository2.approveRequest(state.meetingName.value!!) }.toResult().toUnitResult()
            } else {
                MeetingsClientResult.fromThrowable<Unit>(MeetingsClientException("meeting request already approved"))
            }
            // The outer result carries the inner result as its value; flatten collapses it so a
            // failure at either level is returned.
            return conference.withValue(loopConference).flatten()
        }
        return conference
    }

    suspend fun approveConference(): MeetingsClientResult<Unit> {
        // Anything other than an explicit true, including a null conference, is rejected.
        if (state.meetingInfo?.isMeetingStateA() != true) {
            return MeetingsClientResult.fromThrowable(MeetingsClientException("You are not allowed to approve."))
        }

        return state.meetingName.value?.let { conferenceId ->
            withContext(Dispatchers.IO) { repository2.configMembersLoader(conferenceId) }.toResult().toUnitResult()
        } ?: MeetingsClientResult.fromThrowable(MeetingsClientException("Conference Id is Null"))
    }

    suspend fun enableMobileAudio(): MeetingsClientResult<Unit> {
        return runCatching {
            val meetingName = state.meetingName.value!!
            val conference = withContext(Dispatchers.IO) {
                repository2.startMobileAudio(meetingName)
            }
            // The audio source is set to MOBILE only on success; a failed start is thrown so
            // runCatching reports the server's error.
            if (conference.isSuccess) {
                state.audioSourceType.value = CallType.MOBILE
            } else {
                throw (conference.toResult().errorOrNull as MeetingsClientResult.Error).toException()
            }
        }.toResult()
    }

    suspend fun beginSession(): MeetingsClientResult<Unit> {
        return try {
            // The flag is raised before the request so it is already set while the call is in
            // flight, and is cleared only when the result is not a success.
            state.sessionRequested = true
            val meetingName = state.meetingName.value!!
            val loopConference =
                withContext(Dispatchers.IO) { repository2.startMobileAudio(meetingName) }
            val conference = loopConference.toResult().toUnitResult()

            if (!conference.isSuccess) {
                state.sessionRequested = false
            }
            conference
        } catch (t: Throwable) {
            // Also covers the !! on a null meeting name, which turns into a failed result.
            Result.failure<Unit>(t).toResult()
        }
    }

    suspend fun updateRecording(enable: Boolean): MeetingsClientResult<Unit> {
        MeetingClient.logger?.log(
            "RTCPMeetingsRepository",
            "updateVideoStatus: enable=$enable, remoteVideoStatus=${state.remoteVideoStatus}, meetingsState=${state.connectionState}, enableVideoRestricted=${state.enableVideoRestricted.value} conferenceEnableVideoRestricted=${state.meetingInfo?.isFirstStateJ()}"
        )
        return runCatching {
            val meetingsState = state.connectionState
            // In NONE or INITIATED state the local shortcut is skipped and the repository is
            // always called.
            if (meetingsState != MeetingState.NONE && meetingsState != MeetingState.INITIATED) {
                if (enable && (state.meetingInfo?.isFirstStateJ() == true || state.enableVideoRestricted.value)) {
                    state.setRecordingEnabled(true)
                    state.videoRestricted.value = true
                    // Returns from the whole function with success, bypassing the repository call
                    // while video is restricted.
                    return Result.success(Unit).toResult()
                }
            }
            withContext(Dispatchers.IO) {
                // The server is told the video's new status: enable (video/enable) or mute (video/disable).
                val conferenceId = state.meetingName.value!!
                if (enable) EnableVideoCoroutine(repository2, conferenceId, null).run()
                else RtcpMeetingsRequest2(repository2, conferenceId, null)()
            }
            Unit
        }.toResult()
    }

    fun getMeetingInfo(): MeetingsClientResult<Unit> = applyMediaChange { conference -> conference.mapItem() }

    fun getParticipants(): MeetingsClientResult<Unit> = applyMediaChange { conference -> conference.mapParticipants() }

    /**
     * With no automation started, every media change fails with statusMessage, as runAutomation
     * does for the state accessor.
     */
    private fun applyMediaChange(
        action: (MeetingAutomation) -> MeetingsClientResult<Unit>
    ): MeetingsClientResult<Unit> =
        automation?.let(action)
            ?: runCatching<Unit> { throw MeetingsClientException(statusMessage) }.toResult()

    fun muteAudio(): MeetingsClientResult<Unit> = applyMediaChange { callMuteAudio(it) }

    fun unmuteAudio(): MeetingsClientResult<Unit> = applyMediaChange { callUnmuteAudio(it) }

    fun stopVideo(): MeetingsClientResult<Unit> = applyMediaChange { callStopVideo(it) }

    fun startVideo(): MeetingsClientResult<Unit> = applyMediaChange { callStartVideo(it) }

    suspend fun approve(userId: String): MeetingsClientResult<Unit> {
        if (state.meetingInfo?.canManageRequests() == true) {
            // Checked only after permission, so a missing conference id is reported in place of the
            // permission error.
            val conferenceId = state.meetingName.value
                ?: return MeetingsClientResult.fromThrowable(MeetingsClientException("Conference Id is Null"))
            return withContext(Dispatchers.IO) {
                repository2.approveRequest(conferenceId, userId)
            }.toResult().toUnitResult()
        }
        return MeetingsClientResult.fromThrowable(MeetingsClientException("You are not allowed to approve."))
    }

    suspend fun updateParticipant(userId: String): MeetingsClientResult<Unit> {
        return runCatching {
            // A null meeting name throws here and becomes a failure through runCatching.
            repository.updateUser(state.meetingName.value!!, userId)
        }.toResult()
    }

    suspend fun updateMediaTypes(list: List<String>): MeetingsClientResult<Unit> {
        return runCatching {
            withContext(Dispatchers.IO) {
                repository.updateMediaTypes(state.meetingName.value!!, list)
            }
        }.toResult()
    }

    suspend fun fetchPinAccessCode(): MeetingsClientResult<*> {
        return runCatching {
            val result = repository2.fetchPinAccessCode(state.meetingName.value!!).toResult()
            if (result.isSuccess) {
                val pinAccessCode = result.valueOrNull as IxvaLorInfo
                // Fails only when both the pin and the access code are missing.
                if (pinAccessCode.pin.isNullOrEmpty() && pinAccessCode.accessCode.isNullOrEmpty()) {
                    // Returns from the function directly, so this failure is not wrapped by runCatching.
                    return MeetingsClientResult.fromThrowable<Unit>(MeetingsClientException("pin and access code is null or empty!"))
                }
                return@runCatching result.withValue(pinAccessCode.toParticipantInfo())
            }
            // A non-success result from the fetch is passed through unchanged.
            result
        }.getOrElse {
            Result.failure<Unit>(it).toResult()
        }
    }

    suspend fun unsilence(): MeetingsClientResult<Unit> {
        // Only silent members may leave silent mode; everyone else gets the failure below.
        if (state.meetingInfo?.isSilentMember() == true) {
            val conferenceId = state.meetingName.value
                ?: return MeetingsClientResult.fromThrowable(MeetingsClientException("Conference Id is Null"))
            return withContext(Dispatchers.IO) {
                repository2.leaveSilentMode(conferenceId)
            }.toResult().toUnitResult()
        }
        return MeetingsClientResult.fromThrowable(MeetingsClientException("You are not a silent member."))
    }

    suspend fun dispose(notifyServer: Boolean): MeetingsClientResult<Unit> {
        return runCatching {
            // Cancels the scope first so refresh jobs launched on it stop before media is released.
            scope.cancel()
            mediaController.releaseAllConnections()
            // Disconnects from WMS only when both the user (as isWmsConnected asks by it) and the callback are known.
            val wmsUserId = state.meetingInfo?.userId
            val disconnect = wmsEventHandler?.disconnectWMSSession
            if (wmsUserId != null && disconnect != null) {
                disconnect(wmsUserId)
            } else {
                MeetingClient.logger?.log("MeetingController", "dispose: no configurations, skipping WMS disconnect")
            }
            // Runs in NonCancellable because scope was cancelled above; without it leaving the
            // conference could be skipped when the caller is cancelled too.
            withContext(NonCancellable) {
                // Leaving: the server is told when asked (as leaveMeeting tells it), and the meeting's rows leave the
                // local store (leaveConference, in no file).
                val conferenceId = state.meetingName.value
                if (conferenceId != null) {
                    if (notifyServer) {
                        LeaveMeetingCoroutine(repository2, conferenceId, wmsEventHandler?.sessionId ?: "", state.sessionTokenFlow.value ?: "", null)()
                    }
                    repository.deleteConference(conferenceId)
                }
            }
        }.toResult()
    }

    suspend fun removeFromSpotlight(userId: String): MeetingsClientResult<Unit> {
        if (state.meetingInfo?.canManageSpotlight() == true) {
            val result = withContext(Dispatchers.IO) {
                repository2.removeFromSpotlight(state.meetingName.value!!, userId)
            }.toResult().toUnitResult()
            if (!result.isSuccess) {
                ConferenceAnalytics.reportFailure(SubCategory.REMOVE_FROM_SPOTLIGHT, result.errorOrNull as MeetingsClientResult.Error)
            }
            return result
        }
        return MeetingsClientResult.fromThrowable(MeetingsClientException("You are not allowed to remove from spotlight."))
    }

    suspend fun reject(): MeetingsClientResult<Unit> {
        if (state.meetingInfo?.canManageRequests() == true) {
            return state.meetingName.value?.let { conferenceId ->
                withContext(Dispatchers.IO) {
                    repository2.rejectRequests(conferenceId).toResult().toUnitResult()
                }
            } ?: MeetingsClientResult.fromThrowable(MeetingsClientException("Conference Id is Null"))
        }
        return MeetingsClientResult.fromThrowable(MeetingsClientException("You are not allowed to reject."))
    }

    suspend fun sendRequest(userId: String): MeetingsClientResult<Unit> {
        return withContext(Dispatchers.IO) {
            repository2.sendRequest(state.meetingName.value!!, userId)
        }.toResult().toUnitResult()
    }

    suspend fun leaveMeeting(reason: String?): MeetingsClientResult<Unit> {
        if (state.connectionState == MeetingState.NONE) {
            return MeetingsClientResult.fromThrowable(MeetingsClientException("Meeting not yet started!"))
        }
        statusMessage = "Meeting has ended."
        // State is set to NONE before any suspending call, so a second leave that arrives during
        // the server call fails fast with "Meeting not yet started!".
        state.connectionState = MeetingState.NONE
        state.updateEndScope(EndReason.ENDED_FOR_YOU)

        // Background and connection jobs are cancelled before media is stopped and the server is
        // told, so no reconnect job can bring a connection back up while the meeting is torn down.
        state.activeJobs.values.forEach { it.cancel() }
        state.pendingJobs.values.forEach { it.cancel() }

        // Prefers the session id from the WMS configuration, then the one from the WMS
        // registration; an empty string is sent when neither is set.
        val sessionId = wmsEventHandler?.sessionId ?: wmsRegisterDetails?.sessionId ?: ""
        disconnect(false)
        ConferenceAnalytics.logEvent(SubCategory.LEAVE_MEETING, ChannelState.INITIATED)
        // Throws if no conference id is set, even though state and jobs were already reset above.
        val conferenceId = state.meetingName.value!!
        MeetingClient.logger?.log("MeetingController", "leaveMeeting: reason=$reason")
        val result = LeaveMeetingCoroutine(
            repository2,
            conferenceId,
            sessionId,
            state.sessionTokenFlow.value ?: "",
            ConferenceAnalytics.getQuota(SubCategory.LEAVE_MEETING),
        )().toResult().toUnitResult()

        if (!result.isSuccess) {
            ConferenceAnalytics.reportFailure(SubCategory.LEAVE_MEETING, result.errorOrNull as MeetingsClientResult.Error)
        }
        if (result.isSuccess) {
            ConferenceAnalytics.logEvent(SubCategory.LEAVE_MEETING, ChannelState.COMPLETED)
        }
        // Loggers and analytics are released whether or not the server call succeeded, so the
        // local side always ends up torn down.
        AnalyticsLogger.resetLogger()
        ConferenceAnalytics.release()
        statsCollector?.releaseAll()
        return result
    }

    /** Turns the own camera to its other face: the video upstream's track switches its capturer (another version's switchCamera). */
    suspend fun toggleCameraFacing(): MeetingsClientResult<Unit> =
        runCatching<Unit> { mediaController.videoConnection?.videoTransceiver?.switchCamera() }.toResult()

    /**
     * Hands the server's answer and candidates for one upstream to its connection: audio, video, screen share or the
     * data channel. The candidates that connection gathered before the answer came are then sent to the server in the
     * background, so an error there does not reach the returned result.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun routeCandidates(type: StreamType, answer: String, candidates: List<app.media.webrtc.IceCandidate2>): MeetingsClientResult<Unit> = runCatching<Unit> {
        val result = when (type) {
            StreamType.AUDIO_UP_STREAM -> mediaController.sendDataChannelMessage(answer, candidates) { list, complete, subCategory ->
                onTargetCandidates(this, type, list as List<*>, complete as Boolean, subCategory as SubCategory)
            }
            StreamType.SCREEN_SHARE_UP_STREAM -> mediaController.sendDataMessage(answer, candidates) { list, complete, subCategory ->
                onRepublishCandidates(this, type, list as List<*>, complete as Boolean, subCategory as SubCategory)
            }
            StreamType.DATA_CHANNEL -> mediaController.sendDataMessageAsync(answer, candidates) { list, complete, subCategory ->
                onRetryCandidates(this, type, list as List<*>, complete as Boolean, subCategory as SubCategory)
            }
            StreamType.VIDEO_UP_STREAM -> mediaController.sendMessageToParticipants(answer, candidates) { list, complete, subCategory ->
                onCandidates(this, list as List<*>, complete as Boolean, subCategory as SubCategory)
            }
            else -> throw MeetingsClientException("No upstream connection takes an answer for $type.")
        }
        val gathered = result.valueOrNull
        if (result.isSuccess && gathered != null && gathered.iceCandidates.isNotEmpty()) {
            scope.launch(Dispatchers.IO) { SessionSendCoroutine(this@MeetingController, type, gathered).run() }
        }
    }.toResult()

    /**
     * A message of the engine's WMS session (the message callback WMSConfiguration.registerWMSSession takes: the packet's
     * text and its WMS type): MessageLogger reads its "opr" and hands the packet to handleMessage.
     */
    fun onWmsMessage(message: String, type: Int) {
        runCatching { MessageLogger(ControllerHolder(this)).logMessage(MeetingApiUtils.json.parseToJsonElement(message).jsonObject) }
            .onFailure { MeetingClient.logger?.log("MeetingController", "onWmsMessage type=$type, ${it.message}") }
    }

    /**
     * An RTC message by its operation. The join's offer (HANDLE_OFFER_SDP, a ConferenceInfo) and the start's
     * (HANDLE_CONFERENCE_START, a ConferenceDetails) are the WMS callbacks the join and the start wait for (their
     * WMS_CALLBACK marks); they carry the TURN details the connections are made with, and start the media steps.
     */
    fun handleMessage(opr: String, message: String) {
        when (opr) {
            "HANDLE_OFFER_SDP" -> {
                val info = MeetingApiUtils.json.decodeFromString(ConferenceInfo.serializer(), message)
                state.hostUserId.value = info.conferenceHostId ?: state.hostUserId.value
                applyTurnDetails(info.turnUserName, info.turnCredential, info.turnUrls?.let { listOf(it) }, info.mediaServerIp)
                // The join's audio downstream comes in an offer of its own, connectionType naming it (a reading, as the answers
                // name theirs): JoinMeetingCoroutine5 answers it.
                if (info.connectionType == StreamType.AUDIO_DOWN_STREAM.name) {
                    scope.launch { JoinMeetingCoroutine5(this@MeetingController, info, coroutineContext[Job]!!).run() }
                    return
                }
                // Another member's screen share: its downstream in an offer of its own, connectionType naming it (a reading, as
                // the audio's), with the share's details; the sharer's screen member is written once that downstream connects
                // (after its remote track, kept on its ioQueue).
                if (info.connectionType == StreamType.SCREEN_SHARE_DOWN_STREAM.name) {
                    launchShare(this, info)
                    val screen = mediaController.screenChannel!!
                    info.screenShareDetails?.let { scope.launch {
                        screen.connectionStateFlow.first { it == ConnectionState.CONNECTED }; withContext(screen.ioQueue) {}
                        shareStateCoroutine2(this@MeetingController, it)
                    } }
                    return
                }
                mediaController.videoStats = streamSsrcs(info.streamIds, info.ssrcList) ?: mediaController.videoStats
                mediaController.screenStats = streamSsrcs(info.videoGridStreamIds?.flatten(), info.videoGridSSRCList) ?: mediaController.screenStats
                scope.launch(block = JoinModeLambda(this, info, null) as suspend CoroutineScope.() -> Unit)
                scope.launch(block = JoinMeetingCoroutine2(this, info, null) as suspend CoroutineScope.() -> Unit)
                scope.launch(block = JoinMeetingCoroutine3(this, info, null) as suspend CoroutineScope.() -> Unit)
                scope.launch { JoinMeetingCoroutine(info, this@MeetingController)() }
                onConferenceJoined()
            }
            "HANDLE_CONFERENCE_START" -> {
                val details = MeetingApiUtils.json.decodeFromString(ConferenceDetails.serializer(), message)
                state.hostUserId.value = details.conferenceHostId ?: state.hostUserId.value
                applyTurnDetails(details.turnUserName, details.turnCredential, details.turnUrls, details.mediaServerIp)
                mediaController.videoStats = streamSsrcs(details.offerDetails?.video?.streamIds, details.offerDetails?.video?.ssrcList) ?: mediaController.videoStats
                mediaController.screenStats = streamSsrcs(details.videoGridStreamIds, details.videoGridSSRCList) ?: mediaController.screenStats
                scope.launch(block = StartMeetingLambda(this, null) as suspend CoroutineScope.() -> Unit)
                scope.launch(block = StartMeetingAction(this, null) as suspend CoroutineScope.() -> Unit)
                scope.launch(block = StartMeetingJob(this, null) as suspend CoroutineScope.() -> Unit)
                details.offerDetails?.video?.let { scope.launch { StartMeetingIfNeeded(it, this@MeetingController, details).run() } }
                details.offerDetails?.audio?.let { scope.launch(block = SendStartMeetingCoroutine(it, this, null) as suspend CoroutineScope.() -> Unit) }
                onConferenceJoined()
            }
            // Another member's share ended (HandleScreenShareEndResponse; the opr a guess after the type's name): its
            // downstream released, its screen member's rows dropped (ShareSessionCoroutine). One naming this member while it
            // shares (an admin's stop) is told to the app, which stops its own share (SessionEvent.ScreenSharingStopped).
            "HANDLE_SCREEN_SHARE_END" -> {
                val end = MeetingApiUtils.json.decodeFromString(NetworkRegistry().networkEvents, message)
                if (end.screenSharerId == state.participantIdFlow.value && state.screenShare.value) state.events.trySend(MeetingEvent.OnScreenShareEndedByAdmin)
                state.screenShareOwnerState.value = null
                mediaController.disconnectScreenChannel()
                mediaController.screenChannel = null
                scope.launch { ShareSessionCoroutine(end, this@MeetingController).invoke() }
            }
            // The media server's answer to an upstream's offer (HandleAnswerSdpResponse, read by submitMembers, which nothing
            // called); the opr, and connectionType as the stream type's name, are readings (no file names them).
            "HANDLE_ANSWER_SDP" -> {
                val info = MeetingApiUtils.json.decodeFromString(MeetingConnectionInfo.serializer(), message)
                scope.launch { submitMembers(this@MeetingController, StreamType.valueOf(info.connectionType!!), info) }
            }
            // The recording's push to the members (a HandleRecordingResponse): the client's recording events. Its opr names
            // are a guess, HANDLE_RECORDING_ and the status, as the analytics labels SESSION_RECORDING_STARTED... name them;
            // the push names its user by id only.
            "HANDLE_RECORDING_STARTED", "HANDLE_RECORDING_STOPPED", "HANDLE_RECORDING_PAUSED", "HANDLE_RECORDING_RESUMED" -> {
                val push = MeetingApiUtils.json.decodeFromString(RecordingFlowHolder().provideFlow(), message)
                state.recordingEvents.tryEmit(RecordingNotifierData(RecordingNotifierData.RecordingStatus.valueOf(opr.removePrefix("HANDLE_RECORDING_")),
                    push.actionUserId.orEmpty(), ""))
            }
            // Another member joined (HandleUserInResponse; the opr as UserInMeetingHandler logs it): its row added or
            // refreshed and its role set (MediaSender), which lists it; roles as UserInMeetingHandler reads them.
            "HANDLE_USER_IN" -> {
                val user = MeetingApiUtils.json.decodeFromString(HandleUserInResponseSerializer, message)
                val role = when {
                    user.userId == state.hostUserId.value -> CallRole.PRIMARY_ADMIN
                    user.coHostsDetails?.userIds?.contains(user.userId) == true -> CallRole.SECONDARY_ADMIN
                    else -> CallRole.PARTICIPANT
                }
                val member = RtcpMeetingsMember(user.userId!!, user.userName, memberType = MemberType.fromValue(user.memberType!!), role = role,
                    audioEnabled = user.audio?.muted != true, enableAudioRestricted = user.audio?.unMuteRestricted == true,
                    videoEnabled = user.video?.muted != true, deviceType = DeviceType.fromValue(user.deviceType ?: -1),
                    firstJoinedTime = user.firstJoinedTime, joinedTime = user.joinedTime)
                scope.launch {
                    repository.updateParticipants(state.meetingName.value!!, listOf(member))
                    // A known member's refresh (its camera's on/off) moves its row's video, which that upsert leaves (its audio
                    // comes as HANDLE_AV_STATUS).
                    saveVideo(member.videoEnabled, member.rtcpUserId)
                    withContext(Dispatchers.IO, MediaSender(repository, role, state.meetingName.value!!, member.rtcpUserId, null) as suspend CoroutineScope.() -> Unit)
                }
            }
            // A member left (HandleUserOutResponse; the opr a guess after HANDLE_USER_IN): its role back to NONE, which
            // no longer lists it, and its local pin dropped (ResetSessionSuspend); the host it handed on to takes the role.
            "HANDLE_USER_OUT" -> {
                val out = MeetingApiUtils.json.decodeFromString(UserOutResponseSerializer, message)
                scope.launch {
                    withContext(Dispatchers.IO, ResetSessionSuspend(repository, state.meetingName.value!!, out.userId!!, null) as suspend CoroutineScope.() -> Unit)
                    out.assignedHost?.let { primaryAdminUpdate(this@MeetingController, out, it) }
                }
            }
            // A join request's change (HandleJoinRequestResponse; the opr a guess after HANDLE_USER_IN): its members' requests
            // take the pushed status (the waiting list reads "waiting_room"), their names fetched with the members first.
            // The push naming this member is its own request's answer (a reading: no file names the knocker's push), which
            // the held join waits for (userAccess).
            "HANDLE_JOIN_REQUEST" -> {
                val request = MeetingApiUtils.json.decodeFromString(HandleJoinRequestResponseSerializer, message)
                if (state.participantIdFlow.value in request.userIds.orEmpty()) KNOCK_ANSWERS[WaitingRoomState.fromValue(request.currentStatus.orEmpty())]
                    ?.let { state.userAccess.value = it }
                else scope.launch {
                    fetchParticipantDetails(this@MeetingController)
                    repository.insertParticipants(request.userIds.orEmpty(), state.meetingName.value!!, WaitingRoomState.fromValue(request.currentStatus.orEmpty()))
                }
            }
            // The host changed the co-hosts (HandleModifiedCoHostsResponse, all of them; the opr a guess after the type's name):
            // co-hosts no longer listed back to participants (ParticipantsUpdateJob), the listed ones co-hosts.
            "HANDLE_MODIFIED_CO_HOSTS" -> {
                val ids = MeetingApiUtils.json.decodeFromString(HandleModifiedCoHostsResponseSerializer, message).cohostUserIds.orEmpty()
                val id = state.meetingName.value!!
                scope.launch {
                    withContext(Dispatchers.IO, ParticipantsUpdateJob(repository, id, ids, null) as suspend CoroutineScope.() -> Unit)
                    ids.forEach { withContext(Dispatchers.IO, PromoteSecondaryAdminCoroutine(repository, id, it, null) as suspend CoroutineScope.() -> Unit) }
                }
            }
            // A member's audio changed (HandleAVStatusResponse; the opr a guess after the type's name): the store follows
            // (ConnectionSyncCoroutine: its own change or an admin's mute; another's unmute of it is only an ask), and this
            // member's own, by another, is its notice: muted (DISABLED) or asked to unmute (ALLOW_ENABLE).
            "HANDLE_AV_STATUS" -> {
                val status = MeetingApiUtils.json.decodeFromString(ConferenceMessageFlowHolder().provideFlow(), message)
                val audio = status.audio ?: return
                scope.launch { ConnectionSyncCoroutine(audio, status, this@MeetingController).run() }
                if (status.connectionHostId == state.participantIdFlow.value && status.actionUserId != status.connectionHostId) {
                    state.audioEnabledDisabledEvents.tryEmit(AudioEnabledDisabledNotifierData(
                        if (audio.muted) AudioEnabledDisabledNotifierData.AudioStatus.DISABLED else AudioEnabledDisabledNotifierData.AudioStatus.ALLOW_ENABLE,
                        status.actionUserId.orEmpty(), "", state.hostUserId.value.orEmpty()))
                }
            }
            // An admin's mute of all (HandleMuteAllStatusResponse; the opr a guess after the type's name): the members but the
            // excluded take its audio (SendMessageCoroutine2, a mute) and unmute restriction (startConnectionCoroutine2), and
            // this member, not excluded, is told as by a single mute.
            "HANDLE_MUTE_ALL_STATUS" -> {
                val status = MeetingApiUtils.json.decodeFromString(PollFlowHolder().pollFlow, message)
                val audio = status.audio ?: return
                val excluded = status.excludedIds.orEmpty()
                scope.launch {
                    if (audio.muted) withContext(Dispatchers.IO, SendMessageCoroutine2(repository, status.conferenceId!!, excluded, null) as suspend CoroutineScope.() -> Unit)
                    startConnectionCoroutine2(this@MeetingController, status)
                }
                val self = state.participantIdFlow.value
                if (self !in excluded && status.actionUserId != self) state.audioEnabledDisabledEvents.tryEmit(AudioEnabledDisabledNotifierData(
                    if (audio.muted) AudioEnabledDisabledNotifierData.AudioStatus.DISABLED else AudioEnabledDisabledNotifierData.AudioStatus.ALLOW_ENABLE,
                    status.actionUserId.orEmpty(), "", state.hostUserId.value.orEmpty()))
            }
        }
    }

    /**
     * The member is in the conference once the start's or join's callback comes (the first commit's keyed session jobs, in
     * no file, awaited it; nothing set the joined state): the state a leave or disconnect clears, then the conference's
     * members fetched into the store (fetchParticipantDetails, which nothing called: the join's PARTICIPANT_DETAILS_API step).
     */
    private fun onConferenceJoined() {
        state.connectionState = MeetingState.CONNECTED
        state.isJoined.value = true
        state.inMeetingFlow.value = true
        scope.launch(Dispatchers.IO) { fetchParticipantDetails(this@MeetingController) }
    }

    // A downstream's stream id -> SSRC map in the offer's order (the video message is sorted by its keys, the stats
    // reporters match SSRCs by it; the grid's free stream ids are GridPageNavigation's).
    private fun streamSsrcs(streamIds: List<String>?, ssrcs: List<Any>?): Map<String, Any>? =
        if (streamIds == null || ssrcs == null) null else streamIds.zip(ssrcs.map { it.toString() }).toMap()

    // The TURN user, credential and URL groups (MediaController's conferenceId/sessionToken/participantIds) and the
    // media server's address; a message without them keeps the earlier ones.
    private fun applyTurnDetails(user: String?, credential: String?, urls: List<List<String>>?, mediaServerIp: String?) {
        mediaController.conferenceId = user ?: mediaController.conferenceId
        mediaController.sessionToken = credential ?: mediaController.sessionToken
        mediaController.participantIds = urls ?: mediaController.participantIds
        state.mediaServerIp.value = mediaServerIp ?: state.mediaServerIp.value
    }

    /*
     * The connections' gathered candidates go to the server for the given conference (SaveMemberCoroutine) or for the
     * current meeting (ShareRequestSender), with whether the connection is reconnecting and the sub-category's start.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun publishPeerCandidates(key: String, target: StreamType, candidates: List<*>, complete: Boolean, subCategory: SubCategory) =
        SaveMemberCoroutine(this, key, target, candidates as List<IceCandidate2>, complete, subCategory)()

    @Suppress("UNCHECKED_CAST")
    private suspend fun publishRemoteCandidates(key: String, target: StreamType, candidates: List<*>, complete: Boolean, subCategory: SubCategory) =
        SaveMemberCoroutine(this, key, target, candidates as List<IceCandidate2>, complete, subCategory)()

    // The data channel's candidates; onSessionCandidates sends them only once a session token is known.
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    private suspend fun publishSessionCandidates(key: String, session: String, candidates: List<*>, complete: Boolean, subCategory: SubCategory) =
        SaveMemberCoroutine(this, key, StreamType.DATA_CHANNEL, candidates as List<IceCandidate2>, complete, subCategory)()

    @Suppress("UNCHECKED_CAST")
    private suspend fun publishTargetCandidates(target: StreamType, candidates: List<*>, complete: Boolean, subCategory: SubCategory) =
        ShareRequestSender(this, target, candidates as List<IceCandidate2>, complete, subCategory).send()

    @Suppress("UNCHECKED_CAST")
    private suspend fun republishCandidates(target: StreamType, candidates: List<*>, complete: Boolean, subCategory: SubCategory) =
        ShareRequestSender(this, target, candidates as List<IceCandidate2>, complete, subCategory).send()

    @Suppress("UNCHECKED_CAST")
    private suspend fun retryCandidates(target: StreamType, candidates: List<*>, complete: Boolean, subCategory: SubCategory) =
        ShareRequestSender(this, target, candidates as List<IceCandidate2>, complete, subCategory).send()

    // The camera upstream's candidates (routeCandidates' video branch names no stream type).
    @Suppress("UNCHECKED_CAST")
    private suspend fun publishCandidates(candidates: List<*>, complete: Boolean, subCategory: SubCategory) =
        ShareRequestSender(this, StreamType.VIDEO_UP_STREAM, candidates as List<IceCandidate2>, complete, subCategory).send()

    /**
     * The server's bandwidth notice (its preferredLayout names it): logged, then shown as an alert whose accept and
     * ignore are the companion's acknowledge and dismiss callbacks. An alert for a state already in force (grid or stage
     * shown, local video already off, incoming video already off) is not shown; "mixed", relay and unknown notices are
     * only logged.
     */
    internal fun handleBandwidthNotification(notification: ConferenceLayoutInfo) {
        val typeName = ConferenceLayoutInfo.layoutModeName(notification.preferredLayout)
        ConferenceAnalytics.logEvent(SubCategory.BANDWIDTH_NOTIFICATION, ChannelState.INTERMEDIATE, null, OtherConferenceType(typeName))
        val operation = when (typeName) {
            "recovery" -> BandwidthNotifierData.BandwidthOperation.RECOVERED
            "grid" -> BandwidthNotifierData.BandwidthOperation.SWITCH_TO_GRID.takeUnless { isGridLayoutActive(this) }
            "stage" -> BandwidthNotifierData.BandwidthOperation.SWITCH_TO_STAGE.takeUnless { isStageLayoutActive(this) }
            "audioonlymode" -> BandwidthNotifierData.BandwidthOperation.RESTRICT_INCOMING_VIDEO.takeIf { isRemoteVideoUnmuted(this) }
            "videomute" -> BandwidthNotifierData.BandwidthOperation.DISABLE_VIDEO.takeUnless { isVideoMuted(this) }
            else -> null
        } ?: return
        lateinit var notice: BandwidthNotifierData
        notice = when (operation) {
            BandwidthNotifierData.BandwidthOperation.RECOVERED ->
                BandwidthNotifierData(operation, { acknowledgeBandwidthNotice(this, notice) }, { dismissNotification(this) })
            BandwidthNotifierData.BandwidthOperation.DISABLE_VIDEO ->
                BandwidthNotifierData(operation, { acknowledgeBandwidthNoticeAndDisableVideo(this, notice) }, { dismissNotificationOnCancel(this) })
            else -> {
                // The layout notices stay pending until answered (onBandwidthAcknowledged/onBandwidthDismissed clear it).
                state.bandwidthNotification.value = notification
                BandwidthNotifierData(operation, { onBandwidthAcknowledged(this, notification) }, { onBandwidthDismissed(this, notification) })
            }
        }
        state.activeNotification.value = notice
    }

    /** The accepted layout notice's change: the layout it asks for, or incoming video off; its alert closes. */
    private suspend fun acknowledgeBandwidthNotification() {
        val notice = state.activeNotification.value ?: return
        state.activeNotification.value = null
        when (notice.operation) {
            BandwidthNotifierData.BandwidthOperation.SWITCH_TO_GRID,
            BandwidthNotifierData.BandwidthOperation.SWITCH_TO_STAGE -> switchLayout()
            BandwidthNotifierData.BandwidthOperation.RESTRICT_INCOMING_VIDEO -> {
                mediaController.disconnectVideoChannel()
                state.remoteVideoMutedFlow.value = true
            }
            else -> Unit
        }
    }

    /** An ignored layout notice only closes its alert. */
    private fun dismissBandwidthNotification() {
        state.activeNotification.value = null
    }

    /**
     * Uses the meeting's server time when the meeting is known, and falls back to the device clock
     * otherwise.
     */
    fun getCurrentTime(): Long = state.meetingInfo?.getServerTimeMillis() ?: TimeSource.now()

    /** The meeting's lock as this user last set it (lockMeeting/unlockMeeting; the client's isMeetingLocked); unlocked at first. */
    internal val meetingLocked = kotlinx.coroutines.flow.MutableStateFlow(false)

    suspend fun setMeetingLocked(locked: Boolean): MeetingsClientResult<Unit> =
        withContext(Dispatchers.IO) { repository2.setMeetingLocked(state.meetingName.value!!, locked) }.toResult().toUnitResult()
            .onSuccess { meetingLocked.value = locked }

    fun getRoomState(): MeetingsClientResult<Boolean> = MeetingsClientResult.success(meetingLocked.value)

    suspend fun setMeetingPassword(password: String): MeetingsClientResult<Unit> =
        withContext(Dispatchers.IO) { repository2.setMeetingPassword(state.meetingName.value!!, password) }.toResult().toUnitResult()

    suspend fun setWaitingRoomEnabled(enabled: Boolean): MeetingsClientResult<Unit> =
        withContext(Dispatchers.IO) { repository2.setWaitingRoomEnabled(state.meetingName.value!!, enabled) }.toResult().toUnitResult()

    /** The user's request to be let in with the meeting's passcode; once sent, the request is pending (as the join reads userAccess). */
    suspend fun requestToJoinMeeting(meetingPassword: String?): MeetingsClientResult<Unit> =
        withContext(Dispatchers.IO) { repository2.requestToJoinMeeting(state.meetingName.value!!, meetingPassword) }.toResult().toUnitResult()
            .onSuccess { state.userAccess.value = RequestStatus.PENDING }

    suspend fun lockParticipant(userId: String): MeetingsClientResult<Unit> =
        withContext(Dispatchers.IO) { repository2.lockParticipant(state.meetingName.value!!, userId) }.toResult().toUnitResult()

    suspend fun stopParticipantVideo(userId: String): MeetingsClientResult<Unit> =
        withContext(Dispatchers.IO) { repository2.stopParticipantVideo(state.meetingName.value!!, userId) }.toResult().toUnitResult()

    suspend fun sendChatMessage(message: String): MeetingsClientResult<Unit> =
        withContext(Dispatchers.IO) { repository2.sendChatMessage(state.meetingName.value!!, message) }.toResult().toUnitResult()

    suspend fun setChatEnabled(enabled: Boolean): MeetingsClientResult<Unit> =
        withContext(Dispatchers.IO) { repository2.setChatEnabled(state.meetingName.value!!, enabled) }.toResult().toUnitResult()

    suspend fun stopRecording(): MeetingsClientResult<Unit> =
        withContext(Dispatchers.IO) { repository2.stopRecording(state.meetingName.value!!) }.toResult().toUnitResult()
}
