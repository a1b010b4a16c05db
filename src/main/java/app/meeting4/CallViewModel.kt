/*
 * Holds the live state of one meeting call as mutable state and shared flows, most paired with a
 * read-only view for observers, plus plain fields for session ids, media flags, per-id maps,
 * pending jobs and single-lane dispatchers. Callers push server notices in through the update
 * methods, each of which writes its matching flow. Approval, denial and audio notices first clear
 * a common set of other notice flows through resetRetryState, then store their own value. The
 * bandwidth handler remembers the last operation it showed and uses it to decide whether a new
 * notice is shown, dropped or turned into a poor-network notice. Timestamped updates pass through
 * a mutex so that only newer ones run, and the token lookup may block its thread while it
 * refreshes.
 */
package app.meeting4

import app.context.MeetingClient
import app.meeting3.AllowanceStatus
import app.meeting3.AudioEnabledDisabledNotifierData
import app.meeting3.BandwidthNotifierData
import app.meeting3.CallType
import app.meeting3.ConnectionState
import app.meeting3.LayoutMode
import app.meeting3.MediaServerConnectivityTest
import app.meeting3.MeetingDetails2
import app.meeting3.RecordingNotifierData
import app.meeting3.RTCPMeetingsConfigurations
import app.meeting3.ShareContentType
import app.meeting3.ShareRequestApprovedNotifierData
import app.meeting3.ShareRequestDeniedNotifierData
import app.meeting3.SimulcastProfile
import app.meeting3.StreamInfo
import app.time.TimeUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.JsonObject

/**
 * Has no constructor arguments, so all state starts from the defaults below and lasts only as long
 * as the instance.
 */
class CallViewModel {
    /**
     * Filled from the meeting's confId in applyMeetingDetails, and read back through
     * currentMeetingName.
     */
    val meetingNameFlow = MutableStateFlow<String?>(null)
    val meetingNameState = meetingNameFlow.asStateFlow()

    var mediaSessionActive = false
    var rejoinRequested = false
    var conferenceId: String? = null
    var sessionKey: String? = null
    var meetingType: StreamInfo? = null
    var isDialing = false
    var connectionState = ConnectionState.NONE
    var meetingInfo: RTCPMeetingsConfigurations? = null
    var participantCount: Int? = null
    /**
     * Stays null until the first bandwidth notice, and handleBandwidthNotifier relies on that null
     * to tell "nothing shown yet" apart from a shown notice.
     */
    private var lastBandwidthOperation: BandwidthNotifierData.BandwidthOperation? = null
    /**
     * 35_000 ms is 35 seconds.
     */
    val timeoutMillis: Long = 35_000
    var metadata: Map<String, Any?> = HashMap()
    var properties: Map<String, Any?> = HashMap()
    var meetingMode = SimulcastProfile.DEFAULT
    val ringAllKey = "RING_ALL_KEY"
    val retryStartKey = "RETRY_START_KEY"
    val retryOfferAudioKey = "RETRY_OFFER_AUDIO_KEY"
    val retryOfferVideoKey = "RETRY_OFFER_VIDEO_KEY"
    var cachedDuration: Long? = null
    var recordingUrl: String? = null
    var displayName: String? = null
    var extraData = JsonObject(emptyMap())
    var platform = "mobile"
    var micMuted = false
    var lowBandwidthMode = false
    var cameraOff = false
    var screenShareEnabled = false

    /**
     * A single instance that updateConnectivityStatus mutates in place.
     */
    val connectivityTest = MediaServerConnectivityTest()
    /**
     * Starts with that live instance itself, while later values are copies, so observers of later
     * updates hold snapshots rather than the object that update() keeps changing.
     */
    val statusFlow = MutableStateFlow(connectivityTest)
    val connectivityStatus = statusFlow.asStateFlow()

    val captionFlow = MutableStateFlow<String?>(null)
    val caption = captionFlow.asStateFlow()

