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
import websocket.WebSocketClient
import org.json.JSONException
import org.json.JSONObject
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription
import signaling.CallStats
import signaling.MediaStatus
import signaling.MediaType
import signaling.SignalingCallbacks
import signaling.SignalingInterface

class ZWConSignaling(private var meetingData: MeetingData,
                     private val vertoCallbacks: VertoCallback, private val appVersion: String, private val appVersionCode: Int,
                     private var serverType: Int, private val shareMaterialCallBack: ShareMaterial, private var mdmHeaders: HashMap<String, String>?,
                     private var attendeeId: String?, private val INVITE_WAITING_TIME: Long) : SignalingInterface {
    private var stats: CallStats = CallStats()
    private var lastAddedSize: Int = 0
    private  var lastMessageReceivedTime: Long?=null
    lateinit var signalingCallbacks: SignalingCallbacks

    interface OnSSReconnectListener {
        fun onSSReconnect()
    }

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

    companion object {
        /**
         * Companion members are shared by every instance in the process. The sockets and call IDs
         * below outlive any single ZWConSignaling, and a new instance sees the previous one's
         * values.
         */
        private val socketFactory by lazy { createSocketFactory() }
        private var socketPS: WebSocketClient? = null
        private val socketFactorySS by lazy { createSocketFactorySS() }
        private var socketSS: WebSocketClient? = null

        private var audioCallId: UUID? = null
        private var videoCallId: UUID? = null
        private var sessionId: UUID? = null
        private var ssCallId: UUID? = null

        private const val ERROR_UNAUTH_LOGIN = "-32000"
        private const val LOGGED_IN_MESSAGE = "logged in"
        /*Json Fields*/
        private const val RESULT = "result"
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
         * DTMF digits used as mute and unmute signals, not dial tones.
         */
        private const val MUTE_DTMF = "8"
        private const val UNMUTE_DTMF = "9"
        private const val SCREENSHARE_CODE_WAITING = "10"
        private const val SCREENSHARE_CODE_ALLOW = "20"
        private const val SCREENSHARE_CODE_CANCEL = "40"
        private const val LA_NAME = "laName"
        private const val LA_CHANNEL = "laChannel"
        private const val MOD_CHANNEL = "modChannel"
        private const val CHAT_CHANNEL = "chatChannel"
        private const val INFO_CHANNEL = "infoChannel"

        /**
         * Connection mode codes are sent as strings, not ints. "0" through "3" go from no media up
         * to send-and-receive.
         */
        private const val MODE_DO_NOT_CONNECT = "0"
        private const val MODE_SEND_ONLY = "1"
        private const val MODE_RECEIVE_ONLY = "2"
        private const val MODE_SEND_AND_RECEIVE = "3"

        /**
         * Shared across instances and keyed by MediaType, so at most one waiting job is held per
         * media type. Putting a new job in replaces the old entry without cancelling it.
         */
        internal val inviteWaitingJobMap = HashMap<MediaType, Job>(3)
    }

    /**
     * Maps a call UUID to the request id of its invite.
     */
    private val callIdInviteIdMap = HashMap<UUID, Int>(3)
    private var videobyeSentDeffered: CompletableDeferred<Unit>? = null
    private var audiobyeSentDeffered: CompletableDeferred<Unit>? = null
    private var ssbyeSentDeffered: CompletableDeferred<Unit>? = null

    private val mutex = Mutex()
    private var onSSReconnectListener: OnSSReconnectListener? = null
    private var isScreenShareActive = false
    private var ssDisconnected = false
    private var ssRendererInitialised = false
    /**
     * Starts at minSSAckDelay. It is expected to stay between minSSAckDelay and maxSSAckDelay,
     * 1000 to 4000.
     */
    private var ssAckDelay: Int = 1000
    private var maxSSAckDelay: Int = 4000
    private var minSSAckDelay: Int = 1000
    private val mainHandler = Handler(Looper.getMainLooper())
    private var isREMB: Boolean = false
    private var isStereo: Boolean = false
    /**
     * Marker bytes in the platform default charset. For these ASCII letters that gives three bytes
     * each.
     */
    private var zps: ByteArray = "ZPS".toByteArray()
    private var zpe: ByteArray = "ZPE".toByteArray()
    /**
     * Starts at 1 and is used for request ids, so 0 is never handed out before an increment.
     */
    private var requestId: Int = 1
    private var retryCount = 0
    private val avbyeWaitingJobs = mutableMapOf<String, Job>()
    private val ssbyeWaitingJobs = mutableMapOf<String, Job>()
    internal var screenShareStarted = false
    private var isRecording = false
    internal var offerMap: HashMap<String, SessionDescription> = HashMap(2)
    private var sendInviteQueue: HashMap<String, Runnable> = HashMap(2)
    internal var audioRelayGenerated = false
    internal var videoRelayGenerated = false
    private var iceGatheringStateMap: HashMap<String, PeerConnection.IceGatheringState> = HashMap(2)
    private var iceCandidatesList: List<IceCandidate> = ArrayList()
    private var attendeeList: LinkedHashMap<String, MeetingAttendee> = LinkedHashMap()
    private var audioState: AudioStateNew = AudioStateNew()
    private var videoState: VideoStateNew = VideoStateNew()
    private var handState: HandState = HandState()
    private var allowToTalkState: AllowToTalkState = AllowToTalkState()
    private var context: Context? = null
    private var factory: ConnectionFactory? = null
    private var isCoOrg = false
    private var isAudioCallIDSent = false
    private var isVideoCallIDSent = false
    private var wsConnectionRunnable: Timer? = null
    private var laName: String? = null
    private var laChannel: String? = null
    private var modChannel: String? = null
    private var chatChannel: String? = null
    private var infoChannel: String? = null
    /**
     * Capacity 3. Once full, offer() returns false and put() blocks, so producers must pick which
     * behaviour they want.
     */
    private var imageDataQueue: BlockingQueue<ImageData> = LinkedBlockingQueue(3)
    private var ackImageDataQueue: BlockingQueue<ImageData> = LinkedBlockingQueue(3)
    private var imageQueue: Queue<JpegImageData>? = null
    private var screenShareView: ScreenShareRenderer? = null
    private var isFirstImage = true
    private var alreadySentSdp: HashMap<String, Boolean> = HashMap(2)
    private var ssRenderer: ScreenShareRendererThread? = null
    private var attachedScreenShareViewCallback: ScreenShareRenderer.AttachedScreenShareViewCallback? = null
    private var activity: AppCompatActivity? = null
    internal var ackMessage: String = ""
    private var vMediaStatus: MediaStatus? = null
    private var mediaStatus: MediaStatus? = null
    internal var frameMap: HashMap<String, Long> = HashMap()

    private var BASE_URL: String = "https://meetingnew.example"
    /**
     * Rebuilds the stored offer for one media mid by putting the gathered ICE candidates into its
     * SDP. It reads iceCandidatesList as it stands at call time, so candidates gathered after this
     * call are not included.
     */
    private fun addIceCandidatesToSdp(mid: String) {
        var candidates = iceCandidatesList

        // With TURN enabled, only relay candidates are kept
        if (meetingData.params?.isTurn == true || meetingData.params?.isTurnAccl == true) {
            // Case-insensitive match on the candidate's string form, so "relay" and "RELAY" both
            // count. If no relay candidates exist, the list becomes empty and the SDP is built
            // with no candidates.
            candidates = candidates.filter { it.toString().contains("relay", true) }
        }

        val offer = offerMap[mid]
        // Only candidates whose sdpMid equals this mid are passed, so audio and video offers each
        // get their own candidates. The offer may be null when none was stored for this mid.
        // Generating it is left to Utils.
        var sdp = Utils.generateSipSdp(offer, candidates.filter { it.sdpMid == mid })

        // Stereo is applied only to the audio offer, and after the SDP is generated, so it works
        // on the final text.
        if (isStereo && mid == MediaType.AUDIO.value)
            sdp = Utils.setStereo(sdp)

        // Overwrites the stored offer for this mid with the rebuilt SDP, always typed as OFFER. A
        // second call starts from this already rebuilt offer, not the first one.
        offerMap[mid] = SessionDescription(SessionDescription.Type.OFFER, sdp)
    }

    /**
     * Cancels the pending timer and drops it, so a later call does nothing and a new Timer can be
     * assigned. A cancelled Timer can't be scheduled again, which is why the field is cleared too.
     */
    private fun clearWSConnectionRunnable() {
        if (wsConnectionRunnable != null) {
            wsConnectionRunnable?.cancel()
            wsConnectionRunnable = null
        }
    }

   }
