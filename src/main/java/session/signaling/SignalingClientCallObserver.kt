/*
 * Bridges WebRTC call events and JSON-RPC signaling: ICE candidates, gathering state and local
 * offers become session requests, and user actions become wpp or zcon_controls messages passed to
 * sendMessage. initialize stores the context and status objects, sets the bitrate, then opens the
 * socket through initCreateSocket. The anonymous PeerConnectionCallback built there forwards
 * socket events to signalingCallbacks, and later replies depend on the mute flags recorded
 * beforehand. connectionState picks between secondaryChannel and primaryChannel. The bitrate lives
 * in both currentBitrate and stats.ssAckDelay and is changed only through setBitrate.
 */
package session.signaling

import android.content.Context
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import app.json.JsonBuilder
import app.media.MediaSessions
import app.socket.WebSocketClient
import app.talk.CallObserver
import app.talk.MediaConfig
import app.talk.MediaType2
import app.talk.TalkMediaStatus
import app.talk.WsStats
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import org.json.JSONObject
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription
import java.util.Timer

/**
 * The lateinit fields stats, session2, featureInfo, descriptions, pendingRunnables and
 * iceGatheringStates are never assigned in this class, so they must be set before any method that
 * reads them runs; initialize itself needs stats, because setBitrate writes to it.
 */
class SignalingClient : CallObserver {

    /**
     * Stored by setOnSSReconnectListener in ssReconnectListener.
     */
    interface OnSSReconnectListener {
        fun onReconnect()
    }

    private var screenShareViewCallback: ScreenShareRenderer.ScreenShareListener? = null
    private var ssReconnectListener: OnSSReconnectListener? = null
    var listenerAdapter: SignalingListenerAdapter? = null
    private var maxAttempts: Int = 0
    /**
     * Starts at -1 before any connection; the value 2 makes sendStatus and closeSession use
     * secondaryChannel instead of primaryChannel.
     */
    var connectionState: Int = -1
    private var eventListener: MessageHandler? = null
    private var extraParams: Map<String, String>? = null
    var currentRequestId: String? = null
    private lateinit var dispatcher: Mutex
    lateinit var stats: WsStats
    private var currentBitrate = 1000
    private var audioEnabled = false
    var screenShareEnabled = false
    var handRaised = false
    var audioMuteRequested = false
    /**
     * When true, the next sendMessage builds a ByeCallResponseHandler and clears the flag.
     */
    private var awaitingReconnect = false
    private var connected = false
    private var activity: AppCompatActivity? = null
    private lateinit var handler: Handler
    private lateinit var videoMediaStatus: TalkMediaStatus
    lateinit var signalingCallbacks: MediaConfig
    private var listener: Callback2? = null
    private var timer: Timer? = null
    lateinit var session2: MeetingData
    /**
     * descriptions, pendingRunnables and iceGatheringStates are keyed by session key, such as
     * "audio" or "video".
     */
    private lateinit var descriptions: HashMap<String, SessionDescription>
    private lateinit var pendingRunnables: HashMap<String, Runnable>
    private lateinit var iceGatheringStates: HashMap<String, PeerConnection.IceGatheringState>
    /**
     * Held as an immutable list, so each change creates a new list.
     */
    private var iceCandidates: List<IceCandidate> = emptyList()
    private var muted: Boolean = false
    private lateinit var mediaStatus: TalkMediaStatus
    private var callStartTime: Long? = null
    /**
     * Returned by getCallState and also used as the upper bound when isConnected and
     * isScreenSharing step the bitrate.
     */
    var retryCount = 0
    var failures = 0
    var currentMode = 0
    /**
     * Post-incremented by each sender, so message ids run 0, 1, 2 and so on across all message
     * types.
     */
    private var requestCounter = 0
    private var buffer: ByteArray = ByteArray(16)
    private lateinit var context: Context
    private var audioState: AudioState2 = AudioState2()
    private var videoState: VideoState2 = VideoState2()
    var focusState: RecordingInfo = RecordingInfo()
    lateinit var label: String

    var byeChannelB: CompletableDeferred<Unit>? = null
    var pendingSignal: CompletableDeferred<Unit>? = null

    var audioTrackObserver: CompletableDeferred<Unit>? = null
    private var callback: SignalingListenerAdapter? = null
    private var isHlsMode: Boolean = false

