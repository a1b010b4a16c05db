/*
 * Runs one WebRTC peer connection for the media kind named by roomKey. It builds local audio or
 * video tracks, exchanges SDP and ICE, caps the send bitrate, and regularly turns getStats reports
 * into loss, jitter and bandwidth figures. Most work on the connection is posted to a private
 * HandlerThread created in init, so that thread must start before any other method is used. The
 * expected order is: set talkRoomCallbacks, call startMedia, exchange descriptions and candidates;
 * a successful setRemoteDescription then starts the self-repeating stats poll. Each poll updates
 * callStats, and when adaptive is on it counts high- and low-loss polls and reports them through
 * onRoomJoined; dispose sends a final report, closes the connection and quits the looper.
 */
package app.talk

import android.media.projection.MediaProjection
import android.os.Handler
import android.os.HandlerThread
import app.camera.SdpObserverAdapter
import com.zoho.zennonix.crash.ZennonixNonFatals
import java.math.BigInteger
import kotlin.math.roundToInt
import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.Camera1Enumerator
import org.webrtc.CameraEnumerator
import org.webrtc.CameraVideoCapturer
import org.webrtc.ContextUtils
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.MediaStreamTrack
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.RTCStatsReport
import org.webrtc.RtpParameters
import org.webrtc.ScreenCapturerAndroid
import org.webrtc.SessionDescription
import org.webrtc.StatsReport
import org.webrtc.SurfaceTextureHelper
import org.webrtc.VideoCapturer
import org.webrtc.VideoSource
import org.webrtc.VideoTrack

/**
 * Holds one connection for the kind given by key. The factory may be null, but then the casts in
 * the setup methods throw. When adaptive is false, polls still update callStats but never count
 * loss streaks or call onRoomJoined.
 */
class TalkRoom(val peerConnectionFactory: PeerConnectionFactory?, key: String, var adaptive: Boolean = true) {

    /**
     * Compared with MediaType2 apiNames to choose bitrate bounds, encoding settings and which
     * stats are read, and passed with every callback. It must be declared before
     * statsHandlerThread, whose name reads it during construction.
     */
    val roomKey: String = key

    private var LOG_TAG: String = "Talkroom"
    /**
     * Assigned by startMedia from mediaStatus.talkMediaParams and read once by
     * setupPeerConnection; reading it earlier throws.
     */
    lateinit var iceServers: List<PeerConnection.IceServer>
    /**
     * Must be assigned before startMedia and before any poll or peer event, since those paths call
     * it without an initialization check.
     */
    lateinit var talkRoomCallbacks: TalkRoomCallbacks

    // Storing a new maximum also schedules it on the sender
    var maxBitrate: Int = 0
        set(value) {
            field = value
            scheduleBitrate(value)
        }
    /**
     * Floor for adjustBitrate; set only in init according to roomKey.
     */
    private var minBitrate: Int = 0
    /**
     * After init it changes only inside scheduleBitrate's posted task, once a sender passed the
     * checks, so it can lag behind a requested value or never move while ICE is not connected.
     */
    var currentBitrate: Int = 0
        private set
    private var adjustBitrateAfterSeconds = 0
    var adjustBitrateFlag = false
    /**
     * Filled by createOffer from the generated SDP; reading it before an offer succeeds throws.
     */
    lateinit var sourceSSRC: String
    lateinit var remoteSSRC: String
    /**
     * Cumulative stats; its upload and download counters also serve as the previous-poll baselines
     * that each poll subtracts from.
     */
    var callStats = MediaConnStats()
    var statsSnapshot = MediaConnStats.QosStats()
    /**
     * Streak counters for the adaptive branch: packetCountHigh and lossRatioCountLow track upload
     * polls, lossPercentHigh and lossPercentLow track download polls.
     */
    private var packetCountHigh = 0
    /**
     * Low-loss threshold: a low counter fires once it exceeds 11, that is on its 12th counted
     * poll.
     */
    private var lossRatioCount = 11
    /**
     * High-loss threshold: a high counter fires once it exceeds 1, that is on its 2nd counted
     * poll.
     */
    private var packetCountValue = 1
    private var lossRatioCountLow = 0
    private var lossPercentHigh = 0
    private var lossPercentLow = 0
    /**
     * Polls since the last complete bucket, compared with statsIntervalSeconds.
     */
    private var statsSampleCount = 0

    /**
     * Upload loss of the latest poll as a percentage of packets sent since the previous poll.
     */
    var sendLossPercent: Float = 0.0f
        private set
    /**
     * Download loss of the latest poll as a percentage of packets received since the previous
     * poll.
     */
    var receivePercent: Float = 0.0f
        private set

    /**
     * Runs every posted task and stats poll for this room; init starts it and dispose ends it by
     * quitting its looper.
     */
    val statsHandlerThread = HandlerThread("ZMStatCollector-$roomKey")

    /**
     * Bound to statsHandlerThread's looper in init; methods that post to it throw if init's try
     * block failed before assigning it.
     */
    lateinit var handler: Handler

    /**
     * Poll period in milliseconds. It must be positive: statsIntervalSeconds is recomputed as
     * 30000 / value only when the value changes, so 0 throws ArithmeticException.
     */
    var statsInterval: Long = 30 * 1000
        set(value) {
            if (field != value) {
                statsIntervalSeconds = (30 * 1000 / value).toInt()
            }
            field = value
        }
    /**
     * Number of polls in one 30-second bucket, e.g. 30000 ms gives 1 and 5000 ms gives 6; values
     * that do not divide 30000 are truncated, so 7000 ms gives 4.
     */
    var statsIntervalSeconds = (30 * 1000 / statsInterval).toInt()

    lateinit var audioConstraints: MediaConstraints
    lateinit var videoConstraints: MediaConstraints
    lateinit var sdpConstraints: MediaConstraints

    // Offsets added to the sender counters after they restart
    private var statsHandlerParamsByteSend: Long = 0L
    private var framesEncodedOffset: Long = 0L
    private var framesSentOffset: Long = 0L
    private var keyFramesEncodedOffset: Long = 0L

    var videoSource: VideoSource? = null
    var videoTrack: VideoTrack? = null
    var audioSource: AudioSource? = null
    var audioTrack: AudioTrack? = null

    /**
     * ICE states in which setBitrate and scheduleBitrate touch the connection; in any other state
     * their posted work does nothing.
     */
    val validStates = arrayOf(PeerConnection.IceConnectionState.CONNECTED, PeerConnection.IceConnectionState.COMPLETED)
    /**
     * Set only by setupPeerConnection. Most uses check isInitialized first; pollStatsOnce does
     * not, and it runs only after setRemoteDescription succeeded on an existing connection.
     */
    private lateinit var peerConnection: PeerConnection
    /**
     * Created by addStreams; dispose removes it from the connection only if it was created.
     */
    private lateinit var localStream: MediaStream;

