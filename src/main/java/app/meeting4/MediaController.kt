package app.meeting4

import app.media.webrtc.LocalAudioTrack
import app.media.webrtc.UserMedia
import app.meeting3.AudioProcessingSpec
import app.meeting3.CameraFace
import app.meeting3.ConnectionState
import app.meeting3.LayoutMode
import app.meeting3.StreamType
import app.meeting3.VideoCaptureSpec
import app.net.ControlPacket
import app.net.Dimensions
import app.net.ToggleOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import meeting.MediaKind
import meeting.video.RtcpMeetingVideo
import rtcp.meetings.result.MeetingsClientException
import rtcp.meetings.result.MeetingsClientResult
import rtcp.meetings.result.toResult
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.random.Random

class MediaController(
    val coroutineScope: CoroutineScope,
    val getTimeMillis: () -> Long
) {
    var audioChannel: DownStreamConnection? = null
    /** The video downstream as it is made and dropped, so its state can be followed before it exists (getSessionUpdates). */
    val videoChannelFlow = kotlinx.coroutines.flow.MutableStateFlow<DownStreamConnection?>(null)
    var videoChannel: DownStreamConnection?
        get() = videoChannelFlow.value
        set(value) { videoChannelFlow.value = value }
    /** The screen share's downstream as it is made and dropped (getSessionUpdates), as the video one's. */
    val screenChannelFlow = kotlinx.coroutines.flow.MutableStateFlow<DownStreamConnection?>(null)
    var screenChannel: DownStreamConnection?
        get() = screenChannelFlow.value
        set(value) { screenChannelFlow.value = value }

    var audioConnection: UpStreamConnection? = null
    var videoConnection: UpStreamConnection? = null
    var dataConnection: UpStreamConnection? = null
    var dataChannelConnection: DataChannelConnection? = null

    var conferenceId: String? = null
    var sessionToken: String? = null
    // The TURN servers' URL groups the connections try in turn (their serverUrls/iceServerGroups).
    var participantIds: List<List<String>>? = null

    // The video downstream's stream id -> user id (stage first, then grid), which its sinks are named by; set by no file.
    var primaryStreamIds: Map<String, String>? = null
    var secondaryStreamIds: Map<String, String>? = null

    var isMuted: Boolean = false
    var isConnecting: Boolean = false
    var audioStats: Map<String, Any>? = null
    var videoStats: Map<String, Any>? = null
    var screenStats: Map<String, Any>? = null

    /**
     * The first element is the audio flag and the second is the video flag, as set by
     * setConnectionFlags.
     */
    var connectionState: Pair<Boolean, Boolean> = false to false

    // The connections' listeners ask these (AudioUpstreamCallback, VideoDownStreamListener, ...):
    // the flags answer Boolean, onScreenStarted the layout; their defaults are the companion's.
    var onAudioStarted: () -> Boolean = ::isAudioMuteSupported
    var onVideoStarted: () -> Boolean = ::isVideoMuteSupported
    var onDataStarted: () -> Unit = ::getUnitValue
    var onScreenStarted: () -> LayoutMode = ::getStage
    var onStopped: () -> Boolean = ::isScreenShareSupported

    var mediaState: Pair<Any?, Any?> = null to null

    fun releaseAllConnections() {
        // Every dispose call runs inside one runCatching, so if an earlier dispose throws, the
        // later ones are skipped and no reference is cleared to null.
        runCatching {
            val host = SubCategory.UNDEFINED
            audioConnection?.dispose(host, false)
            videoConnection?.dispose(host, false)
            dataConnection?.dispose(host, false)
            dataChannelConnection?.disposeConnection(host)
            audioChannel?.disposeConnection(host)
            videoChannel?.disposeConnection(host)
            screenChannel?.disposeConnection(host)
            // References are cleared only after all disposes have run, so the dispose calls above
            // still see every connection.
            audioConnection = null
            videoConnection = null
            dataConnection = null
            dataChannelConnection = null
            audioChannel = null
            videoChannel = null
            screenChannel = null
            Unit
        }.toResult()
    }

    // Logs the sub category's COMPLETED state (CompleteStateLambda) in the background.
    fun launchStateUpdate(subCategory: SubCategory, value: StringValue?) {
        // Runs on Dispatchers.Default. Failures surface only through the scope's exception
        // handling, never to the caller.
        coroutineScope.launch(Dispatchers.Default, block = CompleteStateLambda(subCategory, value, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Turns the audio downstream's remote tracks on or off (ConnectionToggleLambda), in the background. */
    fun setEnabled(enabled: Boolean) {
        coroutineScope.launch(block = ConnectionToggleLambda(enabled, this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun setMediaKind(mediaConnectionMode: MediaKind) {
        // Dispatches on the ordinal, so reordering the MediaKind constants changes which
        // channel is switched to relay-only. A null channel is skipped silently.
        when (mediaConnectionMode.ordinal) {
            0 -> audioChannel?.relayOnly = true
            1 -> videoChannel?.relayOnly = true
            2 -> screenChannel?.relayOnly = true
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun isModeActive(mediaConnectionMode: MediaKind): Boolean {
        // Returns false when the channel has not been created yet, not only when relay-only is
        // off.
        return when (mediaConnectionMode.ordinal) {
            0 -> audioChannel?.relayOnly == true
            1 -> videoChannel?.relayOnly == true
            2 -> screenChannel?.relayOnly == true
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun setAudioMuted(muted: Boolean) {
        runCatching {
            // The muted flag is passed through as the dispose flag. Any exception is caught and
            // turned into a result that this method discards.
            audioConnection?.dispose(SubCategory.UNDEFINED, muted)
            Unit
        }.toResult()
    }

    fun setVideoMuted(muted: Boolean) {
        runCatching {
            videoConnection?.dispose(SubCategory.UNDEFINED, muted)
            Unit
        }.toResult()
    }

    fun disconnectAudioChannel() {
        runCatching {
            audioChannel?.disposeConnection(SubCategory.UNDEFINED)
            Unit
        }.toResult()
    }

    fun isAudioConnected(): Boolean = audioConnection?.isSending == true
    fun hasAudioTrack(): Boolean = audioConnection?.audioTransceiver != null
    fun hasVideoTrack(): Boolean = videoConnection?.videoTransceiver != null

    /** The state of one stream's connection; the downstream connections keep no state of their own (NONE). */
    fun getTrackState(type: StreamType): ConnectionState = when (type) {
        StreamType.AUDIO_UP_STREAM -> audioConnection?.networkState?.value
        StreamType.VIDEO_UP_STREAM -> videoConnection?.networkState?.value
        StreamType.SCREEN_SHARE_UP_STREAM -> dataConnection?.networkState?.value
        StreamType.DATA_CHANNEL -> dataChannelConnection?.stateFlow?.value
        else -> null
    } ?: ConnectionState.NONE
    fun isVideoConnected(): Boolean = videoConnection?.isSending == true

    fun setConnectionFlags(audio: Boolean, video: Boolean) {
        connectionState = audio to video
    }

    fun disconnectVideoChannel() {
        runCatching {
            videoChannel?.disposeConnection(SubCategory.UNDEFINED)
            Unit
        }.toResult()
    }

    fun disconnectScreenChannel() {
        runCatching {
            screenChannel?.disposeConnection(SubCategory.UNDEFINED)
            Unit
        }.toResult()
    }

    @Throws(MeetingsClientException::class)
    fun sendDataChannelText(
        dataChannelMessageType: MessageType,
        conferenceId: String,
        message: String,
        userIds: List<String>,
    ): Boolean {
        // This fails fast with an exception instead of returning false, so a false result means
        // only that the send itself did not succeed.
        val msg = dataChannelConnection
            ?: throw MeetingsClientException(
                "Data channel connection not created! Please make sure initMeetingSession returns onSuccess and isMeetingConnectionEstablished returns true"
            )
        // The packet's slots in the codec's order, as AuthMessageListener fills them (type, retry,
        // fcid, seqId, peerId, userId, message): the int is the message type, the byte the version.
        val pkt = ControlPacket()
        pkt.id = dataChannelMessageType.value
        pkt.type = 1
        pkt.value1 = conferenceId
        // Each packet gets a fresh random request id (the auth packet's random peer id), so two
        // sends of the same text remain distinguishable; the label is empty (its empty seqId).
        pkt.value2 = ""
        pkt.value3 = generateRandomToken()
        // Recipients travel as a JSON array string inside the packet, not as a list field; an
        // empty list encodes as "[]".
        pkt.value4Key = MeetingApiUtils.json.encodeToString(ListSerializer(String.serializer()), userIds)
        pkt.value4Value = message
        return msg.sendData(pkt)
    }

    suspend fun sendDataChannelMessage(
        streamId: String,
        userIds: List<app.media.webrtc.IceCandidate2>,
        action: (Any?, Any?, Any?) -> Unit,
    ): MeetingsClientResult<SetAnswerData?> = runCatching {
        // Runs in the controller's scope context, not the caller's, so the channel call uses the
        // session's dispatcher. A missing connection yields a successful null result.
        withContext(coroutineScope.coroutineContext) {
            // The audio upstream's answer: the steps SetAnswerLambda runs on the video connection.
            audioConnection?.let { conn ->
                withContext(Dispatchers.Default) { SendAnswerJob(conn, streamId).run() }
                userIds.forEach { conn.peerConnection?.addIceCandidate(it) }
                conn.trackListener = action
                SetAnswerData(conn.takePendingStats() ?: emptyList(), conn.reconnection, conn.currentSubCategory)
            }
        }
    }.toResult()

    suspend fun sendMessageToParticipants(
        streamId: String,
        userIds: List<app.media.webrtc.IceCandidate2>,
        action: (Any?, Any?, Any?) -> Unit,
    ): MeetingsClientResult<SetAnswerData?> = runCatching {
        withContext(coroutineScope.coroutineContext) {
            SetAnswerLambda(this@MediaController, streamId, userIds, action).run()
        }
    }.toResult()

    suspend fun sendDataMessage(
        streamId: String,
        userIds: List<app.media.webrtc.IceCandidate2>,
        action: (Any?, Any?, Any?) -> Unit,
    ): MeetingsClientResult<SetAnswerData?> = runCatching {
        withContext(coroutineScope.coroutineContext) {
            ApplyIceCandidatesTask(this@MediaController, streamId, userIds, action).run()
        }
    }.toResult()

    suspend fun setAudioEnabled(enabled: Boolean): MeetingsClientResult<Unit> = runCatching {
        // Track creation and disposal run on the IO dispatcher, off the caller's thread.
        withContext(Dispatchers.IO) {
            audioConnection?.let {
                val sub = SubCategory.UNDEFINED
                // Enabling makes the track (enabled) and sends it. Disabling disposes the connection
                // with a false flag, which releases the track.
                if (enabled) {
                    it.connectUpstream(reconnect = true, onStart = {})
                } else {
                    it.dispose(sub, false)
                }
            }
        }
        Unit
    }.toResult()

    suspend fun connectMedia(
        dimensions: Dimensions,
        bitrate: VideoCaptureSpec.Bitrate?,
        cameraFace: CameraFace,
        onReady: () -> Unit,
        onStarted: () -> Unit,
        onComplete: () -> Unit,
        ru: VideoLayeringConfig,
    ): MeetingsClientResult<RtcpMeetingVideo?> = runCatching {
        // A missing video connection gives a successful null result, not a failure.
        val conn = videoConnection ?: return@runCatching null
        conn.startVideoUpstream(
            dimensions,
            bitrate,
            cameraFace,
            getTimeMillis(),
            true,
            onReady,
            onStarted,
            onComplete,
            ru
        )
    }.toResult()

    suspend fun startVideoSession(
        dimensions: Dimensions,
        audio: Boolean,
    ): MeetingsClientResult<Unit> = runCatching {
        val connection = dataConnection ?: return@runCatching
        connection.apply {
            secondaryEnabled = audio
            // Stream config and the screen share track are set only while no primary transceiver
            // exists, so repeated calls just update secondaryEnabled.
            if (primaryTransceiver == null) {
                streamConfig = dimensions
                withContext(Dispatchers.IO) {
                    connection.connectUpstream(dimensions, reconnect = true, onStart = {})
                }
            }
        }
        Unit
    }.toResult()

    suspend fun startAudioSession(dimensions: Dimensions): MeetingsClientResult<Unit> = runCatching {
        val connection = dataConnection ?: return@runCatching
        connection.streamConfig = dimensions
        withContext(Dispatchers.IO) {
            // The screen's capture takes the new size and frame rate.
            connection.primaryTransceiver?.startCapture(dimensions)
        }
        Unit
    }.toResult()

    suspend fun startScreenShare(enabled: Boolean): MeetingsClientResult<Unit> = runCatching {
        withContext(Dispatchers.IO) {
            dataConnection?.let { conn ->
                if (enabled) {
                    // This mirrors setAudioEnabled but works on the data connection.
                    conn.connectUpstream(reconnect = true, onStart = {})
                } else {
                    conn.dispose(SubCategory.UNDEFINED, false)
                }
            }
        }
        Unit
    }.toResult()

    suspend fun runOnMediaThread(
        action: (Any?, Any?, Any?) -> Unit,
    ): MeetingsClientResult<SetAnswerData?> = runCatching {
        withContext(coroutineScope.coroutineContext) {
            ConnectionSnapshotSuspend(this@MediaController, action)(this)
        }
    }.toResult()

    suspend fun refreshConnectionState(): MeetingsClientResult<Boolean> = runCatching {
        // Throws when there is no video connection, and runCatching turns that into a failed
        // result rather than a crash.
        val selfParticipantId = videoConnection!!
        withContext(Dispatchers.IO) {
            // Once the camera's constraints apply: whether every layer of the video sender is
            // active. all() is true for an empty list, so a missing sender reports true.
            val encodings = selfParticipantId.videoSender?.getParameters()?.getEncodings().orEmpty()
            val state = encodings.all { it.encoding.active }
            // The sender's layers go to the log with the same stage.
            selfParticipantId.logSenderParameters("constraints applied")
            state
        }
    }.toResult()

    suspend fun reconnectStream(
        create: Boolean,
        audioProcessing: AudioProcessingSpec,
    ): MeetingsClientResult<Unit> = runCatching {
        // A local val shadows the property, so later reassignment of the property does not affect
        // this call.
        val audioConnection = audioConnection ?: return@runCatching
        audioConnection.connectUpstream(
            reconnect = create,
            onStart = {},
            toggleOptions = ToggleOptions(
                audioProcessing.echoCancellation,
                audioProcessing.noiseSuppression,
                audioProcessing.autoGainControl,
                audioProcessing.highpassFilter
            )
        )
    }.toResult()

    suspend fun joinChannel(
        dimensions: Dimensions,
        bitrate: VideoCaptureSpec.Bitrate?,
        cameraFace: CameraFace,
        ru: VideoLayeringConfig,
        create: Boolean,
        onReady: () -> Unit,
        onStarted: () -> Unit,
        onComplete: () -> Unit,
    ): MeetingsClientResult<Unit> = runCatching {
        val conn = videoConnection ?: return@runCatching
        conn.connectUpstream(
            dimensions,
            bitrate,
            mediaSettings = cameraFace,
            reconnect = create,
            onStart = onReady,
            onJoined = onStarted,
            onError = onComplete,
            layering = ru
        )
    }.toResult()

    suspend fun sendDataMessageAsync(
        streamId: String,
        userIds: List<app.media.webrtc.IceCandidate2>,
        action: (Any?, Any?, Any?) -> Unit,
    ): MeetingsClientResult<SetAnswerData?> = runCatching {
        withContext(coroutineScope.coroutineContext) {
            addIceCandidates(streamId, userIds, action)
        }
    }.toResult()

    suspend fun updateStreamSettings(
        audioProcessing: AudioProcessingSpec,
    ): MeetingsClientResult<Unit> = runCatching {
        val audioConnection = audioConnection ?: return@runCatching
        // Unlike reconnectStream, this keeps the connection: a new audio track is made with the
        // toggles (the time names it), enabled as the old one was, and replaces it on the sender.
        val trackId = "rtcp_local_track${getTimeMillis()}"
        withContext(Dispatchers.Main) {
            val old = audioConnection.audioTransceiver
            val stream = UserMedia.getUserMedia(
                trackId = trackId, audio = true,
                toggles = ToggleOptions(
                    audioProcessing.echoCancellation,
                    audioProcessing.noiseSuppression,
                    audioProcessing.autoGainControl,
                    audioProcessing.highpassFilter
                )
            )
            val track = stream.tracks.firstOrNull { it.id == trackId } as? LocalAudioTrack
            track?.setEnabled(old?.enabled ?: true)
            audioConnection.streamHandle = stream
            audioConnection.audioTransceiver = track
            audioConnection.audioSender?.setTrack(track, stream)
            old?.dispose()
        }
        Unit
    }.toResult()

    fun getStreamOrNull(
        streamID: String,
        userId: String,
        enabled: Boolean,
    ): RtcpMeetingVideo? {
        val conn = videoChannel ?: return null
        return conn.bindStream(streamID, userId, enabled)
    }

    fun updateVideoSink(
        userId: String,
        csrcEnabled: Boolean,
    ): RtcpMeetingVideo? {
        // Both setters are skipped when there is no mute detector state, and the method then
        // returns null.
        val conn = videoConnection ?: return null
        conn.muteDetectorState?.videoSink?.setCSRCEnabled(csrcEnabled)
        conn.muteDetectorState?.videoSink?.setUserId(userId)
        return conn.muteDetectorState
    }

    fun updateSubCategory(
        subCategory: SubCategory,
        csrcEnabled: Boolean,
    ): MeetingsClientResult<Unit> = runCatching {
        // The caller's sub category and flag go straight to dispose. Every other dispose here uses
        // UNDEFINED.
        dataConnection?.dispose(subCategory, csrcEnabled)
        Unit
    }.toResult()

    suspend fun runInSessionScope(action: (Any?, Any?, Any?) -> Unit): MeetingsClientResult<SetAnswerData?> = runCatching {
        withContext(coroutineScope.coroutineContext) {
            PeerSnapshotCoroutine(this@MediaController, action)()
        }
    }.toResult()

    suspend fun runOnSessionThread(action: (Any?, Any?, Any?) -> Unit): MeetingsClientResult<SetAnswerData?> = runCatching {
        withContext(coroutineScope.coroutineContext) {
            IceCandidateSetupCoroutine(this@MediaController, action).setup()
        }
    }.toResult()

    companion object {
        // Rejects connection modes outside the three known ones.
        @JvmStatic
        fun validateConnectionMode(connectionMode: MediaKind) {
            // Accepts exactly the ordinals that setMediaKind and isModeActive handle. A
            // fourth constant would throw here first.
            when (connectionMode.ordinal) {
                0, 1, 2 -> Unit
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun getStage(): LayoutMode = LayoutMode.STAGE

        // Joins two independently generated random parts.
        @OptIn(ExperimentalEncodingApi::class)
        @JvmStatic
        fun generateRandomToken(): String {
            // Sixteen random bytes encode to 24 Base64 characters, the last two being "=" padding,
            // so at most 22 characters remain after the removals below.
            var first = Base64.encode(Random.nextBytes(16))
            // Removing "+", "/" and "=" leaves only letters and digits, so the token can go into
            // JSON or URLs without escaping.
            first = first.replace("+", "")
            first = first.replace("/", "")
            first = first.replace("=", "")
            // Keeps 13 characters, from index 2 up to but not including 15, so each half adds 13
            // and the token is 26 characters long.
            first = first.substring(2, 15)
            var second = Base64.encode(Random.nextBytes(16))
            second = second.replace("+", "")
            second = second.replace("/", "")
            second = second.replace("=", "")
            second = second.substring(2, 15)
            return first + second
        }

        @JvmStatic
        fun getUnitValue(): Unit = Unit

        @JvmStatic
        fun isAudioMuteSupported(): Boolean = false

        @JvmStatic
        fun isVideoMuteSupported(): Boolean = false

        @JvmStatic
        fun isScreenShareSupported(): Boolean = false
    }
}
