/*
 * Runs a meeting's operations against one shared in-memory state object and returns most outcomes
 * as MeetingsClientResult values instead of throwing. Media actions all go through runMediaAction
 * with the media controller. Moderator rejections check the local user's rights and the conference
 * id before calling the repository on the IO dispatcher. fetchMeetingDetails loads the details,
 * may start a connectivity test, stores configurations for an active meeting and maps the details
 * to a SessionStatus. Reconnects and WMS message handling are launched on the injected scope, so
 * they finish after their callers return.
 */
package xw

import rtcp.meetings.result.MeetingsClientException
import rtcp.meetings.result.MeetingsClientResult
import clientresult.toResult
import clock.TimeProvider
import app.meeting3.MediaServerConnectivityTest
import model.MeetingEndReason
import model.MeetingStatus
import model.SessionStatus
import app.meeting3.WMSConfiguration
import statslog.StatsLogger
import app.streamlog.AnalyticsLogger
import app.websocket.WebSocketManager
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Controller for meeting operations: WMS session set-up, leaving, media actions,
 * moderator rejections and bandwidth notifications.
 */
internal class MeetingController(
    private val state: MeetingsInMemoryDataSource2,
    private val repository: MeetingRepository,
    private val scope: CoroutineScope,
    private val baseUrl: String,
    private val meetingsRepository: MeetingsRepository,
    private val mediaController: MeetingMediaController,
    private val statsCollector: RtcpMeetingStatsCollector,
) : MeetingOperations {

    /**
     * Assigned only by setUpWmsSession when register is true; stays null until then.
     */
    private var wmsRegistration: WmsSessionRegistration? = null
    private var sessionDetails: WMSConfiguration? = null
    private var meetingSession: MeetingSession? = null
    private var stateAccessor: MeetingStateAccessor? = null
    /**
     * Cleared each time initializeStateAccessor runs and read lazily by the accessor's last
     * lambda.
     */
    private var statusMessage: String? = null

    /**
     * Does nothing unless isWebSocketActive reports true; the flow flag is cleared before the
     * shared WebSocketManager instance is closed.
     */
    suspend fun closeWebSocket() {
        if (state.isWebSocketActive.value) {
            state.webSocketActiveFlow.value = false
            WebSocketManager.getInstance().close()
        }
    }

    fun muteAudio(): MeetingsClientResult<*> = runMediaAction { it.muteAudio() }

    /**
     * With register false nothing is built and the result is a plain success; a missing local user
     * id becomes a failure result through runCatching rather than an exception.
     */
    override fun setUpWmsSession(hasMedia: Boolean, register: Boolean): MeetingsClientResult<*> {
        return runCatching {
            if (register) {
                val userId = state.localUser?.id ?: throw MeetingsClientException("User id is missing!")
                // The trailing lambda calls canRetryOnReconnect only when the registration invokes
                // it, so it sees conditions at that moment, not at set-up.
                wmsRegistration =
                    WmsSessionRegistration(
                        userId,
                        WmsSessionListener(this),
                        state.baseUrl,
                        hasMedia,
                    ) { canRetryOnReconnect() }
            }
        }.toResult()
    }

    fun unmuteAudio(): MeetingsClientResult<*> = runMediaAction { it.unmuteAudio() }

    /**
     * Cancels the running job for the given connection and starts a new one in its place.
     */
    fun restartConnection(connectionId: String) {
        // Cancelling first and then overwriting the map entry leaves only the newest reconnect job
        // recorded for that connection id.
        state.connectionJobs[connectionId]?.cancel()
        state.connectionJobs[connectionId] =
            scope.launch(Dispatchers.IO) { reconnect(connectionId) }
    }

    fun muteVideo(): MeetingsClientResult<*> = runMediaAction { it.muteVideo() }

    fun onWmsMessage(opr: String, message: String) {
        MeetingLogger.d(message = "onWMSMessage: opr = $opr, message = $message")
        // Each message gets its own launch on Dispatchers.IO, so two messages may be handled
        // concurrently and finish in either order.
        scope.launch(Dispatchers.IO) { handleWmsMessage(opr, message) }
    }

    fun unmuteVideo(): MeetingsClientResult<*> = runMediaAction { it.unmuteVideo() }

    fun enableSpeaker(): MeetingsClientResult<*> = runMediaAction { it.enableSpeaker() }

    fun disableSpeaker(): MeetingsClientResult<*> = runMediaAction { it.disableSpeaker() }

    suspend fun rejectLobbyRequest(participantId: String): MeetingsClientResult<*> {
        val localUser = state.localUser
        // A null user is treated like a user without lobby rights, and this check runs before the
        // conference id is read.
        if (localUser == null || !localUser.canManageLobby()) {
            return MeetingsClientResult.failure(MeetingsClientException("You are not allowed to reject."))
        }
        // The conference id is read once here, so the request uses the id current at this point.
        val conferenceId = state.conferenceId.value
            ?: return MeetingsClientResult.failure(MeetingsClientException("Conference Id is Null"))
        return withContext(Dispatchers.IO) {
            meetingsRepository.rejectLobbyRequest(conferenceId, participantId)
        }.toClientResult()
    }

    suspend fun getMeetingState(): MeetingsClientResult<*> {
        return runCatching {
            // Waits for the first emitted meeting state; if the observed result carries no flow,
            // the success result holds null.
            observeMeetingState().data?.first()
        }.toResult()
    }

    fun startScreenShare(): MeetingsClientResult<*> = runMediaAction { it.startScreenShare() }

    fun stopScreenShare(): MeetingsClientResult<*> = runMediaAction { it.stopScreenShare() }

    suspend fun rejectSpeakRequest(participantId: String): MeetingsClientResult<*> {
        val localUser = state.localUser
        if (localUser == null || !localUser.canManageSpeakRequests()) {
            return MeetingsClientResult.failure(MeetingsClientException("You are not allowed to reject."))
        }
        val conferenceId = state.conferenceId.value
            ?: return MeetingsClientResult.failure(MeetingsClientException("Conference Id is Null"))
        return withContext(Dispatchers.IO) {
            meetingsRepository.rejectSpeakRequest(conferenceId, participantId)
        }.toClientResult()
    }

    /**
     * A null conference id makes !! throw, which the Throwable catch turns into a failure result;
     * a missing meeting key is sent as an empty string.
     */
    suspend fun fetchMeetingDetails(): MeetingsClientResult<*> {
        try {
            val result =
                meetingsRepository.getMeetingDetails(
                    state.conferenceId.value!!,
                    state.meetingKey ?: "",
                ).toClientResult()
            // A failed repository call is returned as is, before any state is touched.
            if (!result.isSuccess) return result
            val meetingDetails = result.data
            val addressMap = meetingDetails.addressMap
            // The test starts only for a non-null, non-empty address map, and the status is set to
            // INITIATED before it runs so the pending check can see it.
            if (addressMap != null && addressMap.isNotEmpty()) {
                state.setConnectivityTestStatus(MediaServerConnectivityTest.TestStatus.INITIATED)
                mediaController.runConnectivityTest(
                    meetingDetails.addressMap,
                    { isMediaServerReachable() },
                    { isConnectivityTestPending() },
                    { newAddressMap -> onAddressMapUpdated(newAddressMap) },
                )
            }

            val configurations = ConferenceMapper.toDomain(meetingDetails)
            // Configurations are mapped every time but stored only for an active meeting.
            if (meetingDetails.isActive) {
                state.setMeetingConfigurations(configurations)
            }

            return result.withData(
                when {
                    // Scheduled is tested first, so details that are both scheduled and active
                    // give NOT_STARTED; details that are neither give ENDED.
                    meetingDetails.isScheduled -> SessionStatus.NOT_STARTED
                    meetingDetails.isActive -> SessionStatus.ACTIVE
                    else -> SessionStatus.ENDED
                },
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so coroutine cancellation reaches the caller instead of
            // becoming a failure result.
            throw e
        } catch (e: Throwable) {
            return Result.failure<Unit>(e).toResult()
        }
    }

    fun initializeStateAccessor(): MeetingsClientResult<*> {
        return runCatching {
            statusMessage = null
            // The accessor is built only once; later calls just reset statusMessage. Every
            // argument is a lambda, so the accessor reads current state on each access, including
            // a wmsRegistration set afterwards.
            if (stateAccessor == null) {
                stateAccessor = MeetingStateAccessor(
                    { state.meetingStatus },
                    { state.conferenceId.value },
                    { state.localUser?.id },
                    { state.displayName },
                    { state.userRole },
                    { state.isAudioMuted.value },
                    { state.isVideoMuted.value },
                    { state.meetingStartTime },
                    { state.isScreenShareActive },
                    { state.hasAudioPermission },
                    { state.hasVideoPermission },
                    { state.isRecording },
                    { state.isHandRaised },
                    { state.isWebSocketActive.value },
                    { state.meetingTitle },
                    { sessionDetails },
                    { wmsRegistration },
                    { mediaController },
                    { state.participants },
                    { type -> state.settingFor(type) },
                    { statusMessage },
                )
            }
        }.toResult()
    }
}
