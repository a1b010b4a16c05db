/*
 * Keeps a process-wide registry of WebRTC talk sessions, keyed by strings such as "audio", "video"
 * and "ss". It also builds the shared PeerConnectionFactory and routes each session's peer events
 * and signaling events to that session's CallEventListener and CallObserver. initialize must run
 * before createTalkSession, because every TalkRoom is built from the lateinit peerFactory.
 * connectSession then gives the signaling layer a MediaConfig whose methods look sessions up by
 * key at call time, so events for keys that are not in the map are dropped. Connection reports go
 * through onRoomJoined, which takes at most one bitrate or ack-delay step per report and at most
 * one every 5000 ms. Microphone samples flow from the audio device module into onThrottleStats,
 * which reads the mute state and times that TalkSession.startAudio and stopAudio store in the
 * companion.
 */
package app.talk

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.talk.AudioDeviceManager.AudioDevice
import app.talk.AudioDeviceManager.ConnectedMediaDetails
import com.zoho.zennonix.crash.ZennonixNonFatals
import org.webrtc.ContextUtils
import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.DefaultVideoEncoderFactory
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.Logging
import org.webrtc.MediaStream
import org.webrtc.MediaStreamTrack
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.RTCStatsReport
import org.webrtc.SessionDescription
import org.webrtc.StatsReport
import org.webrtc.audio.JavaAudioDeviceModule
import kotlin.math.absoluteValue

/**
 * Holds no instance state: the factory, the session map and all throttling counters live in the
 * companion, so every session shares them.
 */