    private var startTime: Long = 0
    private var headersMap: Map<String, String> = emptyMap()
    private var requestBody: String = ""
    private var bodyBytes: ByteArray? = null
    lateinit var featureInfo: LoginFeatureInfo
    private var baseUrl: String = ""

    /**
     * Marks HLS mode on both featureInfo and this object, so onReady skips its mute handling from
     * then on. The offer is passed to webRtcManager, and its result is wrapped by
     * buildDialogRequest.
     */
    override fun handleHlsResponse(
        type: MediaType2,
        response: String,
        error: String?
    ) {
        featureInfo.isHlsMode = true
        this.isHlsMode = true

        var secAccept = ""
        var secWebSocketKey = ""

        val synchMsgList = kotlin.collections.ArrayList<JsonRpcRequest>()

        // Only AUDIO takes the audio path; VIDEO and SS both fall into the video branch.
        if (type == MediaType2.AUDIO) {
            secAccept = webRtcManager.onLocalOffer(response, MediaType2.AUDIO)
            secWebSocketKey = audioSessionIds["remote"].toString()
        } else {
            secAccept = webRtcManager.onLocalOffer(response, MediaType2.VIDEO)
            secWebSocketKey = videoSessionIds["remote"].toString()
        }

        val requestObj = buildDialogRequest(secAccept)

        synchMsgList.add(
            requestObj
        )

        // The list holds exactly one request, so one message goes to sendMessage.
        synchMsgList.forEach { request ->

            sendMessage(request.toString())
        }
    }

    /**
     * Every candidate is stored, but only relay (TURN) or srflx (STUN server-reflexive) candidates
     * trigger requestSession, keyed by the candidate's sdpMid; host candidates are only stored.
     */
    override fun onIceCandidate(iceCandidate: IceCandidate, sessionKey: String) {
        iceCandidates = iceCandidates.plus(iceCandidate)
        if (iceCandidate.sdp.contains("relay") || iceCandidate.sdp.contains("srflx")) {
            requestSession(iceCandidate.sdpMid)
        }
    }

    override fun onIceGatheringChange(
        iceGatheringState: PeerConnection.IceGatheringState,
        sessionKey: String
    ) {
        // The latest state per key is recorded. On COMPLETE, the session is requested at once if a
        // description exists for that key; otherwise a Runnable is stored, and a later COMPLETE
        // replaces it, so each key holds at most one pending request.
        iceGatheringStates[sessionKey] = iceGatheringState
        if (iceGatheringState == PeerConnection.IceGatheringState.COMPLETE) {
            if (descriptions[sessionKey] != null) {
                requestSession(sessionKey)
            } else {
                // the description is not there yet; send once it arrives
                pendingRunnables[sessionKey] = Runnable {
                    requestSession(
                        sessionKey
                    )
                }
            }
        }
    }

    /**
     * setAudioEnabled, setRemoteSize, setLocalSize and setSpeakerphone have no effect.
     */
    override fun setAudioEnabled(z: Boolean) {
    }

    override fun setRemoteSize(i: Int, i2: Int) {
    }

    override fun setLocalSize(i: Int, i2: Int) {
    }

    override fun setSpeakerphone(z: Boolean) {
    }

    override fun setVideoMuted(z: Boolean) {
        // Only muting (true) sends a request; unmuting sends nothing.
        if (z) {
            val stopVideoMedia = buildDialogRequest(LEVEL_8).toString()
            sendMessage(stopVideoMedia)

        }
    }

    /**
     * Steps run in order: stop audio if enabled, send bye for the key, cancel the reconnect timer,
     * then close one channel. 1001 is the WebSocket "going away" close code.
     */
    override fun closeSession(key: String) {
        if (audioEnabled) {
            stopAudio()
        }
        sendByeMessage(key)
        cancelReconnectTimer()
        val state = connectionState
        try {
            // Returning here leaves primaryChannel untouched while connectionState is 2.
            if (state == 2) {
                secondaryChannel?.close(1001, "SESSION_CLOSED")
                secondaryChannel = null
                return
            }
            primaryChannel?.close(1001, "SESSION_CLOSED")
            primaryChannel = null
        } catch (e: Exception) {
            // closing is best effort
        }
    }

    /**
     * getCallState gives retryCount, getCameraWidth gives stats.ssAckDelay, and getCameraHeight
     * gives the primary channel's readyState ordinal, or -1 when there is no primary channel.
     */
    override fun getCallState(): Int {
        return retryCount
    }

    override fun getCameraWidth(): Int {
        return stats.ssAckDelay
    }