    var videoCapturer: VideoCapturer? = null
    var surfaceTextureHelper: SurfaceTextureHelper? = null
    /**
     * Each run polls once and reposts itself after statsInterval, so polling continues until the
     * handler queue is cleared on ICE FAILED or CLOSED, or by dispose. A new statsInterval takes
     * effect from the next repost.
     */
    private val statsPoller = object : Runnable {
        override fun run() {
            pollStatsOnce()
            handler.postDelayed(this, statsInterval)
        }
    }

    /**
     * Set by startMedia; switchCamera writes the new camera side back into it.
     */
    lateinit var mediaStatus: TalkMediaStatus
    /**
     * pendingRequests is read only by the download low-loss branch of pollStatsOnce, where a
     * positive value lets a low-loss streak start.
     */
    fun incrementPendingRequests() {
        pendingRequests++
    }

    fun decrementPendingRequests() {
        pendingRequests--
    }

    /**
     * Only true does anything: the track is disabled on the handler thread. Passing false leaves
     * the track as it is; setVideoEnabled(true) turns it back on.
     */
    fun muteVideoTrack(mute: Boolean){
        if (mute){
            handler.post{
                videoTrack?.setEnabled(false)
            }
        }
    }

    var pendingRequests = 0

    /**
     * Starts the handler thread before the bitrate assignments below, because the maxBitrate
     * setter calls scheduleBitrate, which posts to handler. Failures are recorded rather than
     * thrown, leaving handler unassigned.
     */
    init {
        try {
            if (statsHandlerThread.state.name == Thread.State.NEW.name || !this::handler.isInitialized) {
                // getLooper returns null while the thread has not been started; after start it
                // waits until the looper exists, so the Handler below is bound to a running
                // looper.
                if (statsHandlerThread.looper == null) {
                    statsHandlerThread.start()
                }
                handler = Handler(statsHandlerThread.looper);
            }
        } catch (thr: Throwable) {
            thr.printStackTrace()
            ZennonixNonFatals.recordThrowable(thr)
        }

        // Chooses the bitrate ceiling and floor from roomKey: the audio key, the video key and
        // every other key each use a different pair of MediaConnStats values. The task posted by
        // each maxBitrate assignment finds no peer connection yet and does nothing.
        when (roomKey) {
            MediaType2.AUDIO.apiName -> {
                maxBitrate = MediaConnStats.maxBitrate
                minBitrate = MediaConnStats.lowBitrateThreshold
            }
            MediaType2.VIDEO.apiName -> {
                maxBitrate = MediaConnStats.maxUploadSsBitrate
                minBitrate = MediaConnStats.minAckDelay
            }
            else -> {
                maxBitrate = MediaConnStats.maxUploadVideoBitrate
                minBitrate = MediaConnStats.maxAudioBitrate
            }
        }
        // Starting at the ceiling means the first adjustBitrate divides maxBitrate, and
        // incrementBitrate schedules nothing until a decrease has happened.
        currentBitrate = maxBitrate
        pendingRequests = 0
    }

    /**
     * Builds the local side in a fixed order: ICE servers, then the peer connection, then tracks,
     * then the local stream, since addStreams needs both the tracks and the connection.
     * talkRoomCallbacks must already be set. After setup returns without throwing it calls
     * talkRoomCallbacks.onError with the room key.
     */
    fun startMedia(mediaStatus: TalkMediaStatus, enableIceTcp: Boolean = false, rootEglBase: EglBase, acclEnabled: Boolean = false, iceServerType: IceServerType? = null) {

        this.mediaStatus = mediaStatus
        // Server precedence: an explicit iceServerType wins; otherwise acclEnabled picks the
        // accelerated TURN list, then enableIceTcp false picks STUN and true picks TURN. For
        // example acclEnabled true with enableIceTcp false still uses turnAcclIceServers.
        if (iceServerType != null) {
            when (iceServerType) {
                IceServerType.STUN -> iceServers = mediaStatus.talkMediaParams.stunIceServers
                IceServerType.TURN -> iceServers = mediaStatus.talkMediaParams.turnIceServers
                IceServerType.TURN_ACCL -> iceServers = mediaStatus.talkMediaParams.turnAcclIceServers
            }
        } else if (acclEnabled) {
            iceServers = mediaStatus.talkMediaParams.turnAcclIceServers
        } else if (!enableIceTcp) {
            iceServers = mediaStatus.talkMediaParams.stunIceServers
        } else {
            iceServers = mediaStatus.talkMediaParams.turnIceServers
        }
        // Relay-only transport is chosen when the explicit type is a TURN kind, or, with no
        // explicit type, when acclEnabled is set, and in either case whenever enableIceTcp is
        // true. For example iceServerType STUN with enableIceTcp true forces RELAY while using the
        // STUN list.
        val useTurn = iceServerType?.let { type ->
            type.isTurn() || type == IceServerType.TURN_ACCL
        } ?: acclEnabled

        val useCloudRelayOnly = useTurn || enableIceTcp
        setupPeerConnection(mediaStatus, useCloudRelayOnly)
        // Tracks are built only for published kinds, and the local stream only when at least one
        // kind is published.
        if (mediaStatus.publishAudio) {
            setupAudio(mediaStatus)
        }
        if (mediaStatus.publishVideo) {
            setupVideo(mediaStatus, rootEglBase, mediaStatus.sharing)
        }
        if (mediaStatus.publishVideo || mediaStatus.publishAudio) {
            addStreams(mediaStatus)
        }
        talkRoomCallbacks.onError(roomKey)
    }

    /**
     * Builds audio constraints and the audio source and track with id 101. The processing flags go
     * in as optional pairs under both the plain and goog key names. maxRetries, when positive,
     * becomes the maxaveragebitrate value; sessionId becomes the googAutoGainControl value; roomId
     * becomes the googHighpassFilter value.
     */
    private fun setupAudio(mediaStatus: TalkMediaStatus) {

        audioConstraints = MediaConstraints()
        var audiooconstraints = audioConstraints.optional
        audiooconstraints.add(MediaConstraints.KeyValuePair("noiseSuppression", mediaStatus.noiseSuppression))
        audiooconstraints.add(MediaConstraints.KeyValuePair("echoCancellation", mediaStatus.echoCancellation))
        audiooconstraints.add(MediaConstraints.KeyValuePair(NOISE_SUPPRESSION_KEY, mediaStatus.noiseSuppression))
        audiooconstraints.add(MediaConstraints.KeyValuePair(ECHO_CANCELLATION_KEY, mediaStatus.echoCancellation))
        if (mediaStatus.maxRetries > 0) {
            audioConstraints.mandatory.add(MediaConstraints.KeyValuePair(MAX_AVERAGE_BITRATE_KEY, "${mediaStatus.maxRetries}"))
        }
        if (mediaStatus.sessionId != null) {
            audioConstraints.mandatory.add(MediaConstraints.KeyValuePair(AUTO_GAIN_CONTROL_KEY, "${mediaStatus.sessionId}"))
        }
        if (mediaStatus.roomId != null) {
            audioConstraints.mandatory.add(MediaConstraints.KeyValuePair(HIGHPASS_FILTER_KEY, "${mediaStatus.roomId}"))
        }
        // sendHeaders are added as mandatory pairs and unpublishHeaders as optional pairs, after
        // the fixed keys.
        mediaStatus.sendHeaders.forEach {
            audioConstraints.mandatory.add(MediaConstraints.KeyValuePair(it.first, it.second))
        }
        mediaStatus.unpublishHeaders.forEach {
            audioConstraints.optional.add(MediaConstraints.KeyValuePair(it.first, it.second))
        }

        // With a null factory the ?. call yields null and the cast to AudioSource throws, so audio
        // setup stops here.
        audioSource = peerConnectionFactory?.createAudioSource(audioConstraints) as AudioSource

        audioTrack = peerConnectionFactory?.createAudioTrack("101", audioSource) as AudioTrack
    }