    val mutedFlow = MutableStateFlow(false)
    val muted = mutedFlow.asStateFlow()

    val allowedFlow = MutableStateFlow(true)

    val hostIdFlow = MutableStateFlow<String?>(null)
    val hostId = hostIdFlow.asStateFlow()

    val hostNameFlow = MutableStateFlow<String?>(null)
    val hostName = hostNameFlow.asStateFlow()

    val speakerFlow = MutableStateFlow<String?>(null)
    val speaker = speakerFlow.asStateFlow()

    val durationFlow = MutableStateFlow<Long?>(null)
    /**
     * Exposes the mutable flow itself rather than a read-only view, so holders of durationState
     * can also write it.
     */
    val durationState = durationFlow

    val titleFlow = MutableStateFlow<String?>(null)
    val title = titleFlow.asStateFlow()

    val recordingActiveFlow = MutableStateFlow(false)
    val recordingActive = recordingActiveFlow.asStateFlow()

    val chatUpdateFlow = MutableStateFlow<String?>(null)
    val chatUpdate = chatUpdateFlow.asStateFlow()

    val micFlow = MutableStateFlow(false)
    val micEnabled = micFlow.asStateFlow()

    val raisedHandFlow = MutableStateFlow(true)
    val raisedHand = raisedHandFlow.asStateFlow()

    val shareContentFlow = MutableStateFlow(AllowanceStatus.ALLOWED)
    val shareContent = shareContentFlow.asStateFlow()

    val breakoutConfigFlow = MutableStateFlow(false)
    val breakoutConfig = breakoutConfigFlow.asStateFlow()

    private val videoTileLimitFlow = MutableStateFlow(8)
    private val pageFlow = MutableStateFlow(1)
    private val pendingLayoutFlow = MutableStateFlow<Any?>(null)

    val reactionFlow = MutableStateFlow<Any?>(null)
    val reaction = reactionFlow.asStateFlow()

    val handRaisedFlow = MutableStateFlow<Any?>(null)
    val handRaised = handRaisedFlow.asStateFlow()

    val participantsFlow = MutableStateFlow<List<Any>>(emptyList())
    val participants = participantsFlow.asStateFlow()

    val micState = MutableStateFlow(true)
    val micStateUpdates = micState.asStateFlow()

    var lastRequestTime: Long = -1
    val pendingActions = ArrayList<Any>()

    val layoutModeFlow = MutableStateFlow(LayoutMode.STAGE)
    val layoutMode = layoutModeFlow.asStateFlow()

    val localMutedFlow = MutableStateFlow(false)
    val localMuted = localMutedFlow.asStateFlow()

    /**
     * The triple is visible flag, type and value, written together by setSharedContent for the
     * matching contentShareFlow; both start hidden with empty strings.
     */
    val contentRequestFlow = MutableStateFlow<Triple<Boolean, String?, String?>>(Triple(false, "", ""))
    val contentRequest = contentRequestFlow.asStateFlow()

    val contentShareFlow = MutableStateFlow<Triple<Boolean, String?, String?>>(Triple(false, "", ""))
    val contentShare = contentShareFlow.asStateFlow()

    val waitingRoomFlow = MutableStateFlow(false)
    val waitingRoom = waitingRoomFlow.asStateFlow()

    val videoRequestStateFlow = MutableStateFlow(false)
    val videoRequestState = videoRequestStateFlow.asStateFlow()

    val reIssuesFlow = MutableStateFlow(false)
    val reIssues = reIssuesFlow.asStateFlow()

    val pollFlow = MutableStateFlow<Any?>(null)
    val poll = pollFlow.asStateFlow()

    val errorFlow = MutableStateFlow<Any?>(null)
    val error = errorFlow.asStateFlow()

    val presenceFlow = MutableStateFlow<Any?>(null)
    val presence = presenceFlow.asStateFlow()

