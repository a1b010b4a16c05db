/*
 * Runs the sending side of one WebRTC peer connection for a single media kind: audio, video or
 * screen share. connectUpstream and startVideoUpstream store the stream settings, then run a task
 * object on the Main dispatcher. Building a connection always follows one order:
 * createPeerConnection picks the ICE server group at retryIndex, attachTracks turns the local
 * tracks into senders, and an offer coroutine is launched on Default. createConnectionWithRetry
 * and resetConnection rebuild that chain after a failure. dispose decides what survives: the local
 * tracks, the peer connection and its jobs. The many mutable fields are shared state that the task
 * and continuation objects receive through this instance.
 */
package app.meeting4

import app.context.MeetingClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.meeting3.CameraFace
import app.meeting3.VideoCaptureSpec.Bitrate
import meeting.MediaKind
import app.meeting4.MediaTypeMapper.toMediaType
import app.net.Dimensions
import app.net.ServerCredentials
import app.net.ToggleOptions
import rtcp.meetings.result.MeetingsClientException
import app.media.webrtc.BundlePolicy
import app.media.webrtc.ConnectionState
import rtc.EncodingWrapper
import app.media.webrtc.IceCandidate2
import app.media.webrtc.LocalAudioTrack
import app.media.webrtc.MediaStreamHolder
import rtc.PeerConnectionConfig
import rtc.PeerConnectionWrapper
import app.media.webrtc.RtpSenderWrapper
import app.media.webrtc.SdpSemantics
import app.media.webrtc.SessionNegotiator
import app.media.webrtc.TrackState
import meeting.video.RtcpMeetingVideo

/**
 * webSocketConnected is a lambda, so each call reads the current socket state. It is handed to
 * every new peer observer and also goes into the retry log line.
 */