    override fun getCameraHeight(): Int {
        return primaryChannel?.readyState()?.ordinal ?: -1
    }

    fun getBitrate(): Int {
        return stats.ssAckDelay
    }

    override fun initialize(
        context: Context,
        mediaStatus: TalkMediaStatus,
        vMediaStatus: TalkMediaStatus,
        signalingCallback: MediaConfig,
        talkMediaStatus: TalkMediaStatus?
    ) {

        // Runs before the other assignments, so stats must already be set.
        setBitrate(1000)
        this.context = context
        this.signalingCallbacks = signalingCallback
        this.mediaStatus = mediaStatus
        this.videoMediaStatus = vMediaStatus
        initCreateSocket()
    }

    override fun initCreateSocket(
        isMuteAudio: Boolean,
        isMuteVideo: Boolean
    ) {
        this.audioMuteRequested = isMuteAudio
        this.muted = isMuteVideo

        // Each forwarding call checks signalingCallbacks.isInitialized, so a socket opened without
        // initialize skips the callbacks instead of throwing UninitializedPropertyAccessException.
        connect(object : PeerConnectionCallback {

            override fun onLocalDescription(offerDescription: SessionDescription) {
                if (this@SignalingClient::signalingCallbacks.isInitialized) {
                    signalingCallbacks.onLocalOffer(offerDescription)
                }
            }

            override fun onConnectionEstablished(uniqueId: String, isReconnect: Boolean) {
                // The session request goes out before listeners hear of the connection, and the
                // arguments are passed as isReconnect, uniqueId.
                sendSessionRequest(
                    isMuteAudio,
                    isMuteVideo
                )
                if (this@SignalingClient::signalingCallbacks.isInitialized) {
                    signalingCallbacks.onConnectionEstablished(
                        isReconnect,
                        uniqueId
                    )
                }
            }

            override fun onReady() {

                if (!featureInfo.isHlsMode) {
                    // Applies the requested mutes once, then clears both flags. Video-only muted
                    // (audio false, video true) sends bye "audio" and onStarted. Audio-only muted
                    // sends bye "video" and onStopped. When both are muted, only the flag reset
                    // happens.
                    if (audioMuteRequested || muted) {

                        if (!audioMuteRequested) {
                            sendByeMessage("audio")
                            callback?.onStarted()
                        } else if (!muted) {

                            sendByeMessage("video")
                            callback?.onStopped()
                        }

                        audioMuteRequested = false
                        muted = false

                    } else {
                        // On reconnect, bye is sent for both media before deciding what to
                        // restart.
                        if (session2.isReconnect) {
                            sendByeMessage("audio")
                            sendByeMessage("video")
                        }

                        if (needsSecondaryServer() || isSecondaryMode()) {
                            // Depends on enum declaration order: any AudioType declared at or
                            // before COMPUTER_AND_PHONE qualifies.
                            if (audioState.audioType.ordinal <= AudioType.COMPUTER_AND_PHONE.ordinal) {
                                callback?.onStarted()
                            }
                            if (videoState.localVideoAllowed || videoState.remoteVideoAllowed) {
                                callback?.onStopped()
                            }
                        }
                    }
                }
            }

            override fun onIceCandidate(iceCandidate: IceCandidate) {
                if (this@SignalingClient::signalingCallbacks.isInitialized) {
                    signalingCallbacks.onIceCandidate(iceCandidate, iceCandidate.sdpMid)
                }
            }

            override fun onSessionDescriptionSent(
                answerDescription: SessionDescription,
                sessionKey: String,
                syncId: String
            ) {
                if (this@SignalingClient::signalingCallbacks.isInitialized) {
                    signalingCallbacks.onLocalAnswer(
                        answerDescription,
                        sessionKey,
                        syncId
                    )
                }
                // Each answer triggers a bitrate message: 512000 for "video" and 40000 for
                // "audio"; other keys send none.
                if (sessionKey == "video") {
                    sendBitrateChange("Video", 512000)

                } else if (sessionKey == "audio") {
                    sendBitrateChange("Audio", 40000)

                }
            }

            override fun onConnectionFailure(
                throwable: Throwable?,
                isReconnect: Boolean
            ) {
                throwable?.printStackTrace()
                if (this@SignalingClient::signalingCallbacks.isInitialized) {
                    signalingCallbacks.onConnectionFailure(
                        throwable,
                        isReconnect
                    )
                }
            }
        })
    }