    /**
     * Returns the first camera on the requested side for which the enumerator creates a non-null
     * capturer; front means isFrontFacing, back means every other device. The sequence is lazy, so
     * no capturer is created after the first success. Any other videoSourceType, or no match,
     * returns null.
     */
    private fun findCameraCapturer(cameraEnumerator: CameraEnumerator, mediaStatus: TalkMediaStatus): VideoCapturer? {
        val deviceNames = cameraEnumerator.deviceNames
        val cameraSource = mediaStatus.videoSourceType

        if (cameraSource == CameraSource.CAMERA_FRONT_SOURCE) {
            return deviceNames.asSequence().filter { cameraEnumerator.isFrontFacing(it) }.map {
                cameraEnumerator.createCapturer(it, null)
            }.firstOrNull { it != null };
        } else if (cameraSource == CameraSource.CAMERA_BACK_SOURCE) {
            return deviceNames.asSequence().filterNot { cameraEnumerator.isFrontFacing(it) }.map {
                cameraEnumerator.createCapturer(it, null)
            }.firstOrNull { it != null };
        }
        return null
    }

    /**
     * Posts offer creation to the handler thread using sdpConstraints from setupPeerConnection;
     * without a connection the call does nothing. Exceptions from offerCallback are recorded
     * instead of escaping into the WebRTC callback.
     */
    fun createOffer(offerCallback: SdpObserver2) {
        if (this::peerConnection.isInitialized) {
            handler.post {
                peerConnection.createOffer(object : SdpObserverAdapter("createOffer") {
                    override fun onCreateSuccess(sessionDescription: SessionDescription) {
                        val sdpDescription = sessionDescription.description!!
                        // Takes the text after the first ssrc: up to the next space, e.g.
                        // a=ssrc:12345 cname:x gives 12345. If the description has no ssrc:,
                        // substringAfter returns it whole and its first space-delimited token is
                        // kept.
                        sourceSSRC = sdpDescription.substringAfter("ssrc:").substringBefore(' ')
                        try {
                            offerCallback.onSdpReceived(sessionDescription)
                        } catch (throwable: Throwable) {
                            throwable.printStackTrace()
                            ZennonixNonFatals.recordThrowable(throwable)
                        }
                    }
                }, sdpConstraints)
            }
        }
    }

    /**
     * Same flow as createOffer but for the answer, and the SSRC is not read.
     */
    fun createAnswer(answerCallback: SdpObserver2) {
        if (this::peerConnection.isInitialized) {
            handler.post {
                peerConnection.createAnswer(object : SdpObserverAdapter("createAnswer") {
                    override fun onCreateSuccess(sessionDescription: SessionDescription) {
                        try {
                            answerCallback.onSdpReceived(sessionDescription)
                        } catch (throwable: Throwable) {
                            throwable.printStackTrace()
                            ZennonixNonFatals.recordThrowable(throwable)
                        }
                    }
                }, sdpConstraints)
            }
        }
    }

    /**
     * Builds sdpConstraints from the subscribe flags, with publishHeaders as mandatory and
     * unsubscribeHeaders as optional pairs, then creates the connection. It reads iceServers, so
     * startMedia must assign them first.
     */
    private fun setupPeerConnection(mediaStatus: TalkMediaStatus, useCloudRelayOnly: Boolean) {
        sdpConstraints = MediaConstraints()
        sdpConstraints.mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", mediaStatus.subscribeAudio.toString()))
        sdpConstraints.mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveVideo", mediaStatus.subscribeVideo.toString()))

        mediaStatus.publishHeaders.forEach {
            sdpConstraints.mandatory.add(MediaConstraints.KeyValuePair(it.first, it.second))
        }
        mediaStatus.unsubscribeHeaders.forEach {
            sdpConstraints.optional.add(MediaConstraints.KeyValuePair(it.first, it.second))
        }

        // Plan B semantics go with the stream-based addStream, removeStream and onAddStream calls
        // this class uses. If the factory is null or returns null, the cast throws and
        // peerConnection stays uninitialized, which the isInitialized checks elsewhere then skip.
        peerConnection = peerConnectionFactory?.createPeerConnection(PeerConnection.RTCConfiguration(iceServers).apply {
            if (useCloudRelayOnly) {
                this.iceTransportsType = PeerConnection.IceTransportsType.RELAY
            }
            this.sdpSemantics = PeerConnection.SdpSemantics.PLAN_B
            this.enableDscp = true
        }, object : LoggingPeerObserver(roomKey) {
            // A stream added by the remote side is passed to onRemoteStreamRemoved.
            override fun onAddStream(mediaStream: MediaStream) {
                mediaStream.toString()
                try {
                    talkRoomCallbacks.onRemoteStreamRemoved(stream = mediaStream, room = roomKey)
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                    ZennonixNonFatals.recordThrowable(throwable)
                }
            }

            override fun onIceCandidate(iceCandidate: IceCandidate) {
                iceCandidate.toString()
                try {
                    talkRoomCallbacks.onIceCandidateFound(iceCandidate, roomKey)
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                    ZennonixNonFatals.recordThrowable(throwable)
                }
            }

            override fun onIceCandidatesRemoved(iceCandidates: Array<out IceCandidate>) {
                iceCandidates.toString()
                try {
                    talkRoomCallbacks.onIceCandidatesRemoved(iceCandidates, roomKey)
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                    ZennonixNonFatals.recordThrowable(throwable)
                }
            }

            override fun onIceGatheringChange(iceGatheringState: PeerConnection.IceGatheringState) {
                try {
                    talkRoomCallbacks.onIceGathering(iceGatheringState, roomKey)
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                    ZennonixNonFatals.recordThrowable(throwable)
                }
            }

            // A removed stream is passed to onLocalStream.
            override fun onRemoveStream(mediaStream: MediaStream) {
                mediaStream.toString()
                try {
                    talkRoomCallbacks.onLocalStream(stream = mediaStream, room = roomKey)
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                    ZennonixNonFatals.recordThrowable(throwable)
                }
            }

            // A null state makes state!! throw, which is recorded, so no callback is made. On
            // FAILED or CLOSED all queued handler work, including the pending stats poll, is
            // dropped, which stops polling until setRemoteDescription succeeds again.
            override fun onStandardizedIceConnectionChange(state: PeerConnection.IceConnectionState?) {
                state.toString()
                try {
                    talkRoomCallbacks.onIceConnectionChange(state!!, roomKey)
                    if (state == PeerConnection.IceConnectionState.FAILED || state == PeerConnection.IceConnectionState.CLOSED) {
                        handler.removeCallbacksAndMessages(null)
                    }
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                    ZennonixNonFatals.recordThrowable(throwable)
                }
            }
        }) as PeerConnection
    }

