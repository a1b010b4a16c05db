package app.meeting4

import app.context.MeetingClient
import app.meeting3.MediaTypes.ConnectionState
import app.meeting3.MediaTypes.LayoutMode
import app.meeting3.MediaTypes.MediaListener
import app.meeting3.MediaTypes.MeetingEvent
import app.meeting3.MediaTypes.SessionState
import app.meeting3.MediaTypes.SimulcastProfile
import app.meeting3.MediaTypes.StreamType
import java.io.IOException
import java.security.GeneralSecurityException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import rtcp.meetings.result.MeetingsClientException
import rtcp.meetings.result.MeetingsClientResult
import rtcp.meetings.result.toResult
import storage.TokenStore

class MeetingController @Throws(
    IOException::class,
    GeneralSecurityException::class,
    MeetingsClientException::class
) constructor(
    val baseUrl: String,
    appName: String,
    packageName: String,
    visitorMode: Boolean,
    appAccessKey: String?,
    useInMemoryStorage: Boolean,
    simulcastProfile: SimulcastProfile
) : TrackStateCallback {

    internal var callbacks: MeetingCallbacks? = null
    internal var listener: MediaListener? = null
    internal var streamPoller: StreamStatsPoller? = null
    internal var automation: MeetingAutomation? = null
    internal val scope: CoroutineScope
    internal val state: MeetingStateHolder
    internal val repository: MeetingRepository
    private val client: MeetingService
    private val mediaController: MediaController
    private val eventTracker: ConferenceEventTracker
    internal var statusMessage: String

    init {
        val userAgent =
            UserAgentFormatter(0).format(appName) + "/RTCPClient/4.0.0-beta8/RTCPCore/2.3.0-beta3"
        // SupervisorJob keeps one failed child coroutine from cancelling the others, and the empty
        // handler swallows uncaught exceptions, so failures in launched work are silent.
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineExceptionHandler { _, _ -> })
        state = MeetingStateHolder().also {
            it.simulcastProfile = simulcastProfile
        }
        // The lambda defers reading the heartbeat interval until the repository asks for it, since
        // the controller is still being constructed here.
        repository = MeetingRepository(useInMemoryStorage) {
            getHeartbeatInterval(this)
        }
        client = MeetingService(
            RequestFactory(
                baseUrl,
                userAgent,
                packageName,
                appAccessKey,
                visitorMode,
                { getPollingInterval(this) },
                state::sessionUuid
            )
        )
        mediaController = MediaController(scope) { getKeepAliveInterval(this) }
        eventTracker = ConferenceEventTracker()
        // This must be set after mediaController is assigned; the callback only runs once data
        // starts flowing.
        mediaController.onDataStarted = { ensureWaitingRoomShown(this) }
        // The observer is started on the Default dispatcher and receives the controller before
        // construction has finished, so it must not rely on fields assigned later in this block.
        scope.launch(Dispatchers.Default) {
            MeetingStateObserver(this@MeetingController)
        }
        MeetingClient.logger?.i("UserAgent", userAgent)
        // statusMessage stays at this text until automation is started.
        statusMessage = "startAutomation() has not been called yet."
    }

    companion object {

        @JvmStatic
        fun callMuteAudio(automation: MeetingAutomation): MeetingsClientResult = automation.muteAudio()

        // Fetches a fresh session token; when the response carries none, the session is re-authenticated.
        @JvmStatic
        suspend fun refreshToken(controller: MeetingController): ServiceResult {
            val service = controller.client
            // Throws when no meeting id has been published yet, so callers must only use this
            // after a meeting id is set.
            val meetingId = controller.state.meetingId.value!!
            val token = TokenStore.getInstance().readToken()
            val response = service.fetchToken(meetingId, token)
            val tokenData = response.data
            // A response without data triggers reauthentication instead of saving a token; the
            // stored token is left unchanged in that case.
            if (tokenData != null) {
                controller.state.tokenRefreshed.publish(true)
                TokenStore.getInstance().saveToken(tokenData.token)
            } else {
                controller.reauthenticate()
            }
            // The token payload is dropped and only the response status is passed on, with Unit as
            // data.
            return ServiceResult.of(ApiResponse.replaceData(response, Unit))
        }

        @JvmStatic
        fun alwaysEnabled(): Boolean = true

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
            controller.state.activeNotification.publish(null)
        }

        @JvmStatic
        fun callUnmuteAudio(automation: MeetingAutomation): MeetingsClientResult = automation.unmuteAudio()

        @JvmStatic
        fun repositoryOf(controller: MeetingController): MeetingRepository = controller.repository

        @JvmStatic
        fun acknowledgeBandwidthNotice(controller: MeetingController, notice: BandwidthNotice) {
            controller.state.activeNotification.publish(null)
            // The recording stop runs on IO, so the analytics event below is logged before the
            // recording has stopped.
            controller.scope.launch(Dispatchers.IO) {
                controller.stopRecordingIfActive()
            }
            AnalyticsLogger.log(
                SubCategory.BANDWIDTH_NOTIFICATION_ACKNOWLEDGEMENT,
                Severity.INTERMEDIATE,
                EventDetails(BandwidthNotice.describe(notice.level)),
                null,
                controller.state.analyticsContext(),
                24
            )
        }

        @JvmStatic
        fun callStartVideo(automation: MeetingAutomation): MeetingsClientResult = automation.startVideo()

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
                controller.state.meetingInfo?.setStreamLimit(streamLimit)
            }
            // Video is stopped only when the restriction is imposed and the meeting info confirms
            // it; a null meetingInfo counts as not restricted here.
            if (!lifted && controller.state.meetingInfo?.isVideoRestricted() == true) {
                controller.mediaController.stopRestrictedVideo().toResult()
                // The restricted stream map is replaced with a new empty map rather than cleared,
                // so holders of the old map keep their entries.
                controller.state.restrictedStreams = HashMap()
            } else if (lifted) {
                val info = controller.state.meetingInfo
                // On a lift, a missing meetingInfo is treated as unrestricted, so the earpiece
                // event and status reapply still happen.
                if (info == null || !info.isVideoRestricted()) {
                    controller.state.events.send(MeetingEvent.OnDisableEarpieceAfterVideoRestrictionLift)
                    controller.applyStatus(controller.state.status)
                }
            }
        }

        @JvmStatic
        fun callStopVideo(automation: MeetingAutomation): MeetingsClientResult = automation.stopVideo()

        @JvmStatic
        suspend fun onAudioRestrictionChanged(controller: MeetingController, lifted: Boolean, streamLimit: Int?) {
            if (streamLimit != null) {
                controller.state.meetingInfo?.setStreamLimit(streamLimit)
            }
            if (!lifted && controller.state.meetingInfo?.isAudioRestricted() == true) {
                val state = controller.state
                state.setMuteLocked(true)
                state.audioRestricted.publish(true)
                // Returns right after turning the mic off; if the mic was already off, the mute
                // lock and restricted flag are still published.
                if (controller.mediaController.isMicEnabled()) {
                    controller.setMicEnabled(false)
                    return
                }
            } else if (lifted) {
                val info = controller.state.meetingInfo
                // The flag is reset only if the restriction was actually active, so no redundant
                // false is published.
                if ((info == null || !info.isAudioRestricted()) && controller.state.audioRestrictionActive.value) {
                    controller.state.audioRestricted.publish(false)
                }
            }
        }

        @JvmStatic
        fun callStartScreenShare(automation: MeetingAutomation): MeetingsClientResult =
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
            controller.state.activeNotification.publish(null)
        }

        @JvmStatic
        fun acknowledgeBandwidthNoticeAndDisableVideo(controller: MeetingController, notice: BandwidthNotice) {
            // The notification is cleared and video disabled synchronously; only the recording
            // stop is deferred to a coroutine.
            controller.state.activeNotification.publish(null)
            controller.mediaController.disableVideo()
            controller.state.restrictedStreams = HashMap()
            controller.scope.launch(Dispatchers.IO) {
                controller.stopRecordingIfActive()
            }
            AnalyticsLogger.log(
                SubCategory.BANDWIDTH_NOTIFICATION_ACKNOWLEDGEMENT,
                Severity.INTERMEDIATE,
                EventDetails(BandwidthNotice.describe(notice.level)),
                null,
                controller.state.analyticsContext(),
                24
            )
        }

        // Pinned participants come first (unless skipped), followed by the remaining ones without duplicates.
        @JvmStatic
        fun collectParticipants(controller: MeetingController, skipPinned: Boolean): ArrayList<Any> {
            val list = ArrayList<Any>()
            if (!skipPinned) {
                val state = controller.state
                // Pinned participants are shown unless the settings explicitly hide them; missing
                // settings do not hide them.
                if (state.meetingInfo?.settings?.hidePinned != true && state.showPinned.value) {
                    val meetingId = controller.state.meetingId.value!!
                    // A failed lookup yields null and contributes nothing instead of raising an
                    // error.
                    val pinned = controller.repository.getPinnedParticipants(meetingId).toResult().dataOrNull()
                    list.addAll(pinned ?: emptyList())
                }
            }
            val state = controller.state
            // In pinned-only mode the list holds just the pinned entries, or is empty when pinning
            // was skipped or hidden.
            if (state.meetingInfo?.settings?.pinnedOnly == true) {
                return list
            }
            // Like the pinned branch, this throws if no meeting id has been published.
            val meetingId = state.meetingId.value!!
            val participants = controller.repository.getParticipants(meetingId).toResult().dataOrNull()
            // Removing by set equality keeps a pinned participant from appearing twice; the order
            // of the remaining participants follows the repository.
            val remaining = participants?.minus(list.toSet())
            list.addAll(remaining ?: emptyList())
            return list
        }

        @JvmStatic
        fun callStopScreenShare(automation: MeetingAutomation): MeetingsClientResult =
            automation.stopScreenShare()

        @JvmStatic
        fun callRaiseHand(automation: MeetingAutomation): MeetingsClientResult = automation.raiseHand()

        @JvmStatic
        fun serviceOf(controller: MeetingController): MeetingService = controller.client

        @JvmStatic
        fun callLowerHand(automation: MeetingAutomation): MeetingsClientResult = automation.lowerHand()

        @JvmStatic
        fun elapsedTimeOf(controller: MeetingController): Long = controller.getElapsedTime()

        @JvmStatic
        fun micEnabled(controller: MeetingController): Boolean = controller.mediaController.isMicEnabled()

        @JvmStatic
        fun dismissNotificationOnClose(controller: MeetingController) {
            controller.state.activeNotification.publish(null)
        }

        @JvmStatic
        fun callLeaveMeeting(automation: MeetingAutomation): MeetingsClientResult = automation.leaveMeeting()

        @JvmStatic
        fun callSwitchCamera(automation: MeetingAutomation): MeetingsClientResult = automation.switchCamera()

        @JvmStatic
        fun getTrackState(controller: MeetingController, type: StreamType): ConnectionState =
            controller.mediaController.getTrackState(type)

        @JvmStatic
        fun callOpenChat(automation: MeetingAutomation): MeetingsClientResult = automation.openChat()

        @JvmStatic
        fun dismissNotificationOnCancel(controller: MeetingController) {
            controller.state.activeNotification.publish(null)
        }

        @JvmStatic
        fun meetingIdOf(controller: MeetingController): String? = controller.state.meetingId.value

        @JvmStatic
        fun requestExit(controller: MeetingController) {
            controller.state.exitRequested.publish(true)
        }

        @JvmStatic
        fun meetingInfoIdOf(controller: MeetingController): String? = controller.state.meetingInfo?.id

        @JvmStatic
        fun callOpenParticipants(automation: MeetingAutomation): MeetingsClientResult =
            automation.openParticipants()

        @JvmStatic
        fun displayNameOf(controller: MeetingController): String? = controller.state.userProfile?.displayName

        @JvmStatic
        fun dismissNotificationOnBack(controller: MeetingController) {
            controller.state.activeNotification.publish(null)
        }

        @JvmStatic
        fun isJoined(controller: MeetingController): Boolean = controller.state.isJoined.value

        @JvmStatic
        fun onStreamLimitChanged(controller: MeetingController, streamLimit: Int?) {
            if (streamLimit != null) {
                controller.state.meetingInfo?.setStreamLimit(streamLimit)
            }
            // A token refresh is started only when rejoin is enabled and the meeting is known and
            // not ended.
            if (controller.state.rejoinEnabled.value) {
                val info = controller.state.meetingInfo
                if (info != null && !info.isEnded()) {
                    controller.scope.launch(Dispatchers.IO) {
                        refreshToken(controller)
                    }
                }
            }
        }

        @JvmStatic
        fun isConnected(controller: MeetingController): Boolean =
            controller.state.isJoined.value && controller.state.sessionState == SessionState.CONNECTED
    }
}