    /**
     * Halves the bitrate (integer division), clamps it to at least 1000 and at most retryCount,
     * and returns whether it changed. With retryCount 5000: 1500 goes to 750, then 1000, so it
     * returns true; 1000 goes to 500, then back to 1000, so it returns false. If retryCount is
     * below 1000, the upper clamp runs last and wins.
     */
    override fun isConnected(): Boolean {
        val currentValue = stats.ssAckDelay

        setBitrate(currentValue / 2)
        var newValue = stats.ssAckDelay
        if (newValue < 1000) newValue = 1000
        val maxValue: Int = this.retryCount
        if (newValue > maxValue) newValue = maxValue

        setBitrate(newValue)
        return stats.ssAckDelay != currentValue
    }


    override fun addIceCandidates(iceCandidates: Array<IceCandidate>) {
        // Removes every stored candidate equal to one in the array; nothing is added.
        this.iceCandidates = this.iceCandidates.minus(iceCandidates)
    }

    fun setAttachedScreenShareViewCallback(attachedScreenShareViewCallback: ScreenShareRenderer.ScreenShareListener) {
        screenShareViewCallback = attachedScreenShareViewCallback
    }

    fun setOnSSReconnectListener(onSSReconnectListener: OnSSReconnectListener) {
        ssReconnectListener = onSSReconnectListener
    }

    private fun sendMessage(message: String, channel: WebSocketClient? = null) {
        // Prefers listener over callbackListener as the stop listener. The flag is cleared even
        // when neither branch runs.
        if (awaitingReconnect) {
            if (activity != null && listener != null) {
                ByeCallResponseHandler(
                    activity as MeetingActivity?,
                    session2.meetingUid,
                    session2.userId,
                    listener as MeetingStoppedListener?,
                    featureInfo
                ).c()
            } else if (activity != null && callbackListener != null) {
                ByeCallResponseHandler(
                    activity as MeetingActivity?,
                    session2.meetingUid,
                    session2.userId,
                    callbackListener as MeetingStoppedListener?,
                    featureInfo
                ).c()
            }
            awaitingReconnect = false
        }

        // Every send attempt cancels any pending reconnect timer.
        cancelReconnectTimer()

        try {
            when (connectionState) {
                CONNECTION_SECONDARY -> {
                    if (channel != null) {
                        return
                    }
                    val socketsName = WebSocketNames.WEBSOCKET_2.toString()
                    if (connectionState == CONNECTION_FAILED) {
                        return
                    }
                    return
                }
            }

            if (channel != null) {
                return
            }
            val presetName = WebSocketNames.WEBSOCKET_1.toString()
            if (connectionState != CONNECTION_FAILED) {
                return
            }
            return


        } catch (e: java.lang.Exception) {
            // ignore

        }
    }

    fun cancelReconnectTimer() {
        // Reads the field into a local, so the check and the cancel use the same timer; with no
        // timer it does nothing.
        val timer = this.timer
        if (timer != null) {
            timer.cancel()
            this.timer = null
        }
    }

    fun sendAudioError() {
        // JsonBuilder.build is given alternating key and value strings. This one sets method "wpp"
        // and jsonrpc "2.0", and the params forward a fixed message to "panel".
        val json = JsonBuilder.build(
            "method",
            "wpp",
            "jsonrpc",
            "2.0"
        )
        json.put("id", requestCounter++)
        val params = JSONObject()
        params.put("type", "FWD")
        // If session2.params is null, the value is null, and org.json's put removes the "from" key
        // instead of storing null.
        params.put("from", session2.params?.clientId)
        params.put("to", "panel")
        params.put("message", "AUDIO_ERROR")
        // zcon is sent as the string "true", not a boolean; in setAudioMuted and
        // sendRaiseHandState it sits at the top level instead.
        params.put("zcon", "true")
        sendMessage(
            json.putJsonAndSerialize(
                "params",
                params
            )
        )
    }

    /**
     * Mirror of isConnected that doubles the bitrate. With retryCount 1500: 1000 goes to 2000,
     * then 1500, so it returns true; 1500 goes to 3000, then 1500, so it returns false.
     */
    override fun isScreenSharing(): Boolean {
        val currentValue = stats.ssAckDelay

        setBitrate(currentValue * 2)
        var newValue = stats.ssAckDelay
        if (newValue < 1000) newValue = 1000
        val maxValue: Int = this.retryCount
        if (newValue > maxValue) newValue = maxValue

        setBitrate(newValue)
        return stats.ssAckDelay != currentValue
    }

