/*
 * Keeps a meeting's attendee map in sync with participant updates and runs two signaling
 * WebSockets, picking one by connectionState. connect builds the socket address and headers from
 * session2, currentRequestId and extraParams, attaches a listener and then opens the socket. That
 * listener sends each text frame to one handler, chosen by the first matching key, forwards the
 * frame to the media listener and, on close, cancels every job in SESSION_HANDLERS. Both sockets
 * and that job map live in the companion object, so all instances share them. participants and
 * session2 are lateinit and must be assigned before handleParticipantUpdate or connect runs.
 */
package session.signaling

import app.talk.CallObserver
import app.talk.MediaConfig
import app.talk.MediaType2
import app.talk.WsStats
import kotlinx.coroutines.Job
import org.json.JSONException
import org.json.JSONObject
import vf0.x_2
import websocket.ReadyState
import websocket.ReadyStates
import websocket.WebSocketClient
import websocket.WebSocketClientImpl
import websocket.WebSocketFactory
import websocket.WebSocketListener
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Timer

/**
 * Of extraParams, only the X-Device-Id and X-MDM-Token entries are read here, and they become
 * headers on either socket; any other entry is ignored.
 */
class SignalingClient(
    private val maxAttempts: Int,
    private val callback: SignalingListenerAdapter,
    private val retryInterval: Long = 3000L,
    private val extraParams: Map<String, String>? = null,
    private var startTime: Long,
    private val audioEnabled3: Boolean,
    private var audioSessionIds: HashMap<String, String>
) : CallObserver {
    private var pendingSignal: x_2<Unit>? = null
    private var mediaListener: MediaConfig? = null
    private var currentSessionKey: String? = null
    private var timer: Timer? = null
    /**
     * When this is null, the close handlers report an elapsed time of -1 instead of a duration.
     */
    private var callStartTime: Long? = null
    private var awaitingReconnect: Boolean = false
    /**
     * setReconnecting writes this field, the secondary socket clears it on open and sets it on
     * close; the primary socket never changes it.
     */
    private var connected: Boolean = false
    private var connected2: Boolean = false
    private var listener: Callback2? = null
    private var callbackListener: ScreenShareRenderer.ScreenShareListener? = null
    /**
     * Supplies the server address, meeting key and client id for the socket address, so connect
     * throws if this was never assigned.
     */
    private lateinit var session2: MeetingData
    private var stats = WsStats()
    /**
     * Value 1 selects the primary socket in connect; closeSockets treats 2 as the secondary
     * socket. Other values go to the secondary socket in connect but to the primary socket in
     * closeSockets.
     */
    private var connectionState: Int = 0
    private var currentRequestId: String? = null
    /**
     * Keyed by client id. Insertion order is kept, and the whole map is passed to every add or
     * remove callback.
     */
    lateinit var participants: LinkedHashMap<String, MeetingAttendee>

    private var retryCount: Int = 0
    private var failures: Int = 0

    /**
     * Accepts a raw JSON string or a parsed JSONObject and ignores any other type. Both forms
     * remove an attendee only for action "delete" without a displayname; any other payload adds or
     * replaces the attendee under its client id.
     */
    fun handleParticipantUpdate(data: Any?) {
        when (data) {
            is String -> {
                try {
                    val json = JSONObject(data)
                    // optString yields an empty string when clientid is missing, so such updates
                    // all share the "" key.
                    val clientId = json.optString("clientid")
                    val action = json.optString("action")
                    // opt keeps the raw value, whatever its JSON type, and getDisplayName receives
                    // it unchanged.
                    val displayName = json.opt("displayname")
                    val role = json.optString("role")
                    val switchPresenter = json.optJSONObject("mypreferences")?.optBoolean("SWITCH_PRESENTER")
                    var deviceType = json.optString("type")
                    // A delete that still carries a displayname falls through to the add path and
                    // refreshes the attendee instead of removing it.
                    if (action == "delete" && !json.has("displayname")) {
                        // A delete for an unknown client id changes nothing and fires no callback.
                        val existing = participants.get(clientId)
                        if (existing != null) {
                            participants.remove(clientId)
                            callback.onAttendeeRemoved(existing, participants)
                        }
                    } else {
                        val resolvedName = getDisplayName(displayName)
                        // When mypreferences is absent, SWITCH_PRESENTER is treated as false.
                        val preference = AttendeePreferences(switchPresenter ?: false)
                        // On this path the device type is whatever "type" holds, or "" when
                        // absent, and the joined time is always -1.
                        val attendee = MeetingAttendee(resolvedName, clientId, role, preference, false, deviceType, -1L, false, false, false, false, null, null, false, false, false)
                        // put overwrites an attendee already stored under this id; a LinkedHashMap
                        // keeps the first insertion position when an entry is replaced.
                        participants.put(clientId, attendee)
                        callback.onAttendeeAdded(attendee, participants)
                    }
                } catch (e: Exception) {
                    // Malformed JSON throws in the constructor before the map is touched. That
                    // exception, like one thrown by a callback, is printed here and not passed on.
                    e.printStackTrace()
                }
            }

            is JSONObject -> {
                val clientId = data.optString("clientid")
                if (data.optString("action") == "delete" && !data.has("displayname")) {
                    val existing = participants.get(clientId)
                    if (existing != null) {
                        participants.remove(clientId)
                        callback.onAttendeeRemoved(existing, participants)
                    }
                } else {
                    val displayNameValue = data.opt("displayname")
                    val role = data.optString("role")
                    val switchPresenter = data.optJSONObject("mypreferences")?.optBoolean("SWITCH_PRESENTER")
                    // Used when neither the info array nor the top-level object supplies a type.
                    var deviceType = "WEB"
                    // When mypreferences is absent, SWITCH_PRESENTER is treated as false.
                    val preference = AttendeePreferences(switchPresenter ?: false)
                    // If "info" is missing or empty, the first getJSONObject call throws. The
                    // catch below then leaves the device type as WEB and the joined time as -1.
                    val infoArray = data.optJSONArray("info")
                    var joinedTime = -1L
                    try {
                        if (infoArray.getJSONObject(0).has("type")) {
                            deviceType = infoArray.getJSONObject(0).getString("type")
                        }
                        if (infoArray.getJSONObject(0).has("joinedTime")) {
                            // Stores joinedTime minus the current clock. For example, 1000 against
                            // a clock of 5000 gives -4000.
                            joinedTime = infoArray.getJSONObject(0).getLong("joinedTime") - System.currentTimeMillis()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Read after the info entry, so top-level type and joinedTime override the
                    // values taken from it.
                    try {
                        if (data.has("type")) {
                            deviceType = data.getString("type")
                        }
                        if (data.has("joinedTime")) {
                            // The top-level joinedTime is stored exactly as sent, without
                            // subtracting the clock as the info path does.
                            joinedTime = data.getLong("joinedTime")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val resolvedName = getDisplayName(displayNameValue)
                    val attendee = MeetingAttendee(resolvedName, clientId, role, preference, false, deviceType, joinedTime, false, false, false, false, null, null, false, false, false)
                    participants.put(clientId, attendee)
                    callback.onAttendeeAdded(attendee, participants)
                }
            }
        }
    }

    /**
     * Only stores the flag. It does not open or close any socket.
     */
    fun setReconnecting(reconnecting: Boolean) {
        connected = reconnecting
    }

    /**
     * When awaitingReconnect is set, clearRecordingOwner runs before the bye message for the same
     * session key is sent.
     */
    override fun onSessionEnd(sessionKey: String) {
        if (awaitingReconnect) {
            clearRecordingOwner()
        }
        sendByeMessage(sessionKey)
    }

    /**
     * Closes only one socket: the secondary when connectionState is 2, otherwise the primary. It
     * sends status 1001, the WebSocket going-away code. Any exception from close is swallowed.
     */
    fun closeSockets() {
        try {
            if (connectionState == 2) {
                secondaryChannel?.close(1001, "SESSION_CLOSED")
            } else {
                primaryChannel?.close(1001, "SESSION_CLOSED")
            }
            return
        } catch (e: Exception) {
            return
        }
    }

    /**
     * Single-method completion hook held in the listener field.
     */
    interface Callback2 {
        fun onCompleted()
    }

    /**
     * Only stores the value in pendingSignal.
     */
    fun setStateFlow(deferred: x_2<Unit>?) {
        pendingSignal = deferred
    }

    /**
     * Reports the connected2 field, which nothing in this class changes after it starts as false.
     */
    override fun isVideoEnabled(): Boolean = connected2

    /**
     * If the chosen socket is already active, it only calls peerCallback.onReady. A socket that is
     * missing or closed is rebuilt and opened. One that exists but is neither active nor closed is
     * left alone, and no callback fires.
     */
    fun connect(peerCallback: PeerConnectionCallback) {
        val socketListener: WebSocketListener
        // State 1 uses the primary socket, every other state the secondary one.
        if (connectionState == 1) {
            if (primaryChannel?.getReadyState() == null || !ReadyStates.isActive(primaryChannel!!.getReadyState()!!)) {
                // A null ready state on an existing channel also fails this test, so nothing
                // happens for it.
                if (primaryChannel?.getReadyState() == ReadyState.CLOSED || primaryChannel == null) {
                    val wsUrl = session2.params?.wsUrl
                    val meetingKey = session2.meetingKey
                    val requestId = currentRequestId
                    val clientId = session2.params?.clientId
                    // The parts are joined with slashes in this order. A null wsUrl, request id or
                    // client id is written in as the text "null".
                    val url2 = "$wsUrl/$meetingKey/$requestId/$clientId"
                    val headers = LinkedHashMap<String, String>()
                    val extraParams = extraParams
                    // Headers are copied only when the key exists. The !! relies on a present key
                    // never mapping to null.
                    if (extraParams?.containsKey("X-Device-Id") == true) {
                        val value = extraParams!!.get("X-Device-Id")!!
                        headers.put("X-Device-Id", value)
                    }
                    if (extraParams?.containsKey("X-MDM-Token") == true) {
                        val value2 = extraParams!!.get("X-MDM-Token")!!
                        headers.put("X-MDM-Token", value2)
                    }
                    val api = WebSocketFactory.create(url2, map = headers)
                    // Stored before connect so that the listener's unique-id checks compare
                    // against this new socket.
                    primaryChannel = api
                    socketListener = object : WebSocketListener {
                        override fun onTextMessage(uniqueId: String, text: String) {
                            try {
                                // Every text frame, whether it parses or not, updates the activity
                                // time first.
                                recordActivity(this@SignalingClient, System.currentTimeMillis())
                                // Counts two bytes per UTF-16 character, so a 10-character frame
                                // adds 20. The secondary socket does not add to this counter.
                                stats.textBytesTransmitted += (text.length * 2).toLong()
                                val state = connectionState
                                val json = parseSessionInfo(this@SignalingClient, text)
                                if (json != null) {
                                    json.toString(1)
                                    // Checks run in this order. A frame holding both "error" and
                                    // "method" goes only to handleResponse, and a JSON frame with
                                    // none of the four keys is dropped.
                                    if (json.has(ERROR_KEY)) {
                                        handleResponse(json, peerCallback)
                                    } else if (json.has(KEY_USER_ID)) {
                                        handleStatusEvent(json, peerCallback)
                                    } else if (json.has(METHOD_KEY)) {
                                        handleMessage(json, peerCallback)
                                    } else if (json.has(CHAT_KEY)) {
                                        handleSessionMessage(json, peerCallback)
                                    }
                                } else {
                                    // Text that parseSessionInfo cannot read as JSON is split on
                                    // newlines and handled line by line.
                                    val lines = text.split("\n")
                                    handleTextLines(this@SignalingClient, lines)
                                }
                                // With no media listener the frame is still processed; only the
                                // forwarding is skipped.
                                if (mediaListener == null) return
                                getMediaListener().onSocketMessage(text, false)
                            } catch (thrown: Throwable) {
                                // Throws the caught error again unchanged, so handler failures
                                // reach the socket implementation.
                                rethrow(thrown)
                            }
                        }

                        override fun onError(uniqueId: String, cause: Throwable) {
                            // Reports the error with the connectionState current at that moment,
                            // not the state when the socket was opened.
                            callbackOf(this@SignalingClient).onFailure(cause, connectionState)
                        }

                        override fun onOpen(uniqueId: String) {
                            peerCallback.onConnectionEstablished(uniqueId, false)
                        }

                        override fun onClosed(uniqueId: String, e: Throwable?, reason: String?, description: String?) {
                            // Close events from an earlier socket whose id no longer matches
                            // primaryChannel are ignored.
                            val uniqueId2 = primaryChannel?.getUniqueId()
                            if (uniqueId2 == uniqueId) {
                                // Cancels every job in the shared map, including jobs started
                                // through other instances.
                                for (entry in SESSION_HANDLERS.entries) {
                                    entry.value.cancel()
                                }
                                cancelReconnectTimer()
                                val elapsed: Long
                                if (callStartTime != null) {
                                    elapsed = System.currentTimeMillis() - callStartTime!!
                                } else {
                                    elapsed = -1L
                                }
                                if (mediaListener == null) return
                                getMediaListener().onSocketClosed(false, uniqueId, false, elapsed)
                            }
                        }

                        override fun onFailure(uniqueId: String, e: Throwable?) {
                            val uniqueId2 = primaryChannel?.getUniqueId()
                            if (uniqueId2 == uniqueId) {
                                val state = connectionState
                                peerCallback.onConnectionFailure(e)
                            }
                        }

                        override fun onStateChanged(uniqueId: String, newState: ReadyState) {
                            callbackOf(this@SignalingClient).onSocketStateChanged(uniqueId, newState)
                        }

                        override fun onBinaryMessage(uniqueId: String, binary: ByteArray) {
                            recordActivity(this@SignalingClient, System.currentTimeMillis())
                            stats.binaryBytesTransmitted += binary.size.toLong()
                            handleBinaryMessage(this@SignalingClient, binary)
                        }

                        private fun rethrow(thrown: Throwable): kotlin.Nothing {
                            throw thrown
                        }
                    }
                    (api as WebSocketClientImpl).setListener(socketListener)
                    // connect is called only after setListener, so the listener is in place before
                    // any open or message event.
                    if (primaryChannel == null) return
                    primaryChannel!!.connect()
                }
            } else {
                // An already active primary socket is reused, and no new connection is made.
                peerCallback.onReady()
            }
        } else if (secondaryChannel?.getReadyState() == null || !ReadyStates.isActive(secondaryChannel!!.getReadyState()!!)) {
            if (secondaryChannel?.getReadyState() == ReadyState.CLOSED || secondaryChannel == null) {
                val headers = LinkedHashMap<String, String>()
                if (extraParams?.containsKey("X-Device-Id") == true) {
                    val value = extraParams!!.get("X-Device-Id")!!
                    headers.put("X-Device-Id", value)
                }
                if (extraParams?.containsKey("X-MDM-Token") == true) {
                    val value2 = extraParams!!.get("X-MDM-Token")!!
                    headers.put("X-MDM-Token", value2)
                }
                // Builds a secure-socket address from session2.secondaryServer followed by a fixed
                // "/secondary/" segment and the same key, request and client segments as the
                // primary.
                val sb = StringBuilder()
                sb.append("wss://")
                sb.append(session2.secondaryServer)
                sb.append("/secondary/")
                val meetingKey2 = session2.meetingKey
                val requestId2 = currentRequestId
                val clientId2 = session2.params?.clientId
                sb.append(meetingKey2)
                sb.append("/")
                sb.append(requestId2)
                sb.append("/")
                sb.append(clientId2)
                val api2 = WebSocketFactory.create(sb.toString(), map = headers)
                secondaryChannel = api2
                socketListener = object : WebSocketListener {
                    override fun onTextMessage(uniqueId: String, text: String) {
                        try {
                            // Unlike the primary socket, text frames here update the activity time
                            // but not textBytesTransmitted.
                            recordActivity(this@SignalingClient, System.currentTimeMillis())
                            val state = connectionState
                            val json = parseSessionInfo(this@SignalingClient, text)
                            if (json != null) {
                                json.toString(1)
                                if (json.has(ERROR_KEY)) {
                                    handleResponse(json, peerCallback)
                                } else if (json.has(KEY_USER_ID)) {
                                    handleStatusEvent(json, peerCallback)
                                } else if (json.has(METHOD_KEY)) {
                                    handleMessage(json, peerCallback)
                                } else if (json.has(CHAT_KEY)) {
                                    handleSessionMessage(json, peerCallback)
                                }
                            } else {
                                val lines = text.split("\n")
                                handleTextLines(this@SignalingClient, lines)
                            }
                            if (mediaListener == null) return
                            getMediaListener().onSocketMessage(text, true)
                        } catch (thrown: Throwable) {
                            rethrow(thrown)
                        }
                    }

                    override fun onError(uniqueId: String, throwable: Throwable) {
                        callbackOf(this@SignalingClient).onFailure(throwable, connectionState)
                    }

                    override fun onOpen(uniqueId: String) {
                        // The secondary socket clears connected on open and sets it again on
                        // close. The primary socket never does this.
                        connected = false
                        peerCallback.onConnectionEstablished(uniqueId, true)
                    }

                    override fun onClosed(uniqueId: String, e: Throwable?, reason: String?, description: String?) {
                        val uniqueId2 = secondaryChannel?.getUniqueId()
                        if (uniqueId2 == uniqueId) {
                            cancelReconnectTimer()
                            for (entry in SESSION_HANDLERS.entries) {
                                entry.value.cancel()
                            }
                            connected = true
                            val elapsed: Long
                            if (callStartTime != null) {
                                elapsed = System.currentTimeMillis() - callStartTime!!
                            } else {
                                elapsed = -1L
                            }
                            if (mediaListener == null) return
                            getMediaListener().onSocketClosed(false, uniqueId, true, elapsed)
                        }
                    }

                    override fun onFailure(uniqueId: String, e: Throwable?) {
                        val uniqueId2 = secondaryChannel?.getUniqueId()
                        if (uniqueId2 == uniqueId) {
                            // The second argument marks the failure as coming from the secondary
                            // socket; the primary socket passes only the error.
                            peerCallback.onConnectionFailure(e, true)
                        }
                    }

                    override fun onStateChanged(uniqueId: String, newState: ReadyState) {
                        callbackOf(this@SignalingClient).onSocketStateChanged(uniqueId, newState)
                    }

                    override fun onBinaryMessage(uniqueId: String, binary: ByteArray) {
                        recordActivity(this@SignalingClient, System.currentTimeMillis())
                        stats.binaryBytesTransmitted += binary.size.toLong()
                        handleBinaryMessage(this@SignalingClient, binary)
                    }

                    private fun rethrow(thrown: Throwable): kotlin.Nothing {
                        throw thrown
                    }
                }
                (api2 as WebSocketClientImpl).setListener(socketListener)
                if (secondaryChannel == null) return
                secondaryChannel!!.connect()
            }
        } else {
            // An already active secondary socket is reused and reported ready at once.
            peerCallback.onReady()
        }
    }

    companion object {
        private const val ERROR_KEY: String = "error"
        private const val CHAT_KEY: String = "message"
        private lateinit var ERROR_KEY2: String
        private lateinit var BINARY_TYPE_KEY: String
        private lateinit var KEEPALIVE_KEY: String
        private lateinit var CHAT_METHOD: String
        private const val syncIdKey: String = "syncID"
        private lateinit var ERROR_CODE_KEY: String
        /**
         * Companion fields, so every SignalingClient reads and replaces the same two sockets.
         */
        private var primaryChannel: WebSocketClient? = null
        private var secondaryChannel: WebSocketClient? = null
        /**
         * Shared by all instances and emptied of running work, though not cleared, whenever the
         * current socket of either kind closes.
         */
        val SESSION_HANDLERS: HashMap<MediaType2, Job> = HashMap()
        private const val KEY_USER_ID: String = "result"
        private const val METHOD_KEY: String = "method"
        private lateinit var CLOSE_KEY: String
        private lateinit var LEVEL_9: String
        private lateinit var LEVEL_40: String
        private lateinit var PONG_KEY: String
        private lateinit var SESSION_KEY_TYPE: String
        private lateinit var ACK_KEY: String
        private lateinit var LEVEL_1: String
    }

    /**
     * Every hook defaults to doing nothing, so a subclass overrides only the events it handles.
     */
    abstract class MessageHandler {
        @Throws(JSONException::class)
        open fun onAudioEvent(json: JSONObject) {}

        @Throws(JSONException::class)
        open fun onStatus(json: JSONObject) {}

        @Throws(JSONException::class)
        open fun onMediaChanged(json: JSONObject) {}

        @Throws(JSONException::class)
        open fun onDisconnected(json: JSONObject) {}

        @Throws(JSONException::class)
        open fun onChatEvent(json: JSONObject) {}
    }
}
