/*
 * Manages one receiving peer connection for a single media kind (audio, video or screen share).
 * createConnectionWithRetry builds a PeerConnectionWrapper from the stored TURN credentials and
 * the server list at serverIndex, attaches a PeerConnectionObserver, and on the retry path starts
 * a ReconnectTimerJob. setOfferSdp applies the remote offer through DownStreamSdpObserver,
 * getIceCandidatesList drains gathered local candidates, and addRemoteCandidates applies the
 * remote ones. disposeConnection tears down the connection and its per-connection state, while
 * bindStream and isReady read the received streams kept in streamsById.
 */
package app.meeting4

import meeting.MediaKind
import app.meeting4.MediaTypeMapper.toMediaType

import com.zoho.rtcp_core.rtcp.VideoSink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.time.TimeMark
import logging.LoggerProvider
import app.net.ServerCredentials
import rtcp.meetings.result.MeetingsClientException
import app.media.webrtc.BundlePolicy
import app.media.webrtc.IceCandidate2
import app.media.webrtc.LocalAudioTrack
import rtc.IceTransportPolicy
import rtc.PeerConnectionWrapper
import rtc.PeerConnectionConfig
import app.media.webrtc.SdpSemantics
import app.media.webrtc.SdpType
import app.media.webrtc.SessionDescription2
import app.media.webrtc.SessionNegotiator
import app.meeting3.ConnectionState
import app.media.webrtc.ConnectionState as PeerConnectionState
import meeting.video.RtcpMeetingVideo