    /**
     * Same envelope as sendAudioError; only the forwarded message text differs.
     */
    fun sendAllowBlockWaiting() {
        val json = JsonBuilder.build(
            "method",
            "wpp",
            "jsonrpc",
            "2.0"
        )
        json.put("id", requestCounter++)
        val params = JSONObject()
        params.put("type", "FWD")
        params.put("from", session2.params?.clientId)
        params.put("to", "panel")
        params.put("message", "ALLOW_BLOCK_WAITING")
        params.put("zcon", "true")
        sendMessage(
            json.putJsonAndSerialize(
                "params",
                params
            )
        )
    }

    override fun sendStatus(message: String) {
        // Uses the same channel rule as closeSession: state 2 selects secondaryChannel.
        if (connectionState == 2) {
            sendMessage(message, secondaryChannel)
        } else {

            sendMessage(message, primaryChannel)
        }
    }

    fun setAudioMuted(isMuted: Boolean) {
        // Builds a zcon_controls request with type MOBILE_APP; the action is A_MUTE or A_UNMUTE.
        val json2 = JsonBuilder.build(
            "jsonrpc", "2.0",
            "method", "zcon_controls"
        )
        json2.put("zcon", "true")
        json2.put("id", requestCounter++)
        val params2 = JSONObject()
        params2.put("type", "MOBILE_APP")
        params2.put("from", session2.params?.clientId)
        if (isMuted) {
            params2.put("action", "A_MUTE")
        } else {
            params2.put("action", "A_UNMUTE")
        }
        sendMessage(
            json2.putJsonAndSerialize(
                "params",
                params2,

                )
        )
    }

    /**
     * Same wpp FWD envelope, with the message "CONNECTING".
     */
    fun sendConnectingMessage() {
        val json = JsonBuilder.build(
            "method",
            "wpp",
            "jsonrpc",
            "2.0"
        )
        json.put("id", requestCounter++)
        val params = JSONObject()
        params.put("type", "FWD")
        params.put("from", session2.params?.clientId)
        params.put("to", "panel")
        params.put("message", "CONNECTING")
        params.put("zcon", "true")
        sendMessage(
            json.putJsonAndSerialize(
                "params",
                params
            )
        )
    }

    fun handleDestinationOutOfOrder(
        type: MediaType2,
        msgObj: JSONObject
    ) {
        if (msgObj.has(ERROR_KEY)) {
            msgObj.optJSONObject(ERROR_KEY)?.let {
                if (it.has("cause")) {
                    if (it.optString("cause") == "DESTINATION_OUT_OF_ORDER") {
                        // Counts DESTINATION_OUT_OF_ORDER errors per media type in STATE_CODES.
                        // Three errors store 1, 2, 3; the fourth reaches 4, resets the count to 0
                        // and takes a new id from MediaSessions. Other causes, or an error with no
                        // cause, leave the count unchanged.
                        val currentCount = STATE_CODES.getOrDefault(type, 0) + 1
                        STATE_CODES[type] = currentCount

                        // after the fourth failure the call id of this media type is renewed
                        if (currentCount == 4) {
                            STATE_CODES[type] = 0
                            when (type) {
                                MediaType2.AUDIO -> audioCallId = MediaSessions.getInstance().nextId()
                                MediaType2.VIDEO -> videoCallId = MediaSessions.getInstance().nextId()
                                MediaType2.SS -> screenShareCallId = MediaSessions.getInstance().nextId()
                            }
                        }
                    }

                }
            }
        }

    }

    /**
     * Keeps currentBitrate and stats.ssAckDelay equal; no clamping happens here.
     */
    fun setBitrate(bitrate: Int) {
        currentBitrate = bitrate
        stats.ssAckDelay = bitrate
    }

    fun sendRaiseHandState(isRaised: Boolean) {

        val json = JsonBuilder.build(
            "jsonrpc", "2.0", "method",
            "zcon_controls"
        )
        json.put("zcon", "true")
        // The id is captured before the increment, so the message carries the pre-increment value.
        val curId: Int = requestCounter++
        json.put("id", curId)
        val params = JSONObject()
        params.put("type", "MOBILE_APP")
        params.put("from", session2.params?.clientId)
        if (isRaised) {
            params.put("action", "RAISE_HAND")
        } else {
            params.put("action", "LOWER_HAND")
        }
        sendMessage(
            json.putJsonAndSerialize(
                "params",
                params,

                )
        )
    }
}
