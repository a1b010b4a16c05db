/*
 * Runs the signaling side of a conference call as JSON-RPC messages over a WebSocket. It logs in,
 * sends invites that carry SDP offers built from gathered ICE candidates, exchanges answer and bye
 * messages, tracks attendees and meeting feature flags, and carries screen share as JPEG tiles in
 * both directions. createSocket opens the primary socket when serverType is 1 and the secondary
 * one otherwise. Incoming text is routed by its top-level key to the error, result, method or
 * message handler, while non-JSON text and binary frames drive the screen-share paths. The sockets
 * and the call and session ids live in the companion object, so every instance shares them. A
 * "logged in" message must follow register before onRegisterSuccess opens talk rooms and the idle
 * timer starts.
 */
package com.zoho.vertortc

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import connection.ConnectionFactory
import java.util.Queue
import java.util.Timer
import java.util.UUID
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import org.json.JSONException
import org.json.JSONObject
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription
import signaling.CallStats
import session.signaling.AudioType
import session.signaling.JsonRpcRequest
import signaling.MediaStatus
import app.talk.MediaType2 as MediaType
import signaling.SignalingCallbacks
import signaling.SignalingInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import com.neovisionaries.ws.client.WebSocketState
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketFrame
import com.neovisionaries.ws.client.WebSocketAdapter
import com.neovisionaries.ws.client.WebSocketException
import signaling.SignalingCallbacksImpl
import android.os.Build
import app.util3.ErrorReporter
import java.util.Locale
import android.graphics.Rect
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.TimerTask
import capture.ScreenCaptureFactory
import projection.ProjectionListener
import provider.ComponentProvider
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import signaling.SessionRegistry
import android.content.Intent
import signaling.TalkRoomCallbacks
import android.annotation.SuppressLint
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import org.json.JSONArray

/**
 * The default INVITE_WAITING_TIME is 10 * 1000 = 10,000 ms. attendeeId defaults to "-1" and
 * becomes one path segment of both socket URLs. From mdmHeaders, only the "X-Device-Id" and
 * "X-MDM-Token" entries are read, and each is copied as a handshake header when its key is
 * present.
 */