class TalkRoomManager {
    companion object{

        /**
         * Set by initialize and used by createTalkSession for every TalkRoom. Reading it before
         * initialize throws UninitializedPropertyAccessException, which is why releaseFactory
         * checks isInitialized.
         */
        lateinit var peerFactory: PeerConnectionFactory
        /**
         * Live sessions by key. Callbacks look their session up here when each event arrives, so a
         * key that has been removed has its later events ignored. A HashMap has no defined
         * iteration order, so handlers that use sessions.values.first() reach whichever entry
         * iteration yields first.
         */
        val sessions = HashMap<String, TalkSession>()
        /**
         * Shared main-thread handler, so audio routing start and stop, device-change reports and
         * noise notifications all run on the UI thread.
         */
        val mainHandler = Handler(Looper.getMainLooper())
        /**
         * Counts qualifying noisy sample batches in onThrottleStats since the last
         * background-noise notification. A notification can only follow once this count reaches
         * MAX_RETRY_COUNT.
         */
        private var audioRetryCount = 0
        /**
         * Time in milliseconds of the last throttling action taken in onRoomJoined; reports within
         * 5000 ms of it are ignored. It starts at 0, so the first report is never held back.
         */
        var timestamp = 0L
        /**
         * Same role as audioRetryCount, for the loud-while-muted branch of onThrottleStats.
         */
        private var videoRetryCount = 0
        /**
         * Set to the sendAudioOnly flag by setAudioOnlyMode.
         */
        var hlsActive = false
        /**
         * Read only when initialize builds the audio device module, so a change takes effect only
         * at the next initialize.
         */
        var useHardwareAudio = false
        /**
         * Set by TalkSession.stopAudio and cleared by startAudio; it decides which branch of
         * onThrottleStats runs.
         */
        var audioStopped = false
        /**
         * Time of the last startAudio. While it is null, onThrottleStats ignores noisy batches.
         */
        var lastAudioStartTime: Long? = null
        /**
         * Time of the last stopAudio. While it is null, onThrottleStats ignores loud batches.
         */
        var lastAudioStopTime: Long? = null
        /**
         * Shared by both branches of onThrottleStats, so a throttle time set by either branch
         * blocks both branches for the next 30000 ms.
         */
        var lastThrottleTime: Long? = null
        /**
         * Number of background-noise notifications sent. It is checked against 6, and the code
         * here only ever raises it, so at most seven are sent.
         */
        var audioThrottleLevel = 0
        /**
         * Number of speaking-while-muted notifications sent; the same limit of seven applies.
         */
        var videoThrottleLevel = 0
        /**
         * Stats interval that applyNetworkMode and setAudioOnlyMode push to every peer: 5000 ms in
         * rapid or audio-only mode, otherwise 30000 ms.
         */
        var throttleIntervalMs:Long = 30000
        /**
         * Number of qualifying sample batches onThrottleStats lets pass before it may notify.
         */
        const val MAX_RETRY_COUNT = 60

        /**
         * With no keys it clears every session, as initialize does with removeSessions().
         * Otherwise it removes only the named keys and ignores names that are absent. Only map
         * entries are removed; no peer is disposed here.
         */
        fun removeSessions(vararg keys: String){
            if (keys.isEmpty())
                sessions.clear()
            else
                keys.forEach { key: String? -> sessions.remove(key) }
        }
        /**
         * Builds a TalkSession with a new TalkRoom from peerFactory and registers it under key,
         * overwriting any entry already there. It then installs TalkRoomCallbacks that route each
         * peer event to the listener and signaling of the session registered under that event's
         * key. A null signaling leaves the lateinit field unset, so any callback that reaches
         * signaling would then throw.
         */
        fun createTalkSession(
            context: Context,
            signaling: CallObserver?,
            mediaStatus: TalkMediaStatus,
            callback: CallEventListener,
            key: String,
            useH264CodecSupport: Boolean = false,
            rootEglBase: EglBase,
            audioDevice: AudioDevice = AudioDevice.SPEAKER_PHONE,
            sendAudioOnly: Boolean = true,
            enableVideoPayload: Boolean = true,
        ): TalkSession {
            val talkSession = TalkSession(key)
            talkSession.mediaStatus = mediaStatus
            signaling?.let { talkSession.signaling = it }
            talkSession.sessionCallbacks = callback
            talkSession.peerSession = TalkRoom(peerFactory, key, sendAudioOnly)
            sessions[key] = talkSession
            talkSession.peerSession?.talkRoomCallbacks = object : TalkRoomCallbacks {
                // Delivers the stream on the context's main looper, and does nothing when the EGL
                // base has no context. With video payload enabled, the stream is wrapped in a
                // TalkMediaStream tied to rootEglBase and reported as changed. With it disabled, a
                // non-null raw stream goes to onMediaStreamRemoved.
                override fun onRemoteStream(stream: MediaStream?, sessionKey: String) {
                    sessions[sessionKey]?.let { talkSession ->
                        Handler(context.mainLooper).post {
                            if (rootEglBase.eglBaseContext != null) {
                                if (enableVideoPayload) {
                                    val talkMediaStream = TalkMediaStream(
                                        context,
                                        stream,
                                        rootEglBase
                                    )

                                    if (sessionKey == "video" && talkMediaStream.videoEntries.isNotEmpty()) {
                                        val localRendererView = talkMediaStream.videoEntries[0].release2()
                                        localRendererView.viewTreeObserver.addOnGlobalLayoutListener {
                                            talkSession.signaling
                                            localRendererView.width
                                            localRendererView.height
                                        }
                                    }
                                    talkSession.sessionCallbacks
                                        .onMediaStreamChanged(talkMediaStream, sessionKey)
                                } else {
                                    stream?.let {
                                        talkSession
                                            .sessionCallbacks.onMediaStreamRemoved(
                                                it,
                                                sessionKey
                                            )
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onOfferCreated(
                    sdp: SessionDescription,
                    sessionKey: String
                ) {

                }

                override fun onAnswerCreated(sdp: SessionDescription, sessionKey: String) {
                }

                // The listener may rewrite the local candidate. Whatever it returns is what
                // signaling sends, tagged with the session key.
                override fun onIceCandidate(iceCandidate: IceCandidate, sessionKey: String) {
                    sessions[sessionKey]?.let { talkSession ->
                        val candidate = talkSession.sessionCallbacks
                            .onLocalIceCandidate(iceCandidate, sessionKey)
                        talkSession.signaling.sendIceCandidate(candidate, sessionKey)
                    }
                }

                // The listener hears the new gathering state before signaling does; the session is
                // looked up again before each step.
                override fun onIceGathering(
                    state: PeerConnection.IceGatheringState,
                    sessionKey: String
                ) {
                    sessions[sessionKey]?.let { talkSession ->
                        talkSession.sessionCallbacks
                            .onIceGatheringStateChanged(state, sessionKey)
                    }
                    sessions[sessionKey]?.let { talkSession ->
                        talkSession.signaling.onIceGatheringChange(state, sessionKey)
                    }
                }

                // Here the session is found by sessionType rather than by a session key; key and
                // value reach the listener unchanged.
                override fun onSessionValue(sessionType: String, key: String, value: Any) {
                    sessions[sessionType]?.let { talkSession ->
                        talkSession.sessionCallbacks.onSessionValue(sessionType, key, value)
                    }
                }

                override fun onIceConnectionChange(
                    state: PeerConnection.IceConnectionState,
                    sessionKey: String
                ) {
                    sessions[sessionKey]?.let { talkSession ->
                        talkSession.sessionCallbacks
                            .onIceConnectionStateChanged(state, sessionKey)
                    }
                }

                // The listener receives the key this session was created with, together with the
                // stats and QoS figures.
                override fun onCallState(
                    sessionKey: String,
                    mediaConnStats: MediaConnStats,
                    qos: MediaConnStats.QosStats,
                    isADevice: Boolean
                ) {
                    sessions[sessionKey]?.let { talkSession ->
                        talkSession.sessionCallbacks.onConnectionStats(key, mediaConnStats, qos, isADevice)
                    }
                }

                // Turns one connection-quality report into at most one throttling step. A
                // mediaStreamsLength of 1 is treated as download, 0 as upload, and any other value
                // takes no step. A true validJoinAttempt raises rates or lowers the screen-share
                // ack delay; false lowers rates or raises that delay. When a step is taken, its
                // action name goes to the video session's listener and timestamp is reset.
                override fun onRoomJoined(
                    sessionKey: String,
                    mediaStreamsLength: Int,
                    validJoinAttempt: Boolean,
                    connStats: MediaConnStats,
                    qos: MediaConnStats.QosStats
                ) {
                    // Example: after an action at t=10000, a report at 14999 returns here (4999 <
                    // 5000), while a report at 15000 goes on.
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - timestamp < 5000)
                        return

                    // This needs the video session and its peer. If they do not exist, the report
                    // is ignored.
                    val talkSession = sessions[SessionType.VIDEO.apiName] ?: return
                    val peerSession = talkSession.peerSession ?: return

                    /*In case video editing is enabled then go for video editing.*/
                    if (mediaStreamsLength == 0 && peerSession.isVideoEnabled() && sessionKey == SessionType.VIDEO.apiName) {
                        return
                    }
                    val talkSessionSS = sessions[SessionType.SS.apiName]
                    val ssSession = talkSessionSS?.peerSession

                    val currentSession = sessions[sessionKey]
                    var action: String? = null
                    // The reported maximum upload bitrate is the current bitrate of the reporting
                    // session's peer, or 0 when that session or peer is missing.
                    qos.maxUploadBitrate = currentSession?.peerSession?.currentBitrate ?: 0
                    // The ack delay is divided by 1000, so 1500 becomes 1.5f.
                    qos.ssAckDelay = (signaling!!.getSsAckDelay()/1000f)
                    // the audio session and its peer are required from here on
                    sessions[SessionType.AUDIO.apiName]!!.peerSession!!

                    when (mediaStreamsLength) {
                        // download side
                        1 -> {
                            when {
                                // A good download report first lowers the screen-share ack delay,
                                // if sharing is on and the delay exceeds 1000. Otherwise, for the
                                // video session only, it works off one pending request, passing
                                // signaling the count from before the decrement.
                                validJoinAttempt -> {
                                    if (signaling.isScreenSharing() && signaling.getSsAckDelay() > 1000) {
                                        signaling.reduceSsAckDelay()
                                        action = "THROTTLING_ACTION_REDUCE_SS_ACK_DELAY"
                                    } else if (sessionKey == "video") {
                                        val pendingRequests = peerSession.pendingRequests
                                        if (pendingRequests > 0) {
                                            signaling.downloadLoss(validJoinAttempt, pendingRequests)
                                            peerSession.decrementPendingRequests()
                                            action = "THROTTLING_ACTION_RAISE_DLD_VIDEO_BITRATE"
                                        }
                                    }
                                }
                                !validJoinAttempt -> {
                                    when {
                                        // A bad download report adds a pending request while the
                                        // count is at most 2. Once the count is above 2, bad
                                        // reports go to the ack-delay step instead, which applies
                                        // only while sharing and below the maximum delay.
                                        peerSession.pendingRequests <= 2 -> {
                                            peerSession.incrementPendingRequests()
                                            signaling.downloadLoss(validJoinAttempt, peerSession.pendingRequests)
                                            action = "THROTTLING_ACTION_REDUCE_DLD_VIDEO_BITRATE"
                                        }
                                        signaling.isScreenSharing() && signaling.getSsAckDelay() < signaling.getMaxSsAckDelay() -> {
                                            signaling.raiseSsAckDelay()
                                            action = "THROTTLING_ACTION_RAISE_SS_ACK_DELAY"
                                        }
                                    }
                                }
                            }
                        }
                        // upload side
                        0 -> {
                            when {
                                validJoinAttempt -> {
                                    // On good upload reports, screen-share bitrate is raised
                                    // before video bitrate. Video is considered only when there is
                                    // no screen-share session or its rate has reached the
                                    // compared limit.
                                    if (ssSession != null && ssSession.currentBitrate < MediaConnStats.maxUploadVideoBitrate) {
                                        ssSession.increaseBitrate()
                                        action = "THROTTLING_ACTION_RAISE_UPLOAD_SS_BITRATE"
                                    } else if (peerSession.currentBitrate < MediaConnStats.maxUploadSsBitrate && sessionKey == SessionType.VIDEO.apiName) {
                                        peerSession.increaseBitrate()
                                        // When an earlier bad report set iceRestartPending, the
                                        // raised rate has reached lowAudioBitrate and video is
                                        // enabled, the flag is cleared and the step is reported as
                                        // enabling video.
                                        if (peerSession.iceRestartPending && peerSession.isVideoEnabled() && peerSession.currentBitrate >= MediaConnStats.lowAudioBitrate) {
                                            peerSession.iceRestartPending = false
                                            action = "THROTTLING_ACTION_ENABLE_VIDEO"
                                        } else
                                            action = "THROTTLING_ACTION_RAISE_UPLOAD_VIDEO_BITRATE"
                                    }
                                }
                                !validJoinAttempt -> {
                                    when {
                                        // A bad upload report first lowers the peer's rate, if
                                        // video is disabled and the rate exceeds
                                        // MediaConnStats.minAckDelay. If the rate lands exactly on
                                        // minAudioBitrate, iceRestartPending is set and the step
                                        // is reported as disabling video.
                                        !peerSession.isVideoEnabled() && peerSession.currentBitrate > MediaConnStats.minAckDelay -> {
                                            peerSession.adjustBitrateWithDefaults()
                                            if (peerSession.currentBitrate == MediaConnStats.minAudioBitrate) {
                                                peerSession.iceRestartPending = true
                                                action = "THROTTLING_ACTION_DISABLE_VIDEO"
                                            } else
                                                action = "THROTTLING_ACTION_REDUCE_UPLOAD_VIDEO_BITRATE"
                                        }
                                        // Failing that, a screen-share rate above maxAudioBitrate
                                        // is lowered.
                                        ssSession != null && ssSession.currentBitrate > MediaConnStats.maxAudioBitrate -> {
                                            ssSession.adjustBitrateWithDefaults()
                                            action = "THROTTLING_ACTION_REDUCE_UPLOAD_SS_BITRATE"
                                        }
                                        else -> {
                                            // With no rate left to lower, FORCE_TURN is only
                                            // reported; no state changes here.
                                            action = "THROTTLING_ACTION_FORCE_TURN"
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Only a step that was taken updates timestamp, so reports that change nothing
                    // do not start the 5000 ms hold-off. The action always goes to the video
                    // session's listener, even when the report came from another key.
                    if (action != null) {
                        timestamp = System.currentTimeMillis()
                        talkSession.sessionCallbacks.onActionExecuted(
                            sessionKey,
                            mediaStreamsLength,
                            validJoinAttempt,
                            connStats,
                            qos,
                            action
                        )
                    }

                }

                // For a session created under key "audio", a new AudioDeviceManager is built and
                // started on the main thread. It is stored on the session so that stopSession and
                // pauseSession can stop it. Device changes are posted back to the main thread, and
                // anything the listener throws is printed and recorded as a non-fatal rather than
                // thrown into the router. The ping and onMediaStreamAdded run at once, before the
                // posted router start.
                override fun onError(sessionKey: String) {
                    sessions[sessionKey]?.let { talkSession ->
                        if (key == "audio") {
                            mainHandler.post {
                                val router = AudioDeviceManager(context)
                                talkSession.audioRouter = router
                                router.start(audioDevice) { selectedAudioDevice, availableAudioDevices, connectedMediaDetails ->
                                    mainHandler.post {
                                        try {
                                            talkSession.sessionCallbacks.onAudioDeviceChanged(
                                                selectedAudioDevice,
                                                availableAudioDevices,
                                                connectedMediaDetails
                                            )
                                        } catch (ignore: Throwable) {
                                            ignore.printStackTrace()
                                            ZennonixNonFatals.recordThrowable(ignore)
                                        }
                                    }
                                }
                            }
                        }
                        talkSession.signaling.ping(sessionKey)
                        talkSession.sessionCallbacks.onMediaStreamAdded()
                    }
                }

                // Like onRemoteStream, this runs on the main looper and needs an EGL context. With
                // video payload enabled, the wrapped stream is reported through
                // onMediaStreamUpdated with the stream id. With it disabled, the raw stream goes
                // to onVideoStreamReceived for "video" and to onAudioStreamReceived for any other
                // key. Exceptions go to the listener's onException.
                override fun onRemoteStreamRemoved(stream: MediaStream, sessionKey: String) {
                    sessions[sessionKey]?.let { talkSession ->
                        Handler(context.mainLooper).post {
                            try {
                                if (rootEglBase.eglBaseContext != null) {
                                    if (enableVideoPayload) {
                                        val talkMediaStream = TalkMediaStream(
                                            context,
                                            stream,
                                            rootEglBase
                                        )
                                        if (sessionKey == "video") {
                                            val remoteRendererView = talkMediaStream.videoEntries[0].release2()
                                            remoteRendererView.viewTreeObserver.addOnGlobalLayoutListener {
                                                talkSession.signaling
                                                remoteRendererView.width
                                                remoteRendererView.height
                                            }
                                        }
                                        talkSession.sessionCallbacks
                                            .onMediaStreamUpdated(talkMediaStream, stream.id)
                                    } else if (sessionKey == "video") {
                                        talkSession.sessionCallbacks
                                            .onVideoStreamReceived(stream, stream.id)
                                    } else {
                                        talkSession.sessionCallbacks
                                            .onAudioStreamReceived(stream, stream.id)
                                    }
                                }
                            } catch (ex: Exception) {
                                talkSession.sessionCallbacks.onException(ex)
                            }
                        }
                    }
                }

                override fun onLocalStream(stream: MediaStream, sessionKey: String) {
                    // The id is read before posting. Only when video payload is disabled, and only
                    // for "video", is it sent to onVideoStreamIdReceived.
                    val streamId = stream.id
                    sessions[sessionKey]?.let { talkSession ->
                        Handler(context.mainLooper).post {
                            if (!enableVideoPayload) {
                                try {
                                    if (sessionKey == "video")
                                        talkSession.sessionCallbacks
                                            .onVideoStreamIdReceived(streamId)
                                } catch (ex: Exception) {
                                    talkSession.sessionCallbacks.onException(ex)
                                }
                            }
                        }

                    }
                }

                // The listener hears of the removal before signaling is asked to remove the same
                // candidates.
                override fun onIceCandidatesRemoved(iceCandidates: Array<IceCandidate>, sessionKey: String) {
                    sessions[sessionKey]?.let { talkSession ->

                        talkSession.sessionCallbacks
                            .onIceCandidatesRemoved(iceCandidates)

                        talkSession.signaling.removeIceCandidates(iceCandidates)

                    }
                }

                // Notifies whichever session HashMap iteration yields first. With no sessions
                // nothing is sent, and exceptions from the listener are discarded.
                override fun onClose() {
                    try {
                        if (sessions.isNotEmpty()){
                            sessions.values.first().sessionCallbacks.onEstablished()
                        }
                    }catch (e:Exception){}
                }

            }
            // Audio-only sessions report stats every 5000 ms and others every 30000 ms, the same
            // two values that applyNetworkMode and setAudioOnlyMode use.
            talkSession.peerSession?.setStatsIntervalMs(if (sendAudioOnly) 5000 else 30000)
            return talkSession
        }

        /**
         * This method should be called when peerConnection
         * is no longer required by the application
         */
        fun releaseFactory() {
            // The isInitialized check keeps a call made before initialize from throwing.
            if (this::peerFactory.isInitialized)
                peerFactory.dispose()
        }

        /**
         * Sums the absolute value of every byte and picks the first range, tested in the order
         * Silent, Low, Medium, that holds the sum; otherwise High. Example: bytes -3, 5 and 0 give
         * 3 + 5 + 0 = 8. Short holds even the 128 from -128, the sum is an Int, and an empty array
         * gives 0.
         */
        fun classifyAudioLevel(bytes: ByteArray): CurrentAudioLevel {
            var level = bytes.map { it.toInt().absoluteValue.toShort() }.sum()
            return when (level) {
                in AudioEnergyLevel.Silent.range -> {
                    CurrentAudioLevel(AudioEnergyLevel.Silent, level)
                }
                in AudioEnergyLevel.Low.range -> {
                    CurrentAudioLevel(AudioEnergyLevel.Low, level)
                }
                in AudioEnergyLevel.Medium.range -> {
                    CurrentAudioLevel(AudioEnergyLevel.Medium, level)
                }
                else -> {
                    CurrentAudioLevel(AudioEnergyLevel.High, level)
                }
            }
        }

        /**
         * This method should be called before creating peer connection.
         * This method always create new factory ignoring existing factory.
         */
        fun initialize(context: Context, rootEglBase: EglBase) {
            // Both WebRTC global initializers use the application context rather than the context
            // passed in.
            ContextUtils.initialize(context.applicationContext)
            PeerConnectionFactory.initialize(
                PeerConnectionFactory.InitializationOptions
                    .builder(context.applicationContext)
                    .createInitializationOptions()
            )

            // setup log levels
            Logging.enableLogToDebugOutput(
                Logging.Severity.valueOf(System.getProperty("webrtc_log_level", "LS_WARNING")!!)
            )

            val options = PeerConnectionFactory.Options()

            // Every batch of recorded samples is classified and passed to onThrottleStats on the
            // thread the module delivers samples on. Hardware echo cancelling and noise
            // suppression follow useHardwareAudio as it is at this call.
            val audioDeviceModule = JavaAudioDeviceModule.builder(context)
                .setSamplesReadyCallback { onThrottleStats(classifyAudioLevel(it.data)) }
                .setUseHardwareAcousticEchoCanceler(useHardwareAudio)
                .setUseHardwareNoiseSuppressor(useHardwareAudio)
                .setUseStereoInput(true)
                .setUseStereoOutput(true)
                .createAudioDeviceModule()

            // Both codec factories share rootEglBase's context. The encoder factory is built with
            // the Intel VP8 encoder and H.264 High Profile enabled.
            peerFactory = PeerConnectionFactory.builder()
                .setOptions(options)
                .setVideoDecoderFactory(DefaultVideoDecoderFactory(rootEglBase.eglBaseContext))
                .setVideoEncoderFactory(DefaultVideoEncoderFactory(rootEglBase.eglBaseContext, true, true))
                .setAudioDeviceModule(audioDeviceModule)
                .createPeerConnectionFactory()
            // The session map starts empty, so sessions made before this call must be created
            // again to use the new factory.
            removeSessions()
        }

        /**
         * Turns sample classifications into at most one notification every 30000 ms. While audio
         * is on, a Medium level with a value in 20000..30000 counts toward
         * onBackgroundNoiseDetected. Both branches need more than 5000 ms since the last start or
         * stop and MAX_RETRY_COUNT counted batches. Example: with no notification in the last
         * 30000 ms and the level at most 6, the 61st qualifying batch raises the level, resets the
         * count and posts the callback to the "audio" session.
         */
        fun onThrottleStats(levelDetails: CurrentAudioLevel) {
            if (!audioStopped && levelDetails.audioEnergyLevel is AudioEnergyLevel.Medium && levelDetails.currentAudioLevelValue in (20000..30000)) {
                val currentTime = System.currentTimeMillis()
                // With no recorded start time the batch is ignored, so nothing is counted before
                // the first startAudio.
                val lastStartedAt = lastAudioStartTime ?: return
                val diffToStartedAt = currentTime - lastStartedAt
                if (diffToStartedAt > 5000 && audioRetryCount < MAX_RETRY_COUNT) {
                    audioRetryCount += 1
                    return
                }
                if (diffToStartedAt > 5000) {
                    val throttleTime = System.currentTimeMillis()
                    val lastThrottledAt = lastThrottleTime
                    // A null lastThrottleTime lets the first notification through at once.
                    if (lastThrottledAt == null || (throttleTime - lastThrottledAt) > 30000) {
                        lastThrottleTime = throttleTime
                        if (audioThrottleLevel <= 6) {
                            audioThrottleLevel += 1
                            audioRetryCount = 0
                            mainHandler.post {
                                sessions["audio"]?.let {
                                    it.sessionCallbacks.onBackgroundNoiseDetected()
                                }
                            }
                        }
                    }
                }
            } else if (audioStopped && levelDetails.audioEnergyLevel is AudioEnergyLevel.High) {
                // While audio is stopped, a High level goes through the same steps, using the stop
                // time, videoRetryCount and videoThrottleLevel, and notifies through
                // onSpeakingWhileAudioStopped.
                val currentTime = System.currentTimeMillis()
                val lastStoppedAt = lastAudioStopTime ?: return
                val diffToStoppedAt = (currentTime - lastStoppedAt)
                if (diffToStoppedAt > 5000 && videoRetryCount < MAX_RETRY_COUNT) {
                    videoRetryCount += 1
                    return
                }
                if (diffToStoppedAt > 5000) {
                    val throttleTime = System.currentTimeMillis()
                    val lastThrottledAt = lastThrottleTime
                    if (lastThrottledAt == null || (throttleTime - lastThrottledAt) > 30000) {
                        lastThrottleTime = throttleTime
                        if (videoThrottleLevel <= 6) {
                            videoRetryCount = 0
                            videoThrottleLevel += 1
                            mainHandler.post {
                                sessions["audio"]?.let {
                                    it.sessionCallbacks.onSpeakingWhileAudioStopped()
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Connects a talk sessions using [TalkRoom] class
         */
        fun connectSession(
            mediaStatus: TalkMediaStatus,
            vMediaStatus: TalkMediaStatus,
            signaling: CallObserver,
            context: Context,
            useH264CodecSupport: Boolean = false,
            rootEglBase: EglBase,
            screenMediaStatus: TalkMediaStatus? = null,
            sendAudioOnly: Boolean = false,
            talkRoomServer: IceServerType? = null
        ) {
            // Gives signaling a MediaConfig through which it drives the sessions by key, along
            // with both media statuses and the optional screen status. Keys that are not in the
            // map are ignored. Events without a key go to the first session in map order and are
            // dropped when the map is empty. The codec, EGL, audio-only and ICE server arguments
            // are captured here and used only when onMediaReady starts media.
            signaling.startMedia(
                context,
                mediaStatus,
                vMediaStatus,
                object : MediaConfig{
                    // Mutes through the peer with bool false, so signaling is not told again,
                    // while audioStopped and the stop time are still updated for onThrottleStats.
                    override fun stopAudio(talkSessionKey: String) {
                        val talkSession = sessions[talkSessionKey]
                        talkSession?.stopAudio(true, false)
                    }

                    // The listener may rewrite the answer, and transport-cc feedback lines are
                    // then stripped before it is applied locally and sent. Non-audio sessions also
                    // keep it in localSessionDescription, which applyRemoteDescription applies
                    // again; the audio session does not keep it.
                    override fun createAnswer(talkSessionKey: String) {
                        sessions[talkSessionKey]?.let { talkSession ->
                            talkSession.createAnswer(object :
                                SdpObserver2 {
                                override fun onSdpReceived(sdp: SessionDescription) {
                                    sdp.type.canonicalForm()
                                    val localDescription =
                                        talkSession.sessionCallbacks.onAnswerCreated(
                                            sdp, talkSessionKey
                                        )
                                    val filteredDescription = removeTransportCc(localDescription)

                                    if (talkSessionKey != "audio")
                                        talkSession.localSessionDescription = filteredDescription
                                    talkSession.setLocalSessionDescription(filteredDescription)

                                    signaling.onLocalAnswer(filteredDescription, talkSessionKey)
                                }
                            })
                        }
                    }

                    // The listener may rewrite the offer, which is then applied and sent. Unlike
                    // answers, offers are neither filtered nor kept in localSessionDescription.
                    override fun createOffer(talkSessionKey: String) {
                        sessions[talkSessionKey]?.let { talkSession ->
                            talkSession.createOffer(object :
                                SdpObserver2 {
                                override fun onSdpReceived(sdp: SessionDescription) {
                                    sdp.type.canonicalForm()
                                    val localDescription =
                                        talkSession.sessionCallbacks.onLocalDescriptionModified(
                                            sdp, talkSessionKey
                                        )

                                    talkSession.setLocalSessionDescription(localDescription)

                                    signaling.onLocalOffer(localDescription, talkSessionKey)
                                }
                            })
                        }
                    }

                    // The remote description set is what the listener returns, not the raw offer;
                    // syncId goes only to the listener. No answer is created here.
                    override fun onOfferReceived(
                        sdp: SessionDescription,
                        talkSessionKey: String,
                        syncId: String
                    ) {
                        sessions[talkSessionKey]?.let { talkSession ->
                            val remoteDescription = talkSession.sessionCallbacks.onOfferReceived(
                                sdp, talkSessionKey, syncId
                            )

                            talkSession.setRemoteSessionDescription(remoteDescription)
                        }
                    }

                    // An answer is only passed to the listener; it is not set on the peer here.
                    override fun onAnswerReceived(sdp: SessionDescription, talkSessionKey: String) {
                        sessions[talkSessionKey]?.let { talkSession ->
                            talkSession.sessionCallbacks.onAnswerReceived(
                                sdp,
                                talkSessionKey
                            )
                        }
                    }

                    override fun onIceCandidatesRemoved(iceCandidates: Array<IceCandidate>, talkSessionKey: String) {
                        val talkSession = sessions[talkSessionKey]
                        // Removed candidates are passed to the listener's removed callback before
                        // they are removed from the peer.
                        talkSession?.sessionCallbacks?.onIceCandidatesRemoved(iceCandidates)
                        talkSession?.removeIceCandidates(iceCandidates)
                    }

                    // Like stopAudio, this unmutes without telling signaling. It also records
                    // lastAudioStartTime, which starts the 5000 ms wait in onThrottleStats.
                    override fun startAudio(talkSessionKey: String) {
                        sessions[talkSessionKey]?.startAudio(true, false)
                    }

                    override fun onSdpSent(sdp: SessionDescription, talkSessionKey: String, syncId: String) {
                        sessions[talkSessionKey]?.let { talkSession ->
                            talkSession.sessionCallbacks.onSdpSent(
                                sdp,
                                talkSessionKey,
                                syncId
                            )
                        }
                    }

                    // For an unknown key, returnValue is never called.
                    override fun getRtcStats(talkSessionKey: String, returnValue: (RTCStatsReport) -> Unit) {
                        sessions[talkSessionKey]?.getRtcStats(returnValue)
                    }

                    override fun getStats(
                        talkSessionKey: String,
                        returnValue: (Array<StatsReport>) -> Unit, track: MediaStreamTrack?
                    ) {
                        sessions[talkSessionKey]?.getStats(returnValue, track)
                    }

                    override fun onSessionDescription(sdp: SessionDescription) {
                    }

                    // Remote candidates go through the listener, which may rewrite them, before
                    // they are added to the peer.
                    override fun onIceCandidate(iceCandidate: IceCandidate, talkSessionKey: String) {
                        sessions[talkSessionKey]?.let { talkSession ->
                            talkSession.addIceCandidate(talkSession.sessionCallbacks.onIceCandidateCreated(iceCandidate))
                        }

                    }

                    // Messages, exceptions, events, disconnects and failures carry no key, so each
                    // goes to the first session the map yields.
                    override fun onMessage(msg: String, isNotification: Boolean) {
                        if (sessions.isNotEmpty())
                            sessions.values.first().sessionCallbacks.onMessage(msg, isNotification)
                    }

                    override fun onException(exception: Throwable?) {
                        if (sessions.isNotEmpty())
                            sessions.values.first().sessionCallbacks.onException(exception)
                    }

                    override fun onEvent(
                        statusConfirmation: Boolean,
                        data: String?
                    ) {
                        if (sessions.isNotEmpty())
                            sessions.values.first().sessionCallbacks.onEventStatus(data, statusConfirmation)
                    }

                    override fun onDisconnected(
                        disconnected: Boolean,
                        uniqueId: String,
                        accepted: Boolean,
                        callID: Long
                    ) {
                        if (sessions.isNotEmpty())
                            sessions.values.first().sessionCallbacks.onDisconnected(
                                disconnected,
                                uniqueId,
                                accepted,
                                callID
                            )
                    }

                    override fun onFailure(exception: Throwable?, recordMetric: Boolean) {
                        if (sessions.isNotEmpty())
                            sessions.values.first().sessionCallbacks.onFailure(
                                exception,
                                recordMetric
                            )
                    }

                    // Sets the stored local description again and then sets sdp as the remote
                    // description. When no local description is stored, as for the audio session,
                    // nothing is applied.
                    override fun applyRemoteDescription(sdp: SessionDescription, talkSessionKey: String) {
                        sessions[talkSessionKey]?.let { talkSession ->
                            talkSession.localSessionDescription?.let { sessionDescription ->
                                talkSession.setLocalSessionDescription(sessionDescription)
                                talkSession.setRemoteSessionDescription(sdp)
                            }
                        }
                    }

                    // Starts media on the "audio" and "video" peers as flagged, each with its own
                    // status and the settings captured by connectSession. A missing session or
                    // peer is skipped.
                    override fun onMediaReady(
                        audioMediaAuto: Boolean,
                        videoWaveAuto: Boolean
                    ) {
                        if (audioMediaAuto) {
                            sessions["audio"]?.peerSession?.startMedia(
                                mediaStatus,
                                useH264CodecSupport,
                                rootEglBase,
                                sendAudioOnly,
                                talkRoomServer
                            )
                        }
                        if (videoWaveAuto) {
                            sessions["video"]?.peerSession?.startMedia(
                                vMediaStatus,
                                useH264CodecSupport,
                                rootEglBase,
                                sendAudioOnly,
                                talkRoomServer
                            )
                        }
                    }

                    /**
                     * Drops empty lines and transport-cc feedback lines from the description.
                     */
                    fun removeTransportCc(sdp: SessionDescription): SessionDescription {
                        // Example: "v=0\r\na=rtcp-fb:96 transport-cc\r\n" splits into "v=0", the
                        // feedback line and an empty string, and becomes "v=0\r\n". Every kept
                        // line, including the last, ends with CRLF. Text separated only by a bare
                        // LF stays one line, and the whole of it is dropped if it contains either
                        // token.
                        val lines = sdp.description.split("\r\n")
                        val builder = StringBuilder()
                        for (line in lines) {
                            if (line.isNotEmpty() && !line.contains("transport-cc") && !line.contains("transport-wide-cc")) {
                                builder.append(line)
                                builder.append("\r\n")
                            }
                        }
                        return SessionDescription(sdp.type, builder.toString())
                    }
                }, screenMediaStatus
            )
        }

        /**
         * Changes the interval for sessions already in the map. createTalkSession picks its own
         * interval from sendAudioOnly, not from throttleIntervalMs.
         */
        fun applyNetworkMode(isRapidMode:Boolean){
            throttleIntervalMs = if(isRapidMode)5000L else 30000L
            sessions.values.forEach { talkSession->
                talkSession.peerSession?.setStatsIntervalMs(throttleIntervalMs)
            }
        }

        /**
         * Applies the same interval rule as applyNetworkMode, and also sets each existing peer's
         * adaptive flag and hlsActive to sendAudioOnly.
         */
        fun setAudioOnlyMode(sendAudioOnly:Boolean){
            throttleIntervalMs = if(sendAudioOnly)5000L else 30000L
            hlsActive = sendAudioOnly
            sessions.values.forEach { talkSession->
                talkSession.peerSession?.adaptive = sendAudioOnly
                talkSession.peerSession?.setStatsIntervalMs(throttleIntervalMs)
            }
        }

    }


    /**
     * One keyed media session: its TalkRoom, the signaling and listener it reports to, its capture
     * settings and, for audio, its router. signaling, sessionCallbacks and mediaStatus are
     * lateinit and are set by createTalkSession, with signaling set only when non-null. Methods
     * that read them before they are set throw.
     */
    class TalkSession(val key: String){
        var peerSession: TalkRoom? = null
        /**
         * Set only by createAnswer, and only for non-audio keys; applyRemoteDescription applies it
         * again.
         */
        var localSessionDescription: SessionDescription? = null
        var visible:Boolean = true
        lateinit var signaling: CallObserver
        lateinit var sessionCallbacks: CallEventListener
        lateinit var mediaStatus: TalkMediaStatus
        /**
         * Set by onError for the "audio" session; stopSession and pauseSession stop it instead of
         * the capturer.
         */
        var audioRouter: AudioDeviceManager? = null

        fun postRendererLayout(view: TalkVideoView?, includeHeight: Boolean) {
            if (view != null) {
                view.post {
                    if (includeHeight) {
                        signaling
                        view.measuredWidth
                        view.measuredHeight
                    } else {
                        signaling
                        view.measuredWidth
                        view.measuredWidth
                    }
                }
            }
        }

        /**
         * Stops audio routing on the main thread for an audio session with a router, and otherwise
         * stops the camera capturer. Failures there are printed and do not prevent the remaining
         * steps. The peer is then disposed, signaling is asked to remove this key, and the
         * listener is told. The entry in the companion map is left for removeSessions.
         */
        fun stopSession(){
            try {
                /* If audio routing is set, then handle audio routing. */
                if (audioRouter != null && key == "audio") {
                    mainHandler.post {
                        audioRouter?.stop()
                    }
                    /* Otherwise stop the capturer. */
                } else {
                    stopCapture()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            peerSession?.dispose()
            signaling.removeSessions(key)
            sessionCallbacks.onStopped()

        }

        /**
         * Like stopSession, but the capturer is stopped only when rebuildFactory is true, and that
         * flag is passed on to dispose. Signaling hears onSessionPaused for every key except "ss".
         */
        fun pauseSession(rebuildFactory: Boolean = true) {
            try {
                /* If audio routing is set, then handle audio routing. */
                if (audioRouter != null && key == "audio") {
                    mainHandler.post {    audioRouter?.stop() }
                    /* If video flag is true, then try to stop capturer. */
                } else if (rebuildFactory)
                    stopCapture()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            peerSession?.dispose(rebuildFactory)
            if (key != "ss")
                signaling.onSessionPaused(key)
            sessionCallbacks.onStopped()
        }

        /**
         * Disables audio on the peer and records the mute state and time in the companion, where
         * onThrottleStats reads them. With bool false the signaling layer is not told, as when
         * MediaConfig.stopAudio calls this.
         */
        fun stopAudio(
            rebuildFactory: Boolean = true,
            bool:Boolean = true
        ) {
            peerSession?.disableAudio(rebuildFactory)
            audioStopped = true
            lastAudioStopTime = System.currentTimeMillis()
            if (bool)
                signaling.setAudioMuted(rebuildFactory)
            sessionCallbacks
        }

        /**
         * The first and second resolution components are converted to Int and passed with the
         * frame rate. With no capturer nothing changes, and the stored mediaStatus is left as it
         * was.
         */
        fun changeCaptureFormat(
            mediaStatus: TalkMediaStatus
        ) {
            peerSession?.videoCapturer?.changeCaptureFormat(
                mediaStatus.resolution.first.toInt(),
                mediaStatus.resolution.second.toInt(),
                mediaStatus.frameRate
            )
        }

        /**
         * Mirror of stopAudio: it enables audio, clears audioStopped, records the start time and,
         * only when bool is true, tells signaling.
         */
        fun startAudio(
            rebuildFactory: Boolean = true,
            bool:Boolean = true
        ) {
            peerSession?.setAudioEnabled(rebuildFactory)
            audioStopped = false
            lastAudioStartTime = System.currentTimeMillis()
            if (bool)
                signaling.setAudioEnabled(rebuildFactory)
            sessionCallbacks
        }

        /**
         * Resume video capturing session.
         */
        fun resumeVideo(
            audioShareSS: Boolean = true,
            sendActivitySignal: Boolean = false
        ) {
            peerSession?.resumeVideo(audioShareSS)
            if (sendActivitySignal)
                signaling
            sessionCallbacks
        }

        fun stopVideo(
            audioShareSS: Boolean = true,
            sendActivitySignal: Boolean = false
        ) {
            peerSession?.disableVideo(audioShareSS)
            if (sendActivitySignal)
                signaling
            sessionCallbacks
        }


        /**
         * This delegate and those that follow do nothing when the session has no peer.
         */
        fun addIceCandidate(iceCandidate: IceCandidate) {
            peerSession?.addIceCandidate(iceCandidate)
        }

        fun setLocalSessionDescription(sdp: SessionDescription) {
            peerSession?.setLocalDescription(sdp)
        }

        fun createOffer(sdpCallback: SdpObserver2) {
            peerSession?.createOffer(sdpCallback)
        }

        fun createAnswer(sdpCallback: SdpObserver2) {
            peerSession?.createAnswer(sdpCallback)
        }

        fun setBitrate(maxBitrate: Int){
            peerSession?.setBitrate(maxBitrate)
        }

        fun removeIceCandidates(iceCandidates: Array<IceCandidate>) {
            peerSession?.removeIceCandidates(iceCandidates)
        }

        fun selectAudioDevice(audioDevice: AudioDevice){
            audioRouter?.selectAudioDevice(audioDevice)
        }

        /**
         * Goes straight to signaling without touching the peer.
         */
        fun sendMessage(message: String){
            signaling.sendStatus(message)
        }

        fun getRtcStats(
            returnValue: (RTCStatsReport) -> Unit
        ) {
            peerSession?.getRtcStats{
                returnValue(it)
            }
        }

        /**
         * Uses the mediaStatus set by createTalkSession. After changeCaptureFormat, which takes
         * its own status, a restart here returns to this stored format.
         */
        fun startCapture(){
            val capturer = peerSession?.videoCapturer
            capturer?.startCapture(
                mediaStatus.resolution.first.toInt(), mediaStatus
                    .resolution.second.toInt(), mediaStatus.frameRate
            )
        }

        fun stopCapture(){
            val capturer = peerSession?.videoCapturer
            capturer?.stopCapture()
        }

        /**
         * On success the listener's onMuteChanged receives isFront; on failure onErrorReceived
         * receives the error text.
         */
        fun switchCamera() {
            peerSession?.switchCamera2 {isFront, switched, errorDescription ->
                if (switched)
                    sessionCallbacks.onMuteChanged(isFront)
                else
                    sessionCallbacks.onErrorReceived(errorDescription)
            }
        }

        fun setRemoteSessionDescription(
            sdp: SessionDescription
        ) {
            peerSession?.setRemoteDescription(sdp)
        }
        fun getStats(
            returnValue: (Array<StatsReport>) -> Unit,
            track: MediaStreamTrack?
        ) {
            peerSession?.getStats({
                returnValue(it)
            }, track)
        }
    }

    /**
     * Class contains methods and fields which
     * help in diff processes for Hls Session
     */
    class HLSTalkSession {
        /**
         * Set on the main thread by the task that startSession posts, so it is still null right
         * after startSession returns, and selectAudioDevice then does nothing.
         */
        var audioRouter: AudioDeviceManager? = null

        /**
         * Stop hls audio routing.
         */
        fun releaseSession() {
            // The stop is posted to the main thread and reads audioRouter only when it runs.
            try {
                if (this.audioRouter != null) {
                    mainHandler.post {
                        this.audioRouter?.stop()
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        /**
         * Start hls audio session.
         */
        fun startSession(
            context: Context,
            audioDevice: AudioDevice = AudioDevice.SPEAKER_PHONE,
            onAudioDeviceChanged: (selectedAudioDevice: AudioDevice, availableAudioDevices: Set<AudioDevice>, connectedMediaDetails: ConnectedMediaDetails) -> Unit
        ) {
            // Router creation and start are posted to the main thread, and device changes are
            // posted back there. Whatever onAudioDeviceChanged throws is printed and recorded as a
            // non-fatal. This session is never added to the companion's sessions map.
            mainHandler.post {
                val router = AudioDeviceManager(context)
                this.audioRouter = router
                router.start(audioDevice) { selectedAudioDevice, availableAudioDevices, connectedMediaDetails ->
                    mainHandler.post {
                        try {
                            onAudioDeviceChanged(selectedAudioDevice, availableAudioDevices, connectedMediaDetails)
                        } catch (ignore: Throwable) {
                            ignore.printStackTrace()
                            ZennonixNonFatals.recordThrowable(ignore)
                        }
                    }
                }
            }
        }

        /**
         * Select to audio device.
         */
        fun selectAudioDevice(audioDevice: AudioDevice) {
            this.audioRouter?.selectAudioDevice(audioDevice)
        }
    }


}