class DownStreamConnection(
    val coroutineScope: CoroutineScope,
    val mediaConnectionMode: MediaKind,
    val connectionListener: RtcStatsCollector?,
    val webSocketConnected: () -> Boolean,
    val isNetworkAvailable: () -> Boolean
) {
    /**
     * TURN credentials read by createConnectionWithRetry, which force-unwraps all three.
     */
    var turnUsername: String? = null
    var turnPassword: String? = null
    /**
     * One server list per retry index; createConnectionWithRetry uses
     * turnServerLists[serverIndex], so serverIndex must stay below its size.
     */
    var turnServerLists: List<List<String>>? = null

    var retryJob: Job? = null

    // Single-task queues keep launched work in order.
    val retryQueue = Dispatchers.IO.limitedParallelism(1)
    var retryMechanismInProgress = false
    /**
     * When true, createConnectionWithRetry reuses the existing connection (or builds one only if
     * none exists) and starts no retry timer.
     */
    var retryMechanismSuccess = false
    /**
     * When true and not reconnecting, the retry path leaves subCategory at the UNDEFINED value set
     * by disposeConnection.
     */
    var deferSubCategory = false
    var serverIndex: Int = 0
    var peerConnection: PeerConnectionWrapper? = null
    var iceCandidates: ArrayList<IceCandidate2>? = null
    var remoteCandidates: List<IceCandidate2>? = null
    var sdpDescription: String? = null

    /**
     * Chooses IceTransportPolicy.Relay for the next connection built; otherwise All.
     */
    var relayOnly: Boolean = false

    var isReconnecting: Boolean = false

    var reconnectJob: Job? = null
    var isPaused = false

    val sendQueue = Dispatchers.IO.limitedParallelism(1)
    val ioQueue = Dispatchers.IO.limitedParallelism(1)

    val workQueue = Dispatchers.IO.limitedParallelism(1)

    /**
     * Keyed by stream id; disposeConnection stops each sink's mute detector but does not clear
     * this map.
     */
    val streamsById = HashMap<String, RtcpMeetingVideo>()
    /** The audio downstream's remote audio tracks (ConnectionToggleLambda turns them on and off). */
    val pendingStreams = arrayListOf<LocalAudioTrack>()
    /**
     * isReady returns this flag directly for AUDIO connections.
     */
    var audioReady = true
    var onError: (String) -> String? = { null }
    var onClose: () -> Pair<String, String?>? = { null }
    var networkState: MeetingCallbacks? = null
    var subCategory: SubCategory = SubCategory.UNDEFINED
    /**
     * Bumped by every setFirstFrameListener call, so each sink's callback carries the attempt
     * number it was registered under.
     */
    var connectionAttempt = 0
    var firstFrameReceived = false
    var firstFrameInfo: TimeMark? = null
    /**
     * Read through userIdForSsrc by the video sinks set up in bindStream; an unknown SSRC yields
     * null.
     */
    val userIdsBySsrc = HashMap<Long, String>()

    val connectionStateFlow =
        MutableStateFlow<ConnectionState?>(ConnectionState.NONE)

    var eventHandler: ((Any?, Any?, Any?) -> Unit)? = null

    fun userIdForSsrc(ssrc: Long): String? = userIdsBySsrc[ssrc]

    var sinkPair: Pair<SessionNegotiator, VideoSink>? = null

    /**
     * removeSink runs inside runCatching so a failure there still lets the mute detector stop and
     * sinkPair be cleared.
     */
    fun releaseSink() {
        sinkPair?.let { (negotiator, sink) ->
            runCatching {
                negotiator.removeSink(sink)
            }
            sink.stopMuteDetector()
        }
        sinkPair = null
    }

    fun notifyFirstFrame(attempt: Int, streamId: String) {
        // Runs FirstFrameLogger on the single-task ioQueue, so first-frame reports run in order
        // with ReconnectDelayTask work launched by disposeConnection.
        coroutineScope.launch(ioQueue, block = FirstFrameLogger(attempt, this, streamId, null) as suspend CoroutineScope.() -> Unit)
    }

    fun bindStream(streamID: String, userId: String, isSource: Boolean): RtcpMeetingVideo? {
        // Screen share and audio ignore the stream id and return the first map value, which is
        // HashMap order when several exist; their sinks are left unconfigured.
        if (mediaConnectionMode == MediaKind.SCREEN_SHARE || mediaConnectionMode == MediaKind.AUDIO) {
            return if (streamsById.isNotEmpty()) {
                streamsById.values.first()
            } else {
                null
            }
        }
        // For video, configures the matching sink: CSRC handling follows isSource, and CSRC SSRCs
        // resolve to user ids via userIdsBySsrc; an unknown id skips all three calls and returns
        // null.
        streamsById[streamID]?.videoSink?.setCSRCEnabled(isSource)
        streamsById[streamID]?.videoSink?.setUserId(userId)
        streamsById[streamID]?.videoSink?.setGetCSRCUserId { ssrc -> userIdForSsrc(ssrc) }
        return streamsById[streamID]
    }

    /** Reports a peer connection state change of this downstream to the call log, with its stats. */
    suspend fun connectionContinuation(state: PeerConnectionState) {
        ConferenceAnalytics.notifyMediaState(
            subCategory = subCategory,
            source = when (mediaConnectionMode) {
                MediaKind.AUDIO -> AudioDownstreamType()
                MediaKind.VIDEO -> VideoDownstreamState()
                MediaKind.SCREEN_SHARE -> ScreenShareDownstream()
            },
            message = "DownStreamConnection",
            fault = "$state mediaConnectionMode=$mediaConnectionMode, isReconnect=$isReconnecting",
            state = state,
            detailPayload = { ConferenceFetchContinuation(this)() }
        )
    }

    fun addRemoteCandidates() {
        // Does nothing if either the list or the connection is null; the list is kept, so each
        // call adds every stored candidate again.
        remoteCandidates?.forEach { peerConnection?.addIceCandidate(it) }
    }

    fun setFirstFrameListener(sink: VideoSink, streamId: String) {
        // Resets first-frame state before registering the callback. Example: after two calls
        // connectionAttempt is 2, and a late callback from the first sink still reports attempt 1.
        firstFrameReceived = false
        firstFrameInfo = null
        connectionAttempt += 1
        val attempt = connectionAttempt
        sink.setOnFirstFrameReceived {
            notifyFirstFrame(attempt, streamId)
        }
    }

    fun setOfferSdp(desc: String) {
        val label = "DownStreamConnection setOfferSDP mediaConnectionMode = $mediaConnectionMode, scope = $coroutineScope, peerConnection = $peerConnection"
        MeetingsLogger.logWithTag(null, label, 5)
        // Runs on plain Dispatchers.IO rather than an ordered queue; if peerConnection is null
        // when the coroutine runs, nothing is applied.
        coroutineScope.launch(Dispatchers.IO) {
            peerConnection?.setRemoteDescription(DownStreamSdpObserver(this@DownStreamConnection, this), SessionDescription2(SdpType.Offer, desc))
        }
    }

    fun createConnectionWithRetry(subCategory: SubCategory) {
        LoggerProvider.logger?.log("DownStreamConnection", "createConnectionWithRetry mediaConnectionMode=$mediaConnectionMode, servers=${!turnServerLists?.getOrNull(serverIndex).isNullOrEmpty()}, retryIndex=$serverIndex, retryMechanismInProgress=$retryMechanismInProgress, retryMechanismSuccess=$retryMechanismSuccess, wmsConnected=${webSocketConnected()}, subCategory=$subCategory")

        // Success path: subCategory is always updated, and an existing connection is kept
        // untouched.
        if (retryMechanismSuccess) {
            this.subCategory = subCategory
            if (peerConnection == null) {
                peerConnection = PeerConnectionWrapper(
                    PeerConnectionConfig(
                        bundlePolicy = BundlePolicy.MaxCompat,
                        iceServers = ServerCredentials(
                            turnUsername!!,
                            turnPassword!!,
                            turnServerLists!![serverIndex]
                        ).toParticipantList(),
                        sdpSemantics = SdpSemantics.UNIFIED_PLAN,
                        iceTransportPolicy = if (relayOnly) IceTransportPolicy.Relay else IceTransportPolicy.All
                    )
                )
                peerConnection!!.observer = PeerConnectionObserver(this, webSocketConnected)
            }
        } else {
            // The credential check covers only this path; the success path still force-unwraps
            // turnServerLists and indexes it with serverIndex.
            if (turnUsername == null || turnPassword == null || turnServerLists == null) {
                throw MeetingsClientException(message = "Turn server details not available.")
            }

            // disposeConnection below sets subCategory to UNDEFINED and, since UNDEFINED is not a
            // reconnect category, cancels reconnectJob; the next check decides whether the
            // caller's category replaces UNDEFINED.
            retryMechanismInProgress = true
            disposeConnection(SubCategory.UNDEFINED)
            if (isReconnecting || !deferSubCategory) {
                this.subCategory = subCategory
            }
            peerConnection = PeerConnectionWrapper(
                PeerConnectionConfig(
                    bundlePolicy = BundlePolicy.MaxCompat,
                    iceServers = ServerCredentials(
                        turnUsername!!,
                        turnPassword!!,
                        turnServerLists!![serverIndex]
                    ).toParticipantList(),
                    sdpSemantics = SdpSemantics.UNIFIED_PLAN,
                    iceTransportPolicy = if (relayOnly) IceTransportPolicy.Relay else IceTransportPolicy.All
                )
            )
            peerConnection!!.observer = PeerConnectionObserver(this, webSocketConnected)
            // Cancelling first keeps a single ReconnectTimerJob per connection, and retryQueue
            // runs timers one at a time.
            retryJob?.cancel()
            retryJob = coroutineScope.launch(retryQueue) {
                ReconnectTimerJob(this@DownStreamConnection).run()
            }
        }
    }

    /**
     * Converts each candidate to this package's IceCandidate2 and empties the buffer, so every
     * candidate is returned once; null when no buffer exists, as after disposeConnection.
     */
    fun getIceCandidatesList(): ArrayList<app.meeting4.IceCandidate2>? {
        val list = iceCandidates?.map {
            app.meeting4.IceCandidate2(it.sdpMLineIndex, it.candidate, it.sdpMid)
        }
        iceCandidates?.clear()
        return list?.let { ArrayList(it) }
    }

    fun disposeConnection(subCategory: SubCategory) {
        this.subCategory = subCategory
        connectionListener?.stop(
            ConnectionType.DOWN_STREAM,
            mediaConnectionMode.toMediaType()
        )

        // True only when subCategory is this mode's own reconnect category. Example: a VIDEO
        // connection disposed with RECONNECT_VIDEO_DOWNSTREAM keeps reconnectJob running, while
        // RECONNECT_AUDIO_DOWNSTREAM or UNDEFINED cancels it.
        val isFinalState = subCategory == when (mediaConnectionMode) {
            MediaKind.AUDIO -> SubCategory.RECONNECT_AUDIO_DOWNSTREAM
            MediaKind.VIDEO -> SubCategory.RECONNECT_VIDEO_DOWNSTREAM
            MediaKind.SCREEN_SHARE -> SubCategory.RECONNECT_SCREEN_SHARE_DOWNSTREAM
        }
        if (!isFinalState) {
            reconnectJob?.cancel()
            reconnectJob = null
        }

        // Clearing the SDP, candidate buffer, handler and pending tracks lets the next connection
        // start from empty state.
        peerConnection?.dispose()
        peerConnection = null
        sdpDescription = null
        iceCandidates = null
        eventHandler = null
        pendingStreams.clear()
        // Queued after every dispose, including the one made by the retry path of
        // createConnectionWithRetry.
        coroutineScope.launch(ioQueue) {
            ReconnectDelayTask(this@DownStreamConnection).run()
        }
        streamsById.values.forEach { meetingVideo ->
            meetingVideo.videoSink.stopMuteDetector()
        }

        LoggerProvider.logger?.log(
            "DownStreamConnection",
            "Dispose mediaConnectionMode=$mediaConnectionMode"
        )
    }

    fun isConnected(): Boolean {
        // True as soon as a wrapper exists, whatever its ICE state.
        return peerConnection != null
    }

    fun isReady(): Boolean {
        return when (mediaConnectionMode) {
            MediaKind.AUDIO -> audioReady
            MediaKind.VIDEO,
            MediaKind.SCREEN_SHARE -> {
                // Ready when there are no streams or every video track is enabled. Example: two
                // streams with one disabled track gives false.
                streamsById.isEmpty() || streamsById.all { (_, it) -> it.videoTrack.track.enabled() }
            }
        }
    }

}