class ZWConSignaling(private var meetingData: MeetingData,
                     internal val vertoCallbacks: VertoCallback, private val appVersion: String, private val appVersionCode: Int,
                     private var serverType: Int, private val shareMaterialCallBack: ShareMaterial, private var mdmHeaders: HashMap<String, String>?,
                     private var attendeeId: String? = "-1", internal val INVITE_WAITING_TIME: Long = (10 * 1000).toLong()) : SignalingInterface {
    /**
     * Holds the byte counters for traffic in both directions and the current screen-share ack
     * delay, which getSsAckDelay reads back.
     */
    private var stats: CallStats = CallStats()
    /**
     * Byte size of the last projected image that was queued. onImageAvailable skips a new image
     * whose size equals this one. For example, two captures of 50,000 bytes in a row queue only
     * the first.
     */
    private var lastAddedSize: Int = 0
    /**
     * Set on every text or binary frame from either socket. The idle timer treats null as "just
     * now", so a connection that has received nothing yet never counts as idle.
     */
    private  var lastMessageReceivedTime: Long?=null
    /**
     * Assigned in init. The socket listeners cast it to SignalingCallbacksImpl, so any frame that
     * arrives before init, or a callback of another type, throws at the cast.
     */
    lateinit var signalingCallbacks: SignalingCallbacks

    /**
     * The listener stored by setOnSSReconnect.
     */
    interface OnSSReconnectListener {
        fun onSSReconnect()
    }

    /**
     * Receives share_material events, dispatched by their "action" in handleMethodResponse. Every
     * hook is an empty default, so subclasses override only the actions they care about, and a
     * JSONException from an override propagates out of the socket callback.
     */
    abstract class ShareMaterial {
        @Throws(JSONException::class)
        open fun onShareMaterialStarted(param: JSONObject) {}
        @Throws(JSONException::class)
        open fun onShareMaterialUpdated(param: JSONObject) {}
        @Throws(JSONException::class)
        open fun onShareMaterialPaused(param: JSONObject) {}
        @Throws(JSONException::class)
        open fun onShareMaterialResumed(param: JSONObject) {}
        @Throws(JSONException::class)
        open fun onShareMaterialEnded(param: JSONObject) {}
    }

    /**
     * Companion state is process-wide. Two instances with the same serverType share one socket,
     * and all instances share the call and session ids.
     */
    companion object {
        /**
         * Built on first use. createSocket turns off its autoReconnect before each new primary
         * socket, so reconnection is left to the callbacks.
         */
        private val socketFactory by lazy { ZWConSignalingSocketFactory() }
        /**
         * Reused while open. It is replaced only when it is null or CLOSED, and close() sets it
         * back to null.
         */
        private var socketPS: WebSocket? = null
        private val socketFactorySS by lazy { ZWConSignalingSocketFactorySS() }
        private var socketSS: WebSocket? = null

        /**
         * Call ids are created lazily by getZConLoginRequest and kept across logins until
         * exitPresenter clears them. A bye or DTMF message sent before the first login carries the
         * text "null" as its callID.
         */
        private var audioCallId: UUID? = null
        private var videoCallId: UUID? = null
        /**
         * Regenerated on every login request, so messages sent after a relogin carry the new
         * session id.
         */
        private var sessionId: UUID? = null
        private var ssCallId: UUID? = null

        private const val ERROR_UNAUTH_LOGIN = "-32000"
        /**
         * Matched both as a top-level "message" in handleMessageResponse and as result.message in
         * handleResultResponse.
         */
        private const val LOGGED_IN_MESSAGE = "logged in"
        /*Json Fields*/
        private const val RESULT = "result"
        /**
         * onTextMessage checks these routing keys in the order error, result, method, message. The
         * first key present wins, and a frame with none of them reaches only the raw-message
         * callback.
         */
        private const val ERROR = "error"
        private const val ERROR_CODE = "code"
        private const val MESSAGE = "message"
        private const val STATE = "state"
        private const val METHOD = "method"
        private const val PARAMS = "params"
        private const val PVT_DATA = "pvtData"
        private const val ACTION = "action"
        private const val SUBSCRIBED_CHANNELS = "subscribedChannels"
        private const val LIVE_ARRAY_JOIN = "conference-liveArray-join"
        private const val SDP = "sdp"
        private const val CALL_ID = "callID"
        private const val ID = "id"
        private const val SCREENSHARE_PERMISSION_METHOD = "SS"

        /**
         * Method names sent in the JSON-RPC "method" field, or matched against it on incoming
         * frames.
         */
        private const val BYE_METHOD = "verto.bye"
        private const val INFO_METHOD = "verto.info"
        private const val INVITE_METHOD = "verto.invite"
        private const val ANSWER_METHOD = "verto.answer"
        private const val SS_RECORD_METHOD = "verto.jpeg_ss_record"
        private const val EVENT_METHOD = "verto.event"
        private const val ZCON_EVENT = "zcon_event"
        private const val SUBSCRIBE_METHOD = "verto.subscribe"
        private const val BROADCAST_METHOD = "verto.broadcast"
        private const val CALL_CREATED = "CALL CREATED"
        private const val ZCON_EVENT_METHOD = "zcon_event"
        private const val WPP = "wpp"
        private const val SHARE_MATERIAL = "share_material"
        /**
         * Sent as the "dtmf" value of a verto.info request by muteAudio and unMuteAudio.
         */
        private const val MUTE_DTMF = "8"
        private const val UNMUTE_DTMF = "9"
        /**
         * Codes compared against the "code" field of "SS" permission messages with action "1".
         */
        private const val SCREENSHARE_CODE_WAITING = "10"
        private const val SCREENSHARE_CODE_ALLOW = "20"
        private const val SCREENSHARE_CODE_CANCEL = "40"
        private const val LA_NAME = "laName"
        private const val LA_CHANNEL = "laChannel"
        private const val MOD_CHANNEL = "modChannel"
        private const val CHAT_CHANNEL = "chatChannel"
        private const val INFO_CHANNEL = "infoChannel"

        /**
         * Feature "mode" values. Both audio and video parsing map them the same way: "0" allows
         * neither direction, "1" only the local side (mic or local video), "2" only the remote
         * side (speaker or remote video), "3" both. Any other value leaves the flags as they were.
         */
        private const val MODE_DO_NOT_CONNECT = "0"
        private const val MODE_SEND_ONLY = "1"
        private const val MODE_RECEIVE_ONLY = "2"
        private const val MODE_SEND_AND_RECEIVE = "3"

        /**
         * One pending invite-wait job per media type. An answer or an invite error removes and
         * cancels the job for its type. Either socket's onDisconnected cancels every job but
         * leaves the entries in the map. Being in the companion object, the map is shared by all
         * instances.
         */
        internal val inviteWaitingJobMap = HashMap<MediaType, Job>(3)

        /**
         * Keys read from the "state" object of the "logged in" message.
         */
        private const val CALL_STATE_RECORDING = "recording"

        private const val CALL_STATE_ALL_MUTED = "a_mute_all"

        private const val CALL_STATE_MEDIA_ID = "media_id"

        private const val CALL_STATE_AUDIO = "audio"

        private const val CALL_STATE_AUDIO_MUTE = "MUTE"

        private const val CALL_STATE_AUDIO_UNMUTE = "UNMUTE"

        private const val CALL_STATE_VIDEO = "video"

        private const val CALL_STATE_HAND_RAISE = "raise_hand"

        private const val SHOW_ATTENDEES = "show_attendees"

        private const val START_BROADCAST = "start_broadcast"

        private const val BROADCAST_STARTED = "broadcast_started"

        /**
         * Key of the optional "features" object that sets the audio, video, hand-raise and related
         * permissions at login.
         */
        private const val CALL_STATE_FEATURES = "features"

        private const val CALL_STATE_ALLOW_TO_TALK = "allow_to_talk"

        private const val CALL_STATE_ALLOW_TO_TALK_AV = "allow_to_talk_av"

        private const val AUDIO = "audio"

        private const val MODE = "mode"

        private const val VIDEO = "video"

        private const val ALLOWED_ACTIONS = "allowed_actions"

        private const val STEREO = "stereo"

        private const val SECONDARY_SERVER = "secondary_server"

        private const val ATTENDEE_CAN_SS = "attendee_can_ss"

        private const val ATTENDEE_CAN_A_UNMUTE = "attendee_can_a_unmute"

        /**
         * Sent as the "type" of this client and stored as the type of its own attendee entry.
         */
        private const val clientType = "MOBILE_APP"
    }

    /**
     * Maps each call id to the JSON-RPC id of its verto.invite. handleErrorResponse uses it to
     * tell which media type an error answers, and an answer removes its entry.
     */
    private val callIdInviteIdMap = HashMap<UUID, Int>(3)
    /**
     * A new deferred is created for each bye sent. A 5-second job completes it unless a later bye
     * for the same key cancels that job first.
     */
    internal var videobyeSentDeffered: CompletableDeferred<Unit>? = null
    internal var audiobyeSentDeffered: CompletableDeferred<Unit>? = null
    internal var ssbyeSentDeffered: CompletableDeferred<Unit>? = null

    internal val mutex = Mutex()
    private var onSSReconnectListener: OnSSReconnectListener? = null
    private var isScreenShareActive = false
    private var ssDisconnected = false
    /**
     * Gates whether screen-share tile headers are queued. It is set when a renderer view is
     * requested while a broadcast has started or this client is a co-organizer. It is cleared when
     * "stopped" arrives and when the secondary socket applies a stored RES header.
     */
    private var ssRendererInitialised = false
    /**
     * Milliseconds between screen-share frame acks. reduceSSFrameRate and increaseSSFrameRate keep
     * it between 1000 and maxSSAckDelay.
     */
    private var ssAckDelay: Int = 1000
        set(value) {
            field = value
            // Each assignment is mirrored into stats, where getSsAckDelay reads it.
            stats.ssAckDelay = value
        }
    /**
     * Upper bound of the ack delay in ms. It is also returned by getMaxSSDelay.
     */
    private var maxSSAckDelay: Int = 4000
    private var minSSAckDelay: Int = 1000
    /**
     * Posts onto the main thread. The screen-share view is built there, and the handler is also
     * given to the screen-capture factory.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * When true, a successful login sends toggleREMB(true), and every received answer sends a
     * bitrate update through updateREMB.
     */
    private var isREMB: Boolean = false
    /**
     * Set from the "stereo" feature at login. addIceCandidatesToSdp applies it only to the audio
     * offer.
     */
    private var isStereo: Boolean = false
    /**
     * Three-byte markers that open binary screen-share frames. A ZPS frame carries a text header,
     * a ZPE frame ends a batch of tiles, and any other binary frame is a tile's JPEG body.
     */
    private var zps: ByteArray = "ZPS".toByteArray()
    private var zpe: ByteArray = "ZPE".toByteArray()
    /**
     * Id for the next JSON-RPC request. Each builder reads it and increments it, and invite ids
     * are recorded in callIdInviteIdMap. Several messages use fixed string ids instead.
     */
    private var requestId: Int = 1
    private var retryCount = 0
    /**
     * Bye-timeout jobs keyed by session key ("audio", "video"). Sending a new bye for a key
     * cancels the previous job for that key.
     */
    private val avbyeWaitingJobs = mutableMapOf<String, Job>()
    private val ssbyeWaitingJobs = mutableMapOf<String, Job>()
    internal var screenShareStarted = false
    private var isRecording = false
    /**
     * Offer SDP per media id. onOfferReady sets it, and addIceCandidatesToSdp replaces it with a
     * version that includes the gathered candidates.
     */
    internal var offerMap: HashMap<String, SessionDescription> = HashMap(2)
    /**
     * Holds a send action for a session whose ICE gathering completed before its offer existed.
     */
    private var sendInviteQueue: HashMap<String, Runnable> = HashMap(2)
    internal var audioRelayGenerated = false
    internal var videoRelayGenerated = false
    private var iceGatheringStateMap: HashMap<String, PeerConnection.IceGatheringState> = HashMap(2)
    /**
     * Read-only list that += and -= replace with a new list on every local candidate added or
     * removed.
     */
    private var iceCandidatesList: List<IceCandidate> = ArrayList()
    /**
     * Attendees keyed by client id in insertion order. The same map instance is handed to every
     * join or leave callback, so receivers see later changes. Presenter lookups take the last
     * presenter in this order.
     */
    private var attendeeList: LinkedHashMap<String, MeetingAttendee> = LinkedHashMap()
    /**
     * These state objects are updated in place by the login and invite messages and passed to the
     * callbacks by reference.
     */
    private var audioState: AudioStateNew = AudioStateNew()
    private var videoState: VideoStateNew = VideoStateNew()
    private var handState: HandState = HandState()
    private var allowToTalkState: AllowToTalkState = AllowToTalkState()
    private lateinit var context: Context
    private var factory: ConnectionFactory? = null
    private var isCoOrg = false
    /**
     * Set by initCreateSocket. onRegisterSuccess reads them to decide which talk rooms to open,
     * then resets both to false.
     */
    private var isAudioCallIDSent = false
    private var isVideoCallIDSent = false
    /**
     * The idle-check timer started after login. clearWSConnectionRunnable cancels it on
     * disconnect, close and re-login.
     */
    private var wsConnectionRunnable: Timer? = null
    private var laName: String? = null
    private var laChannel: String? = null
    private var modChannel: String? = null
    private var chatChannel: String? = null
    private var infoChannel: String? = null
    /**
     * Both queues hold at most 3 images. imageDataQueue holds captured images waiting to be sent.
     * ackImageDataQueue holds images already sent and waiting for an IMGACK, so at most 3 are in
     * flight at a time.
     */
    private var imageDataQueue: BlockingQueue<ImageData> = LinkedBlockingQueue(3)
    private var ackImageDataQueue: BlockingQueue<ImageData> = LinkedBlockingQueue(3)
    /**
     * Tiles of the incoming frame being assembled. It is created on the first tile header and
     * handed to the renderer, then reset to null, when the frame is complete.
     */
    private var imageQueue: Queue<JpegImageData>? = null
    private lateinit var screenShareView: ScreenShareRenderer
    /**
     * While true, the next projected image first announces the share with status and resolution
     * messages, then clears this flag.
     */
    private var isFirstImage = true
    /**
     * false means the offer for that key is ready but not yet sent, and true means it has been
     * sent. generateFullSdpAndSend does nothing for a missing key.
     */
    private var alreadySentSdp: HashMap<String, Boolean> = HashMap(2)
    private lateinit var ssRenderer: ScreenShareRendererThread
    private var attachedScreenShareViewCallback: ScreenShareRenderer.AttachedScreenShareViewCallback? = null
    private var activity: AppCompatActivity? = null
    /**
     * Bytes sent back after a frame is rendered, or when a repeated RES header matches the current
     * view. An empty string sends nothing.
     */
    internal var ackMessage: String = ""
    /**
     * Caller identity used for video invites. mediaStatus is used for every other message.
     */
    private var vMediaStatus: MediaStatus? = null
    private var mediaStatus: MediaStatus? = null
    /**
     * Frame id mapped to the time its last tile was rendered. It is cleared when screen share
     * stops.
     */
    internal var frameMap: HashMap<String, Long> = HashMap()

    /**
     * Prefix of the recording-owner POST URL built in startRecording.
     */
    private var BASE_URL: String = "https://meetingnew.example"
    /**
     * Rebuilds the stored offer for one media id from the current candidates. Utils.generateSipSdp
     * merges the candidates whose sdpMid equals mid into the offer. If onOfferReady has not run
     * for mid, the offer passed in is null.
     */
    internal fun addIceCandidatesToSdp(mid: String) {
        var candidates = iceCandidatesList

        // With TURN enabled, only relay candidates are kept
        if (meetingData.params?.isTurn == true || meetingData.params?.isTurnAccl == true) {
            // The match is case-insensitive and runs on the whole candidate string, so "relay"
            // appearing anywhere in it keeps the candidate.
            candidates = candidates.filter { it.toString().contains("relay", true) }
        }

        val offer = offerMap[mid]
        var sdp = Utils.generateSipSdp(offer, candidates.filter { it.sdpMid == mid })

        // For example, with stereo enabled only the audio offer passes through Utils.setStereo,
        // and the video SDP is left as generated.
        if (isStereo && mid == MediaType.AUDIO.apiName)
            sdp = Utils.setStereo(sdp)

        // The result is stored back under the same key as an OFFER, so later reads of offerMap see
        // the SDP that carries candidates.
        offerMap[mid] = SessionDescription(SessionDescription.Type.OFFER, sdp)
    }

    /**
     * Does nothing when no timer is running. Clearing the field lets the next login start a fresh
     * timer.
     */
    private fun clearWSConnectionRunnable() {
        if (wsConnectionRunnable != null) {
            wsConnectionRunnable?.cancel()
            wsConnectionRunnable = null
        }
    }



    //----------------------------------------- CORE Implementations EG: connect/disconnect/sendResponse ------START-----------------------------------------------

    private fun createSocket(callbacks: VertoInternalCallbacks) {
        // Each socket branch has three outcomes. An already open socket reports register success
        // at once without a new login. A null or CLOSED socket is rebuilt and connected. A socket
        // in any other state, such as CONNECTING, is left alone, and nothing is called back.
        if (serverType == 1) {
            if (socketPS?.isOpen() == true) {
                callbacks.onRegisterSuccess()
            } else if (socketPS?.state == WebSocketState.CLOSED || socketPS == null) {
                // Turned off so that the library never reconnects by itself, and any new
                // connection goes through this method again.
                socketFactory.autoReconnect = false
                // The URL is wsUrl/meetingKey/attendeeId/clientid. A null part appears as the text
                // "null", and with the default attendeeId the third segment is "-1".
                val wsURL =
                    "${meetingData.params?.wsUrl}/${meetingData.meetingKey}/${attendeeId}/${meetingData.params?.clientid}"
                socketPS = socketFactory.createSocket(wsURL)
                // A header is added only when its key is present, and the value is copied as
                // stored.
                if (mdmHeaders != null && mdmHeaders?.containsKey("X-Device-Id") == true) {
                    socketPS?.addHeader("X-Device-Id", mdmHeaders!!["X-Device-Id"])
                }
                if (mdmHeaders != null && mdmHeaders?.containsKey("X-MDM-Token") == true) {
                    socketPS?.addHeader("X-MDM-Token", mdmHeaders!!["X-MDM-Token"])
                }
                socketPS?.addListener(object : WebSocketAdapter() {
                    override fun onDisconnected(
                        webSocket: WebSocket?,
                        serverCloseFrame: WebSocketFrame?,
                        clientCloseFrame: WebSocketFrame?,
                        closedByServer: Boolean
                    ) {
                        // Cancels every invite-wait job so none fires after the socket is gone.
                        // The entries stay in the map until an answer or error removes them.
                        for (i in inviteWaitingJobMap.entries) {
                            val job: Job = i.value
                            job.cancel()
                        }
                        // Stops the idle timer, so it cannot disconnect or report idle again for
                        // this closed socket.
                        clearWSConnectionRunnable()
                        (signalingCallbacks as SignalingCallbacksImpl).onSocketClosed(
                            closedByServer,
                            webSocket,
                            false
                        )
                    }

                    // newState!! throws if the library ever passes a null state.
                    override fun onStateChanged(webSocket: WebSocket?, newState: WebSocketState?) {
                        super.onStateChanged(webSocket, newState)
                        (signalingCallbacks as SignalingCallbacksImpl).onSocketStateChanged(newState!!)
                    }

                    override fun onConnected(
                        currentSocket: WebSocket?,
                        headers: MutableMap<String, MutableList<String>>?
                    ) {
                        // false marks the primary socket. The callback sends the login request and
                        // notifies the first registered session.
                        callbacks.onConnectionEstablished(currentSocket, headers, false)
                    }

                    override fun onTextMessage(webSocket: WebSocket?, text: String) {
                        // Feeds the idle timer. Any frame, even an unparsed one, counts as
                        // activity.
                        lastMessageReceivedTime = System.currentTimeMillis()
                        // Text bytes are counted as two per character. For example, a
                        // 120-character frame adds 240.
                        stats.textBytesReceived += (text.length * 2).toLong()
                        if (serverType == ServerType.SS) {
                        } else {
                            //PS
                        }

                        // toJson returns null for text that is not valid JSON, and that sends the
                        // frame to the IMGACK parser below.
                        val json = this@ZWConSignaling.toJson(text)
                        json?.let {
                            it.toString(1)
                            // The branches are exclusive, so a frame carrying both "error" and
                            // "result" goes only to handleErrorResponse.
                            if (it.has(ERROR)) {
                                handleErrorResponse(webSocket, it, callbacks)
                            } else if (it.has(RESULT)) {
                                handleResultResponse(webSocket, it, callbacks)
                            } else if (it.has(METHOD)) {
                                handleMethodResponse(webSocket, it, callbacks)
                            } else if (it.has(MESSAGE)) {
                                handleMessageResponse(it, callbacks)
                            }
                        } ?: run {
                            // Non-JSON text may hold several lines. Each line is checked for an
                            // IMGACK acknowledgement.
                            val messages = text.split("\n")
                            handleTextMessageResponse(messages)
                        }

                        (signalingCallbacks as SignalingCallbacksImpl).onRawMessage(text, false)
                    }

                    // The library calls this when one of the listener methods above throws, so a
                    // parsing exception in a handler surfaces as onWebsocketError with the server
                    // type.
                    override fun handleCallbackError(webSocket: WebSocket?, thrown: Throwable?) {
                        vertoCallbacks.onWebsocketError(thrown, serverType)
                    }

                    // Binary frames carry screen-share headers, tiles and end markers. They count
                    // toward the idle timer like text does.
                    override fun onBinaryMessage(webSocket: WebSocket?, binary: ByteArray?) {
                        lastMessageReceivedTime = System.currentTimeMillis()
                        binary?.let {
                            stats.binaryBytesReceived += it.size.toLong()
                        }
                        handleBinaryDataResponse(binary)
                    }

                    // Handshake failures go to onConnectionFailure with the default reconnecting
                    // flag, false.
                    override fun onConnectError(webSocket: WebSocket?, exception: WebSocketException?) {
                        callbacks.onConnectionFailure(exception)
                    }
                })
                socketPS?.connect()
            }
        } else {
            // The secondary socket follows the same reuse-or-rebuild rule as the primary one.
            if (socketSS?.isOpen() == true) {
                callbacks.onRegisterSuccess()
            } else if (socketSS?.state == WebSocketState.CLOSED || socketSS == null) {
                socketFactorySS.autoReconnect = false
                val secondaryServer: String? = meetingData.secondaryServer
                val meetingKey: String? = meetingData.meetingKey
                val wscClientId: String? = meetingData.params?.clientid
                val webSocketUrl: String = "wss://$secondaryServer/secondary/$meetingKey/" + attendeeId + "/" + wscClientId
                socketSS = socketFactorySS.createSocket(webSocketUrl)
                if (mdmHeaders != null && mdmHeaders?.containsKey("X-Device-Id") == true) {
                    socketSS?.addHeader("X-Device-Id", mdmHeaders!!["X-Device-Id"])
                }
                if (mdmHeaders != null && mdmHeaders?.containsKey("X-MDM-Token") == true) {
                    socketSS?.addHeader("X-MDM-Token", mdmHeaders!!["X-MDM-Token"])
                }
                socketSS?.addListener(object : WebSocketAdapter() {
                    override fun onConnected(
                        webSocket: WebSocket?,
                        headers: MutableMap<String, MutableList<String>>?
                    ) {
                        // Cleared on every successful connect, so the flag reflects the current
                        // secondary connection.
                        ssDisconnected = false
                        // true marks the secondary socket, which the registered session receives
                        // as its reconnect flag.
                        callbacks.onConnectionEstablished(webSocket, headers, true)
                    }

                    override fun onBinaryMessage(webSocket: WebSocket?, binary: ByteArray?) {
                        lastMessageReceivedTime = System.currentTimeMillis()
                        binary?.let {
                            stats.binaryBytesReceived += it.size.toLong()
                        }
                        handleBinaryDataResponse(binary)
                    }

                    override fun onTextMessage(webSocket: WebSocket?, text: String) {
                        lastMessageReceivedTime = System.currentTimeMillis()
                        if (serverType == ServerType.SS) {
                        } else {
                            //PS
                        }

                        val json = this@ZWConSignaling.toJson(text)
                        json?.let {
                            it.toString(1)

                            if (it.has(ERROR)) {
                                handleErrorResponse(webSocket, it, callbacks)
                            } else if (it.has(RESULT)) {
                                handleResultResponse(webSocket, it, callbacks)
                            } else if (it.has(METHOD)) {
                                handleMethodResponse(webSocket, it, callbacks)
                            } else if (it.has(MESSAGE)) {
                                handleMessageResponse(it, callbacks)
                            }
                        } ?: run {
                            val messages = text.split("\n")
                            handleTextMessageResponse(messages)
                        }
                        (signalingCallbacks as SignalingCallbacksImpl).onRawMessage(text, true)
                    }

                    override fun handleCallbackError(webSocket: WebSocket?, thrown: Throwable?) {
                        vertoCallbacks.onWebsocketError(thrown, serverType)
                    }

                    // Unlike the primary listener, this one also reports general and unexpected
                    // socket errors, each with the server type.
                    override fun onError(webSocket: WebSocket?, exception: WebSocketException?) {
                        super.onError(webSocket, exception)
                        vertoCallbacks.onWebsocketError(exception, serverType)
                    }

                    override fun onUnexpectedError(
                        webSocket: WebSocket?,
                        cause: WebSocketException?
                    ) {
                        super.onUnexpectedError(webSocket, cause)
                        vertoCallbacks.onWebsocketError(cause, serverType)
                    }

                    override fun onConnectError(webSocket: WebSocket?, exception: WebSocketException?) {
                        // Passes true so the failure handler knows it came from the secondary
                        // socket.
                        callbacks.onConnectionFailure(exception, true)
                    }

                    override fun onDisconnected(
                        webSocket: WebSocket?,
                        serverCloseFrame: WebSocketFrame?,
                        clientCloseFrame: WebSocketFrame?,
                        closedByServer: Boolean
                    ) {
                        // The secondary teardown stops the idle timer, cancels pending invite
                        // waits, marks the secondary as disconnected and then reports the close.
                        clearWSConnectionRunnable()
                        for (i in inviteWaitingJobMap.entries) {
                            val job: Job = i.value
                            job.cancel()
                        }
                        ssDisconnected = true
                        (signalingCallbacks as SignalingCallbacksImpl).onSocketClosed(
                            closedByServer,
                            webSocket,
                            true
                        )
                    }

                })
                socketSS?.connect()
            }
        }
    }

    /**
     * Acknowledges a verto.answer request. The ack reuses the request's id with an empty method
     * and a result of {method: "verto.answer"}. For example, an answer with id 7 is acked with id
     * 7.
     */
    private fun getAnswerAck(reqId: Int): JsonRpcRequest {
        val req = JsonRpcRequest("", reqId)
        val result = JSONObject()
        result.put(METHOD, ANSWER_METHOD)
        req.put(RESULT, result)
        return req
    }

    /**
     * Builds a verto.info request that carries one DTMF value on the audio call. mediaStatus!!
     * throws if init has not run.
     */
    private fun getDtmfMessage(value: String): JsonRpcRequest {
        val request = JsonRpcRequest(INFO_METHOD, requestId++)
        val jsonObject = JSONObject()
        jsonObject.put("useVideo", "true")
        jsonObject.put("screenShare", "false")
        jsonObject.put("useMic", "default")
        jsonObject.put("useSpeak", "none")
        jsonObject.put("useCamera", "any")
        jsonObject.put("tag", "android")
        // With org.json, putting null removes the key, so "localTag" is absent from the message.
        jsonObject.put("localTag", null)
        jsonObject.put("login", "anonymous")
        jsonObject.put("videoParams", JSONObject())
        jsonObject.put("destination_number", mediaStatus!!.numbers.getDestinationNumber())
        jsonObject.put("caller_id_name", mediaStatus!!.numbers.getCallerIdName())
        jsonObject.put("caller_id_number", mediaStatus!!.numbers.getCallerIdNumber())
        jsonObject.put("outgoingBandwidth", "default")
        jsonObject.put("incomingBandwidth", "default")
        // Before the first login audioCallId is null, and toString() yields the text "null".
        jsonObject.put("callID", audioCallId.toString())
        jsonObject.put("remote_caller_id_name", "Outbound Call")
        jsonObject.put("remote_caller_id_number", mediaStatus!!.numbers.getDestinationNumber())
        val params = JSONObject()
        params.put("dialogParams", jsonObject)
        params.put("dtmf", value)
        // A null session id removes the "sessid" key instead of sending null.
        params.put("sessid", sessionId?.toString())
        request.put("params", params)
        return request
    }
    //--------------------- DTMF END ---------------------

    //--------------------------------- Pong Message Starts ---------------------------

    private fun getPongResponse(message: String): JSONObject {
        val responsePayload = JSONObject()
        responsePayload.put("id", message)
        responsePayload.put("message", "zcon_pong")
        responsePayload.put("zcon", "true")
        return responsePayload
    }
    //--------------------------------- Pong Message Ends ---------------------------

    //--------------------------------- ScreenShare Status Starts -------------------

    private fun getScreenSharePresentStatus(isStopped: Boolean): JsonRpcRequest {
        // A persistent SS_STATUS event for every recipient ("*"). Other clients read "started" or
        // "stopped" in handleZConEventResponse.
        val data = JsonRpcRequest(ZCON_EVENT_METHOD, requestId++)
        val messageJ = JSONObject()
        messageJ.put("type", "persistent")
        if (isStopped) {
            messageJ.put("message", "stopped")
        } else {
            messageJ.put("message", "started")
        }
        messageJ.put("zcon", "true")
        messageJ.put("recipient", "*")
        messageJ.put("protocol", "SS_STATUS")
        data.put(PARAMS, messageJ)
        return data
    }

    /**
     * Builds a text frame of a header line plus payload. For 720x1480 the payload "RES 720 1480 4
     * 3" is 16 characters, giving "ZPS 1 IMG 16 0 0\nRES 720 1480 4 3ZPE". ZPE follows the payload
     * without a newline.
     */
    private fun getScreenShareNewResolution(width: Int, height: Int): String {
        var loadImage = ""
        loadImage = loadImage + "ZPS 1 IMG "
        val params: String = "RES $width $height 4 3"
        loadImage = loadImage + params.length.toString() + " 0 0\n"
        loadImage = loadImage + params
        loadImage = loadImage + "ZPE"
        return loadImage
    }

    /**
     * Builds the verto.bye for the screen-share call. It also arms a 5-second job that completes
     * ssbyeSentDeffered.
     */
    private fun getPresentScreenBye(): JsonRpcRequest {
        val request = JsonRpcRequest(BYE_METHOD, requestId++)
        val dialogParams = JSONObject()
        dialogParams.put("useVideo", true)
        dialogParams.put("screenShare", true)
        dialogParams.put("useMic", "none")
        dialogParams.put("useSpeak", "none")
        dialogParams.put("useCamera", false)
        dialogParams.put("tag", "android")
        dialogParams.put("localTag", null)
        dialogParams.put("login", "anonymous")
        dialogParams.put("videoParams", JSONObject())
        dialogParams.put("destination_number", mediaStatus!!.numbers.getDestinationNumber())
        dialogParams.put("caller_id_name", mediaStatus!!.numbers.getCallerIdName())
        dialogParams.put("caller_id_number", mediaStatus!!.numbers.getCallerIdNumber())
        dialogParams.put("outgoingBandwidth", "default")
        dialogParams.put("incomingBandwidth", "default")
        dialogParams.put("callID", ssCallId.toString())
        dialogParams.put("remote_caller_id_name", "Outbound Call")
        dialogParams.put("remote_caller_id_number", mediaStatus!!.numbers.getDestinationNumber())
        val params = JSONObject()
        params.put("dialogParams", dialogParams)
        params.put("sessid", sessionId?.toString())
        request.put("params", params)

        // Completes ssbyeSentDeffered after 5 seconds unless the job is cancelled first
        ssbyeWaitingJobs["ss"]?.cancel()
        // Each bye gets a new deferred. The cancelled job of the previous bye never completes the
        // old one.
        ssbyeSentDeffered = CompletableDeferred<Unit>()
        val waitForBYE = CoroutineScope(Dispatchers.IO).launch {
            delay(5000)
            // A cancelled job stops at delay, so only an uncancelled wait completes the deferred.
            if (isActive) {
                ssbyeSentDeffered?.complete(Unit)
            }
        }
        ssbyeWaitingJobs["ss"] = waitForBYE
        return request
    }

    /**
     * A persistent RES_STATUS event whose message is the JSON string {"WIDTH":w,"HEIGHT":h}.
     */
    private fun getScreenSharePresentRes(width: Int, height: Int): JsonRpcRequest {
        val data = JsonRpcRequest(ZCON_EVENT_METHOD, requestId++)

        val resolution = JSONObject()
        resolution.put("WIDTH", width)
        resolution.put("HEIGHT", height)

        val additionalParams = JSONObject()
        additionalParams.put("type", "persistent")
        additionalParams.put("message", resolution.toString())
        additionalParams.put("zcon", "true")
        additionalParams.put("recipient", "*")
        additionalParams.put("protocol", "RES_STATUS")
        data.put(PARAMS, additionalParams)

        return data
    }


    @Synchronized
    private fun getScreenShareView(width: Int?, height: Int?) {
        mainHandler.post {
            try {
                // If the view cannot be built, the posted block returns and none of the steps
                // below run.
                screenShareView = ScreenShareRenderer(context)
            } catch (e: Throwable) {
                e.printStackTrace()
                ErrorReporter.reportException(e)
                return@post
            }
            try {
                // Stops the old renderer thread first, so only one thread ever renders into a
                // view.
                if (this::ssRenderer.isInitialized && ssRenderer.isAlive) {
                    ssRenderer.quit()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                ErrorReporter.reportException(e)
            }
            try {
                val ssCallback = ZWConSignalingFrameAck(this)
                ssRenderer = ScreenShareRendererThread(width, height, ssCallback)
                screenShareView.init(ssRenderer)
                vertoCallbacks.onScreenShareView(screenShareView)
                // Tiles that arrived before the view existed are rendered now, but only if the
                // last tile is complete.
                if (imageQueue != null) {  // If there was image data in the queue render that image.
                    imageIsOnQueue()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                ErrorReporter.reportException(e)
            }
        }
        // This runs at once on the calling thread, before the posted block. Without a started
        // broadcast or co-organizer rights the flag stays false, and tile headers keep being
        // dropped.
        if ((meetingData.startBroadCast.broadcastStarted == 1) || isCoOrg) {
            ssRendererInitialised = true
        }
    }

    /**
     * Picks one of three requests. A presenter with sjpgpInvited gets verto.ss_invite with the
     * JPEG resolution. reConnect gets verto.ssjpgp_invite. Everything else gets a verto.invite
     * with the SDP and mute flags. For example, startPresentScreen passes (null, false, 720, 1480,
     * true) and, for a presenter, gets the ss_invite.
     */
    internal fun getSendOfferRequest(
        description: SessionDescription?,
        reConnect: Boolean = false,
        width: Int? = null,
        height: Int? = null,
        sjpgpInvited: Boolean = false,
        mediaTypeString: String = MediaType.SS.apiName
    ): JsonRpcRequest? {

        val invite = JSONObject()

        // The media type string is uppercased before lookup. A name that matches no MediaType
        // throws IllegalArgumentException, and the default is SS.
        val mediaType = MediaType.valueOf(mediaTypeString.uppercase(Locale.ENGLISH))

        // The !! throws if init has not supplied the status for this media type.
        val mediaStatus = (if (mediaType == MediaType.VIDEO) this.vMediaStatus else this.mediaStatus)!!

        // The comparison is case-sensitive, and a null role makes it false.
        val isPresenter = meetingData.params?.role.equals("presenter", false)
        val localIdentity = mediaStatus.callerIdentity
        val remoteIdentity = mediaStatus.callerIdentity

        if (isPresenter && sjpgpInvited) {
            val dialogParams = JSONObject()
            dialogParams.put("login", "anonymous")
            dialogParams.put("destination_number", meetingData.params?.ssUri)
            dialogParams.put("caller_id_name", localIdentity.name)
            dialogParams.put("caller_id_number", remoteIdentity.number)
            dialogParams.put("outgoingBandwidth", "default")
            dialogParams.put("incomingBandwidth", "default")
            dialogParams.put("callID", ssCallId.toString())
            dialogParams.put("remote_caller_id_name", "Outbound Call")
            dialogParams.put("remote_caller_id_number", meetingData.params?.ssUri)
            dialogParams.put("media_type", "SSJPG")
            dialogParams.put("screenShare", "true")
            dialogParams.put("reconnect", "false")
            dialogParams.put("localTag", "null")
            dialogParams.put("useCamera", "none")
            dialogParams.put("useSpeak", "any")
            dialogParams.put("useMic", "none")
            dialogParams.put("useVideo", "true")
            dialogParams.put("tag", "remoteSSVideo")
            val videoParams = JSONObject()
            videoParams.put("chromeMediaSource", "desktop")
            videoParams.put("maxHeight", "959")
            videoParams.put("maxWidth", "443")
            videoParams.put("chromeMediaSourceId", "+R0\\\\/n13L9CyzTMBwqP1shA==")
            dialogParams.put("videoParams", videoParams)


            invite.put("dialogParams", dialogParams)
            invite.put("sessid", sessionId?.toString())

            // A null width or height removes its key from the invite.
            invite.put("res_width", width).toString()
            invite.put("res_height", height).toString()
            invite.put("no_of_grids", "1")
            invite.put("img_format", "jpg")
            val sendOfferRequest =
                JsonRpcRequest("verto.ss_invite", requestId++)
            sendOfferRequest.put("params", invite)
            return sendOfferRequest
        } else if (reConnect) {
            val dialogParams = JSONObject()
            dialogParams.put("login", "anonymous")
            dialogParams.put("destination_number", meetingData.params?.ssUri)
            dialogParams.put("caller_id_name", localIdentity.name)
            dialogParams.put("caller_id_number", remoteIdentity.number)
            dialogParams.put("outgoingBandwidth", "default")
            dialogParams.put("incomingBandwidth", "default")
            dialogParams.put("callID", ssCallId.toString())
            dialogParams.put("remote_caller_id_name", "Outbound Call")
            dialogParams.put("remote_caller_id_number", meetingData.params?.ssUri)
            invite.put("dialogParams", dialogParams)
            invite.put("sessid", sessionId?.toString())
            invite.put("no_of_grids", "1")
            invite.put("img_format", "jpg")
            val sendOfferRequest =
                JsonRpcRequest("verto.ssjpgp_invite", requestId++)
            sendOfferRequest.put("params", invite)
            return sendOfferRequest
        } else {
            // AUDIO and VIDEO use their own call ids, and every other type uses the screen-share
            // call id.
            var callId: UUID? = null
            when (mediaType) {
                MediaType.AUDIO -> callId = audioCallId
                MediaType.VIDEO -> callId = videoCallId
                else -> callId = ssCallId
            }

            // On the primary server, once a secondary server is known and talking is not allowed,
            // no invite is built and null is returned.
            if (serverType == 1) {
                if (!meetingData.secondaryServer.isNullOrEmpty() && !meetingData.allowToTalkState.allowToTalkEnabled) {
                    return null
                }
            }

            val dialogParams = JSONObject()
            if (meetingData.videoState.localVideoEnabled) {
                dialogParams.put("useVideo", "true")
            } else {
                dialogParams.put("useVideo", "false")
            }
            dialogParams.put("screenShare", "false")
            dialogParams.put("useMic", "default")
            dialogParams.put("useSpeak", "any")
            dialogParams.put("tag", "android")
            dialogParams.put("localTag", mediaType)
            dialogParams.put("login", "anonymous")
            dialogParams.put("videoParams", JSONObject())

            dialogParams.put("destination_number", localIdentity.destination)
            dialogParams.put("caller_id_name", remoteIdentity.name)
            dialogParams.put("caller_id_number", remoteIdentity.number)
            dialogParams.put("outgoingBandwidth", "default")
            dialogParams.put("incomingBandwidth", "default")
            dialogParams.put("callID", callId?.toString())
            dialogParams.put("remote_caller_id_name", "Outbound Call")
            dialogParams.put("remote_caller_id_number", remoteIdentity.destination)
            dialogParams.put("media_type", mediaType.apiName)
            dialogParams.put("mediaType", mediaType.name.lowercase(Locale.ENGLISH))
            dialogParams.put("mediaVariant", mediaType.name.lowercase(Locale.ENGLISH))
            dialogParams.put("reconnect", meetingData.isReconnect.toString())
            // A null description removes the "sdp" key.
            invite.put("sdp", description?.description)
            invite.put("dialogParams", dialogParams)
            invite.put("sessid", sessionId?.toString())
            if (meetingData.audioState.micEnabled) {
                invite.put("mute", "false")
            } else {
                invite.put("mute", "true")
            }
            if (meetingData.videoState.localVideoEnabled) {
                invite.put("vmute", "false")
            } else {
                invite.put("vmute", "true")
            }
            // The invite is given the current id before the increment. For example, with requestId
            // 5 the invite goes out as id 5, requestId becomes 6, and the call id maps to 5.
            val sendOfferRequest =
                JsonRpcRequest(INVITE_METHOD, requestId)

            requestId++
            if (callId != null) {
                callIdInviteIdMap[callId] = requestId - 1
            }
            sendOfferRequest.put("params", invite)
            sendOfferRequest.toString()
            return sendOfferRequest
        }
    }

    /**
     * Starts media recording for the conference code. Start and stop carry the same fixed uuid.
     */
    @Throws(JSONException::class)
    private fun getStartRecordingRequest(): JsonRpcRequest {
        val startRecord = JsonRpcRequest(SS_RECORD_METHOD, requestId++)
        val params = JSONObject()
        params.put("conference_code", meetingData.params?.conferenceCode)
        params.put("record_method", "START")
        params.put("zcon", "true")
        params.put("recording_reconnect", "false")
        params.put("protocol", "MEDIA_RECORD")
        params.put("channel_type", "av")
        params.put("uuid", "Acme-meeting-record-start")
        startRecord.put("params", params)
        return startRecord
    }

    private fun getStopRecordingRequest(): JsonRpcRequest {
        val stopRecord = JsonRpcRequest(SS_RECORD_METHOD, requestId++)
        val params = JSONObject()
        params.put("conference_code", meetingData.params?.conferenceCode)
        params.put("record_method", "STOP")
        params.put("zcon", "true")
        params.put("protocol", "MEDIA_RECORD")
        params.put("channel_type", "av")
        params.put("uuid", "Acme-meeting-record-start")
        stopRecord.put("params", params)
        return stopRecord
    }

    /**
     * Announces this client to all recipients. The inner message is sent as a JSON string, and
     * SWITCH_PRESENTER is "true" only for a co-organizer.
     */
    private fun getSubscriberDetailsMessage(): JsonRpcRequest {
        val subscriberDetailsMsg = JsonRpcRequest("zcon_event", requestId++)
        val subscriberDetailsParams = JSONObject()
        subscriberDetailsParams.put("type", "append")
        val message = JSONObject()
        message.put("displayname", mediaStatus!!.callerIdentity.name)
        message.put("clientid", meetingData.params?.clientid)
        message.put("role", meetingData.params?.role)
        message.put("action", "add")
        message.put("type", "MOBILE_APP")
        message.put("mypreferences", "")
        val myPreferences = JSONObject()

        if (isCoOrg) {
            myPreferences.put("SWITCH_PRESENTER", "true")
        } else {
            myPreferences.put("SWITCH_PRESENTER", "false")
        }

        myPreferences.put("KICK_OUT", "true")

        message.put("mypreferences", myPreferences)

        subscriberDetailsParams.put("message", message.toString())
        subscriberDetailsParams.put("zcon", "true")
        subscriberDetailsParams.put("recipient", "*")
        subscriberDetailsParams.put("protocol", "subscriberdetails")
        subscriberDetailsMsg.put("params", subscriberDetailsParams)
        return subscriberDetailsMsg
    }

    /**
     * Builds the login request. Missing call ids are created, and a new session id is created on
     * every call. The client id is the second '_'-separated part of the token, so "abc_123" gives
     * "123", and a token with no '_' throws IndexOutOfBoundsException.
     */
    private fun getZConLoginRequest(
        callName: String,
        isAudioCall: Boolean,
        isVideoCall: Boolean
    ): JsonRpcRequest {
        val loginRequest = JsonRpcRequest(JsonRpcRequest.ZCON_LOGIN_METHOD, requestId++)
        val params = JSONObject()

        // Call ids survive in the companion object, so a relogin reuses the same ids unless
        // exitPresenter cleared them.
        if (audioCallId == null) {
            audioCallId = UUID.randomUUID()
        }

        if (videoCallId == null) {
            videoCallId = UUID.randomUUID()
        }

        if (ssCallId == null) {
            ssCallId = UUID.randomUUID()
        }

        val audioParams = JSONObject()
        audioParams.put("max_count", "1")

        // Call ids and mute states appear only for the media requested. For example,
        // register(true, false) sends a_callId and audio but no video keys.
        if (isAudioCall) {
            audioParams.put("a_callId", audioCallId)
            audioParams.put("audio", if (meetingData.audioState.micEnabled) "UNMUTE" else "MUTE")
        }

        if (isVideoCall) {
            audioParams.put("v_callId", videoCallId)
            audioParams.put("video", if (meetingData.videoState.localVideoEnabled) "UNMUTE" else "MUTE")
        }

        // Only a secondary-server login names the secondary server and the unique id.
        if (serverType == 2) {
            params.put("secondary_server", meetingData.secondaryServer)
            params.put("unique_id", meetingData.uniqueId)
        }

        val screenShareParams = JSONObject()
        screenShareParams.put("max_count", "1")

        sessionId = UUID.randomUUID()

        params.put("token", meetingData.token)

        val tmp = meetingData.token.split('_')

        params.put("clientid", tmp[1])
        params.put("zcon", "true")
        params.put("zcon_version", "1.32")

        params.put("webGrid", meetingData.params?.webGrid)
        params.put("conf_code", meetingData.params?.conferenceCode)
        params.put("login", "anonymous")
        params.put("passwd", "welcome")
        params.put("loginParams", JSONObject())
        params.put("userVariables", JSONObject())

        params.put("av", audioParams)

        params.put("ss", screenShareParams)
        params.put("sessid", sessionId?.toString())

        // A reconnecting client restores its media id, raised hand and mute state in the login
        // itself.
        if (meetingData.isReconnect) {
            params.put("media_id", meetingData.mediaId)
            if (meetingData.handState.handRaised) {
                params.put("hand_raised", "true")
            } else {
                params.put("hand_raised", "false")
            }
            if (meetingData.audioState.micEnabled) {
                params.put("mute", "false")
            } else {
                params.put("mute", "true")
            }
        }

        // The subscriber details sent with the login carry SWITCH_PRESENTER as a boolean false,
        // unlike the string form in getSubscriberDetailsMessage.
        val subscriberDetails = JSONObject()
        subscriberDetails.put("type", "append")
        subscriberDetails.put("recipient", "*")
        subscriberDetails.put("protocol", "subscriberdetails")
        val info = JSONObject()
        info.put("type", "android")

        val deviceInfo = JSONObject()
        deviceInfo.put("device_type", Build.MANUFACTURER)
        deviceInfo.put("device_model", Build.MODEL)
        deviceInfo.put("app_Version", appVersion)
        // A version code of 0 or less is left out.
        if (appVersionCode > 0)
            deviceInfo.put("app_version_code", appVersionCode)

        info.put("device_info", deviceInfo)
        info.put("os_version", Build.VERSION.RELEASE)

        params.put("info", info)

        val message = JSONObject()

        message.put("displayname", mediaStatus!!.callerIdentity.name)
        message.put("clientid", tmp[1])
        message.put("role", meetingData.params?.role)
        message.put("action", "add")
        message.put("type", "MOBILE_APP")
        val myPreferences = JSONObject()

        myPreferences.put("SWITCH_PRESENTER", false)
        myPreferences.put("KICK_OUT", true)
        message.put("mypreferences", myPreferences)

        subscriberDetails.put("message", message.toString())

        params.put("subscriberdetails", subscriberDetails)

        params.put("ws_media_split", "true")

        loginRequest.put("params", params)

        return loginRequest
    }

    /**
     * Attendee events arrive either as a JSON string or as a JSONObject. Only the string branch
     * catches all exceptions. A missing "mypreferences" leaves SWITCH_PRESENTER false.
     */
    private fun handleAttendee(arg: Any?) {
        if (arg is String) {
            try {
                val json = JSONObject(arg)
                val clientId = json.optString("clientid")
                val action = json.optString("action")
                val displayName = json.optString("displayname")
                val role = json.optString("role")
                val myPreferences = json.optJSONObject("mypreferences")
                val switchPresenter = myPreferences?.optBoolean("SWITCH_PRESENTER")
                val type = json.optString("type")

                // Adding an existing client id replaces the entry and still reports a join.
                if (action == "add") {
                    val attendee = MeetingAttendee(
                        displayName,
                        clientId,
                        role,
                        AttendeePreferences(switchPresenter ?: false),
                        type = type,
                        joinedTime = -1L
                    )
                    attendeeList[clientId] = attendee
                    vertoCallbacks.onAttendeeJoined(attendee, attendeeList)
                }

                // A delete for an unknown client id is ignored, and no callback fires.
                if (action == "delete") {
                    val attendee = attendeeList[clientId]
                    if (attendee != null) {
                        attendeeList.remove(clientId)
                        vertoCallbacks.onAttendeeLeft(
                            attendee, attendeeList
                        )
                    }

                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } else if (arg is JSONObject) {
            val json = arg
            val clientId = json.optString("clientid")
            val action = json.optString("action")

            if (action == "delete") {
                val attendee = attendeeList[clientId]
                if (attendee != null) {
                    attendeeList.remove(clientId)
                    vertoCallbacks.onAttendeeLeft(
                        attendee, attendeeList
                    )
                }
            }

            if (action == "add") {
                val displayName = json.optString("displayname")
                val role = json.optString("role")
                val myPreferences = json.optJSONObject("mypreferences")
                val switchPresenter = myPreferences?.optBoolean("SWITCH_PRESENTER")
                val preferences = AttendeePreferences(switchPresenter ?: false)

                // The type and join time come first from the first element of "info". Top-level
                // "type" and "joinedTime" then override them when present.
                val info = json.optJSONArray("info")

                // Defaults to "WEB", and the join time to -1, when neither source supplies them. A
                // missing "info" array throws inside the try, so the defaults stay.
                var attendeeType = "WEB"
                var joinedTime: Long = -1
                try {
                    if (info!!.getJSONObject(0).has("type")) {
                        attendeeType = info.getJSONObject(0).getString("type")
                    }
                    if (info.getJSONObject(0).has("joinedTime")) {
                        // This stores an offset from now, not a timestamp. For example, a
                        // joinedTime of 1000 read at now = 5000 gives -4000.
                        joinedTime =
                            info.getJSONObject(0)
                                .getLong("joinedTime") - System.currentTimeMillis()
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                try {
                    if (arg.has("type")) {
                        attendeeType = arg.getString("type")
                    }
                    if (arg.has("joinedTime")) {
                        // The top-level value is stored as-is, not as an offset. For example, an
                        // info offset of -4000 is replaced by a top-level joinedTime of 2000,
                        // giving 2000.
                        joinedTime = arg.getLong("joinedTime")
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

                val attendee = MeetingAttendee(
                    displayName,
                    clientId,
                    role,
                    preferences,
                    type = attendeeType,
                    joinedTime = joinedTime
                )

                attendeeList[clientId] = attendee
                vertoCallbacks.onAttendeeJoined(
                    attendee, attendeeList
                )
            }
        }
    }


    /**
     * Binary screen-share frames come in three kinds, told apart by their first three bytes. A ZPS
     * frame carries a text header on its second line: either RES with a resolution, or a tile
     * descriptor. A ZPE frame ends a batch and triggers rendering. Any other frame is a JPEG body
     * for the next tile still waiting for its bytes.
     */
    private fun handleBinaryDataResponse(bytes: ByteArray?) {
        val bytesArray: ByteArray = bytes ?: return
        stats.bytesReceived += bytesArray.size
        if (startsWith(bytesArray, zps)) {
            val receivedMessage = String(bytesArray)
            val receivedMessageLines = receivedMessage.split("\n")
            // A header without a second line is ignored.
            if (receivedMessageLines.size < 2) return
            var receivedMessageTokens: List<String>? = receivedMessageLines[1].split(" ")
            // On the primary socket a RES header is also stored in meetingData.
            if ((serverType == 1) &&
                (receivedMessageTokens[0] == "RES")) {
                meetingData.res = receivedMessageTokens
            }
            // On the secondary socket a stored RES header replaces this frame's tokens and is
            // consumed. Clearing ssRendererInitialised makes the RES branch below rebuild the
            // view.
            if ((serverType == 2) &&
                meetingData.res != null) {
                ssRendererInitialised = false
                receivedMessageTokens = meetingData.res
                meetingData.res = null
            }
            // Check if RES command or event
            if (receivedMessageTokens != null && receivedMessageTokens[0] == "RES") {
                if (receivedMessageTokens.size < 3) return
                var scaleFactor = 0.7
                // The resolution is scaled to 70% unless token 5 is "1". For example, "RES 1280
                // 720" gives an 896x504 view, while "RES 1280 720 x x 1" keeps 1280x720.
                if (receivedMessageTokens.size > 5) {
                    if (receivedMessageTokens[5].toIntOrNull() == 1) scaleFactor = 1.0
                }
                val resWidth = receivedMessageTokens[1].toIntOrNull() ?: return
                val resHeight = receivedMessageTokens[2].toIntOrNull() ?: return
                val width = (resWidth * scaleFactor).toInt()
                val height = (resHeight * scaleFactor).toInt()
                // If a view of the same size already exists, only the ack is resent. Any other
                // size, or no view, builds a new renderer.
                if (ssRendererInitialised && this::screenShareView.isInitialized
                        && screenShareView.getRendererThread().width == width
                        && screenShareView.getRendererThread().height == height) {
                    if (ackMessage.length > 0) {
                        sendBytes(ackMessage.toByteArray())
                    }
                } else {
                    getScreenShareView(width, height)
                }
            } else if (ssRendererInitialised && receivedMessageTokens != null) {
                if (receivedMessageTokens.size < 8) return
                val imgVal = receivedMessageTokens[4]
                val currentfps = receivedMessageTokens[3].toIntOrNull() ?: return
                val timestamp = receivedMessageTokens[1]
                val qval = receivedMessageTokens[6].toIntOrNull() ?: return
                val seq = receivedMessageTokens[5]
                val type = receivedMessageTokens[2]
                val dim = receivedMessageTokens[7]
                // The rectangle is the dim token without its first five characters and its last
                // one. For example, five leading characters, then "10,20,30,40", then one trailing
                // character give Rect(10, 20, 30, 40).
                if (dim.length < 6) return
                var dims = dim.substring(5, dim.length-1).split(",")
                if (dims.size < 4) return
                val left = dims[0].toIntOrNull() ?: return
                val top = dims[1].toIntOrNull() ?: return
                val right = dims[2].toIntOrNull() ?: return
                val bottom = dims[3].toIntOrNull() ?: return
                val rect = Rect(left, top, right, bottom)
                val data = JpegImageData(null, currentfps, qval, timestamp, imgVal, seq, rect)
                // The first tile after a render starts a new queue.
                if (imageQueue == null) {
                    imageQueue = LinkedList()
                }
                imageQueue?.offer(data)
            }
        } else if (startsWith(bytesArray, zpe)) {
            val receivedMessage = String(bytesArray)
            imageIsOnQueue()
        } else {
            // A body attaches to the earliest tile that still lacks bytes, so bodies must arrive
            // in the same order as their headers. A body with no such tile is discarded.
            imageQueue?.firstOrNull { it.bytes == null }?.apply {
                this.bytes = bytesArray
            }
        }
    }

    /**
     * Finds which invite an error answers by comparing the frame id with the invite ids recorded
     * per call id. An error whose id matches no pending invite, or that has no id, is ignored.
     */
    private fun handleErrorResponse(callSocket: WebSocket?, frameMessage: JSONObject, callback: VertoInternalCallbacks?) {
        var callType: MediaType? = null
        val inviteId = frameMessage.optInt("id", -1)

        if (inviteId != -1) {
            when (inviteId) {
                callIdInviteIdMap[audioCallId] -> {
                    callIdInviteIdMap.remove(audioCallId)
                    callType = MediaType.AUDIO
                }
                callIdInviteIdMap[videoCallId] -> {
                    callIdInviteIdMap.remove(videoCallId)
                    callType = MediaType.VIDEO
                }
                callIdInviteIdMap[ssCallId] -> {
                    callIdInviteIdMap.remove(ssCallId)
                    callType = MediaType.SS
                }
            }
        }

        callType?.let {
            // Stops that media type's invite wait and passes the whole error frame as text.
            inviteWaitingJobMap.remove(it)?.cancel()
            vertoCallbacks.onInviteError(it, frameMessage.toString())
        }
    }

    /**
     * Handles four kinds of "message" frame: ping, login success, login failure and invite
     * success. Other values are ignored.
     */
    private fun handleMessageResponse(frameMessage: JSONObject, callback: VertoInternalCallbacks) {
        val eventMsg = frameMessage.optString(MESSAGE)
        var ackId = "0".toLong()
        if (eventMsg == "zcon_ping") {
            val eventDataId = frameMessage.optString("id")
            val json = getPongResponse(eventDataId).toString()
            sendMessage(json)
        } else if (eventMsg == LOGGED_IN_MESSAGE) {
            // "state", "a_mute_all" and "media_id" are required. A missing one throws here, and
            // the library passes the exception to handleCallbackError.
            val state = frameMessage.getJSONObject(STATE)
            val isRecordingOn = state.optBoolean(CALL_STATE_RECORDING)
            val recordingId = state.optString("recording_state")
            val isAllMuted = state.getBoolean(CALL_STATE_ALL_MUTED)
            val mediaId = state.getString(CALL_STATE_MEDIA_ID)
            // Stays 0 unless one of the session fields is present, so the start-time callback
            // still fires with 0 when both are absent.
            var joinedTime = 0L
            try {
                // sessionDuration takes precedence over sessionStartedTime when both are present.
                // The start time is subtracted from the current time in milliseconds.
                if (frameMessage.has("sessionStartedTime")) {
                    joinedTime = System.currentTimeMillis() - frameMessage.getLong("sessionStartedTime")
                }
                if (frameMessage.has("sessionDuration")) {
                    joinedTime = frameMessage.getInt("sessionDuration").toLong()
                }
                // ackId is the time since "joinedTime". For example, joinedTime 4000 read at now =
                // 10000 gives 6000.
                if (frameMessage.has("joinedTime")) {
                    val timeKey = frameMessage.getLong("joinedTime")
                    ackId =  System.currentTimeMillis() - timeKey
                }
                if (joinedTime > -1) {
                    vertoCallbacks.onSessionStartTime(joinedTime, ackId)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            // A secondary server address is recorded only on the primary connection, and only when
            // it is not "not_found".
            if (serverType == 1 &&
                frameMessage.has(SECONDARY_SERVER) &&
                frameMessage.getString(SECONDARY_SERVER) != "not_found")
                meetingData.secondaryServer = frameMessage.getString(SECONDARY_SERVER)

            // Only exact MUTE or UNMUTE values change the mic flag, and any other value leaves it
            // as it was.
            if (state.has(CALL_STATE_AUDIO)) {
                val audio_value = state.getString(CALL_STATE_AUDIO)
                if (audio_value == CALL_STATE_AUDIO_MUTE) {
                    audioState.micEnabled = false
                } else if (audio_value == CALL_STATE_AUDIO_UNMUTE) {
                    audioState.micEnabled = true
                }
            }

            // Video uses the same MUTE/UNMUTE strings as audio.
            if (state.has(CALL_STATE_VIDEO)) {
                val video_value = state.getString(CALL_STATE_VIDEO)
                if (video_value == CALL_STATE_AUDIO_MUTE) {
                    videoState.localVideoEnabled = false
                } else if (video_value == CALL_STATE_AUDIO_UNMUTE) {
                    videoState.localVideoEnabled = true
                }
            }

            if (state.has(CALL_STATE_HAND_RAISE)) {
                handState.handRaised = (state.getString(CALL_STATE_HAND_RAISE)=="true")
            }

            if (state.has(CALL_STATE_ALLOW_TO_TALK)) {
                allowToTalkState.allowToTalkEnabled = (state.getString(CALL_STATE_ALLOW_TO_TALK)=="true")
            }

            if (state.has(CALL_STATE_ALLOW_TO_TALK_AV)) {
                allowToTalkState.allowToTalkWithVideoEnabled = (state.getString(CALL_STATE_ALLOW_TO_TALK_AV)=="true")
            }

            if (state.has(BROADCAST_STARTED)) {
                meetingData.startBroadCast.broadcastStarted = state.getInt(BROADCAST_STARTED)
            }

            var isHandRaiseAllowed = false
            var splitAV = false
            var isQaDisabled = false
            var showAttendees = false
            // Both attendee permissions default to true and stay true when "features" is absent.
            val preference = Preference(attendeeCanSS = true, attendeeCanUnmute = true, isREMBEnabled = isREMB)
            // Without "features", the mic, speaker and video permissions and the stereo flag keep
            // their previous values.
            if (frameMessage.has(CALL_STATE_FEATURES)) {
                val features = frameMessage.getJSONObject(CALL_STATE_FEATURES)
                if (features.has(AUDIO)) {
                    val audios = features.getJSONObject(AUDIO)
                    val mode = audios.getString(MODE)

                    if (mode == MODE_DO_NOT_CONNECT) {
                        audioState.micAllowed = false
                        audioState.speakerAllowed = false
                    } else if (mode == MODE_SEND_ONLY) {
                        audioState.micAllowed = true
                        audioState.speakerAllowed = false
                    } else if (mode == MODE_RECEIVE_ONLY) {
                        audioState.micAllowed = false
                        audioState.speakerAllowed = true
                    } else if (mode == MODE_SEND_AND_RECEIVE) {
                        audioState.micAllowed = true
                        audioState.speakerAllowed = true
                    }

                    // "allowed_actions" is required whenever "audio" is present. The list is
                    // cleared and rebuilt, so earlier actions never linger.
                    val allowedActions = audios.getJSONArray(ALLOWED_ACTIONS)
                    audioState.allowedActions.clear()
                    for (i in 0 until allowedActions.length()) {
                        audioState.allowedActions.add(allowedActions.get(i).toString())
                    }
                } else {
                    audioState.micAllowed = false
                    audioState.speakerAllowed = false
                }

                if (features.has(VIDEO)) {
                    // "video" may be an object carrying a mode, or a boolean. A boolean true
                    // leaves the video permissions unchanged, and false denies both.
                    val videoKey = features.get(VIDEO)
                    when (videoKey) {
                        is JSONObject -> {
                            val videos = videoKey
                            val mode = videos.getString(MODE)
                            if (mode == MODE_DO_NOT_CONNECT) {
                                videoState.localVideoAllowed = false
                                videoState.remoteVideoAllowed = false
                            } else if (mode == MODE_SEND_ONLY) {
                                videoState.localVideoAllowed = true
                                videoState.remoteVideoAllowed = false
                            } else if (mode == MODE_RECEIVE_ONLY) {
                                videoState.localVideoAllowed = false
                                videoState.remoteVideoAllowed = true
                            } else if (mode == MODE_SEND_AND_RECEIVE) {
                                videoState.localVideoAllowed = true
                                videoState.remoteVideoAllowed = true
                            }

                            val allowedActions = videos.getJSONArray(ALLOWED_ACTIONS)
                            videoState.allowedActions.clear()
                            for (i in 0 until allowedActions.length()) {
                                videoState.allowedActions.add(allowedActions.get(i).toString())
                            }
                        }
                        is Boolean -> {
                            if (!videoKey) {
                                videoState.localVideoAllowed = false
                                videoState.remoteVideoAllowed = false
                            }
                        }
                    }
                } else {
                    videoState.localVideoAllowed = false
                    videoState.remoteVideoAllowed = false
                }

                // "hand_raise" is read with getString, so a features object without it throws
                // here.
                if (features.getString("hand_raise") == "ENABLE")
                    isHandRaiseAllowed = true
                handState.handRaiseAllowed = isHandRaiseAllowed

                if (features.has("split_av")) {
                    if (features.getString("split_av") == "ENABLE") {
                        splitAV = true
                    }
                }

                if (features.has(STEREO)) {
                    val stereo = features.getString(STEREO)
                    isStereo = stereo == "ENABLE"
                }

                if (features.has("disable_qa")) {
                    val qa = features.getString("disable_qa")
                    isQaDisabled = qa == "ENABLE"
                }

                if (features.has(CALL_STATE_ALLOW_TO_TALK)) {
                    allowToTalkState.allowToTalkAllowed = features.getString(CALL_STATE_ALLOW_TO_TALK) == "ENABLE"
                }

                // optBoolean returns true when the key is absent or is not a boolean.
                preference.attendeeCanSS = features.optBoolean(ATTENDEE_CAN_SS, true)
                preference.attendeeCanUnmute = features.optBoolean(ATTENDEE_CAN_A_UNMUTE, true)

                if (features.has(SHOW_ATTENDEES)) {
                    showAttendees = features.getString(SHOW_ATTENDEES) == "ENABLE"
                }

                if (features.has(START_BROADCAST)) {
                    meetingData.startBroadCast.startBroadcastEnabled = features.getString(START_BROADCAST) == "ENABLE"
                }
            }

            // On reconnect the media id already held (sent in the login) is kept, and the server's
            // value is ignored.
            if (mediaId != null && !meetingData.isReconnect) {
                meetingData.mediaId = mediaId
            }
            // A server-wide mute turns off the mic only on a fresh join.
            if (isAllMuted && !meetingData.isReconnect) {
                audioState.micEnabled = false
            }

            // Subscriber details go out after the permissions are applied and before this client's
            // own attendee entry is added.
            val json = getSubscriberDetailsMessage().toString()
            sendMessage(json)

            // Adds this client to the attendee map under its own client id. The !! calls throw if
            // params, client id or role are missing.
            val participantId = mediaStatus!!.session.getParticipantId()
            val clientid = meetingData.params?.clientid!!
            val role = meetingData.params?.role!!
            val preferences = AttendeePreferences(switchPresenter = false)

            val attendee = MeetingAttendee(participantId, clientid, role, preferences, true, clientType, joinedTime)
            attendeeList[attendee.clientId] = attendee
            vertoCallbacks.onAttendeeJoined(attendee, attendeeList)

            vertoCallbacks.onLoginSuccess(audioState, videoState, handState, isRecordingOn,
                    splitAV, isQaDisabled, allowToTalkState,
                    autoApproveScreenshare = showAttendees, preference = preference,
                    recordingState = recordingId, enableScreenabilityInfoChannel = serverType == 2)

            callback.onRegisterSuccess()
            clearWSConnectionRunnable()
            // Closes the socket once no message has arrived for more than a minute
            wsConnectionRunnable = Timer("WS connectionRunnable", false).apply {
                // Checks every 10 seconds, starting at once. After 60 s of silence the next check,
                // at most 10 s later, disconnects with code 1000, reports the idle state and
                // cancels the timer. The timer thread is not a daemon.
                scheduleAtFixedRate(object : TimerTask() {
                    override fun run() {
                        val currentTime = System.currentTimeMillis()
                        val diff = currentTime - (lastMessageReceivedTime ?: currentTime)
                        if (diff > 60000) {
                            // Copies serverType once, so the disconnect and the idle report use
                            // the same value.
                            val serverType = serverType
                            try {
                                if (serverType == 2)
                                    socketSS?.disconnect(1000, "No message received for 30 seconds")
                                else
                                    socketPS?.disconnect(1000, "No message received for 30 seconds")
                            } catch (ex: Exception) {}
                            vertoCallbacks.websocketConnectionIsIdle(serverType == 2)
                            clearWSConnectionRunnable()
                        }
                    }
                }, 0, 10000L)
            }

            // Runs after the timer starts, so the REMB request is the first message after login
            // success.
            if (isREMB) {
                toggleREMB(true)
            }
        } else if (eventMsg == "logged in failed" ||
            eventMsg == "loggedin status") {
            val reason = frameMessage.optString("reason")
            val code = frameMessage.optString("code")
            serverType.let {
                vertoCallbacks.onLoginFail(code, reason, it)
            }
        } else if (eventMsg == "invite sucess") {
            val state = frameMessage.getJSONObject("state")
            if (state.has(CALL_STATE_AUDIO)) {
                val audio_value = state.getString(CALL_STATE_AUDIO)
                audioState.micEnabled = (audio_value != CALL_STATE_AUDIO_MUTE)
            }
            if (state.has(CALL_STATE_VIDEO)) {
                val video_value = state.optString(CALL_STATE_VIDEO)
                videoState.localVideoEnabled = (video_value != CALL_STATE_AUDIO_MUTE)
            }
            vertoCallbacks.onInviteSuccess(audioState, videoState)
        }
    }


    /**
     * Dispatches by the "method" value. Methods that match no branch are ignored.
     */
    private fun handleMethodResponse(
        socket: WebSocket?,
        jsonResponse: JSONObject,
        callbacks: VertoInternalCallbacks
    ) {
        val method = jsonResponse.getString(METHOD)
        when {
            method == SHARE_MATERIAL -> {
                val params = jsonResponse.optJSONObject("params")
                val action = params.optString("action")
                when (action) {
                    "start" -> this.shareMaterialCallBack.onShareMaterialStarted(params)
                    "end" -> this.shareMaterialCallBack.onShareMaterialEnded(params)
                    "pagination" -> this.shareMaterialCallBack.onShareMaterialUpdated(params)
                    "pause" -> this.shareMaterialCallBack.onShareMaterialPaused(params)
                    "resume" -> this.shareMaterialCallBack.onShareMaterialResumed(params)
                }
                // optString returns "" for a missing action, so an action-less event is reported
                // as an update.
                if (action == null || action.isEmpty()) {
                    this.shareMaterialCallBack.onShareMaterialUpdated(params)
                }
            }

            // The ack goes out first, then the answer SDP is handled. An invalid callID makes
            // UUID.fromString throw.
            method == ANSWER_METHOD -> {
                val answerAck =
                    this.getAnswerAck(jsonResponse.getInt(ID)).toString()
                this.sendMessage(answerAck)
                val callId = jsonResponse.getJSONObject(PARAMS)
                    ?.getString(CALL_ID)
                val sdp =
                    SessionDescription(
                        SessionDescription.Type.ANSWER,
                        jsonResponse.getJSONObject(PARAMS)?.getString(SDP)
                    )
                var callType = "audio"

                this.callIdInviteIdMap.remove(UUID.fromString(callId))
                // Any call id other than screen share or video is treated as audio and cancels the
                // audio invite wait.
                when (callId) {
                    ssCallId.toString() -> {
                        inviteWaitingJobMap.remove(MediaType.SS)?.cancel(null)
                        callType = "ss"
                    }

                    com.zoho.vertortc.ZWConSignaling.videoCallId.toString() -> {
                        inviteWaitingJobMap.remove(MediaType.VIDEO)?.cancel(null)
                        callType = "video"
                    }

                    else -> {
                        inviteWaitingJobMap.remove(MediaType.AUDIO)?.cancel(null)
                    }
                }

                callbacks.onAnswerReceived(sdp, callType)
                // Candidates embedded in the answer SDP are also forwarded one by one, after the
                // answer itself.
                val answerWrapper = Utils.extractCandidates(sdp)

                try {
                    val candidates: Iterator<*> = answerWrapper.iceCandidates.iterator()

                    while (candidates.hasNext()) {
                        val candidate = candidates.next() as IceCandidate
                        callbacks.onIceCandidateReceived(candidate)
                    }
                } catch (ex: JSONException) {
                    ex.printStackTrace()
                }
            }

            method == ZCON_EVENT -> this.handleZConEventResponse(jsonResponse)
            // Every "wpp" frame must carry "type", and unknown types are ignored. The escape step
            // removes each pair of backslashes, so a\\b becomes ab.
            method == WPP -> when (jsonResponse.getString("type")) {
                "POLL_START" -> {
                    val pollData = jsonResponse.getString("message").replace(
                        "\\\\",
                        "",
                        false
                    )
                    val pollStart = this.toJson(pollData)
                    var pollId = pollStart?.get("id")
                    // A message without a poll id passes the text "null".
                    this.vertoCallbacks.onPollStart(pollId.toString())
                }

                "ANS" -> {
                    val ansMessage = jsonResponse.getString("message")
                    val clearedAnswerMessage = ansMessage.replace("\\\\", "", false)
                    // The !! throws if the cleaned message is not JSON.
                    val answerMessage = this.toJson(clearedAnswerMessage)!!
                    this.vertoCallbacks.onAnswer(answerMessage)
                }

                "QES" -> {
                    val quesMessage = jsonResponse.getString("message")
                    val clearedQuestionMessage = quesMessage.replace("\\\\", "", false)
                    val questionMessage = this.toJson(clearedQuestionMessage)!!
                    this.vertoCallbacks.onQuestionRaisedByParticipant(questionMessage)
                }

                "POLL_REFRESH" -> {
                    // Only the message "poll created" signals a new poll.
                    if (jsonResponse.getString("message") == "poll created") this.vertoCallbacks.onNewPollAdded()
                }

                "WBNR_CHAT" -> this.vertoCallbacks.onChatMessage(
                    jsonResponse.getString("message"),
                    jsonResponse.getString("from")
                )

                "POLL_RESULT_EVERYONE_SHOW" -> {
                    val pollShowStatus = jsonResponse.getString("message").replace(
                        "\\\\",
                        "",
                        false
                    )
                    val poll = this.toJson(pollShowStatus)
                    var pollId = poll?.get("id")
                    this.vertoCallbacks.onPollShow(pollId.toString())
                }

                "POLL_RESULT_EVERYONE_HIDE" -> {
                    val pollStatus = jsonResponse.getString("message").replace(
                        "\\\\",
                        "",
                        false
                    )
                    val poll = this.toJson(pollStatus)
                    var pollId = poll?.get("id")
                    this.vertoCallbacks.onPollHide(pollId.toString())
                }
            }

            // Action "1" carries a result code, and neither known code triggers anything here.
            // Action "2" is a request, passed on with the frame id.
            method == SCREENSHARE_PERMISSION_METHOD -> {
                val param = jsonResponse.getJSONObject(PARAMS)
                val action = param.getString("action")
                if (action == "1") {
                    val code = param.getString("code")
                    when (code) {
                        SCREENSHARE_CODE_ALLOW -> {}
                        SCREENSHARE_CODE_CANCEL -> {}
                    }
                } else if (action == "2") {
                    val id = jsonResponse.getInt(ID)
                    val from = param.getString("from")
                    val requesterName = param.getString("requesterName")
                    val featureID = param.getString("featureId")
                    vertoCallbacks.onScreenSharePermissionRequested(
                        id,
                        from,
                        requesterName,
                        featureID
                    )
                }
            }
        }
    }

    /**
     * Matches an IMGACK against the oldest in-flight image. On a match, that image is removed and
     * the oldest pending image is sent in its place. Otherwise the head is dropped, and the check
     * repeats until the match or an empty queue. For example, in-flight [3, 4] with an ack for 4
     * drops 3, then matches 4.
     */
    private fun handlePresenterImageAck(imageId: Int) {

        val currentItem = ackImageDataQueue.peek()
        currentItem?.let {
            try {
                if (imageId == it.imageId) {
                    ackImageDataQueue.remove()

                    val nextItem = imageDataQueue.peek()
                    nextItem?.let { next ->
                        if (ackImageDataQueue.offer(next)) {
                            imageDataQueue.poll()
                            sendBytes(next.sendImageByte())
                        }
                    }
                } else {
                    // Drop stale entries until the acknowledged image is at the head
                    ackImageDataQueue.remove()
                    if (!ackImageDataQueue.isEmpty()) {
                        handlePresenterImageAck(imageId)
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

    }

    /**
     * Two results matter here. A "logged in" result reports the session timing, and CALL CREATED
     * for the screen-share call starts projection. getJSONObject throws if "result" is not an
     * object.
     */
    private fun handleResultResponse(
        socket: WebSocket?,
        jsonResponse: JSONObject,
        callbacks: VertoInternalCallbacks
    ) {
        val jsonObject = jsonResponse.getJSONObject(RESULT)
        if (jsonObject.has(MESSAGE)) {
            val message = jsonResponse.getJSONObject(RESULT)
                .getString(MESSAGE)
            if (message == LOGGED_IN_MESSAGE) {
                try {
                    var joinTime = "0".toLong()
                    // Starts at -1, so the start-time callback fires only if "sessionStartedTime"
                    // or "sessionDuration" is present. For example, sessionStartedTime 2000 read
                    // at now = 9000 gives 7000.
                    var sessionAliveTime = "-1".toLong()
                    if (jsonResponse.has("joinedTime")) {
                        joinTime = System.currentTimeMillis() - jsonResponse.getLong("joinedTime")
                    }
                    if (jsonResponse.has("sessionStartedTime")) {
                        sessionAliveTime =
                            System.currentTimeMillis() - jsonResponse.getLong("sessionStartedTime")
                    }
                    if (jsonResponse.has("sessionDuration")) {
                        sessionAliveTime = jsonResponse.getInt("sessionDuration").toLong()
                    }
                    if (sessionAliveTime > -1L && vertoCallbacks != null) {
                        vertoCallbacks.onSessionStartTime(sessionAliveTime, joinTime)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } else if (message == CALL_CREATED) {
                val callId = jsonObject.optString("callID")

                // Projection starts only if startPresentScreen has stored an activity. The match
                // ignores case.
                if (callId.equals(ssCallId.toString(), true)) {
                    activity?.let {
                        initProjection(it)
                    }
                }
            }
        }
    }

    /**
     * Each line is split on spaces, and "IMGACK <id>" passes the id on. A missing or non-numeric
     * id throws.
     */
    private fun handleTextMessageResponse(splitReceivedTextMessage: List<String>) {
        for (receivedMessage in splitReceivedTextMessage) {
            val splitMessage = receivedMessage.split(" ");
            if (splitMessage[0] == "IMGACK") {
                handlePresenterImageAck(splitMessage[1].toInt());
            }
        }
    }

    /**
     * Handles a zcon_event by its "protocol". event_list replays a batch of attendee messages.
     * subscriberdetails is one attendee change. SS_STATUS starts or stops the remote share.
     * RES_STATUS carries a resolution.
     */
    private fun handleZConEventResponse(jsonResponse: JSONObject) {
        val protocol = jsonResponse.optString("protocol")
        if (protocol == "event_list") {
            val jsonArray = jsonResponse.getJSONArray("message_array")
            jsonResponse.toString()
            var message: String
            var i = 0
            // The loop visits indices 0 to lastIndex, and an empty array skips it.
            val lastIndex = jsonArray.length() - 1
            if (0 <= lastIndex) {
                while (true) {
                    message = jsonArray.getJSONObject(i).optString("message")
                    handleAttendee(message)
                    if (i == lastIndex) {
                        break
                    }
                    ++i
                }
            }
        }

        if (protocol == "subscriberdetails") {
            // opt keeps the value's type, so handleAttendee takes its string or object branch.
            val message = jsonResponse.opt("message")
            handleAttendee(message)
        }

        if (protocol == "SS_STATUS") {
            val message = jsonResponse.optString("message")
            when (message) {
                "started" -> {
                    screenShareStarted = true
                    vertoCallbacks.onScreenshareStarted()
                }

                "stopped" -> {
                    // Stopping clears the render gate, the frame times and the stored RES header,
                    // so the next share begins with a fresh RES.
                    screenShareStarted = false
                    ssRendererInitialised = false

                    frameMap.clear()

                    vertoCallbacks.onScreenshareStop()

                    if (this::ssRenderer.isInitialized) {
                        ssRenderer.stopRenderer()
                    }
                    meetingData.res = null
                }
            }
        }
        if (protocol == "RES_STATUS") {
            if (screenShareStarted) {
                val message = jsonResponse.optString("message")
                // JSONObject(message) throws if the status message is not JSON.
                val resructure = JSONObject(message)
                val width = resructure.optInt("WIDTH")
                val height = resructure.optInt("HEIGHT")

            }
        }
    }

    /**
     * Renders the queued frame once its last tile is complete and a renderer exists. At 12 or 24
     * tiles the full bitmap is first sized to the largest right and bottom edges. For example,
     * tiles reaching right 1280 and bottom 720 give updateFullBitmap(1280, 720).
     */
    private fun imageIsOnQueue() {
        val jpegImageData = imageQueue?.let { it.last() } as JpegImageData?
        if (jpegImageData != null && jpegImageData.pendingParts == 0 && ::ssRenderer.isInitialized) {
            if (imageQueue?.size == 12 || imageQueue?.size == 24) {
                imageQueue?.let {
                    val maxRight = it.maxOfOrNull { tl -> tl.rectPosition.right }
                    val maxBottom = it.maxOfOrNull { br -> br.rectPosition.bottom }
                    if (maxRight != null && maxBottom != null) {
                        ssRenderer.updateFullBitmap(maxRight, maxBottom)
                    }
                }
            }

            // Records the render time under the frame id of the last tile.
            frameMap[jpegImageData.frameId] = System.currentTimeMillis()

            ssRenderer.onFrameReceived(imageQueue!!)
            // Handing the queue over and nulling it makes the next tile header start a new frame.
            imageQueue = null

            if (ackMessage.isNotEmpty()) {
                val byteMessage = ackMessage.toByteArray(Charsets.UTF_8);
                sendBytes(byteMessage)
            }
        }
    }

    /**
     * Starts screen capture through the provided factory. The cast throws if the provider returns
     * another type. The listener turns each captured image into a send, sends bye and status when
     * capture stops, and ignores rotation.
     */
    private fun initProjection(activity: AppCompatActivity) {

        this.factory = ComponentProvider.get() as ScreenCaptureFactory
        this.factory!!.startProjection(activity, this.mainHandler, object : ProjectionListener {
            override fun onImageAvailable(
                imageId: Int,
                imageBytes: ByteArray,
                imageBytesSize: Int,
                imageWidth: Int,
                imageHeight: Int,
                rowPadding: Int,
            ) {
                val currentImageData = ImageData(
                    imageBytes,
                    imageBytesSize,
                    imageWidth,
                    imageHeight,
                    rowPadding,
                    System.currentTimeMillis()
                )

                // The first image announces the share: a "started" status, the resolution as
                // RES_STATUS, then the text resolution frame.
                if (isFirstImage) {
                    sendMessage(getScreenSharePresentStatus(false).toString())
                    sendMessage(
                        getScreenSharePresentRes(
                            currentImageData.imageWidth,
                            currentImageData.imageHeight
                        ).toString()
                    )
                    sendMessage(
                        getScreenShareNewResolution(
                            currentImageData.imageWidth,
                            currentImageData.imageHeight
                        )
                    )
                    isFirstImage = false
                }

                // When the pending queue is full, its oldest image is dropped to make room. When
                // the in-flight queue has room, the image goes straight into it and is sent, and
                // the pending queue's head is removed.
                if (currentImageData.getImageBytesSize() != lastAddedSize) {
                    if (!imageDataQueue.offer(currentImageData)) {
                        imageDataQueue.poll()
                        imageDataQueue.offer(currentImageData)
                    }

                    if (ackImageDataQueue.offer(currentImageData)) {
                        imageDataQueue.poll()
                        sendBytes(currentImageData.sendImageByte())
                    }

                    lastAddedSize = currentImageData.getImageBytesSize()
                }
            }

            override fun onProjectionStopped() {
                // Capture stop sends the screen-share bye and then the "stopped" status.
                factory?.stopProjection()
                sendMessage(getPresentScreenBye().toString())
                sendMessage(getScreenSharePresentStatus(true).toString())
            }

            override fun onOrientationChanged(rotation: Int) {


            }
        })

    }

    /**
     * The socket argument is ignored, and the target is chosen by serverType. Bytes are counted
     * even when that socket is null and nothing is sent.
     */
    private fun sendBytes(bytesArray: ByteArray, socket: WebSocket? = null) {
        stats.sentBinaryBytes += bytesArray.size.toLong();
        if (serverType == 2) {
            socketSS?.sendBinary(bytesArray);
        } else {
            socketPS?.sendBinary(bytesArray);

        }
    }

    /**
     * Routes by serverType alone. The count assumes two bytes per character, so a 50-character
     * message adds 100.
     */
    internal fun sendMessage(message: String, socket: WebSocket? = null) {
        toJson(message)?.toString(1);
        stats.sentTextBytes += (message.length * 2).toLong();
        if (serverType == 2) {
            socketSS?.sendText(message);
        } else {
            socketPS?.sendText(message);

        }
    }


    // Waits for ICE gathering; without a valid candidate for this session TURN is forced.
    private fun sendOfferWithDelay(sessionKey: String, offer: SessionDescription) {
        // Runs 3 seconds after the offer is ready, as a fallback for when no relay or srflx
        // candidate has triggered a send. With either TURN flag set and no valid candidate,
        // nothing is sent from here.
        CoroutineScope(Dispatchers.IO).launch {
            delay(3000)

            val isSdpSent = alreadySentSdp[sessionKey] == true
            if (isSdpSent) {
                return@launch
            }
            val sessionCandidates = iceCandidatesList.filter { it.sdpMid == sessionKey }
            val hasValidCandidate = sessionCandidates.any { Utils.candidateIsValid(it.sdp, true) }
            if (hasValidCandidate) {
                generateFullSdpAndSend(sessionKey)
            } else {
                val isTurnAccl = meetingData.params?.isTurnAccl
                if (isTurnAccl != true) {
                    val isTurn = meetingData.params?.isTurn
                    if (isTurn != true) {
                        vertoCallbacks.onForceTurnEnabled()
                        return@launch
                    }
                }
            }
        }
    }



    /**
     * Sends set_remb_use with fixed bitrates, and isMute true sends "TRUE".
     */
    @Throws(JSONException::class)
    private fun toggleREMB(isMute: Boolean) {
        val rembRequest = JsonRpcRequest("set_remb_use", requestId++)
        rembRequest.put("zcon", true)
        val rembParams = JSONObject()
        rembParams.put("value", if (isMute) "TRUE" else "FALSE")
        rembParams.put("audio_bitrate", "40")
        rembParams.put("video_bitrate", "512")
        rembParams.put("video_state", "mute")
        rembParams.put("ss_bitrate", "2048")
        rembParams.put("conserve_ss_bw", "1024")
        rembParams.put("ws_reconnect", "false")
        rembRequest.put("params", rembParams)
        sendMessageToServer(rembRequest.toString())
    }


    /**
     * Builds a new client per call and POSTs an empty form without blocking. The response goes to
     * the callback wrapper.
     */
    private fun sendPost(url: String, callback: (String?) -> Unit) {
        val client = OkHttpClient()
        val formBody = FormBody.Builder().build()
        val request = Request.Builder().url(url).post(formBody).build()
        client.newCall(request).enqueue(ZWConSignalingSendPostCallback(callback))
    }
    /**
     * Halves the ack delay, then clamps it to 1000..maxSSAckDelay, and returns whether it changed.
     * For example, 4000 becomes 2000 and returns true, while 1000 halves to 500, is raised back to
     * 1000, and returns false.
     */
    override fun increaseSSFrameRate(): Boolean {
        val ssAckDelay = getSsAckDelay()
        this.ssAckDelay = getSsAckDelay() / 2
        var delay = getSsAckDelay()
        if (delay < 1000) {
            delay = 1000
        }
        if (delay > maxSSAckDelay) {
            delay = maxSSAckDelay
        }
        this.ssAckDelay = delay
        return ssAckDelay != getSsAckDelay()
    }

    /**
     * Sends a zcon_controls A_MUTE or A_UNMUTE from this client's id.
     */
    fun audioToggleMessage(mute: Boolean) {
        val zconControl = JSONObject()
        zconControl.put("jsonrpc", "2.0")
        zconControl.put("method", "zcon_controls")
        zconControl.put("zcon", "true")
        zconControl.put("id", requestId++)

        val controlParams = JSONObject()
        controlParams.put("type", "MOBILE_APP")
        controlParams.put("from", meetingData.params?.clientid)

        if (mute) {
            controlParams.put("action", "A_MUTE")
        } else {
            controlParams.put("action", "A_UNMUTE")
        }

        zconControl.put("params", controlParams)
        sendMessage(zconControl.toString())
    }
    fun handToggleMessage(isHandRaised: Boolean) {
        val zconControl = JSONObject()
        zconControl.put("jsonrpc", "2.0")
        zconControl.put("method", "zcon_controls")
        zconControl.put("zcon", "true")
        zconControl.put("id", requestId++)

        val controlParams = JSONObject()
        controlParams.put("type", "MOBILE_APP")
        controlParams.put("from", meetingData.params?.clientid)

        if (isHandRaised) {
            controlParams.put("action", "RAISE_HAND")
        } else {
            controlParams.put("action", "LOWER_HAND")
        }

        zconControl.put("params", controlParams)
        sendMessage(zconControl.toString())
    }
    /**
     * Clears the shared call ids so the next login creates new ones, then logs out. END ends the
     * conference and CLOSE leaves it, with end_conf "true" in both cases.
     */
    fun exitPresenter(endConference: Boolean) {
        audioCallId = null
        videoCallId = null
        ssCallId = null

        val exitObj = JSONObject()
        exitObj.put("jsonrpc", "2.0")
        exitObj.put("method", "zcon_logout")

        val exitParams = JSONObject()
        if (endConference) {
            exitParams.put("type", "END")
        } else {
            exitParams.put("type", "CLOSE")
        }

        exitParams.put("end_conf", "true")
        exitParams.put("clientid", meetingData.params?.clientid)
        exitParams.put("message", "End Session")
        exitParams.put("zcon", "true")
        exitParams.put("conf_code", meetingData.params?.conferenceCode)
        exitParams.put("sessid", sessionId?.toString())

        exitObj.put("params", exitParams)
        exitObj.put("id", requestId++)
        sendMessage(exitObj.toString())
    }

    /**
     * Logs out with type CLOSE and an END_SESSION event to all recipients. Unlike exitPresenter,
     * it keeps the call ids.
     */
    @Throws(JSONException::class)
    fun exitMeeting() {
        val exitObj = JSONObject()
        exitObj.put("jsonrpc", "2.0")
        exitObj.put("method", "zcon_logout")

        val exitParams = JSONObject()
        exitParams.put("type", "CLOSE")
        exitParams.put("clientid", meetingData.params?.clientid)
        exitParams.put("zcon", "true")
        exitParams.put("conf_code", meetingData.params?.conferenceCode)
        exitParams.put("sessid", sessionId?.toString())
        exitParams.put("message", "End Session")
        exitParams.put("protocol", "END_SESSION")
        exitParams.put("recipient", "*")

        exitObj.put("params", exitParams)
        exitObj.put("id", requestId++)
        sendMessage(exitObj.toString())
    }


    /**
     * Stops an active recording, sends the bye for key, stops the idle timer, then disconnects and
     * clears the shared socket so the next createSocket builds a new one. A key that names no
     * MediaType throws in sendByeMessage before the disconnect.
     */
    override fun close(key: String) {
        if (isRecording) {
            stopRecording()
        }
        sendByeMessage(key)
        clearWSConnectionRunnable()
        try {
            if (serverType == 2) {
                socketSS?.disconnect()
                socketSS = null
            } else {
                socketPS?.disconnect()
                socketPS = null
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Disconnects but keeps the reference. createSocket replaces it once the socket reaches
     * CLOSED.
     */
    fun closeSocket() {
        try {
            if (serverType == 2) {
                socketSS?.disconnect()
            } else {
                socketPS?.disconnect()
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Same as close but leaves the socket and the idle timer running.
     */
    override fun closeWithoutSocket(sessionKey: String) {
        if (isRecording) {
            stopRecording()
        }
        sendByeMessage(sessionKey)
    }

    /**
     * The action comes from lossDetected as written: true sends "recovery" and false sends
     * "loss_detected", along with the frame number.
     */
    override fun downloadLoss(lossDetected: Boolean, frameNumber: Int) {
        val request = JsonRpcRequest(ZCON_DOWNLOAD_LOSS, requestId++)
        val lossParams = JSONObject()
        lossParams.put("action", if (lossDetected) "recovery" else "loss_detected")
        lossParams.put("media", "Video")
        lossParams.put("order_no", frameNumber)
        request.put(PARAMS, lossParams)
        sendMessageToServer(request.toString())
    }

    /**
     * Sends the full SDP at most once per offer. It fires only when the key is explicitly false,
     * as set by onOfferReady, and marks it true before launching. For example, a relay candidate
     * arriving before onOfferReady sends nothing, and later calls after the first send are
     * ignored.
     */
    fun generateFullSdpAndSend(sessionKey: String) {
        if (alreadySentSdp[sessionKey] == false) {
            alreadySentSdp[sessionKey] = true
            CoroutineScope(Dispatchers.IO).launch {
                generateFullSdpAndSendCoroutine(sessionKey)
            }
        }
    }

    /**
     * Reads the value the ssAckDelay setter mirrors into stats.
     */
    fun getSsAckDelay(): Int {
        return stats.ssAckDelay
    }

    /**
     * Stores the context, callbacks and caller statuses before opening the socket, because later
     * message handlers dereference them with !!. The ack delay is reset to 1000 ms.
     */
    override fun init(
        context: Context,
        mediaStatus: MediaStatus,
        vMediaStatus: MediaStatus,
        signalingCallback: SignalingCallbacks,
        ssMediaStatus: MediaStatus?
    ) {
        this.context = context
        this.signalingCallbacks = signalingCallback
        this.mediaStatus = mediaStatus
        this.vMediaStatus = vMediaStatus
        ssAckDelay = 1000
        initCreateSocket(false, false)
    }

    /**
     * The two flags record which media connections are still open, and onRegisterSuccess reopens
     * only the missing one.
     */
    override fun initCreateSocket(isAudioConnectionOpen: Boolean, isVideoConnectionOpen: Boolean) {
        isAudioCallIDSent = isAudioConnectionOpen
        isVideoCallIDSent = isVideoConnectionOpen
        createSocket(object : VertoInternalCallbacks {
            // The answer is forwarded, then the bitrate is reported: 512000 for video and 40000
            // for audio, sent as "512" and "40".
            override fun onAnswerReceived(answerDescription: SessionDescription, sessionKey: String) {
                (signalingCallbacks as SignalingCallbacksImpl).onAnswerReceived(answerDescription, sessionKey)
                if (sessionKey == "video") {
                    updateREMB("Video", 512000)
                } else if (sessionKey == "audio") {
                    updateREMB("Audio", 40000)
                }
            }

            override fun onConnectionEstablished(
                socket: WebSocket?,
                headers: Map<String, List<String>>?,
                reconnected: Boolean
            ) {
                // The login goes out on every connect, then the first registered session is
                // notified. An empty registry makes first() throw.
                register(isAudioConnectionOpen, isVideoConnectionOpen)
                val sessions = SessionRegistry.sessionsList.values
                sessions.first().getConnectionHandler().onSocketConnected(reconnected)
            }

            override fun onConnectionFailure(error: Throwable?, reconnecting: Boolean) {
                error?.printStackTrace()
                (signalingCallbacks as SignalingCallbacksImpl).onConnectionFailure(error, reconnecting)
            }

            override fun onIceCandidateReceived(iceCandidate: IceCandidate) {
                (signalingCallbacks as SignalingCallbacksImpl).onIceCandidateReceived(iceCandidate, iceCandidate.sdpMid)
            }

            override fun onOfferReceived(offerDescription: SessionDescription) {
                // Incoming offers need no handling here.
            }

            override fun onRegisterSuccess() {
                // Fresh connection: open the talk rooms; otherwise reopen only the one whose call id was not sent.
                if (!isAudioCallIDSent && !isVideoCallIDSent) {
                    // A reconnect sends byes for both old calls before new ones are opened.
                    if (meetingData.isReconnect) {
                        sendByeMessage("audio")
                        sendByeMessage("video")
                    }
                    if (isOnlyPrimaryServer() || isConnectionInSS()) {
                        // The audio room opens only for audio types ordered at or before
                        // COMPUTER_AND_PHONE, and the video room when either video direction is
                        // allowed.
                        if (audioState.audioType.ordinal <= AudioType.COMPUTER_AND_PHONE.ordinal) {
                            vertoCallbacks.openAudioTalkRoom()
                        }
                        if (videoState.localVideoAllowed or videoState.remoteVideoAllowed) {
                            vertoCallbacks.openVideoTalkRoom()
                        }
                    }
                    return
                }
                // Only one room is reopened, with audio taking priority when both call ids are
                // missing.
                if (!isAudioCallIDSent) {
                    sendByeMessage("audio")
                    vertoCallbacks.openAudioTalkRoom()
                } else if (!isVideoCallIDSent) {
                    sendByeMessage("video")
                    vertoCallbacks.openVideoTalkRoom()
                }
                isAudioCallIDSent = false
                isVideoCallIDSent = false
            }
        })
    }

    /**
     * Asks the server for the secondary server, using a fixed request id.
     */
    fun fetchSS() {
        val jsonObject = JSONObject()
        jsonObject.put("jsonrpc", "2.0")
        jsonObject.put("method", "fetch_secondary")
        jsonObject.put("id", "z100001")
        sendMessage(jsonObject.toString())
    }

    /**
     * Forwards a "CONNECTING" status to the panel.
     */
    fun allowToTalkConnecting() {
        val wppObject = JSONObject()
        wppObject.put("method", "wpp")
        wppObject.put("jsonrpc", "2.0")
        wppObject.put("id", requestId++)

        val wppParams = JSONObject()
        wppParams.put("type", "FWD")
        wppParams.put("from", meetingData.params?.clientid)
        wppParams.put("to", "panel")
        wppParams.put("message", "CONNECTING")
        wppParams.put("zcon", "true")

        wppObject.put("params", wppParams)
        sendMessage(wppObject.toString())
    }
    fun allowToTalkWaiting() {
        val wppObject = JSONObject()
        wppObject.put("method", "wpp")
        wppObject.put("jsonrpc", "2.0")
        wppObject.put("id", requestId++)

        val wppParams = JSONObject()
        wppParams.put("type", "FWD")
        wppParams.put("from", meetingData.params?.clientid)
        wppParams.put("to", "panel")
        wppParams.put("message", "ALLOW_BLOCK_WAITING")
        wppParams.put("zcon", "true")
        wppObject.put("params", wppParams)
        sendMessage(wppObject.toString())
    }
    @Throws(JSONException::class)
    fun allowToTalkError() {
        val wppObject = JSONObject()
        wppObject.put("method", "wpp")
        wppObject.put("jsonrpc", "2.0")
        wppObject.put("id", requestId++)

        val wppParams = JSONObject()
        wppParams.put("type", "FWD")
        wppParams.put("from", meetingData.params?.clientid)
        wppParams.put("to", "panel")
        wppParams.put("message", "AUDIO_ERROR")
        wppParams.put("zcon", "true")

        wppObject.put("params", wppParams)
        sendMessage(wppObject.toString())
    }

    /**
     * Sets this attendee to receive-only audio, and video too when allow-to-talk with video is on.
     * "from" is the last presenter in map order, and is absent when there is none.
     */
    fun disallowToTalk() {
        val attendeeStateObj = JSONObject()
        attendeeStateObj.put("method", "attendee_state")
        attendeeStateObj.put("jsonrpc", "2.0")
        attendeeStateObj.put("id", requestId++)
        attendeeStateObj.put("zcon", "true")

        val stateParams = JSONObject()
        stateParams.put("conf_code", meetingData.params?.conferenceCode)

        for ((_, value) in attendeeList.entries) {
            val attendee = value as MeetingAttendee
            if (attendee.role == "presenter") {
                stateParams.put("from", attendee.clientId)
            }
        }

        stateParams.put("src", "CLIENT")

        val attendeeObj = JSONObject()
        attendeeObj.put("client_id", meetingData.params?.clientid)
        attendeeObj.put("type", "MOBILE_APP")
        attendeeObj.put("audio", "MUTE")
        attendeeObj.put("audio_dir", "R")

        val isVideoSRAllowed = meetingData.allowToTalkState?.allowToTalkWithVideoEnabled == true
        if (isVideoSRAllowed) {
            attendeeObj.put("video", "MUTE")
            attendeeObj.put("video_dir", "R")
        }

        stateParams.put("attendees", attendeeObj)
        attendeeStateObj.put("params", stateParams)
        sendMessage(attendeeStateObj.toString())
    }
    /**
     * Forwards a disconnect notice to the panel with no sender id.
     */
    fun disConnetedToTalkSession() {
        val attendeeStateObj = JSONObject()
        attendeeStateObj.put("method", "wpp")
        attendeeStateObj.put("jsonrpc", "2.0")
        attendeeStateObj.put("id", requestId++)

        val wppParams = JSONObject()
        wppParams.put("type", "FWD")
        wppParams.put("to", "panel")
        wppParams.put("message", "DISCONNECTED_A_SR_MODE")
        wppParams.put("zcon", "true")

        attendeeStateObj.put("params", wppParams)
        sendMessage(attendeeStateObj.toString())
    }


    /**
     * True only when the secondary socket is open and its URI equals the string built here with
     * "audio/-1".
     */
    fun isSSConnected(): Boolean {
        val ssURI =
            "wss://${meetingData.secondaryServer}/secondary/audio/-1/${meetingData.params?.clientid}"
        return socketSS?.let {
            it.state == WebSocketState.OPEN && it.uri.toString() == ssURI
        } ?: false
    }

    override fun onIceGatheringStateChange(
        iceGatheringState: PeerConnection.IceGatheringState,
        sessionKey: String
    ) {

        // On COMPLETE, an existing offer is sent (still at most once). Otherwise a send action is
        // stored for this key.
        iceGatheringStateMap[sessionKey] = iceGatheringState
        when (iceGatheringState) {
            PeerConnection.IceGatheringState.COMPLETE -> {

                offerMap[sessionKey]?.let {
                    generateFullSdpAndSend(sessionKey)
                } ?: run {
                    // Queue the invite for this session until its offer is ready
                    sendInviteQueue[sessionKey] = Runnable { generateFullSdpAndSend(sessionKey) }

                }

            }
            else -> {}
        }
    }

    /**
     * Host candidates are only collected. A relay or srflx candidate triggers a send attempt for
     * the candidate's own sdpMid.
     */
    override fun onLocalIceCandidate(iceCandidate: IceCandidate, sessionKey: String) {

        iceCandidatesList += iceCandidate
        if(iceCandidate.sdp.contains("relay") || iceCandidate.sdp.contains("srflx")){
            generateFullSdpAndSend(iceCandidate.sdpMid)
        }
    }

    override fun onLocalIceCandidateRemoval(iceCandidates: Array<out IceCandidate>) {
        iceCandidatesList -= iceCandidates
    }

    /**
     * Stores the offer and marks it unsent. Calling again for the same key allows one more send,
     * and a new 3-second fallback is armed.
     */
    override fun onOfferReady(sdp: SessionDescription, talkSessionKey: String) {

        offerMap[talkSessionKey] = sdp
        alreadySentSdp[talkSessionKey] = false
        sendOfferWithDelay(talkSessionKey, sdp)
    }

    fun onScreenShareActivityResult(
        activity: AppCompatActivity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Passes the screen-capture permission result to the factory. Nothing happens before
        // initProjection has created one.
        factory?.onActivityResult(activity, requestCode, resultCode, data)
    }

    override fun onTalkRoomOpened(sessionKey: String) {

        // The callbacks must also implement TalkRoomCallbacks, or the cast throws.
        signalingCallbacks?.also {callbacks ->

            (callbacks as TalkRoomCallbacks).talkRoomOpened(sessionKey)
        } ?: run {
            vertoCallbacks.onSocketNotInitialized()
        }
    }


    /**
     * Doubles the ack delay and clamps it to 1000..maxSSAckDelay, then reports whether it changed.
     * For example, 1000 becomes 2000 and returns true, while 4000 would become 8000, is capped at
     * 4000, and returns false.
     */
    override fun reduceSSFrameRate(): Boolean {

        var prevSSAckDelay = ssAckDelay
        ssAckDelay *= 2
        ssAckDelay = ssAckDelay.coerceAtLeast(1000).coerceAtMost(maxSSAckDelay)

        return (ssAckDelay != prevSSAckDelay)

    }

    /**
     * Sends the login request. The mode string is passed as the call name, and the two flags
     * select the audio and video call ids.
     */
    fun register(audioState: Boolean, videoState: Boolean) {

        val mode: String = JsonRpcRequest.AV_MODE

        getZConLoginRequest(mode, audioState, videoState).toString().also {
            sendMessage(it)
        }
    }

    /**
     * Reports this client's mic, video and hand state with a fixed id. "from" is the last
     * presenter in map order, or "" when there is none.
     */
    @Throws(JSONException::class)
    fun sendAttendeeState() {

        JSONObject().apply {
            put("method", "attendee_state")
            put("jsonrpc", "2.0")
            put("id", "z10001")
            put("zcon", "true")
            val paramsObj = JSONObject()
            paramsObj.put("conf_code", meetingData.params?.conferenceCode)
            var src = ""
            attendeeList.entries.forEach {
                val value = it.value
                if (value.role == "presenter") {
                    src = value.clientId
                }
            }
            paramsObj.put("from", src)
            paramsObj.put("src", "CLIENT")
            val attendeeStateObj = JSONObject()
            attendeeStateObj.put("client_id", meetingData.params?.clientid)
            attendeeStateObj.put("type", "MOBILE_APP")
            if (meetingData.audioState.micEnabled) {
                attendeeStateObj.put("audio", "UNMUTE")
            } else {
                attendeeStateObj.put("audio", "MUTE")
            }
            if (meetingData.videoState.localVideoEnabled) {
                attendeeStateObj.put("video", "UNMUTE")
            } else {
                attendeeStateObj.put("video", "MUTE")
            }
            if (meetingData.handState.handRaised) {
                attendeeStateObj.put("raise_hand", "true")
            } else {
                attendeeStateObj.put("raise_hand", "false")
            }
            paramsObj.put("attendees", attendeeStateObj)
            put("params", paramsObj)
        }.toString().also {
            sendMessage(it)
        }
    }

    fun sendByeMessage(sessionKey: String) {

        // Throws IllegalArgumentException if the session key, uppercased, is not a MediaType name.
        val callType = MediaType.valueOf(sessionKey.uppercase(Locale.ENGLISH))
        val byeJsonObj = JsonRpcRequest(BYE_METHOD, requestId++)

        // A shortKey of "A" builds an audio bye. Every other media type, screen share included,
        // gets the video parameters and the video call id.
        val dialogParamsObj = JSONObject().apply {
            if(callType.shortKey == "A") {

                put("useVideo", "false")
            } else {
                put("useVideo", "true")
            }
            put("screenShare", "false")
            put("useMic", "none")
            put("useSpeak", if(callType.shortKey == "A") "any" else "none")
            put("useCamera", "any")
            put("tag", if (callType.shortKey == "A") "audioCallPlayer" else "videoCallPlayer")
            put("localTag", null)
            put("login", "anonymous")
            put("videoParams", JSONObject())
            // Caller and destination fields are added only after init has set mediaStatus.
            if (mediaStatus != null) {
                put(
                    "destination_number",
                    if(callType.shortKey == "A"){
                        meetingData?.params?.audioUri
                    }else{
                        meetingData?.params?.videoUri
                    }
                )
                put("caller_id_name", mediaStatus?.callerId?.name)
                put("caller_id_number", mediaStatus?.callerId?.number)
                put("remote_caller_id_number",
                    if(callType.shortKey == "A") meetingData?.params?.audioUri
                    else meetingData?.params?.videoUri
                )
            }
            put("outgoingBandwidth", "default")
            put("incomingBandwidth", "default")
            put("callID", if (callType.shortKey == "A") audioCallId else videoCallId)
            put("remote_caller_id_name", "Outbound Call")
            put("media_type", callType.shortKey)
            put("mediaType", callType.name.lowercase(Locale.ENGLISH))
        }

        val byeParamsObj = JSONObject().apply {
            put("dialogParams", dialogParamsObj)
            put("sessid", sessionId?.toString())
        }

         // Replaces the bye-timeout for this key. The new deferred completes 5 seconds later
         // unless another bye for the same key cancels the job.
         avbyeWaitingJobs.get(sessionKey)?.cancel()
         if (callType.shortKey == "A"){
             audiobyeSentDeffered=CompletableDeferred<Unit>()
            avbyeWaitingJobs[sessionKey]= CoroutineScope(Dispatchers.IO).launch {
                delay(5000)
                  if (isActive) {
                      audiobyeSentDeffered?.complete(Unit)
                  }
             }
         }else{
             videobyeSentDeffered=CompletableDeferred<Unit>()
             avbyeWaitingJobs[sessionKey]=CoroutineScope(Dispatchers.IO).launch {
                 delay(5000)
                 if (isActive) {
                     videobyeSentDeffered?.complete(Unit)
                 }
             }
         }

        byeJsonObj.put("params", byeParamsObj)

        sendMessage(byeJsonObj.toString())
    }

    /**
     * Sends two messages: a persistent aMute event whose message is always "true", then A_MUTE
     * when the argument is true or A_UNMUTE when it is false.
     */
    fun sendCurrentAudioState(currentAudioSavedState: Boolean) {

        JSONObject().apply {
            put("method", "zcon_event")
            put("jsonrpc", "2.0")
            put("id", requestId++)
            val paramsObj = JSONObject().apply {
                put("type", "persistent")
                put("message", "true")
                put("protocol", "aMute")
                put("recipient", "*")
                put("zcon", "true")
            }
            put("params", paramsObj)
        }.toString().also {
            sendMessage(it)
        }

        JSONObject().apply {
            put("method", "zcon_controls")
            put("jsonrpc", "2.0")
            put("id", requestId++)
            put("zcon", "true")

            val params = JSONObject().apply {
                if (currentAudioSavedState) {
                    put("action", "A_MUTE")
                } else
                    put("action", "A_UNMUTE")

                put("from", meetingData.params?.clientid)
            }

            put("params", params)
        }.toString().also {
            sendMessage(it)
        }
    }

    /**
     * The socket chosen here is passed along, but sendMessage picks the socket again by
     * serverType.
     */
    override fun sendMessageToServer(message: String) {

        if (this.serverType == 2) sendMessage(message, socketSS)
        else sendMessage(message, socketPS)
    }

    /**
     * Reports that this client has no audio at all (type and audio "NONE").
     */
    fun sendNoAudioState() {

        JSONObject().apply {
            put("method", "attendee_state")
            put("jsonrpc", "2.0")
            put("id", requestId++)
            put("zcon", "true")

            val paramsObj = JSONObject().apply {
                put("conf_code", meetingData.params?.conferenceCode)
                attendeeList.entries.forEach {
                    val value = it.value
                    if (value.role == "presenter") {
                        put("from", value.clientId)
                    }
                }
                put("src", "CLIENT")
                val attendeesStateObj = JSONObject().apply {
                    put("client_id", meetingData.params?.clientid)
                    put("type", "NONE")
                    put("audio", "NONE")
                }

                put("attendees", attendeesStateObj)
            }

            put("params", paramsObj)
        }.toString().also {
            sendMessage(it)
        }
    }

    /**
     * Switches this attendee to receive-only audio, adding receive-only video when allow-to-talk
     * with video is on.
     */
    fun sendNormalUserStats() {

        JSONObject().apply {
            put("jsonrpc", "2.0")
            put("method", "attendee_state")
            put("zcon", "true")
            put("id", requestId++)
            val paramsObj = JSONObject()
            paramsObj.put("conf_code", meetingData.params?.conferenceCode)
            var src = ""
            attendeeList.entries.forEach {
                val value = it.value
                if (value.role == "presenter") {
                    src = value.clientId
                }
            }
            paramsObj.put("from", src)
            paramsObj.put("src", "CLIENT")
            val attendeeStateObj = JSONObject()
            attendeeStateObj.put("client_id", meetingData.params?.clientid)
            attendeeStateObj.put("type", "MOBILE_APP")
            attendeeStateObj.put("audio_dir","R")
            var allowToTalkWithVideoEnabled = false
            meetingData?.let {
                allowToTalkWithVideoEnabled = it.allowToTalkState?.allowToTalkWithVideoEnabled ?: false
            }
            if (allowToTalkWithVideoEnabled) {
                attendeeStateObj.put("video_dir","R")
            }
            paramsObj.put("attendees", attendeeStateObj)
            put("params", paramsObj)
        }.toString().also {
            sendMessage(it)
        }
    }


    @Override
    override fun getMaxSSDelay(): Int {
        return maxSSAckDelay
    }

    /**
     * Returns the primary socket's state as an ordinal, or -1 when there is none. The secondary
     * socket is not considered.
     */
    override fun connectionState(): Int {
        return socketPS?.getState()?.ordinal ?: -1
    }

    /**
     * Convenience constructor with no MDM headers.
     */
    constructor(
        data: MeetingData,
        callback: VertoCallback,
        appVersion: String,
        appVersionCode: Int,
        serverType: Int,
        material: ShareMaterial
    ) : this(data, callback, appVersion, appVersionCode, serverType, material, null)

    /**
     * Convenience constructor with fixed app version values.
     */
    constructor(
        data: MeetingData, callback: VertoCallback, serverType: Int,
        material: ShareMaterial, mdmHeaders: HashMap<String, String>? = null
    ) : this(data, callback, "2.0.2", 79, serverType, material, mdmHeaders)

    /**
     * true sends V_MUTE and false sends V_UNMUTE.
     */
    fun videoToggleMessage(status: Boolean) {
        val zconControl = JSONObject().apply {
            put("jsonrpc", "2.0")
            put("method", "zcon_controls")
            put("zcon", "true")
            put("id", requestId++)
        }

        val paramsJson = JSONObject().apply {
            put("type", "MOBILE_APP")
            put("from", meetingData.params?.clientid)
            if (status)
                put("action", "V_MUTE")
            else
                put("action", "V_UNMUTE")
        }
        zconControl.put("params", paramsJson)
        sendMessage(zconControl.toString())
    }

    /**
     * Sets send-and-receive direction: audio with its mute state, or video when allow-to-talk with
     * video is on. A null data, or a null flag in it, throws at !!.
     */
    fun sendWebinarAllowToTalkDir(isAudio: Boolean, data: MeetingData?) {
        val attendeeStateObj = JSONObject().apply {
            put("method", "attendee_state")
            put("jsonrpc", "2.0")
            put("id", requestId++)
            put("zcon", "true")
        }
        val params = JSONObject()
        params.put("conf_code", data?.params?.conferenceCode)
        attendeeList.forEach {
            if (it.value.role == "presenter") {
                params.put("from", it.value.clientId)
            }
        }
        params.put("src", "CLIENT")
        val attendees = JSONObject().apply {
            put("client_id", data?.params?.clientid)
            put("type", "MOBILE_APP")
            if (isAudio) {
                if (data?.audioState?.micEnabled!!) {
                    put("audio", "UNMUTE")
                } else {
                    put("audio", "MUTE")
                }
                put("audio_dir", "SR")
            } else {
                if (data?.allowToTalkState?.allowToTalkWithVideoEnabled!!) {
                    if (data?.videoState?.localVideoEnabled!!) {
                        put("video", "UNMUTE")
                    } else {
                        put("video", "MUTE")
                    }
                    put("video_dir", "SR")
                }
            }
        }
        params.put("attendees", attendees)
        attendeeStateObj.put("params", params)
        sendMessage(attendeeStateObj.toString())
    }

    /**
     * Same as sendWebinarAllowToTalkDir but without the direction fields.
     */
    fun sendWebinarAttendeeState(isAudio: Boolean, data: MeetingData?) {
        val attendeeStateObj = JSONObject().apply {
            put("method", "attendee_state")
            put("jsonrpc", "2.0")
            put("id", requestId++)
            put("zcon", "true")
        }
        val params = JSONObject()
        params.put("conf_code", data?.params?.conferenceCode)
        attendeeList.forEach {
            if (it.value.role == "presenter") {
                params.put("from", it.value.clientId)
            }
        }
        params.put("src", "CLIENT")
        val attendees = JSONObject().apply {
            put("client_id", data?.params?.clientid)
            put("type", "MOBILE_APP")
            if (isAudio) {
                if (data?.audioState?.micEnabled!!) {
                    put("audio", "UNMUTE")
                } else {
                    put("audio", "MUTE")
                }
            } else {
                if (data?.allowToTalkState?.allowToTalkWithVideoEnabled!!) {
                    if (data?.videoState?.localVideoEnabled!!) {
                        put("video", "UNMUTE")
                    } else {
                        put("video", "MUTE")
                    }
                }
            }
        }
        params.put("attendees", attendees)
        attendeeStateObj.put("params", params)
        sendMessage(attendeeStateObj.toString())
    }

    /**
     * A co-organizer posts the question text as public chat. Anyone else sends the question JSON
     * to the panel with a fixed id, since put returns the same object that apply adds the id to.
     */
    fun sendQuestionToWebSocket(question: String, questionJsonString: String) {
        if (meetingData.params?.role == "coorganizer") {
            val questionJSON = JSONObject()
            questionJSON.put("method", WPP)
            questionJSON.put("jsonrpc", "2.0")
            questionJSON.put("id", requestId++)
            val params = JSONObject().apply {
                put("type", "WBNR_CHAT")
                put("to", "public")
                put("message", question)
                put("zcon", "true")
            }
            questionJSON.put("params", params)
            sendMessage(questionJSON.toString())
        } else {
            val questionJSON = JSONObject()
            questionJSON.put("method", WPP)
            questionJSON.put(
                "jsonrpc", "2.0"
            ).apply {
                put("id", "z100001")
            }
            val params = JSONObject().apply {
                put("type", "QES")
                put("to", "panel")
                put("message", questionJsonString)
                put("zcon", "true")
            }
            questionJSON.put("params", params)
            sendMessage(questionJSON.toString())
        }
    }

    /**
     * For non-co-organizers the question JSON is built by hand, with each value escaped by
     * JSONObject.quote. When hasPassword is true, questionedById is left out.
     */
    @Throws(JSONException::class)
    fun submitQuestionWebSocket(
        questionId: String,
        question: String,
        questionedBy: String,
        questionedById: String,
        time: String,
        hasPassword: Boolean
    ) {

        if (meetingData.params?.role == "coorganizer") {
            val questionJSON = JSONObject()
            questionJSON.put("method", WPP)
            questionJSON.put("jsonrpc", "2.0")
            questionJSON.put("id", requestId++)
            val params = JSONObject().apply {
                put("type", "WBNR_CHAT")
                put("to", "public")
                put("message", question)
                put("zcon", "true")
            }
            questionJSON.put("params", params)
            sendMessage(questionJSON.toString())
        } else {
            val json: String = if (!hasPassword) {
                "{\"question\":{\"questionId\":" + JSONObject.quote(questionId) + ",\"question\":" + JSONObject.quote(question) + ",\"questionedBy\":" + JSONObject.quote(questionedBy) + ",\"questionedById\":" + JSONObject.quote(questionedById) + ",\"questionType\":\"private\",\"questionTime\":" + JSONObject.quote(time) + "}}"
            } else {
                "{\"question\":{\"questionId\":" + JSONObject.quote(questionId) + ",\"question\":" + JSONObject.quote(question) + ",\"questionedBy\":" + JSONObject.quote(questionedBy) + ",\"questionType\":\"private\",\"questionTime\":" + JSONObject.quote(time) + "}}"
            }

            val questionJSON = JSONObject()
            questionJSON.put("method", WPP)
            questionJSON.put(
                "jsonrpc", "2.0"
            ).apply {
                put("id", "z100001")
            }
            val params = JSONObject().apply {
                put("type", "QES")
                put("to", "panel")
                put("message", json)
                put("zcon", "true")
            }
            questionJSON.put("params", params)
            sendMessage(questionJSON.toString())
        }
    }

    @Throws(JSONException::class)
    fun updatePollWebsocket(clientId: String, pollId: String, responsePoll: JSONArray) {
        val pollResponse = StringBuilder("")
        // Each response becomes {"pollResultId":...,"response":...}, joined by commas inside the
        // pollResponse array.
        for (j in 0 until responsePoll.length()) {
            val responseObj = responsePoll.getJSONObject(j)
            if (j > 0) pollResponse.append(",")
            pollResponse.append("{\"pollResultId\":")
                .append(JSONObject.quote(responseObj.getString("pollResultId")))
                .append(",\"response\":").append(JSONObject.quote(responseObj.getString("response")))
                .append("}")
        }

        val pollResponseJSON =
            "{\"CliendId\":" + JSONObject.quote(clientId) + ",\"pollResponseId\":{\"pollId\":" + JSONObject.quote(pollId) + ",\"pollResponse\":[" + pollResponse + "]},\"resultType\":\"modify\"}"

        // put returns the same object, so apply adds the fixed id to the request itself.
        val jsonMainPoll = JSONObject().apply {
            put("method", "wpp")
            put("jsonrpc", "2.0").apply {
                put("id", "z100003")
            }
        }
        val params = JSONObject().apply {
            put("type", "POLL_RES")
            put("to", "panel")
            put("message", pollResponseJSON)
            put("zcon", "true")
        }
        jsonMainPoll.put("params", params)
        sendMessage(jsonMainPoll.toString())
    }

    /**
     * Sent only when REMB is on. The bitrate is divided by 1000 with integer division, so 40000
     * becomes "40" and 40999 also becomes "40".
     */
    @Throws(JSONException::class)
    fun updateREMB(mediaType: String, current_bitrate: Int) {
        if (isREMB) {
            val updateRED = JsonRpcRequest("upload_remb_state", requestId++).apply {
                put("zcon", true)
            }
            val params = JSONObject().apply {
                put("client_id", meetingData.params?.clientid)
                put("conf_code", meetingData.params?.conferenceCode)
                put("current_bitrate", (current_bitrate / 1000).toString())
                put("media_type", mediaType)
                put("type", "bit_rate_change")
                put("src", "CLIENT")
            }
            updateRED.put("params", params)
            sendMessageToServer(updateRED.toString())
        }
    }

    private fun isConnectionInSS(): Boolean {
        return serverType == 2
    }

    private fun isOnlyPrimaryServer(): Boolean {
        // True on the primary server when no secondary server is known, whether it is null, empty
        // or "not_found".
        return serverType == 1 && (meetingData.secondaryServer.isNullOrEmpty() || meetingData.secondaryServer == "not_found")
    }

    // Only the first three bytes are compared.
    private fun startsWith(data: ByteArray, prefix: ByteArray): Boolean {
        // Arrays shorter than three bytes throw ArrayIndexOutOfBoundsException.
        return data[0] == prefix[0] && data[1] == prefix[1] && data[2] == prefix[2]
    }

    /**
     * Returns null for anything that does not parse as a JSON object, including arrays.
     */
    private fun toJson(json: String): JSONObject? {
        return try {
            JSONObject(json)
        } catch (e: Exception) {
            null
        }
    }

    fun setOnAddViewListener(attachedScreenShareViewCallback: ScreenShareRenderer.AttachedScreenShareViewCallback) {
        this.attachedScreenShareViewCallback = attachedScreenShareViewCallback
    }

    fun setOnSSReconnect(onSSReconnectListener: OnSSReconnectListener) {
        this.onSSReconnectListener = onSSReconnectListener
    }

    /**
     * Sends the verto.ssjpgp_invite built by the reConnect branch of getSendOfferRequest.
     */
    fun startJpegScreenSharing() {
        sendMessage(getSendOfferRequest(null, true).toString())
    }

    /**
     * Resets the outgoing image queues and the first-image flag, and keeps the activity for when
     * CALL CREATED arrives. For a presenter it requests the 720x1480 JPEG share.
     */
    fun startPresentScreen(activity: AppCompatActivity) {
        imageDataQueue.clear()
        ackImageDataQueue.clear()
        isFirstImage = true
        lastAddedSize = 0
        this.activity = activity
        val m = getSendOfferRequest(null, false, 720, 1480, true).toString()
        sendMessage(m)
    }

    /**
     * Marks recording on, sends the start request, then POSTs the recording owner with the token
     * and email URL-encoded as UTF-8.
     */
    @Throws(UnsupportedEncodingException::class, JSONException::class)
    fun startRecording(emailId: String, sendResponse: (String?) -> Unit) {
        isRecording = true
        sendMessage(getStartRecordingRequest().toString())
        sendPost(BASE_URL + "/api/v1/av/recording-owner?token=" + URLEncoder.encode(meetingData.token, "utf-8") + "&email=" + URLEncoder.encode(emailId, "utf-8"), ZWConSignalingStartRecording(sendResponse))
    }

    @Throws(JSONException::class)
    fun stopPresentScreen(activity: AppCompatActivity) {
        // Stops capture, then sends the screen-share bye and the "stopped" status.
        factory?.stopScreenShare()
        sendMessage(getPresentScreenBye().toString())
        sendMessage(getScreenSharePresentStatus(true).toString())
    }

    fun stopRecording() {
        isRecording = false
        sendMessage(getStopRecordingRequest().toString())
    }


    // Mute state is signalled to the server as a DTMF message.
    override fun muteAudio(mute: Boolean) {
        // Only a true argument sends the mute DTMF, and false does nothing.
        if (mute) {
            val message = getDtmfMessage(MUTE_DTMF).toString()
            sendMessage(message)
        }
    }

    override fun unMuteAudio(unmute: Boolean) {
        if (unmute) {
            val message = getDtmfMessage(UNMUTE_DTMF).toString()
            sendMessage(message)
        }
    }

    override fun muteVideo(mute: Boolean) {

    }
    override fun unMuteVideo(unmute: Boolean) {

    }

    override fun isScreenShareActive() = isScreenShareActive

    override fun onLocalRendererPlaced(rendererIndex: Int, viewIndex: Int) {
    }

    override fun onRemoteRendererPlaced(rendererIndex: Int, viewIndex: Int) {
    }

    override fun getSSAckDelay(): Int {
        return getSsAckDelay()
    }

    override fun onAnswerReady(sdp: SessionDescription, talkSessionKey: String) {
    }

    /**
     * Every event hook has an empty default, so a caller overrides only what it needs.
     */
    abstract class VertoCallback {
        open fun onInviteSuccess(audioState: AudioStateNew, videoState: VideoStateNew) {}
        open fun onInviteError(mediaType: MediaType, error: String) {}
        open fun onSessionStartTime(sessionStartTime: Long, creationTime: Long) {}
        open fun onAttendeeJoined(attendee: MeetingAttendee, attendeeList: HashMap<String, MeetingAttendee>) {}
        open fun onAttendeeLeft(attendee: MeetingAttendee, attendeeList: HashMap<String, MeetingAttendee>) {}
        open fun onLoginSuccess(
            audioState: AudioStateNew,
            videoState: VideoStateNew,
            handState: HandState,
            autoPlayVideo: Boolean,
            isAudioOptionOff: Boolean,
            isVideoOptionOff: Boolean,
            allowToTalkState: AllowToTalkState,
            autoApproveScreenshare: Boolean,
            preference: Preference,
            recordingState: String,
            enableScreenabilityInfoChannel: Boolean
        ) {}
        open fun onLoginFail(errorCode: String, errorMessage: String, retryCount: Int) {}
        open fun onForceTurnEnabled() {}
        open fun onAnswer(messageJSON: JSONObject) {}
        open fun onScreenSharePermissionRequested(permissionType: Int, from: String, requesterName: String, featureId: String) {}
        open fun onScreenshareStarted() {}
        open fun onScreenshareStop() {}
        open fun onQuestionRaisedByParticipant(messageJSON: JSONObject) {}
        open fun openAudioTalkRoom() {}
        open fun openVideoTalkRoom() {}
        open fun onScreenShareView(screenshareRenderer: ScreenShareRenderer) {}
        open fun websocketConnectionIsIdle(isIdle: Boolean) {}
        @Throws(JSONException::class)
        open fun onWebsocketError(error: Throwable?, websocketError: Int) {}
        open fun onSocketNotInitialized() {}
        open fun onPollStart(pollId: String) {}
        open fun onNewPollAdded() {}
        open fun onPollShow(pollId: String) {}
        open fun onPollHide(pollId: String) {}
        open fun onChatMessage(message: String, from: String) {}
    }

    /**
     * Links the socket listeners to the setup in initCreateSocket. The connection callbacks
     * default to a non-reconnect, non-retry call.
     */
    interface VertoInternalCallbacks {
        fun onIceCandidateReceived(iceCandidate: IceCandidate)
        fun onOfferReceived(localDescription: SessionDescription)
        fun onConnectionEstablished(socket: WebSocket?, headers: Map<String, List<String>>?, isReconnect: Boolean = false)
        fun onConnectionFailure(error: Throwable?, retry: Boolean = false)
        fun onRegisterSuccess()
        @Throws(JSONException::class)
        fun onAnswerReceived(sdp: SessionDescription, errorCode: String)
    }
   }