class UpStreamConnection(
    val coroutineScope: CoroutineScope,
    val mediaConnectionMode: MediaKind,
    val statusListener: RtcStatsCollector?,
    val webSocketConnected: () -> Boolean,
    val isNetworkAvailable: () -> Boolean
) {

    /**
     * The height of this value picks the layering encodings, and a null config counts as height 0.
     */
    var streamConfig: Dimensions? = null
    var muteDetectorState: RtcpMeetingVideo? = null
    var secondaryEnabled: Boolean = false
    var connectionListener: ConnectionListener? = null
    var iceUsername: String? = null
    var icePassword: String? = null
    /**
     * Each inner list is one group of server URLs, and retryIndex chooses which group
     * createPeerConnection uses.
     */
    var iceServerGroups: List<List<String>>? = null
    var retryJob: Job? = null
    var retryInProgress: Boolean = false
    var retrySuccess: Boolean = false
    var disposed: Boolean = false
    /**
     * retryIndex must stay below the size of iceServerGroups, or createPeerConnection throws when
     * it indexes the list.
     */
    var retryIndex: Int = 0
    var trackListener: ((Any?, Any?, Any?) -> Unit)? = null
    var bitrateListener: ((Int) -> Unit)? = null
    var peerConnection: PeerConnectionWrapper? = null
    /**
     * These are buffered ICE candidates. takePendingStats copies and empties the list, and dispose
     * and resetConnection drop it.
     */
    var pendingStats: ArrayList<IceCandidate2>? = null
    var pendingId: String? = null
    /**
     * This flag is one of the two conditions that let applyVideoBitrate notify bitrateListener.
     * resetConnection clears it.
     */
    var reconnection: Boolean = false
    var connectJob: Job? = null
    var connected: Boolean = false

    /**
     * The field is volatile so that a write on one thread is seen by readers on other threads.
     * Every new peer connection starts with it false.
     */
    @Volatile
    var ready: Boolean = false
    var streamHandle: MediaStreamHolder? = null
    var primaryTransceiver: SessionNegotiator? = null
    var secondaryTransceiver: LocalAudioTrack? = null
    var videoTransceiver: SessionNegotiator? = null
    var audioTransceiver: LocalAudioTrack? = null
    /**
     * The four senders are set only by attachTracks. They are cleared together when the peer
     * connection is replaced or the tracks are released.
     */
    var primarySender: RtpSenderWrapper? = null
    var secondarySender: RtpSenderWrapper? = null
    var videoSender: RtpSenderWrapper? = null
    var audioSender: RtpSenderWrapper? = null
    var bitrateConfig: Bitrate? = null
    /**
     * addVideoSender resets this flag to false on each call. Only a call to setScalabilityMode
     * that does not throw sets it back to true.
     */
    var scalabilityApplied: Boolean = false
    var layeringConfig: VideoLayeringConfig = VideoLayeringConfig()
    var currentSubCategory = SubCategory.UNDEFINED
    /**
     * Each limitedParallelism(1) view runs at most one coroutine at a time, so work sent to the
     * same view runs in series. retryTrigger carries the retry delay job.
     */
    val eventFlow = Dispatchers.Default.limitedParallelism(1)

    val stateFlow = Dispatchers.IO.limitedParallelism(1)
    val retryTrigger = Dispatchers.IO.limitedParallelism(1)
    val networkState = MutableStateFlow(app.meeting3.ConnectionState.NONE)

    /**
     * The settings are stored before the switch to Main, so the task and any later attachTracks
     * read the same values. The call suspends until the task's invoke returns.
     */
    suspend fun connectUpstream(
        streamConfig: Dimensions? = null,
        bitrateConfig: Bitrate? = null,
        mediaSettings: CameraFace = CameraFace.FRONT,
        reconnect: Boolean,
        onStart: () -> Unit,
        toggleOptions: ToggleOptions = ToggleOptions(),
        onJoined: () -> Unit = {},
        onMuteChanged: () -> Unit = {},
        onError: () -> Unit = {},
        layering: VideoLayeringConfig = VideoLayeringConfig()
    ) {
        this.streamConfig = streamConfig
        this.bitrateConfig = bitrateConfig
        this.layeringConfig = layering
        withContext(Dispatchers.Main) {
            UpStreamConnectionTask(
                connection = this@UpStreamConnection,
                startInfo = onStart,
                subCategory = reconnect,
                toggleOptions = toggleOptions,
                error = onError,
                streamConfig = streamConfig,
                bitrateConfig = bitrateConfig,
                mediaSettings = mediaSettings,
                mute = onMuteChanged,
                complete = onJoined,
                layeringConfig = layering
            ).invoke()
        }
    }

    /**
     * The result is whatever muteDetectorState holds after VideoTrackCreator returns, which is
     * null if nothing set it.
     */
    suspend fun startVideoUpstream(
        streamConfig: Dimensions,
        bitrateConfig: Bitrate?,
        mediaSettings: CameraFace,
        timeoutMillis: Long,
        reconnect: Boolean,
        onStart: () -> Unit,
        onJoined: () -> Unit,
        onError: () -> Unit,
        layering: VideoLayeringConfig
    ): RtcpMeetingVideo? {
        withContext(Dispatchers.Main) {
            VideoTrackCreator(
                streamConnection = this@UpStreamConnection,
                videoConfig = streamConfig,
                trackOptions = bitrateConfig,
                facing = mediaSettings,
                layering = layering,
                idSuffix = timeoutMillis,
                isEnabled = reconnect,
                onVideoConstraintsApplied = onStart,
                onVideoCaptureStarted = onJoined,
                onVideoCaptureFailed = onError
            ).invoke()
        }
        return muteDetectorState
    }

    /**
     * Throws the current peer connection away and builds a new one on the next ICE server group.
     * The observer is detached before dispose, so the old wrapper no longer calls back into this
     * object. Local tracks and the stream handle are kept for the rebuild.
     */
    fun resetConnection() {
        peerConnection?.observer = null
        peerConnection?.dispose()
        peerConnection = null
        audioSender = null
        videoSender = null
        primarySender = null
        secondarySender = null
        pendingStats = null
        pendingId = null
        trackListener = null
        reconnection = false
        disposed = true
        // Move on to the next ICE server group
        iceServerGroups?.size?.takeIf { it > 0 }?.let { groupCount ->
            retryIndex = (retryIndex + 1) % groupCount
        }
        currentSubCategory = currentSubCategory
        // peerConnection was set to null above, so this branch always runs. With 3 server groups
        // and retryIndex 2, the index has already wrapped to 0, so the new connection uses group
        // 0. With an empty or null group list the index stays where it was.
        if (peerConnection == null) {
            createPeerConnection()
        }
        // Tracks go in before the offer coroutine starts, because a WebRTC offer describes only
        // the senders that exist when it is created.
        attachTracks()
        coroutineScope.launch(Dispatchers.Default) {
            OfferSdpContinuation(this@UpStreamConnection, false).invoke()
        }
    }

    /**
     * Needs iceUsername, icePassword and iceServerGroups to be non-null and retryIndex to be in
     * range. Otherwise the !! or the list index throws. Bundle policy is MaxCompat and SDP
     * semantics are Unified Plan.
     */
    fun createPeerConnection() {
        peerConnection = PeerConnectionWrapper(
            config = PeerConnectionConfig(
                bundlePolicy = BundlePolicy.MaxCompat,
                iceServers = ServerCredentials(
                    userName = iceUsername!!,
                    credential = icePassword!!,
                    servers = iceServerGroups!![retryIndex]
                ).toParticipantList(),
                sdpSemantics = SdpSemantics.UNIFIED_PLAN
            )
        )
        ready = false
        peerConnection?.let { wrapper ->
            val callback = UpStreamPeerObserver(this, wrapper, webSocketConnected)
            wrapper.observer = callback
        }
    }

    /**
     * Works in two phases. The guard returns silently if the track for this mode is missing or
     * ended, or if the peer connection is Closed or Failed. Then the track is added as a sender.
     * If peerConnection is null, its state reads as null and passes the guard, but the ?. calls
     * then leave the senders null.
     */
    fun attachTracks() {
        when (mediaConnectionMode) {
            MediaKind.AUDIO -> {
                audioTransceiver?.takeIf {
                    it.state?.value !is TrackState.Ended &&
                            peerConnection?.connectionState() != ConnectionState.Closed &&
                            peerConnection?.connectionState() != ConnectionState.Failed
                } ?: return
            }
            MediaKind.VIDEO -> {
                videoTransceiver?.takeIf {
                    it.state?.value !is TrackState.Ended &&
                            peerConnection?.connectionState() != ConnectionState.Closed &&
                            peerConnection?.connectionState() != ConnectionState.Failed
                } ?: return
            }
            // When secondaryEnabled is set, the secondary track must exist, must not yet have a
            // sender and must not be ended. After both senders exist, a second call returns early.
            // Without a secondary track, only the primary is checked.
            MediaKind.SCREEN_SHARE -> {
                primaryTransceiver?.takeIf {
                    it.state?.value !is TrackState.Ended &&
                            (!secondaryEnabled || (secondaryTransceiver != null && secondarySender == null && secondaryTransceiver!!.state?.value !is TrackState.Ended)) &&
                            peerConnection?.connectionState() != ConnectionState.Closed &&
                            peerConnection?.connectionState() != ConnectionState.Failed
                } ?: return
            }
        }

        // Failures are logged and never rethrown, including a !! on a null stream handle. A sender
        // assigned before the failure keeps its value. For example, if the secondary addTrack
        // succeeds and the primary one throws, secondarySender is set and primarySender is not.
        try {
            when (mediaConnectionMode) {
                MediaKind.AUDIO -> {
                    audioSender = peerConnection?.addTrack(audioTransceiver!!, streamHandle!!)
                }
                MediaKind.VIDEO -> {
                    videoSender = addVideoSender()
                    // Bitrate limits can only be applied once the video sender exists.
                    applyVideoBitrate()
                }
                MediaKind.SCREEN_SHARE -> {
                    if (secondaryEnabled) {
                        secondarySender = peerConnection?.addTrack(secondaryTransceiver!!, streamHandle!!)
                    }
                    primarySender = peerConnection?.addTrack(primaryTransceiver!!, streamHandle!!)
                }
            }
        } catch (trackException: Exception) {
            val mediaLog = MeetingClient.logger
            mediaLog?.error(
                "UpStreamConnection",
                "mediaConnectionMode $mediaConnectionMode addTrack failed with ${trackException.stackTraceToString()}"
            )
        }
    }

    /**
     * Keeps only the lines about video layering. The m=video, a=rid and a=simulcast prefixes are
     * matched case-sensitively, and the codec name in an a=rtpmap line is matched
     * case-insensitively. For example, "a=rtpmap:96 VP8/90000" is kept and "a=rtpmap:111
     * opus/48000" is dropped. The kept lines are joined with " | ".
     */
    fun summarizeSdp(sdp: String) = sdp.lineSequence()
        .filter(::isVideoSdpLine)
        .map(::trimLine)
        .joinToString(" | ")

    /**
     * Does nothing without a video sender. In simulcast mode it compares the sender's encodings
     * with the count layeringConfig gives for the current height. For example, 3 expected and 3
     * present with 1 inactive still logs a layer problem. Any exception is logged with its message
     * only.
     */
    fun logSenderParameters(stage: String) {
        try {
            val sender = videoSender ?: return
            val parameters = sender.getParameters()
            val encodings = parameters.getEncodings().joinToString { describeEncoding(it) }
            val codecs = parameters.getCodecs().map { it.name() }
            MeetingsLogger.logWithTag(
                "RTCP_VideoLayering",
                "sender parameters ($stage) encodings=[$encodings] codecs=$codecs",
                android.util.Log.INFO
            )
            if (layeringConfig.mode() == LayeringMode.SIMULCAST) {
                val expectedEncodings = layeringConfig.encodings(streamConfig?.height ?: 0).size
                val inactive = parameters.getEncodings().count { !it.encoding.active }
                if (parameters.getEncodings().size < expectedEncodings || inactive > 0) {
                    MeetingsLogger.logWithTag(
                        "RTCP_VideoLayering",
                        "simulcast layer problem ($stage): expectedEncodings=$expectedEncodings actual=${parameters.getEncodings().size} inactive=$inactive",
                        android.util.Log.INFO
                    )
                }
            }
        } catch (exception: Exception) {
            MeetingsLogger.logWithTag(
                "RTCP_VideoLayering",
                "sender parameters ($stage) unavailable: ${exception.message}",
                android.util.Log.INFO
            )
        }
    }

    /**
     * The servers value in the log only says whether the current group has URLs.
     */
    fun createConnectionWithRetry(subCategory: SubCategory) {
        // Three branches are tried in order. After a successful retry, the existing peer
        // connection is reused if there is one, and the TURN details are not checked. Missing TURN
        // details throw. Otherwise a full rebuild starts and a retry delay job is scheduled.
        val retryLog = MeetingClient.logger
        retryLog?.log(
            "UpStreamConnection",
            "createConnectionWithRetry mediaConnectionMode=$mediaConnectionMode, servers=${!iceServerGroups?.getOrNull(retryIndex).isNullOrEmpty()}, retryIndex=$retryIndex, retryMechanismInProgress=$retryInProgress, retryMechanismSuccess=$retrySuccess, wmsConnected=${webSocketConnected()}, subCategory=$subCategory"
        )
        when {
            retrySuccess -> {
                currentSubCategory = subCategory
                if (peerConnection == null) {
                    createPeerConnection()
                }
                attachTracks()
                coroutineScope.launch(Dispatchers.Default) {
                    OfferSdpContinuation(this@UpStreamConnection, false).invoke()
                }
            }
            iceUsername == null || icePassword == null || iceServerGroups == null -> {
                throw MeetingsClientException("Turn server details not available.")
            }
            else -> {
                retryInProgress = true
                // sdpAnswer = true keeps the local tracks. UNDEFINED never equals this mode's
                // reconnect category, so dispose also cancels the jobs and disposes the peer
                // connection.
                dispose(subCategory = SubCategory.UNDEFINED, sdpAnswer = true)
                // This line must come after dispose, which overwrote currentSubCategory with
                // UNDEFINED.
                currentSubCategory = subCategory
                createPeerConnection()
                attachTracks()
                coroutineScope.launch(Dispatchers.Default) {
                    OfferSdpContinuation(this@UpStreamConnection, false).invoke()
                }
                // Only one retry delay job runs at a time. Any previous job is cancelled before
                // the new one starts on the single-lane retryTrigger.
                retryJob?.cancel()
                retryJob = coroutineScope.launch(retryTrigger) {
                    ReconnectDelayContinuation2(this@UpStreamConnection).run()
                }
            }
        }
    }

    /**
     * With sdpAnswer false, every local track, sender, mute detector, config and the stream handle
     * is released. With true, they stay for a rebuild. Stats collection for this upstream media
     * type stops in both cases.
     */
    fun dispose(subCategory: SubCategory, sdpAnswer: Boolean) {
        currentSubCategory = subCategory
        val dispatcher = statusListener
        dispatcher?.stop(ConnectionType.UP_STREAM, mediaConnectionMode.toMediaType())
        if (!sdpAnswer) {
            videoTransceiver?.dispose()
            videoTransceiver = null
            videoSender = null
            primaryTransceiver?.dispose()
            primaryTransceiver = null
            secondaryTransceiver?.dispose()
            secondaryTransceiver = null
            primarySender = null
            secondarySender = null
            audioTransceiver?.dispose()
            audioTransceiver = null
            audioSender = null
            muteDetectorState?.videoSink?.stopMuteDetector()
            muteDetectorState = null
            streamConfig = null
            bitrateConfig = null
            streamHandle = null
        }
        // A reconnect category that matches this connection's own mode keeps the peer connection
        // and its jobs alive. Any other category disposes them.
        val shouldCancelJob = subCategory != when (mediaConnectionMode) {
            MediaKind.AUDIO -> SubCategory.RECONNECT_AUDIO_UPSTREAM
            MediaKind.VIDEO -> SubCategory.RECONNECT_VIDEO_UPSTREAM
            MediaKind.SCREEN_SHARE -> SubCategory.RECONNECT_SCREEN_SHARE_UPSTREAM
        }
        // For example, in VIDEO mode RECONNECT_VIDEO_UPSTREAM keeps the peer connection,
        // connectJob and retryJob. RECONNECT_AUDIO_UPSTREAM or UNDEFINED cancel them all and
        // dispose the connection.
        if (shouldCancelJob) {
            connectJob?.cancel()
            connectJob = null
            retryJob?.cancel()
            peerConnection?.dispose()
            peerConnection = null
        }
        // Buffered candidates and the track listener belong to the old negotiation, so they are
        // dropped whichever branch ran.
        pendingStats = null
        pendingId = null
        trackListener = null
        val disposeLog = MeetingClient.logger
        disposeLog?.log(
            "UpStreamConnection",
            "Dispose mediaConnectionMode=$mediaConnectionMode, retryMechanismInProgress=$retryInProgress"
        )
    }

    /**
     * The flag is set only when setScalabilityMode returns normally. A failure is written both to
     * the layering log and to the client logger.
     */
    fun setScalabilityMode(sender: RtpSenderWrapper?) {
        try {
            sender?.setScalabilityMode("L3T3")
            scalabilityApplied = true
            MeetingsLogger.logWithTag(
                "RTCP_VideoLayering",
                "setScalabilityMode L3T3 applied",
                android.util.Log.INFO
            )
        } catch (exception: Exception) {
            MeetingsLogger.logWithTag(
                "RTCP_VideoLayering",
                "setScalabilityMode failed: ${exception.message}",
                android.util.Log.INFO
            )
            val scalabilityLog = MeetingClient.logger
            scalabilityLog?.error("UpStreamConnection", "setScalabilityMode failed ${exception.stackTraceToString()}")
        }
    }

    /**
     * Requires videoTransceiver and streamHandle. A null in either throws here, and attachTracks
     * catches it. isSimulcast is true exactly when the plain addTrack shortcut below is not taken.
     */
    fun addVideoSender(): RtpSenderWrapper? {
        val transceiver = videoTransceiver!!
        val stream = streamHandle!!
        var preferredCodecApplied = false
        scalabilityApplied = false

        val layoutMode = layeringConfig.mode()
        val isSimulcast = (layeringConfig.codec != null || layeringConfig.mode() != LayeringMode.NONE)
        MeetingsLogger.logWithTag(
            "RTCP_VideoLayering",
            "addVideoSender layering=$layeringConfig mode=$layoutMode needsTransceiver=$isSimulcast",
            android.util.Log.INFO
        )

        // This is a log line only. Layering still follows layeringConfig.mode().
        if (layeringConfig.isUpstreamSimulcast && layeringConfig.mode() != LayeringMode.SIMULCAST) {
            MeetingsLogger.logWithTag(
                "RTCP_VideoLayering",
                "simulcast enabled by server but not used: codec=${layeringConfig.codec} (needs VP8/H264)",
                android.util.Log.INFO
            )
        }

        // With no codec and no layering there is nothing to configure, so a plain addTrack is
        // enough.
        if (layeringConfig.codec == null && layeringConfig.mode() == LayeringMode.NONE) {
            return peerConnection?.addTrack(transceiver, stream)
        }

        return try {
            val encodings = layeringConfig.encodings(streamConfig?.height ?: 0)
            MeetingsLogger.logWithTag(
                "RTCP_VideoLayering",
                "addTransceiver sendEncodings=${encodings}",
                android.util.Log.INFO
            )
            // A null peer connection makes addTransceiver yield null, and this return leaves
            // addVideoSender with null.
            val handle = peerConnection?.addTransceiver(
                stream = transceiver,
                streamIds = listOf(stream),
                encodings = encodings
            ) ?: return null
            // The result is true only when a codec is configured and setPreferredCodec returns
            // true. A null codec gives null, which does not equal true, so the result is false.
            preferredCodecApplied = layeringConfig.codec?.let { handle.setPreferredCodec(it.mimeType) } == true
            MeetingsLogger.logWithTag(
                "RTCP_VideoLayering",
                "setCodecPreferences codec=${layeringConfig.codec} preferred=$preferredCodecApplied",
                android.util.Log.INFO
            )
            if (layeringConfig.codec != null && !preferredCodecApplied) {
                val codecLog = MeetingClient.logger
                codecLog?.error(
                    "UpStreamConnection",
                    "Codec ${layeringConfig.codec} not supported, using platform default"
                )
            }
            val sender = handle.getSender()
            // L3T3 is requested only in SVC_L3T3 mode and only after the codec preference was
            // accepted.
            if (layeringConfig.mode() == LayeringMode.SVC_L3T3 && preferredCodecApplied) {
                setScalabilityMode(sender)
            }
            logSenderParameters("after addTransceiver")
            sender
        } catch (exception: Exception) {
            MeetingsLogger.logWithTag(
                "RTCP_VideoLayering",
                "addTransceiver failed, falling back to addTrack: ${exception.message}",
                android.util.Log.INFO
            )
            val fallbackLog = MeetingClient.logger
            fallbackLog?.error(
                "UpStreamConnection",
                "addTransceiver failed, falling back to addTrack ${exception.stackTraceToString()}"
            )
            // If this fallback addTrack also throws, the exception reaches the catch in
            // attachTracks.
            peerConnection?.addTrack(transceiver, stream)
        }
    }

    /**
     * Does nothing while bitrateConfig is null.
     */
    fun applyVideoBitrate() {
        bitrateConfig?.let { bitrate ->
            val simulcast = layeringConfig.mode() == LayeringMode.SIMULCAST
            MeetingsLogger.logWithTag(
                "RTCP_VideoLayering",
                "applyVideoBitrate bitrate=$bitrate simulcast=$simulcast connected=$connected reconnection=$reconnection",
                android.util.Log.INFO
            )
            // In simulcast mode the per-layer encodings set by addTransceiver are left untouched,
            // and only the stream-wide limits are skipped.
            if (!simulcast) {
                videoSender?.setEncodingBitrates(bitrate.minBitrateBps, bitrate.maxBitrateBps, bitrate.bitratePriority)
            }
            // The listener hears only once connected or reconnecting. The simulcast layers' own
            // bitrates are in no file, so simulcast reports the stream's max bitrate too.
            if (connected || reconnection) {
                bitrateListener?.invoke(bitrate.maxBitrateBps)
            }
        }
    }

    /**
     * Mutes by disabling the track or tracks for this mode. For video, the mute detector's sink is
     * removed first, so it stops receiving frames from the disabled track.
     */
    fun resetConnectionState() {
        when (mediaConnectionMode) {
            MediaKind.AUDIO -> {
                audioTransceiver?.setEnabled(enabled = false)
            }
            MediaKind.VIDEO -> {
                muteDetectorState?.let { detector ->
                    videoTransceiver?.removeSink(detector.videoSink)
                }
                videoTransceiver?.setEnabled(enabled = false)
            }
            MediaKind.SCREEN_SHARE -> {
                primaryTransceiver?.setEnabled(enabled = false)
                secondaryTransceiver?.setEnabled(enabled = false)
            }
        }
    }

    /**
     * Mirrors resetConnectionState in reverse order. The video track is enabled before the mute
     * detector's sink is attached again.
     */
    fun unmuteMedia() {
        when (mediaConnectionMode) {
            MediaKind.AUDIO -> {
                audioTransceiver?.setEnabled(enabled = true)
            }
            MediaKind.VIDEO -> {
                videoTransceiver?.setEnabled(enabled = true)
                muteDetectorState?.let { detector ->
                    videoTransceiver?.addSink(detector.videoSink)
                }
            }
            MediaKind.SCREEN_SHARE -> {
                primaryTransceiver?.setEnabled(enabled = true)
                secondaryTransceiver?.setEnabled(enabled = true)
            }
        }
    }

    /**
     * Copies each buffered candidate into this package's IceCandidate2 type, then empties the
     * buffer. The list object itself stays in place for later additions. The result is null when
     * there is no buffer.
     */
    fun takePendingStats(): ArrayList<app.meeting4.IceCandidate2>? {
        val snapshot = pendingStats?.map { app.meeting4.IceCandidate2(it.sdpMLineIndex, it.candidate, it.sdpMid) }?.let(::ArrayList)
        pendingStats?.clear()
        return snapshot
    }

    companion object {
        /**
         * Only a=rtpmap lines naming one of these codecs survive summarizeSdp.
         */
        val supportedCodecs = listOf("VP8", "VP9", "H264", "AV1")

        fun isVideoSdpLine(it: String) =
            it.startsWith("m=video", ignoreCase = false) ||
                it.startsWith("a=rid", ignoreCase = false) ||
                it.startsWith("a=simulcast", ignoreCase = false) ||
                (it.startsWith("a=rtpmap", ignoreCase = false) &&
                    supportedCodecs.any { codec -> it.contains(codec, ignoreCase = true) })

        @JvmStatic
        fun trimLine(it: String) = it.trim()

        /** One encoding's layer settings as text (the sender parameters log line; StateMapper is its Java form). */
        @JvmStatic
        fun describeEncoding(e: EncodingWrapper) = buildString {
            // Fields are appended in a fixed order into one brace-wrapped string, and a null field
            // prints as "null".
            append("{rid=").append(e.encoding.rid)
                .append(" active=").append(e.encoding.active)
                .append(" maxBitrate=").append(e.encoding.maxBitrateBps)
                .append(" scale=").append(e.encoding.scaleResolutionDownBy)
                .append(" temporalLayers=").append(e.encoding.numTemporalLayers)
                .append(" scalabilityMode=").append(e.encoding.scalabilityMode)
                .append(" ssrc=").append(e.encoding.ssrc)
                .append("}")
        }
    }

    /**
     * True whenever a wrapper exists, whatever its connection state.
     */
    val isConnectionCreated: Boolean
        get() = peerConnection != null

    /**
     * Reads the enabled flag of the track for this mode, and a missing track counts as false. For
     * screen share, the primary track must be enabled, and when secondaryEnabled is set, the
     * secondary track must be enabled too.
     */
    val isSending: Boolean
        get() = when (mediaConnectionMode) {
            MediaKind.AUDIO -> {
                audioTransceiver?.track?.enabled() ?: false
            }
            MediaKind.VIDEO -> {
                videoTransceiver?.track?.enabled() ?: false
            }
            MediaKind.SCREEN_SHARE -> {
                primaryTransceiver?.let {
                    it.track.enabled() &&
                            (!secondaryEnabled || (secondaryTransceiver?.track?.enabled() ?: false))
                } ?: false
            }
        }
}
