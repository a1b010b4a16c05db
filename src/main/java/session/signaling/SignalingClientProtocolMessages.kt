/*
 * Holds the per-call state of a signaling client and turns incoming protocol messages into state
 * changes and listener callbacks. handleProtocolMessage unpacks event lists and subscriber details
 * into handleMessage, and flips getCallState on screen-share status messages; that flag then
 * decides whether resolution updates are read. Screen-share frame chunks collect in
 * pendingMessages until flushPendingMessages hands the whole batch to ssRenderer, stamps the frame
 * in frameTimestamps and clears the queue. ssRenderer must be assigned before a stopped status
 * arrives, because that branch calls it without checking.
 */
package session.signaling

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.talk.CallObserver
import app.talk.MediaConfig
import app.talk.TalkClient
import app.talk.TalkMediaStatus
import app.talk.WsStats
import java.util.Queue
import java.util.Timer
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.sync.Mutex
import monitoring.SessionMonitor
import org.json.JSONException
import org.json.JSONObject
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription

class SignalingClient(
    var meetingData: MeetingData,
    val vertoCallbacks: SignalingListenerAdapter,
    private val appVersion: String = "2.0.2",
    private val maxAttempts: Int = 79,
    private var connectionState: Int,
    private val shareMaterialCallBack: MessageHandler,
    private val extraParams: Map<String, String>? = null,
    private var currentRequestId: String? = "-1",
    private val startTime: Long = 10000L,
    private val audioEnabled2: Boolean = false,
    private val audioEnabled3: Boolean = false,
    private val screenShareEnabled: Boolean = false
) : CallObserver {

    var monitor: SessionMonitor? = null
    var connectSignal: vf0.x_2<Unit>? = null
    var readySignal: vf0.x_2<Unit>? = null
    var closeSignal: vf0.x_2<Unit>? = null
    /**
     * These lateinit fields throw UninitializedPropertyAccessException if read before assignment;
     * only flushPendingMessages checks ssRenderer with isInitialized first.
     */
    lateinit var primaryMediaConfig: MediaConfig
    lateinit var secondaryMediaConfig: MediaConfig
    lateinit var talkClient: TalkClient
    lateinit var context: Context
    var callId: String? = null
    var screenShareCallId: String? = null
    var sessionKey: String? = null
    var talkSessionKey: String? = null
    var memberId: String? = null
    var reconnectAttempts = 0
    var isLoggedIn = false
    var isClosing = false
    /**
     * Set true by an SS_STATUS "started" message and false by "stopped"; RES_STATUS messages are
     * read only while it is true.
     */
    var getCallState = false
    var getCallStartTime = false
    lateinit var transport: SignalingTransport
    lateinit var ssRenderer: ScreenShareRenderer
    /**
     * Chunks of the frame being assembled; null means no batch is open, and a successful flush
     * resets it to null.
     */
    var pendingMessages: Queue<FrameChunk>? = null
    var timer: Timer? = null
    var lastPongTime: Long? = null
    var reconnecting = false
    var closed = false
    var paused = false
    var muted = false
    var sharing = false
    var recording = false
    var joined = false
    var completionCallback: Callback2? = null
    var waiting = false
    var transportListener: SignalingTransport.Listener? = null
    var activity: AppCompatActivity? = null
    var frameSequence = 0

    /**
     * The 3 passed to these maps is only an initial capacity, not a size limit.
     */
    private val keyValues = HashMap<String, String>(3)
    private val ackCounts = HashMap<String, Int>(3)

    private val dispatcher = Mutex()
    private var stats = WsStats()

    private var currentBitrate = 1000
    private var retryCount = 4000
    private var failures = 1000
    private val handler = Handler(Looper.getMainLooper())
    private var buffer = "ZPS".toByteArray(Charsets.UTF_8)
    private var endPrefix = "ZPE".toByteArray(Charsets.UTF_8)
    private var requestCounter = 1
    private val byeJobs: MutableMap<String, vf0.p2_2> = LinkedHashMap()
    private val jobs: MutableMap<String, vf0.p2_2> = LinkedHashMap()
    private var descriptions = HashMap<String, SessionDescription>(2)
    private var pendingRunnables = HashMap<String, Runnable>(2)
    var iceGatheringStates = HashMap<String, PeerConnection.IceGatheringState>(2)
    var iceCandidates: List<IceCandidate> = ArrayList()
    var participants: LinkedHashMap<String, MeetingAttendee> = LinkedHashMap()
    var audioState = AudioState2()
    var videoState = VideoState2()
    var handRaiseState = HandState()
    var allowToTalkState = AllowToTalkState()
    /**
     * These queues are bounded at 3 elements: put blocks and offer returns false once three images
     * are waiting.
     */
    private var sendQueue: BlockingQueue<ImageData> = LinkedBlockingQueue<ImageData>(3)
    private var receiveQueue: BlockingQueue<ImageData> = LinkedBlockingQueue<ImageData>(3)
    private var getSsInviteMethod = true
    private var getPingMethod = HashMap<String, Boolean>(2)
    /**
     * When empty, a flush sends nothing back; otherwise its UTF-8 bytes go out after each
     * submitted batch.
     */
    private var activeSpeakerId: String = ""
    /**
     * Maps a frame id to the wall-clock millis at which its batch was submitted; emptied when
     * screen sharing stops.
     */
    private var frameTimestamps: HashMap<String, Long> = HashMap()
    private var baseUrl = "https://conference.example"
    var focusState = RecordingInfo()

    var featureInfo = LoginFeatureInfo()

    /**
     * Every handler is a no-op by default, so a subclass overrides only the events it needs; any
     * of them may throw JSONException while reading its JSON.
     */
    abstract class MessageHandler {
        @Throws(JSONException::class)
        open fun onAudioEvent(param: JSONObject) {}

        @Throws(JSONException::class)
        open fun onChatEvent(param: JSONObject) {}

        @Throws(JSONException::class)
        open fun onMediaChanged(param: JSONObject) {}

        @Throws(JSONException::class)
        open fun onDisconnected(param: JSONObject) {}

        @Throws(JSONException::class)
        open fun onStatus(param: JSONObject) {}
    }

    interface Callback2 {
        fun onCompleted()
    }

    /**
     * Splits each line on single spaces and acts only on lines whose first token is IMGACK. For
     * example, "IMGACK 7" calls onImageAck(7). A bare "IMGACK" throws IndexOutOfBoundsException,
     * and a non-numeric second token throws NumberFormatException.
     */
    private fun handleImgAck(lines: List<String>) {
        for (line in lines) {
            val tokens = line.split(" ")
            if (tokens[0] == "IMGACK") {
                onImageAck(tokens[1].toInt())
            }
        }
    }

    /**
     * Each protocol name is tested separately, in order. optString yields an empty string when
     * "protocol" is absent, so no branch runs then.
     */
    private fun handleProtocolMessage(message: JSONObject) {
        val protocol = message.optString("protocol")
        if (protocol == "event_list") {
            // getJSONArray throws JSONException if "message_array" is missing.
            val messages = message.getJSONArray("message_array")
            message.toString()
            // Walks indices 0..lastIndex inclusive: an array of 3 handles indices 0, 1 and 2, and
            // an empty array gives lastIndex -1 and handles nothing.
            val lastIndex = messages.length() - 1
            if (lastIndex >= 0) {
                var index = 0
                while (true) {
                    val event = messages.getJSONObject(index)
                    // A missing "message" field becomes an empty string, so handleMessage still
                    // runs for that event.
                    val inclusions = event.optString("message")
                    handleMessage(inclusions!!)
                    if (index == lastIndex) {
                        break
                    }
                    index++
                }
            }
        }

        if (protocol == "subscriberdetails") {
            // opt returns null when "message" is absent, and the !! then throws
            // NullPointerException.
            val obj = message.opt("message")
            handleMessage(obj!!)
        }

        if (protocol == "SS_STATUS") {
            val ssStatus = message.optString("message")
            // "stopped" resets both flags, clears frame timestamps, notifies the listener, clears
            // the renderer and drops meetingData.res. Only "stopped" and "started" are acted on;
            // any other value is ignored.
            if (ssStatus == "stopped") {
                getCallState = false
                getCallStartTime = false
                frameTimestamps.clear()
                vertoCallbacks.onSessionEnded()
                ssRenderer.onCleared()
                meetingData.res = null
            } else if (ssStatus == "started") {
                getCallState = true
                vertoCallbacks.onSessionStarted()
            }
        }

        if (protocol == "RES_STATUS" && getCallState) {
            val resStatus = message.optString("message")
            // The message must be JSON object text or the constructor throws JSONException; optInt
            // yields 0 for a missing WIDTH or HEIGHT.
            val resJson = JSONObject(resStatus)
            val clientWidth = resJson.optInt("WIDTH")
            val clientHeight = resJson.optInt("HEIGHT")
        }
    }

    @Throws(JSONException::class)
    private fun createAnswerMessage(requestId: Int): JsonRpcRequest {
        val request = JsonRpcRequest("", requestId)
        val params = JSONObject()
        params.put(METHOD_KEY, "verto.answer")
        request.put(KEY_USER_ID, params)
        return request
    }

    /**
     * Nothing happens without an open batch. last() throws NoSuchElementException if the queue is
     * empty. The batch is also kept unchanged while its last chunk still reports pending parts or
     * while the renderer is unassigned, so a later call can retry.
     */
    private fun flushPendingMessages() {
        val messages = pendingMessages ?: return
        val lastFrame = messages.last()
        if (lastFrame.pendingParts != 0 || !this::ssRenderer.isInitialized) {
            return
        } else if (messages.size == 12 || messages.size == 24) {
            val maxWidth = messages.maxOfOrNull { it.rectPosition.right }
            val maxHeight = messages.maxOfOrNull { it.rectPosition.bottom }
            if (maxWidth != null && maxHeight != null) {
                ssRenderer.updateSize(maxWidth, maxHeight)
            }
        }
        // The last chunk's frame id keys the timestamp. Nulling the queue after submit makes the
        // next chunk start a fresh batch.
        frameTimestamps[lastFrame.frameId] = System.currentTimeMillis()
        ssRenderer.submitFrames(messages)
        pendingMessages = null
        if (activeSpeakerId.isNotEmpty()) {
            val speakerBytes = activeSpeakerId.toByteArray(Charsets.UTF_8)
            sendBytes(speakerBytes)
        }
    }

    /**
     * Compares only the first three bytes; either array being shorter than three throws
     * ArrayIndexOutOfBoundsException.
     */
    private fun hasMagicPrefix(data: ByteArray, magic: ByteArray): Boolean {
        return data[0] == magic[0] && data[1] == magic[1] && data[2] == magic[2]
    }

    /**
     * Companion fields are shared by every SignalingClient instance, so the channel, call id and
     * session values here outlive any one client.
     */
    companion object {
        private var primaryChannel: ej0.d_2? = null
        private var secondaryChannel: ej0.d_2? = null
        private var audioCallId: String? = null
        private var videoCallId: String? = null
        private var screenShareSyncId: String? = null
        var session: sf0.c_2? = null

        private const val DEFAULT_ERROR_CODE = "-32000"
        /**
         * Several names differ from their string values (KEY_SESSION_ID is "logged in", ERROR_KEY2
         * is "sdp"), and the code uses the values.
         */
        private const val KEY_SESSION_ID = "logged in"
        private const val KEY_USER_ID = "result"
        private const val ERROR_KEY = "error"
        private const val CODE_KEY = "code"
        private const val CHAT_KEY = "message"
        private const val STATE_KEY = "state"
        private const val METHOD_KEY = "method"
        private const val PARAMS_KEY = "params"
        private const val ACTION_KEY = "action"
        private const val ERROR_KEY2 = "sdp"
        private const val CALL_ID_KEY = "callID"
        private const val ID_KEY = "id"
        private const val BYE_METHOD = "verto.bye"
        private const val BINARY_TYPE_KEY = "verto.invite"
        private const val ANSWER_METHOD = "verto.answer"
        private const val JPEG_SS_RECORD_METHOD = "verto.jpeg_ss_record"
        private const val EVENT_METHOD = "verto.event"
        private const val ZCON_EVENT_METHOD = "zcon_event"
        private const val KEEPALIVE_KEY = "verto.subscribe"
        private const val BROADCAST_METHOD = "verto.broadcast"
        private const val CALL_CREATED_STATE = "CALL CREATED"
        private const val ZCON_EVENT_NAME = "zcon_event"
        private const val CHAT_METHOD = "wpp"
        private const val SHARE_MATERIAL_TYPE = "share_material"
        private const val syncIdKey = "syncID"
        private const val CLOSE_KEY = "zcon_hls"
        private const val causeKey = "cause"


        private const val EVENT_PARTICIPANT_JOINED = "pvtData"
        private const val EVENT_HAND_RAISED = "subscribedChannels"
        private const val EVENT_ALLOW_TO_TALK_CHANGED = "verto.info"
        private const val EVENT_POLL_UPDATED = "conference-liveArray-join"
        private const val EVENT_FEATURE_CHANGED = "SS"

        private const val PONG_KEY = "laName"
        private const val allowBlockWaitingMessage = "laChannel"
        private const val muteMessage = "modChannel"
        private const val SESSION_KEY_TYPE = "chatChannel"
        private const val ACK_KEY = "infoChannel"

        private const val ERROR_CODE_KEY = "0"
        private const val LEVEL_1 = "1"
        private const val LEVEL_2 = "2"
        private const val LEVEL_3 = "3"

        private const val LEVEL_8 = "8"
        private const val LEVEL_9 = "9"
        private const val LEVEL_10 = "10"
        private const val LEVEL_20 = "20"
        private const val LEVEL_40 = "40"

        private const val CAUSE_DESTINATION_OUT_OF_ORDER = "DESTINATION_OUT_OF_ORDER"

        /**
         * These maps belong to the companion, so every client instance reads and writes the same
         * entries.
         */
        val STATE_CODES: HashMap<TalkMediaStatus, Int> = HashMap(3)
        val SESSION_HANDLERS: HashMap<TalkMediaStatus, vf0.p2_2> = HashMap(3)

        private const val sessionClosedReason = "SESSION_CLOSED"

        private const val sessionClosedCode = 1001
    }

}