    val audioNotifierFlow = MutableStateFlow<AudioEnabledDisabledNotifierData?>(null)
    val audioNotifier = audioNotifierFlow.asStateFlow()

    val recordingNotifierFlow = MutableStateFlow<RecordingNotifierData?>(null)
    val recordingNotifier = recordingNotifierFlow.asStateFlow()

    val focusFlow = MutableStateFlow<Any?>(null)
    val focus = focusFlow.asStateFlow()

    val waitingFlow = MutableStateFlow<Any?>(null)
    val waiting = waitingFlow.asStateFlow()

    val recordingFlow = MutableStateFlow<Any?>(null)
    val recording = recordingFlow.asStateFlow()

    val screenShareApprovedFlow = MutableStateFlow<ShareRequestApprovedNotifierData?>(null)
    val screenShareApproved = screenShareApprovedFlow.asStateFlow()

    val screenShareDeniedFlow = MutableStateFlow<ShareRequestDeniedNotifierData?>(null)
    val screenShareDenied = screenShareDeniedFlow.asStateFlow()

    val whiteboardApprovedFlow = MutableStateFlow<ShareRequestApprovedNotifierData?>(null)
    val whiteboardApproved = whiteboardApprovedFlow.asStateFlow()

    val whiteboardDeniedFlow = MutableStateFlow<ShareRequestDeniedNotifierData?>(null)
    val whiteboardDenied = whiteboardDeniedFlow.asStateFlow()

    val contentApprovedFlow = MutableStateFlow<ShareRequestApprovedNotifierData?>(null)
    val contentApproved = contentApprovedFlow.asStateFlow()

    val contentDeniedFlow = MutableStateFlow<ShareRequestDeniedNotifierData?>(null)
    val contentDenied = contentDeniedFlow.asStateFlow()

    val screenShareFlow = MutableStateFlow(false)
    val screenShare = screenShareFlow.asStateFlow()

    val bandwidthNotifierFlow = MutableStateFlow<BandwidthNotifierData?>(null)
    val bandwidthNotifier = bandwidthNotifierFlow.asStateFlow()

    /**
     * With no replay and no buffer, emit suspends until every current subscriber has taken the
     * value, and a value emitted while nobody collects is lost.
     */
    val notificationEvents = MutableSharedFlow<Any>()
    val notifications = notificationEvents.asSharedFlow()

    val videoEvents = MutableSharedFlow<Any>()
    /**
     * Like durationState, this hands out the mutable flow, so receivers can emit into it.
     */
    val videoEventStream = videoEvents

    val reconnectingFlow = MutableStateFlow(false)
    val reconnecting = reconnectingFlow.asStateFlow()

    val sessionEventsFlow = MutableSharedFlow<Any>()
    val sessionEvents = sessionEventsFlow.asSharedFlow()

    val activeSpeakerFlow = MutableStateFlow<Any?>(null)
    val activeSpeaker = activeSpeakerFlow.asStateFlow()

    val reconnectEvents = MutableSharedFlow<Any>()
    val reconnectEventStream = reconnectEvents.asSharedFlow()

    /**
     * These plain HashMaps have no locking, so access from more than one dispatcher at a time
     * needs outside coordination.
     */
    val streamsById = HashMap<String, Any>()
    val tracksById = HashMap<String, Any>()
    val renderersById = HashMap<String, Any>()

    /**
     * The replacePendingJob methods only overwrite these references; a replaced job is not
     * cancelled and keeps running unless cancelled elsewhere.
     */
    var pendingJobA: Job? = null
    var pendingJobB: Job? = null
    var pendingJobC: Job? = null
    var pendingJobD: Job? = null
    var pendingJobO: Job? = null
    var pendingJobQ: Job? = null
    var pendingJobR: Job? = null
    var pendingJobY: Job? = null
    var pendingJobZ: Job? = null