    /**
     * Wraps the existing tracks in local stream 102; a null factory makes stream!! throw. Each
     * addTrack failure is only printed, so the stream can go out with a track missing. The stream
     * reaches the connection, and onLocalStreamAdded fires, only when peerConnection exists.
     */
    private fun addStreams(mediaStatus: TalkMediaStatus) {
        val stream = peerConnectionFactory?.createLocalMediaStream("102")
        localStream = stream!!
        try {
            audioTrack?.let { it ->
                stream.addTrack(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            videoTrack?.let { it ->
                localStream.addTrack(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (this::peerConnection.isInitialized) {
            peerConnection.addStream(localStream)
            talkRoomCallbacks.onLocalStreamAdded(localStream, roomKey)
        }

    }

    /**
     * Since the only caller passes mediaStatus.sharing as setResolution, the screen path always
     * gets screenCapturerOverride, resolution limits, a screencast source, a shared texture helper
     * and track id 103, while the camera path gets createCapturer and track id 100.
     */
    private fun setupVideo(mediaStatus: TalkMediaStatus, eglBase: EglBase, setResolution: Boolean = false) {

        videoCapturer = if (mediaStatus.sharing) {
            mediaStatus.screenCapturerOverride
        } else {
            createCapturer(mediaStatus)
        }

        videoConstraints = MediaConstraints()

        if (setResolution) {
            val videoConstraintsMandatory = videoConstraints.mandatory
            // maxHeight and maxWidth come from resolution.second and resolution.first, truncated
            // to Int.
            videoConstraintsMandatory.add(MediaConstraints.KeyValuePair(MAX_HEIGHT_KEY, mediaStatus.resolution.second.toInt().toString()))
            videoConstraintsMandatory.add(MediaConstraints.KeyValuePair(MAX_WIDTH_KEY, mediaStatus.resolution.first.toInt().toString()))
        }
        mediaStatus.receiveHeaders.forEach {
            videoConstraints.mandatory.add(MediaConstraints.KeyValuePair(it.first, it.second))
        }
        mediaStatus.subscribeHeaders.forEach {
            videoConstraints.optional.add(MediaConstraints.KeyValuePair(it.first, it.second))
        }

        // The boolean is the factory's screencast flag.
        videoSource = peerConnectionFactory?.createVideoSource(setResolution) as VideoSource

        surfaceTextureHelper = SharedEglManager.instance.getTextureHelper(eglBase, isSharedTexture = setResolution)
        // The capturer must be initialized with the source's capturerObserver before startCapture
        // so frames flow into videoSource. A null capturer skips both calls and the track is still
        // created, with no frames.
        videoCapturer?.initialize(surfaceTextureHelper, ContextUtils.getApplicationContext(), videoSource?.capturerObserver)
        videoCapturer?.startCapture(mediaStatus.resolution.first.toInt(), mediaStatus.resolution.second.toInt(), mediaStatus.frameRate)

        videoTrack = peerConnectionFactory?.createVideoTrack(if (setResolution) "103" else "100", videoSource) as VideoTrack
    }

    /**
     * Posted to the handler thread; without a connection it does nothing.
     */
    fun removeIceCandidates(iceCandidates: Array<IceCandidate>) {
        if (this::peerConnection.isInitialized) {
            handler.post {
                peerConnection.removeIceCandidates(iceCandidates)
            }
        }
    }

    /**
     * Posts setLocalDescription with an observer that adds no handling of its own; without a
     * connection it does nothing.
     */
    fun setLocalDescription(sdp: SessionDescription) {
        if (this::peerConnection.isInitialized) {
            handler.post {
                peerConnection.setLocalDescription(object : SdpObserverAdapter("setLocalDescription") {
                }, sdp)
            }
        }
    }

    /**
     * This success path is the only place that starts statsPoller.
     */
    fun setRemoteDescription(sdp: SessionDescription) {
        if (this::peerConnection.isInitialized) {
            handler.post {
                peerConnection.setRemoteDescription(object : SdpObserverAdapter("setRemoteDescription") {
                    // Clears any queued stats poll, starts polling after one interval, and reapplies
                    // maxBitrate now that a sender can exist.
                    override fun onSetSuccess() {
                        handler.removeCallbacks(statsPoller)
                        handler.postDelayed(statsPoller, statsInterval)
                        scheduleBitrate(maxBitrate)
                    }

                    // A failure is dropped: polling does not start and maxBitrate is not
                    // reapplied.
                    override fun onSetFailure(s: String) {
                    }

                }, sdp)
            }
        }
    }

    /**
     * Queued behind any earlier posted descriptions on the same looper, so candidates are applied
     * in call order.
     */
    fun addIceCandidate(iceCandidate: IceCandidate) {
        if (this::peerConnection.isInitialized) {
            handler.post {
                peerConnection.addIceCandidate(iceCandidate)
            }
        }
    }


    /**
     * Called directly on the caller's thread, not posted; does nothing when there is no capturer.
     */
    fun changeCaptureFormat(width: Int, height: Int, framerate: Int = 20) {
        videoCapturer?.changeCaptureFormat(width, height, framerate)
    }

    /**
     * Posted, and applied only while ICE is connected or completed. It does not update
     * currentBitrate, so later adjustBitrate or incrementBitrate steps start from the last
     * scheduleBitrate value. The catch only covers posting.
     */
    fun setBitrate(bitrate: Int) {
        // Sets min, current and max bitrate (bps) to the same value
        try {
            handler.post {
                run {
                    if (this::peerConnection.isInitialized) {
                        if (peerConnection.iceConnectionState() in validStates) {
                            peerConnection.setBitrate(bitrate, bitrate, bitrate)
                        }
                    }
                }
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * Divides currentBitrate by factor and clamps at minBitrate, e.g. 500000 / 2 = 250000, raised
     * to 300000 if that is the floor. Only a changed value is scheduled; since currentBitrate
     * moves only when the posted task runs, two quick calls start from the same value. factor 0
     * throws ArithmeticException.
     */
    fun adjustBitrate(factor: Int = 2) {
        var adaptedBitrate = currentBitrate / factor
        if (adaptedBitrate < minBitrate) {
            adaptedBitrate = minBitrate
        }
        if (adaptedBitrate != currentBitrate) {
            scheduleBitrate(adaptedBitrate)
        }
    }

    /**
     * Doubles currentBitrate and clamps at maxBitrate, e.g. 200000 becomes 400000, or 300000 if
     * that is the ceiling; at the ceiling nothing is scheduled.
     */
    fun incrementBitrate() {
        var adaptedBitrate = currentBitrate * 2
        if (adaptedBitrate > maxBitrate) {
            adaptedBitrate = maxBitrate
        }
        if (adaptedBitrate != currentBitrate) {
            scheduleBitrate(adaptedBitrate)
        }
    }

    /**
     * Applies a bitrate on the handler thread to the first sender's first encoding, only while ICE
     * is connected or completed and that sender has an encoding; otherwise the request is dropped
     * and currentBitrate keeps its value. The parameters are a copy, so changes reach the sender
     * only through setParameters at the end.
     */
    fun scheduleBitrate(bitrate: Int) {
        handler.post {
            if (this::peerConnection.isInitialized && peerConnection.iceConnectionState() in validStates) {
                if (peerConnection.senders != null && peerConnection.senders.isNotEmpty()) {
                    val parameters = peerConnection.senders[0]?.parameters
                    if (parameters != null && parameters.encodings.isNotEmpty()) {

                        parameters.encodings?.getOrNull(0)?.maxBitrateBps = bitrate
                        // Video: below 32000 bps the frame rate is capped at 5, otherwise at 20,
                        // and resolution is kept while frame rate degrades.
                        if (roomKey == MediaType2.VIDEO.apiName) {
                            parameters.encodings[0].let {
                                if (bitrate < 32 * 1000) {
                                    it?.maxFramerate = 5
                                } else {
                                    it?.maxFramerate = 20
                                }
                            }
                            parameters.degradationPreference = RtpParameters.DegradationPreference.MAINTAIN_RESOLUTION
                        } else if (roomKey == MediaType2.SS.apiName) {
                            // Screen share: one frame per second for each full 200000 bps, never
                            // below 1, e.g. 1000000 gives 5 and 150000 gives 0, raised to 1.
                            parameters.encodings[0]?.let {
                                val framerate = bitrate / (200 * 1000)
                                it.maxFramerate = if (framerate < 1) 1 else framerate
                            }
                            parameters.encodings[0]?.bitratePriority = 3.0
                            parameters.degradationPreference = RtpParameters.DegradationPreference.MAINTAIN_RESOLUTION
                        } else {
                            // Every other roomKey, audio included, only raises bitratePriority.
                            parameters.encodings[0]?.bitratePriority = 4.0
                        }
                        // currentBitrate is recorded before setParameters, whose result is not
                        // checked.
                        currentBitrate = bitrate

                        // networkPriority is set to the same value on every branch.
                        parameters.encodings[0].networkPriority = 3

                        peerConnection.senders[0]?.setParameters(parameters)
                    }
                }
            }
        }
    }

    /**
     * Reads one getStats report; all work runs in its callback, and any exception, including a
     * missing member hitting a non-null cast, ends this poll at the outer catch. It returns early
     * unless the peer connection state, not the ICE state, is CONNECTED, so such polls change
     * nothing and are not counted.
     */
    private fun pollStatsOnce() {
        peerConnection.getStats { statsReport ->
            try {
                val currentconnectionState = peerConnection.connectionState()
                if (currentconnectionState != PeerConnection.PeerConnectionState.CONNECTED) {
                    return@getStats
                }

                // Per-poll totals start at zero. When a report lacks the stats type that sets one,
                // the zero stays and later becomes the stored baseline; when a type appears more
                // than once, the last entry iterated wins.
                var packetsTransmitted: Long = 0
                var packetsLost = 0
                var packetsReceived: Long = 0
                var notReceivedPackets = 0
                var candidateType = EMPTY_VALUE
                var networkType = EMPTY_VALUE

                val packetLossArray = statsReport?.statsMap

                if (packetLossArray != null) {
                    val stats_lastUpdateTime = packetLossArray.values
                    for (it in stats_lastUpdateTime) {

                        when (it?.type) {
                            "media-source" -> {
                                if (it.members["audioLevel"] != null) {
                                    // audioLevel is scaled by one million and rounded, e.g. 0.0125
                                    // becomes 12500.
                                    val audioLevel = ((it.members["audioLevel"] as Double) * 1000000).roundToInt()
                                    callStats.audioLevelRanges.add(audioLevel)
                                }
                            }

                            "outbound-rtp" -> {
                                // packetsSent is read as a BigInteger and defaults to 0 when
                                // missing; the running total is the stored offset plus this raw
                                // counter.
                                val packetsSent = (it.members["packetsSent"] as? BigInteger)?.toLong() ?: 0L
                                packetsTransmitted = statsHandlerParamsByteSend + packetsSent
                                // The sent counter went backwards: continue from the last stored total
                                var counterReset = false
                                // E.g. stored total 1000, offset 0, raw 40: 40 is below 1000, so
                                // the offset becomes 1000 and the total 1040.
                                if (packetsTransmitted < callStats.uploadStats.packetsTransmitted) {
                                    statsHandlerParamsByteSend = callStats.uploadStats.packetsTransmitted
                                    packetsTransmitted = packetsSent + statsHandlerParamsByteSend
                                    counterReset = true
                                }
                                // Every non-audio room keeps frame counters; on a reset the frame
                                // offsets take the stored values so those totals keep growing too.
                                // These three members are cast to non-null Long, so a missing one
                                // ends the poll.
                                if (roomKey != MediaType2.AUDIO.apiName) {
                                    val videoStats = callStats.videoStats
                                    if (counterReset) {
                                        framesEncodedOffset = videoStats.framesEncoded
                                        framesSentOffset = videoStats.framesSent
                                        keyFramesEncodedOffset = videoStats.keyFramesEncoded
                                    }
                                    videoStats.framesEncoded = framesEncodedOffset + it.members["framesEncoded"] as Long
                                    videoStats.framesSent = framesSentOffset + it.members["framesSent"] as Long
                                    videoStats.keyFramesEncoded = keyFramesEncodedOffset + it.members["keyFramesEncoded"] as Long
                                    videoStats.uploadResolution.set(
                                        (it.members["frameWidth"] as? Long)?.toInt() ?: 0,
                                        (it.members["frameHeight"] as? Long)?.toInt() ?: 0
                                    )
                                }
                            }

                            "remote-inbound-rtp" -> {
                                // packetsLost is cast to Int here and in inbound-rtp. For the
                                // audio room the remote jitter in seconds becomes milliseconds,
                                // e.g. 0.0123 becomes 12, and is stored on uploadStats.
                                packetsLost = it.members["packetsLost"] as Int
                                if (roomKey == MediaType2.AUDIO.apiName) {
                                    val jitter = it.members["jitter"] as Double
                                    val jitterInMs = (jitter * 1000).roundToInt()
                                    callStats.uploadStats.setJitter(jitterInMs)
                                    callStats.uploadStats.packetCountRanges.add(jitterInMs)
                                }
                            }

                            "inbound-rtp" -> {
                                packetsReceived = it.members["packetsReceived"] as Long
                                notReceivedPackets = it.members["packetsLost"] as Int
                                // Jitter buffer delay is the cumulative delay divided by the
                                // emitted count, in milliseconds, e.g. 9.6 s over 96 emits gives
                                // 100; a zero count skips it to avoid dividing by zero.
                                val jitterBufferEmittedCount = (it.members["jitterBufferEmittedCount"] as BigInteger).toDouble()
                                if (jitterBufferEmittedCount != 0.0) {
                                    val jitterBufferDelay = it.members["jitterBufferDelay"] as Double
                                    val roundTripTime = jitterBufferDelay / jitterBufferEmittedCount
                                    val roundTripTimeMs = (roundTripTime * 1000).roundToInt()
                                    callStats.jitterBufferDelayRanges.add(roundTripTimeMs)
                                }
                                // Audio room: jitter goes to downloadStats; downloadRanges gets
                                // jitterBufferTargetDelay rounded, or, when that member is
                                // missing, 1000 divided by the emitted count. Missing concealment
                                // and interruption members default to zero.
                                if (roomKey == MediaType2.AUDIO.apiName) {

                                    val jitter = it.members["jitter"] as Double
                                    val jitterInMs = (jitter * 1000).roundToInt()
                                    callStats.downloadStats.setJitter(jitterInMs)
                                    callStats.downloadStats.packetCountRanges.add(jitterInMs)
                                    callStats.downloadRanges.add((it.members["jitterBufferTargetDelay"] as Double?
                                            ?: 1 / jitterBufferEmittedCount * 1000).roundToInt())
                                    callStats.audioStats.total_samples_duration = (it.members["totalSamplesDuration"] as Double? ?: 0.0)
                                    callStats.audioStats.totalSamplesReceived = ((it.members["totalSamplesReceived"] as BigInteger?)?.toLong() ?: 0L)
                                    callStats.audioStats.concealedSamples = ((it.members["concealedSamples"] as BigInteger?)?.toLong() ?: 0L)
                                    callStats.audioStats.silentConcealedSamples = ((it.members["silentConcealedSamples"] as BigInteger?)?.toLong() ?: 0L)
                                    callStats.audioStats.concealmentEvents = ((it.members["concealmentEvents"] as BigInteger?)?.toLong() ?: 0L)
                                    callStats.audioStats.interruptionCount = (it.members["interruptionCount"] as Long? ?: 0L)
                                    callStats.audioStats.totalInterruptionDuration = (it.members["totalInterruptionDuration"] as Double? ?: 0.0)
                                } else if (roomKey == MediaType2.VIDEO.apiName) {

                                    val videoStats = callStats.videoStats
                                    // Video room: this inner catch means a missing counter stops
                                    // only the remaining video fields of this entry, not the whole
                                    // poll.
                                    try {

                                        videoStats.downloadResolution.set(
                                            (it.members["frameWidth"] as Long? ?: 0L).toInt(),
                                            (it.members["frameHeight"] as Long? ?: 0L).toInt()
                                        )
                                        videoStats.framesReceivedCount = it.members["framesReceived"] as Long
                                        videoStats.framesDecoded = it.members["framesDecoded"] as Long
                                        videoStats.keyFramesDecoded = it.members["keyFramesDecoded"] as Long
                                        videoStats.framesDropped = it.members["framesDropped"] as Long
                                        videoStats.freezeCount = it.members["freezeCount"] as Long
                                        videoStats.pauseCount = it.members["pauseCount"] as Long
                                        videoStats.totalFreezesDuration = it.members["totalFreezesDuration"] as Double
                                        videoStats.totalPausesDuration = it.members["totalPausesDuration"] as Double
                                        videoStats.totalFramesDuration = (it.members["totalFramesDuration"] as? Double)

                                    } catch (thr: Throwable) {
                                        thr.printStackTrace()
                                        ZennonixNonFatals.recordThrowable(thr)
                                    }

                                }
                            }
                            "candidate-pair" -> {
                                // Only the active (succeeded) candidate pair is used
                                if (it.members["currentRoundTripTime"] != null && it.members["state"] == "succeeded") {

                                    // The local candidate is looked up by localCandidateId in the
                                    // same report; an absent candidate leaves both types at
                                    // EMPTY_VALUE, and a missing member becomes the text of
                                    // toString.
                                    val localCandidates = packetLossArray[it.members["localCandidateId"] as String?]
                                    (localCandidates)?.let {
                                        candidateType = localCandidates.members["candidateType"].toString()
                                        networkType = localCandidates.members["networkType"].toString()
                                    }
                                    // currentRoundTripTime is in seconds and is stored as
                                    // milliseconds, e.g. 0.045 becomes 45, both as callStats.rtt
                                    // and in rttRanges.
                                    callStats.rtt = ((it.members["currentRoundTripTime"] as Double) * 1000).roundToInt()
                                    callStats.rttRanges.add(callStats.rtt)

                                    // Available incoming and outgoing bitrates, truncated to Int,
                                    // are passed to setRoundTripTime on downloadStats and
                                    // uploadStats.
                                    val availableIncomingBitrate = (it.members["availableIncomingBitrate"] as Double?)
                                    availableIncomingBitrate?.let {
                                        callStats.downloadStats.setRoundTripTime((availableIncomingBitrate.toInt()))
                                    }

                                    val availableOutgoingBitrate = (it.members["availableOutgoingBitrate"] as Double?)
                                    availableOutgoingBitrate?.let {
                                        callStats.uploadStats.setRoundTripTime((availableOutgoingBitrate.toInt()))
                                    }
                                    // to calculate the bandwidth used
                                    val totalBytesReceived = ((it.members["bytesReceived"]) as BigInteger).toLong()
                                    val totalBytesSent = ((it.members["bytesSent"]) as BigInteger).toLong()
                                    // The previous byte total, read back from delayMs, is
                                    // subtracted; the Long difference is integer-divided by
                                    // statsInterval in milliseconds, then multiplied by 1000, e.g.
                                    // 600000 new bytes over 30000 ms gives 20 * 1000 = 20000 bytes
                                    // per second. The new totals are then stored with setDelayMs
                                    // as the next baseline.
                                    val receiveRatio: Float = (totalBytesReceived - callStats.downloadStats.delayMs) / statsInterval * 1000F
                                    val sendRatio: Float = (totalBytesSent - callStats.uploadStats.delayMs) / statsInterval * 1000F
                                    callStats.downloadStats.setLossRatio(receiveRatio)
                                    callStats.uploadStats.setLossRatio(sendRatio)
                                    callStats.downloadStats.setDelayMs(totalBytesReceived)
                                    callStats.uploadStats.setDelayMs(totalBytesSent)

                                }
                            }
                        }
                    }
                }

                // Loss uses deltas against the stored baselines, e.g. lost 10 to 16 and sent 1000
                // to 1100 gives 6 / 100 = 0.06, then 6 after scaling by 100 and rounding. A zero
                // loss delta or zero packet delta yields 0.
                val sentPercentageTemp = packetsLost - callStats.uploadStats.packetsLost
                val sentTotalTemp = packetsTransmitted - callStats.uploadStats.packetsTransmitted
                val receivePercentageTemp = notReceivedPackets - callStats.downloadStats.packetsLost
                val receiveTotalTemp = packetsReceived - callStats.downloadStats.packetsTransmitted

                sendLossPercent = sentPercentageTemp.takeIf { it != 0 && sentTotalTemp != 0L }
                        ?.let { sentPercentageTemp.toFloat() / sentTotalTemp } ?: 0f
                receivePercent = receivePercentageTemp.takeIf { it != 0 && receiveTotalTemp != 0L }
                        ?.let { receivePercentageTemp.toFloat() / receiveTotalTemp } ?: 0f
                sendLossPercent = RoundingUtils.roundFloat(sendLossPercent * 100)
                receivePercent = RoundingUtils.roundFloat(receivePercent * 100)

                // Network type is reported through onDataChannelMessage only when it changed and
                // is not unknown; candidate type only when one was found and it changed.
                if (callStats.networkType != networkType && networkType != "unknown") {
                    callStats.networkType = networkType
                    talkRoomCallbacks.onDataChannelMessage(roomKey, "NETWORK_TYPE", networkType)
                }

                if (candidateType.isNotEmpty() && callStats.candidateType != candidateType) {
                    callStats.candidateType = candidateType
                    talkRoomCallbacks.onDataChannelMessage(roomKey, "CANDIDATE_TYPE", candidateType)
                }

                // These totals become the baselines the next poll subtracts from, so they are
                // stored only after the percentages are computed.
                callStats.uploadStats.packetsTransmitted = packetsTransmitted
                callStats.uploadStats.packetsLost = packetsLost


                callStats.downloadStats.packetsTransmitted = packetsReceived
                callStats.downloadStats.packetsLost = notReceivedPackets

                // The rounded percentages are appended to the per-direction ranges and passed,
                // with currentBitrate and rtt, to statsSnapshot.update.
                callStats.uploadStats.lossPercentRanges.add(sendLossPercent.roundToInt())
                callStats.downloadStats.lossPercentRanges.add(receivePercent.roundToInt())

                statsSnapshot.update(
                        uploadPacketLoss = sendLossPercent,
                        downloadPacketLoss = receivePercent,
                        bitrate = currentBitrate,
                        rtt = callStats.rtt
                )
                statsSampleCount++
                // checking for network fluctuation
                // Sustained high loss reports false, sustained low loss reports true; 0 = upload, 1 = download
                if (adaptive) {
                    // Upload above 6 percent: packetCountHigh is reset only when it fires, so any
                    // two high polls, not only consecutive ones, send the report. Below 1 percent
                    // a streak starts only while currentBitrate is under maxBitrate, then fires
                    // after 12 low polls in a row; any poll at or above 1 percent breaks it.
                    if (sendLossPercent > 6) {
                        lossRatioCountLow = 0
                        packetCountHigh++
                        if (packetCountHigh > packetCountValue) {
                            talkRoomCallbacks.onRoomJoined(roomKey, 0, false, callStats, statsSnapshot)
                            packetCountHigh = 0
                        }
                    } else if (sendLossPercent < 1) {
                        if (lossRatioCountLow > 0 || currentBitrate < maxBitrate) {
                            lossRatioCountLow++
                            if (lossRatioCountLow > lossRatioCount) {
                                talkRoomCallbacks.onRoomJoined(roomKey, 0, true, callStats, statsSnapshot)
                                lossRatioCountLow = 0
                            }
                        }
                    } else {
                        lossRatioCountLow = 0
                    }
                    when {
                        // Download uses the same thresholds, but a low streak starts only while
                        // pendingRequests is positive; a high poll also resets the low streak.
                        receivePercent > 6 -> {
                            lossPercentHigh++
                            lossPercentLow = 0
                            if (lossPercentHigh > packetCountValue) {
                                talkRoomCallbacks.onRoomJoined(roomKey, 1, false, callStats, statsSnapshot)
                                lossPercentHigh = 0
                            }
                        }
                        receivePercent < 1 -> {
                            if (lossPercentLow > 0 || pendingRequests > 0) {
                                lossPercentLow++
                                if (lossPercentLow > lossRatioCount) {
                                    talkRoomCallbacks.onRoomJoined(roomKey, 1, true, callStats, statsSnapshot)
                                    lossPercentLow = 0
                                }
                            }
                        }
                        else -> {
                            lossPercentLow = 0
                        }
                    }

                    // The streak counters are mirrored into callStats so onCallState carries them.
                    callStats.uploadStats.lossRatioCount = lossRatioCountLow
                    callStats.uploadStats.packetCountValue = packetCountHigh
                    callStats.downloadStats.lossRatioCount = lossPercentLow
                    callStats.downloadStats.packetCountValue = lossPercentHigh
                    callStats.bitrate = adjustBitrateAfterSeconds

                }
                callStats.pollCount++

                val isBucketComplete = statsSampleCount == statsIntervalSeconds
                // Set before onCallState; dispose compares against it to decide sendViaDisconnect.
                callStats.lastUpdateTime = System.currentTimeMillis()
                talkRoomCallbacks.onCallState(roomKey, callStats, statsSnapshot, isBucketComplete)

                if (statsSampleCount >= statsIntervalSeconds) {
                    statsSampleCount = 0
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                ZennonixNonFatals.recordThrowable(throwable)
            }
        }
    }

    /**
     * Sharing builds a ScreenCapturerAndroid from the projection intent, whose stop callback calls
     * talkRoomCallbacks.onClose; otherwise a Camera1Enumerator with captureToTexture false picks a
     * camera by side. setupVideo calls this only when not sharing.
     */
    fun createCapturer(mediaStatus: TalkMediaStatus): VideoCapturer? {

        return if (mediaStatus.sharing) {
            ScreenCapturerAndroid(mediaStatus.mediaProjectionIntent, object: MediaProjection.Callback() {
                override fun onStop() {
                    super.onStop()
                    talkRoomCallbacks.onClose()
                }
            })
        } else {
            val cameraEnumerator = Camera1Enumerator(false)
            findCameraCapturer(cameraEnumerator, mediaStatus)
        }
    }

    /**
     * Works only with a camera capturer; a screen capturer or null capturer makes it a no-op with
     * no callback. The callback receives whether the front camera is active, whether it succeeded,
     * and a message; a successful switch records the new side in mediaStatus.
     */
    fun switchCamera(swapCallback: (Boolean, Boolean, String) -> Unit) {
        if (videoCapturer is CameraVideoCapturer) {
            (videoCapturer as CameraVideoCapturer).switchCamera(object : CameraVideoCapturer.CameraSwitchHandler {
                override fun onCameraSwitchDone(isFrontCamera: Boolean) {
                    if (isFrontCamera) {
                        mediaStatus.videoSourceType = CameraSource.CAMERA_FRONT_SOURCE
                        swapCallback(true, true, "success")
                        return
                    }
                    mediaStatus.videoSourceType = CameraSource.CAMERA_BACK_SOURCE
                    swapCallback(false, true, "success")
                }

                override fun onCameraSwitchError(error: String?) {
                    if (error != null) {
                        swapCallback(false, false, error)
                        return
                    }
                    swapCallback(false, false, "onCameraSwitchError")
                }
            })
        }
    }

    /**
     * Only true acts, disabling the track on the handler thread; setAudioEnabled(true) re-enables
     * it.
     */
    fun disableAudio(disableAudio: Boolean) {
        if (disableAudio) {
            handler.post {
                audioTrack?.setEnabled(false)
            }
        }
    }

    /**
     * Only true acts: adjustBitrateFlag is cleared at once and the track is enabled on the handler
     * thread; false changes nothing.
     */
    fun setVideoEnabled(videoEnabled: Boolean) {
        if (videoEnabled) {
            adjustBitrateFlag = false
            handler.post {

                videoTrack?.setEnabled(true)
            }
        }
    }

    /**
     * Only true acts; disabling goes through disableAudio.
     */
    fun setAudioEnabled(audioEnabled: Boolean) {
        if (audioEnabled) {
            handler.post {
                audioTrack?.setEnabled(true)
            }
        }
    }

    /**
     * Returns the inverse of the track's enabled flag: true when the track exists and is disabled,
     * false when there is no track.
     */
    fun isVideoEnabled(): Boolean {
        return videoTrack?.enabled()?.not() ?: false
    }

    /**
     * Tears down in two stages: the capturer is disposed and dropped at once, and the rest runs as
     * one posted task behind work already queued. That task clears the queue, sends a last
     * onCallState, closes the connection and quits the looper, after which posts are dropped.
     * Exceptions inside it are swallowed; if posting itself throws, close and quit run directly.
     */
    fun dispose(disposeCapturer: Boolean = true) {
        try {

            if (disposeCapturer) {
                videoCapturer?.dispose()
            }
            videoCapturer = null
            handler.post {
                try {
                    handler.removeCallbacksAndMessages(null)

                    // sendViaDisconnect is true when the last counted poll is more than 6000 ms
                    // old, e.g. a poll nine seconds ago.
                    val timeSinceLastReceived = System.currentTimeMillis() - callStats.lastUpdateTime
                    talkRoomCallbacks.onCallState(
                            roomKey = roomKey,
                            stats = callStats,
                            qosStats = statsSnapshot,
                            sendViaDisconnect = timeSinceLastReceived > 6000)
                    if (this::peerConnection.isInitialized) {
                        // Closing is skipped when the native handle is 0 or ICE is already CLOSED.
                        // The local stream is removed first, and the state read after close is
                        // reported through onIceConnectionChange.
                        if (peerConnection.nativePeerConnection != 0L && peerConnection.iceConnectionState() != PeerConnection.IceConnectionState.CLOSED) {
                            if (this::localStream.isInitialized) {
                                peerConnection.removeStream(localStream)
                            }
                            peerConnection.close()
                            val connectionState: PeerConnection.IceConnectionState = peerConnection.iceConnectionState()
                            talkRoomCallbacks.onIceConnectionChange(connectionState, roomKey)
                        }
                    }

                    handler.looper.quit()
                } catch (throwable: Throwable) {
                }
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            try {
                peerConnection.close()
                handler.looper.quit()
            } catch (none: Exception) {
            }

        }

    }

    /**
     * Runs the newer stats API directly, not on the handler thread; without a connection the
     * callback is never called. Exceptions from returnValue are recorded.
     */
    fun getRtcStats(returnValue: (RTCStatsReport) -> Unit) {
        if (this::peerConnection.isInitialized) {
            peerConnection.getStats {
                try {
                    returnValue(it)
                } catch (thr: Throwable) {
                    thr.printStackTrace()
                    ZennonixNonFatals.recordThrowable(thr)
                }

            }
        }
    }

    /**
     * Uses the legacy StatsReport API filtered by selector; exceptions from returnValue are
     * recorded, while the outer catch only prints errors from the call itself.
     */
    fun getStats(returnValue: (Array<StatsReport>) -> Unit, selector: MediaStreamTrack?) {
        try {
            if (this::peerConnection.isInitialized) {
                peerConnection.getStats({
                    try {
                        returnValue(it)
                    } catch (thr: Throwable) {
                        thr.printStackTrace()
                        ZennonixNonFatals.recordThrowable(thr)
                    }
                }, selector)
            }
        } catch (thr: Throwable) {
            thr.printStackTrace()

        }
    }

    /**
     * Constraint key names used by setupAudio and setupVideo; EMPTY_VALUE is the per-poll starting
     * value of candidateType and networkType.
     */
    companion object {
        const val MAX_AVERAGE_BITRATE_KEY = "maxaveragebitrate"
        const val ECHO_CANCELLATION_KEY = "googEchoCancellation"
        const val AUTO_GAIN_CONTROL_KEY = "googAutoGainControl"
        const val HIGHPASS_FILTER_KEY = "googHighpassFilter"
        const val NOISE_SUPPRESSION_KEY = "googNoiseSuppression"
        const val MAX_WIDTH_KEY = "maxWidth"
        const val MIN_WIDTH_KEY = "minWidth"
        const val MAX_HEIGHT_KEY = "maxHeight"
        const val MIN_HEIGHT_KEY = "minHeight"
        const val MAX_FRAME_RATE_KEY = "maxFrameRate"
        const val MIN_FRAME_RATE_KEY = "minFrameRate"
        const val EMPTY_VALUE = ""

    }
}