    /**
     * Each of the ten values is a dispatcher view capped at one running task, so work sent to the
     * same one never runs in parallel with itself, while different ones can run side by side.
     */
    val ioDispatcher = Dispatchers.IO.limitedParallelism(1)
    val eventScope = Dispatchers.Default.limitedParallelism(1)
    val highPriorityDispatcher = Dispatchers.Default.limitedParallelism(1)
    val videoApprovalScope = Dispatchers.Default.limitedParallelism(1)
    val audioApprovalScope = Dispatchers.Default.limitedParallelism(1)
    val notifierDispatcher = Dispatchers.Default.limitedParallelism(1)
    val shareDispatcher = Dispatchers.Default.limitedParallelism(1)
    val recordingDispatcher = Dispatchers.Default.limitedParallelism(1)
    val participantDispatcher = Dispatchers.Default.limitedParallelism(1)
    val layoutDispatcher = Dispatchers.Default.limitedParallelism(1)

    /**
     * LinkedHashMap keeps keys in insertion order, unlike the HashMaps above.
     */
    val pendingRequestsByKey = LinkedHashMap<String, Any?>()

    /**
     * SupervisorJob keeps one failing child from cancelling its siblings, and the empty handler
     * swallows uncaught exceptions from launched children without any logging.
     */
    val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Default + CoroutineExceptionHandler { _, _ -> })

    val activeRequestsByKey = LinkedHashMap<String, Any?>()

    val screenRequestStateFlow = MutableStateFlow<Any?>(null)
    val screenRequestState = screenRequestStateFlow.asStateFlow()

    val callTypeFlow = MutableStateFlow(CallType.MOBILE)
    val callType = callTypeFlow.asStateFlow()

    val shareApprovedFlow = MutableStateFlow<Any?>(null)
    val shareApproved = shareApprovedFlow.asStateFlow()

    @Volatile
    var lastTimestamp: String? = null
    private val connectionStateMutex = Mutex()

    val currentMeetingName: String?
        get() = meetingNameFlow.value

    fun clearMediaSessionActive() {
        mediaSessionActive = false
    }

    // Runs the block only for a timestamp newer than the last accepted one
    suspend fun updateIfNewer(timestamp: String?, block: suspend () -> Unit): Boolean {
        // A null timestamp counts as 0, and a non-numeric one makes toLong throw before the lock
        // is taken.
        val newTimestamp = timestamp?.toLong() ?: 0
        return connectionStateMutex.withLock {
            // Strictly greater wins: with last "100", "150" runs the block and is stored, a second
            // "150" returns false, and null or "0" is never accepted, even when nothing has been
            // stored yet.
            if (newTimestamp > (lastTimestamp?.toLong() ?: 0)) {
                lastTimestamp = timestamp
                // The block runs while the mutex is held, and Mutex is not reentrant, so a block
                // that calls updateIfNewer again would wait forever.
                block()
                true
            } else false
        }
    }

    fun updateAudioEnabledNotifier(data: AudioEnabledDisabledNotifierData?) {
        // Clearing must come first because the reset also clears audioNotifierFlow; reversing the
        // two lines would wipe the new value. A null argument skips the reset and clears only this
        // notifier.
        resetRetryState(data != null)
        audioNotifierFlow.value = data
    }

    fun handleBandwidthNotifier(data: BandwidthNotifierData, predicate: () -> Boolean) {
        when (data.operation) {
            BandwidthNotifierData.BandwidthOperation.SWITCH_TO_STAGE,
            BandwidthNotifierData.BandwidthOperation.SWITCH_TO_GRID,
            BandwidthNotifierData.BandwidthOperation.DISABLE_VIDEO,
            BandwidthNotifierData.BandwidthOperation.RESTRICT_INCOMING_VIDEO -> {
                // The predicate decides whether a restrictive operation is shown as sent, and a
                // shown one becomes the new last operation.
                if (predicate()) {
                    lastBandwidthOperation = data.operation
                    bandwidthNotifierFlow.value = data
                    return
                }
                // When the predicate is false, the notice is dropped if something other than
                // RECOVERED is already showing; for example, after POOR_NETWORK a DISABLE_VIDEO is
                // ignored.
                val last = lastBandwidthOperation
                if (last != BandwidthNotifierData.BandwidthOperation.RECOVERED && last != null) {
                    return
                }
                // Otherwise only a poor network notice is shown, dismissable either way
                val operation = BandwidthNotifierData.BandwidthOperation.POOR_NETWORK
                lastBandwidthOperation = operation
                // Both callbacks only clear the flow and leave lastBandwidthOperation as
                // POOR_NETWORK, so a later RECOVERED still counts as a change and is shown.
                bandwidthNotifierFlow.value = BandwidthNotifierData(operation, {
                    bandwidthNotifierFlow.value = null
                }, {
                    bandwidthNotifierFlow.value = null
                })
            }

            BandwidthNotifierData.BandwidthOperation.POOR_NETWORK -> {
                // A poor-network notice always replaces whatever is current, with no check of the
                // last operation.
                lastBandwidthOperation = data.operation
                bandwidthNotifierFlow.value = data
            }

            BandwidthNotifierData.BandwidthOperation.RECOVERED -> {
                val last = lastBandwidthOperation
                // RECOVERED is shown only after some other operation: the sequence POOR_NETWORK,
                // RECOVERED shows both, while a RECOVERED first or twice in a row is ignored.
                if (last != null && last != BandwidthNotifierData.BandwidthOperation.RECOVERED) {
                    lastBandwidthOperation = data.operation
                    bandwidthNotifierFlow.value = data
                }
            }
        }
    }

    fun updateConnectivityStatus(status: MediaServerConnectivityTest.TestStatus) {
        // A missing display name is passed as an empty string. The copy is published afterwards,
        // so observers see the state after the update.
        connectivityTest.update(status, displayName ?: "")
        statusFlow.value = connectivityTest.copy()
    }

    fun applyMeetingDetails(meetingDetails: MeetingDetails2) {
        meetingNameFlow.value = meetingDetails.confId
        // Null fields leave the previous flow values in place rather than clearing them, so
        // applying partial details keeps earlier host and title data.
        meetingDetails.startTime?.let { durationFlow.value = it.toLong() }
        meetingDetails.host?.hostId?.let { hostIdFlow.value = it }
        meetingDetails.host?.name?.let { hostNameFlow.value = it }
        meetingDetails.title?.let { titleFlow.value = it }
        // For example, recording true and paused false gives true, and any paused recording gives
        // false.
        recordingActiveFlow.value = !meetingDetails.isRecordingPaused && meetingDetails.recording
        // ALLOWED needs both flags set. A waiting room enabled with skip false gives
        // YET_TO_REQUEST, and so does a disabled waiting room whatever the skip flag says.
        shareContentFlow.value = if (!meetingDetails.waitingRoomEnabled || !meetingDetails.skipWaitingRoom) AllowanceStatus.YET_TO_REQUEST  else AllowanceStatus.ALLOWED
    }

    fun setRecordingNotifier(data: RecordingNotifierData?) {
        recordingNotifierFlow.value = data
    }

    fun updateShareApprovedState(shareType: ShareContentType, data: ShareRequestApprovedNotifierData?) {
        // The reset clears the screen-share and whiteboard flows but not the content ones, so an
        // earlier content approval survives a later screen-share notice.
        resetRetryState(data != null)

        when (shareType) {
            ShareContentType.SCREEN_SHARE -> {
                screenShareApprovedFlow.value = data
            }

            ShareContentType.WHITEBOARD -> {
                whiteboardApprovedFlow.value = data
            }

            ShareContentType.CONTENT -> {
                contentApprovedFlow.value = data
            }

            else -> {
                MeetingClient.logger?.d(
                    "RTCPMeetingsInMemoryDataSource",
                    "updateShareRequestApprovedNotifierState - Invalid share type $shareType"
                )
            }
        }
    }

    fun updateShareDeniedState(shareType: ShareContentType, data: ShareRequestDeniedNotifierData?) {
        resetRetryState(data != null)

        when (shareType) {
            ShareContentType.SCREEN_SHARE -> {
                screenShareDeniedFlow.value = data
            }

            ShareContentType.WHITEBOARD -> {
                whiteboardDeniedFlow.value = data
            }

            ShareContentType.CONTENT -> {
                contentDeniedFlow.value = data
            }

            else -> {
                MeetingClient.logger?.d(
                    "RTCPMeetingsInMemoryDataSource",
                    "updateShareRequestDeniedNotifierState - Invalid share type $shareType"
                )
            }
        }
    }

    fun replacePendingJobA(job : Job?){
        this.pendingJobA = job
    }

    // A new notifier replaces whatever notifiers are still shown
    private fun resetRetryState(apply: Boolean) {
        // A false argument does nothing, so passing null to a notifier setter clears only that
        // setter's own flow. The recording, bandwidth and content approve or deny flows are never
        // touched here.
        if (apply) {
            errorFlow.value = null
            pollFlow.value = null
            reIssuesFlow.value = false
            audioNotifierFlow.value = null
            presenceFlow.value = null
            screenShareApprovedFlow.value = null
            screenShareDeniedFlow.value = null
            whiteboardApprovedFlow.value = null
            whiteboardDeniedFlow.value = null
            screenRequestStateFlow.value = null
            shareApprovedFlow.value = null
        }
    }

    fun setSharedContent(visible: Boolean, type: String?, value: String?) {
        // Unlike the notifier setters, this performs no reset of other flows.
        contentShareFlow.value = Triple(visible, type, value)
    }

    fun resolveCachedDuration(): Long? {
        // Computes the value once and caches it. If meetingInfo is null, or the server time comes
        // back null, null is cached, so the next call tries again.
        return cachedDuration ?: run {
            val currentMeeting = meetingInfo
            val value = if (currentMeeting != null) {
                currentMeeting.getServerTimeMillis()
            } else null
            cachedDuration = value
            value
        }
    }

    fun replacePendingJobC(job: Job?) {
        this.pendingJobC = job
    }

    fun setLobbyState(value: Boolean) {
        waitingRoomFlow.value = value
    }

    // Refreshes the access token when it is expired or missing
    fun getSessionToken(): String {
        return try {
            val manager = ClientAccessTokenManager
            // The user id may be null, and then both maps are looked up with a null key.
            val id = meetingInfo?.userId
            val expiry = ClientAccessTokenManager.expiryTimes[id]

            // A refresh happens when the token has expired (expiry 1000 with now 1200), has no
            // entry, or is null or empty. An unknown expiry with a non-empty token skips the
            // refresh.
            if ((expiry != null && expiry <= TimeUtils.currentTimeMillis()) || !ClientAccessTokenManager.accessTokens.containsKey(id) || ClientAccessTokenManager.accessTokens[id].isNullOrEmpty()) {
                // runBlocking holds the calling thread until the refresh finishes, so a call from
                // a UI thread stalls it for that whole time.
                runBlocking(Dispatchers.IO) {
                    manager.refreshAccessTokenFor(id)
                }
            }

            // If the refresh left no token, the result is an empty string rather than null. An
            // RtcException also yields an empty string, while other exceptions propagate to the
            // caller.
            ClientAccessTokenManager.accessTokens[id] ?: ""
        } catch (e : RtcException) {
            ""
        }
    }

    fun replacePendingJobB(job: Job?) {
        this.pendingJobB = job
    }

    fun setMicState(value: Boolean) {
        micState.value = value
    }
}
