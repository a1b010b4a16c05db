/*
 * Builds the JSON-RPC messages this client sends over its signaling socket (join/login,
 * secondary-server fetch, recording ownership, questions, HLS toggling) and parses incoming binary
 * screen-share packets. In onReceive, a header packet becomes an ImageData queued in
 * pendingMessages, a following payload packet fills in that frame's bytes, and an end-marker
 * packet flushes the queue. RES headers resize the screen-share renderer. connectionState links
 * joining and receiving: state 1 stashes a RES header in meetingData, and state 2 replays it. The
 * companion holds call IDs and a session ID that persist across instances and every rejoin.
 */
package session.signaling

import app.meeting.api.AnalyticsLogger
import android.graphics.Rect
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import screencapture.ScreenCapture
import dispatch.SignalingDispatcher
import identity.SessionId
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.HashMap
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.talk.CallObserver
import media.MediaStatus
import app.talk.MediaType2
import app.talk.WsStats
import org.json.JSONException
import org.json.JSONObject
import org.webrtc.SessionDescription
import socket.WebSocketClient

class SignalingClient(
    var meetingData: MeetingData,
    private val appVersion: String,
    private val versionCode: Int,
    private val secondaryServerHandling: Boolean,
    private val hlsEnabled: Boolean,
    private val dispatcher: SignalingDispatcher
) : CallObserver {
    /**
     * Set by requestRecordingOwner and cleared by clearRecordingOwner.
     */
    private var awaitingReconnect = false
    /**
     * When true, non-RES header packets are parsed into frames; it is also required before a RES
     * matching the renderer's size resends screen_share.
     */
    private var awaitingRes = false
    private var connected = false
    /**
     * Only the values 1 and 2 are tested: 2 is secondary mode (isSecondaryMode), and 1 enables the
     * secondary-server checks.
     */
    private var connectionState = 0
    private var muted = false
    private var muteRequested = false
    private var reconnectPending = false
    /**
     * Post-incremented for each JSON-RPC id built from it, so every such request gets a fresh id.
     */
    private var requestCounter = 0
    /**
     * Created lazily by the first parsed header; payload packets attach their bytes to the last
     * entry.
     */
    private var pendingMessages: Queue<ImageData>? = null
    private lateinit var focusState: RecordingInfo
    private lateinit var signalingState: SignalingState
    /**
     * Holds frames not yet sent; advanceQueue moves its head into receiveQueue once the awaited id
     * arrives.
     */
    private var sendQueue: BlockingQueue<OutgoingMessage> = LinkedBlockingQueue()
    /**
     * Holds frames already sent and awaiting a matching index in advanceQueue.
     */
    private var receiveQueue: BlockingQueue<OutgoingMessage> = LinkedBlockingQueue()
    private var stats = WsStats()
    private var pendingRequests = 0
    private lateinit var screenShareView: ScreenShareRenderer

    // Known magic packet prefixes
    private lateinit var buffer: ByteArray
    /**
     * Packets starting with this prefix make onReceive flush pendingMessages.
     */
    private lateinit var endPrefix: ByteArray
    private var sessionDescriptions = HashMap<String, SessionDescription>()
    /**
     * requestSession acts only on keys stored as false; absent keys are ignored.
     */
    private var sessionFlags = HashMap<String, Boolean>()
    /**
     * Raw request text resent as bytes when a RES packet matches the renderer's current size.
     */
    private var screen_share = ""

    /**
     * Builds the login request sent when joining the meeting.
     */
    private fun buildJoinRequest(
        webGrid: String,
        enableAudio: Boolean,
        enableVideo: Boolean
    ): JsonRpcRequest {
        // Takes the current counter value as the request id and then advances the counter.
        val request = JsonRpcRequest(JsonRpcRequest.loginMethod(), requestCounter++)
        val params = JSONObject()

        // Call IDs live in the companion and are generated only when still null, so rejoins and
        // other instances reuse the same IDs.
        if (audioCallId == null) {
            audioCallId = SessionId.random().asString()
        }
        if (videoCallId == null) {
            videoCallId = SessionId.random().asString()
        }
        if (screenShareSyncId == null) {
            screenShareSyncId = SessionId.random().asString()
        }

        // "max_count" is always sent; audio and video entries are added only for enabled media,
        // each with a MUTE/UNMUTE state taken from meetingData.
        val av = JSONObject()
        av.put("max_count", "1")
        if (enableAudio) {
            av.put("a_callId", audioCallId)
            val audio = if (meetingData.audio.unmuted) "UNMUTE" else "MUTE"
            av.put("audio", audio)
        }
        if (enableVideo) {
            av.put("v_callId", videoCallId)
            val video = if (meetingData.video.unmuted) "UNMUTE" else "MUTE"
            av.put("video", video)
        }
        // Only in secondary mode does the login carry the secondary server and unique id.
        if (connectionState == 2) {
            params.put("secondary_server", meetingData.secondaryServer)
            params.put("unique_id", meetingData.uniqueId)
        }
        val ss = JSONObject()
        ss.put("max_count", "1")
        // A new session ID is drawn on every join and stored in the companion, replacing the
        // previous one.
        sessionId = SessionId.random()
        params.put("token", meetingData.token)
        if (connectionState == 1 && secondaryServerHandling) {
            params.put("sec_server_handling", true)
        }

        // The client id is the second "_"-separated token part: "a_b_c" gives "b". A token without
        // "_" makes tokenParts[1] throw.
        val tokenParts = meetingData.token.split("_")
        val clientId = tokenParts[1]
        params.put("clientid", clientId)
        params.put("cid", AnalyticsLogger.cid())
        params.put("zcon", "true")
        params.put("zcon_version", "1.36")
        params.put("webGrid", meetingData.params?.webGrid)
        params.put("conf_code", meetingData.params?.conferenceCode)
        params.put("login", "anonymous")
        params.put("passwd", "welcome")
        params.put("loginParams", JSONObject())
        params.put("userVariables", JSONObject())
        params.put("av", av)
        params.put("ss", ss)
        params.put("sessid", sessionId?.asString())
        if (hlsEnabled) {
            params.put("enable_hls_mobile", "true")
        }
        // On reconnect the server gets the media id plus the hand-raise and mute state as
        // "true"/"false" strings.
        if (meetingData.isReconnect) {
            params.put("media_id", meetingData.mediaId)
            if (meetingData.handRaise.raised) {
                params.put("hand_raised", "true")
            } else {
                params.put("hand_raised", "false")
            }
            if (meetingData.audio.unmuted) {
                params.put("mute", "false")
            } else {
                params.put("mute", "true")
            }
        }

        // Announces this device and its preferences to the other subscribers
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
        if (versionCode > 0) {
            deviceInfo.put("app_version_code", versionCode)
        }
        info.put("device_info", deviceInfo)
        info.put("os_version", Build.VERSION.RELEASE)
        params.put("info", info)
        val details = JSONObject()
        details.put("displayname", mediaStatus.localUser.displayName)
        details.put("clientid", clientId)
        details.put("role", meetingData.params?.role)
        details.put("action", "add")
        details.put("type", "MOBILE_APP")
        val preferences = JSONObject()
        preferences.put("SWITCH_PRESENTER", false)
        preferences.put("KICK_OUT", true)
        // Reads this client's handRaised field, not meetingData.handRaise.
        if (handRaised) {
            preferences.put("REQ_UNMUTE", "true")
        }
        details.put("mypreferences", preferences)
        // The details are embedded as a JSON string, not as a nested object.
        subscriberDetails.put("message", details.toString())
        params.put("subscriberdetails", subscriberDetails)
        params.put("ws_media_split", "true")

        request.put("params", params)
        return request
    }

    /**
     * Dispatches each packet by its prefix. The header prefix (buffer) starts a frame, endPrefix
     * flushes the queued frames, and any other packet is treated as payload.
     */
    private fun onReceive(bs: ByteArray?) {
        if (bs != null) {
            // Update metrics
            stats.receivedBytes += bs.size.toLong()
            if (hasMagicPrefix(bs, buffer)) {
                // Fields come from the second newline-separated line; shorter packets are dropped.
                val rawData = String(bs).split("\n")
                val header = String(bs)

                // The second line holds the space-separated frame fields
                if (rawData.size < 2) {
                    return
                }
                var res = rawData[1].split(" ")

                // In state 1 a RES line is stored in meetingData so it can be replayed later.
                if (connectionState == 1) {
                    if (res[0] == "RES") {
                        meetingData.res = res
                    }
                }
                // In state 2 a stored RES replaces this packet's fields and clears awaitingRes, so
                // control falls to the RES branch below.
                if (connectionState == 2) {
                    val pending = meetingData.res
                    if (pending != null) {
                        awaitingRes = false
                        meetingData.res = null
                        res = pending
                    }
                }
                if (res[0] != "RES" && awaitingRes) {
                    // No RES packet received, parse the frame parameters
                    if (res.size < 8 || res[7].length < 6) {
                        return
                    }
                    val index = res[1]
                    val totalFragments = res[2]
                    // Any field that isn't an integer aborts the packet silently instead of
                    // throwing.
                    val bytes_total = res[3].toIntOrNull() ?: return
                    val md5 = res[4]
                    val body_size = res[5]
                    val body_offset = res[6].toIntOrNull() ?: return
                    // Drops the first five characters and the last one. For "abcde1,2,3,4)" this
                    // leaves "1,2,3,4", which becomes left, top, right and bottom.
                    val frame = res[7].substring(5, res[7].length - 1)
                    val bounds = frame.split(",")
                    if (bounds.size < 4) {
                        return
                    }
                    val rect = Rect(
                        bounds[0].toIntOrNull() ?: return,
                        bounds[1].toIntOrNull() ?: return,
                        bounds[2].toIntOrNull() ?: return,
                        bounds[3].toIntOrNull() ?: return
                    )
                    // The data is null here; the next payload packet supplies it.
                    val imageData = ImageData(
                        null,
                        bytes_total,
                        body_offset,
                        index,
                        md5,
                        body_size,
                        rect
                    )
                    if (pendingMessages == null) {
                        pendingMessages = LinkedList()
                    }
                    pendingMessages?.offer(imageData)
                } else if (res[0] == "RES") {
                    // Got RES packet, should parse parameters from packet
                    if (res.size < 3) {
                        return
                    }
                    // Field 5 equal to 1 keeps full size; otherwise both sides are scaled by 0.7
                    // and truncated. For example, 1920x1080 becomes 1344x756.
                    val multiplier = if (res.size > 5 && res[5].toIntOrNull() == 1) 1.0 else 0.7
                    val width = ((res[1].toIntOrNull() ?: return) * multiplier).toInt()
                    val height = ((res[2].toIntOrNull() ?: return) * multiplier).toInt()
                    // True only while awaiting RES, with the renderer created and already at
                    // exactly this width and height.
                    val newScreenShareTab =
                        awaitingRes && ::screenShareView.isInitialized && screenShareView.rendererThread.width == width && screenShareView.rendererThread.height == height
                    if (newScreenShareTab) {
                        // The renderer already has this resolution; resend the screen share request
                        if (screen_share.isNotEmpty()) {
                            val request = screen_share.toByteArray()
                            sendBytes(request)
                        }
                    } else {
                        updateScreenShare(width, height)
                    }
                }
            } else if (hasMagicPrefix(
                    bs,
                    endPrefix
                )
            ) { // End-of-frame marker
                val rawEndFrame = String(bs)
                // Moves all queued frames on once the end marker arrives.
                flushPendingMessages()
            } else {
                // Attach the payload to the last queued frame
                val current = pendingMessages?.lastOrNull()
                // A payload arriving with no queued frame is dropped, and a second payload
                // overwrites the first.
                current?.data = bs
            }
        }
    }

    /**
     * Drops receiveQueue heads until one has id equal to index, recursing once per discarded head.
     * On a match it removes that head and moves the next sendQueue frame into receiveQueue and
     * onto the wire. Example: ids [3,4,5] with index 4 removes 3 and 4, then sends one queued
     * frame, leaving 5 at the head. Exceptions are printed, not rethrown.
     */
    private fun advanceQueue(index: Int) {
        val cursor = receiveQueue.peek()
        if (cursor != null) {
            try {
                if (index == cursor.id) {
                    receiveQueue.remove()
                    val frame = sendQueue.peek()
                    if (frame != null && receiveQueue.offer(frame)) {
                        sendQueue.poll()
                        sendBytes(frame.toBytes())
                    }
                } else {
                    receiveQueue.remove()
                    if (receiveQueue.isNotEmpty()) {
                        advanceQueue(index)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Asks the server to connect to the secondary server
     */
    fun requestSecondary() {
        val request = JSONObject()
        request.put("jsonrpc", "2.0")
        request.put("method", "fetch_secondary")
        // Uses a fixed id instead of requestCounter, the same one the question message uses.
        request.put("id", "z100001")
        sendText(request.toString())
    }

    /**
     * Sets the owner of this recording
     */
    @Throws(UnsupportedEncodingException::class, JSONException::class)
    fun requestRecordingOwner(emailId: String, sendResponse: (String) -> Unit) {
        // Sends the record-start message on the socket first, then posts the token and email
        // (URL-encoded as UTF-8) to baseUrl, passing the response text to sendResponse.
        awaitingReconnect = true
        val zcon = buildRecordStartMessage()
        sendText(zcon.toString())
        val url = baseUrl + "/api/v1/av/recording-owner" +
                "?token=${URLEncoder.encode(meetingData.token, "utf-8")}" +
                "&email=${URLEncoder.encode(emailId, "utf-8")}"
        postForm(url) { sendResponse(it) }
    }

    /**
     * Queue a SDP request
     *
     * @param sessionKey Key of publisher session to request SDP for
     */
    fun requestSession(sessionKey: String) {
        // The flag is set before the coroutine starts, so repeated calls for a key send at most
        // one SDP request. Each call that passes launches on a new IO scope.
        if (sessionFlags[sessionKey] == false) {
            sessionFlags[sessionKey] = true
            CoroutineScope(Dispatchers.IO).launch {
                sendSdpRequest(sessionKey)
            }
        }
    }

    fun getAppVersion(): String {
        return appVersion
    }

    fun onActivityStopped(activity: AppCompatActivity) {
        // Resets the screen-capture handler if one is set, then sends the present-screen and
        // screen-share-status (true) messages in that order.
        if (activityResultHandler != null) {
            activityResultHandler!!.reset()
        }

        sendText(startPresentScreen().toString())
        sendText(buildScreenShareStatus(true).toString())
    }
    private var activity: AppCompatActivity? = null
    private var activityResultHandler: ScreenCapture? = null

    fun getVersionCode(): Int {
        return versionCode
    }

    fun getPresenting(): Boolean {
        return presenting
    }

    private var presenting: Boolean = false

    /**
     * Notifies the server that the user does not have recording permissions (anymore)
     */
    fun clearRecordingOwner() {
        // Clears the flag that requestRecordingOwner set, then sends the record-stop message.
        awaitingReconnect = false
        sendText(buildRecordStopMessage().toString())
    }

    fun getSessionKey(): String? {
        return currentRequestId
    }

    private var currentRequestId: String? = null

    fun getHandRaised(): Boolean {
        return handRaised
    }

    private var handRaised: Boolean = false

    @Throws(JSONException::class)
    fun sendQuestion(
        questionId: String,
        question: String,
        questionedBy: String,
        questionedById: String,
        time: String,
        isGuestOwner: Boolean
    ) {
        // Co-organizers send the text as a public WBNR_CHAT message with a counter id and skip the
        // QES question path.
        if (meetingData.params?.role == "coorganizer") {
            val rpc = JSONObject()
            val params = JSONObject()
            rpc.put("method", CHAT_METHOD)
            rpc.put("jsonrpc", "2.0")
            rpc.put("id", requestCounter++)
            params.put("type", "WBNR_CHAT")
            params.put("to", "public")
            params.put("message", question)
            params.put("zcon", "true")
            rpc.put("params", params)
            sendText(rpc.toString())
            return
        }

        // Build question message
        var message: String? = null
        // Each value passes through JSONObject.quote, so quotes and control characters are
        // escaped. The guest-owner variant omits questionedById.
        if (!isGuestOwner) {
            val presento = "{\"question\":{\"questionId\":" + JSONObject.quote(questionId) +
                ",\"question\":" + JSONObject.quote(question) +
                ",\"questionedBy\":" + JSONObject.quote(questionedBy) +
                ",\"questionedById\":" + JSONObject.quote(questionedById) +
                ",\"questionType\":\"private\",\"questionTime\":" + JSONObject.quote(time) + "}}"
            message = presento
        } else {
            val presento = "{\"question\":{\"questionId\":" + JSONObject.quote(questionId) +
                ",\"question\":" + JSONObject.quote(question) +
                ",\"questionedBy\":" + JSONObject.quote(questionedBy) +
                ",\"questionType\":\"private\",\"questionTime\":" + JSONObject.quote(time) + "}}"
            message = presento
        }

        // Build parent message
        val rpc = JSONObject()
        val params = JSONObject()
        rpc.put("method", CHAT_METHOD)
        rpc.put("jsonrpc", "2.0")
        rpc.put("id", "z100001")
        // The question JSON is sent as a string inside "message", addressed to "panel".
        params.put("type", "QES")
        params.put("to", "panel")
        params.put("message", message)
        params.put("zcon", "true")
        rpc.put("params", params)
        sendText(rpc.toString())
    }

    fun getPendingDeferred(): CompletableDeferred<Unit>? {
        return audioTrackObserver
    }

    private var audioTrackObserver: CompletableDeferred<Unit>? = null

    fun isSecondaryMode(): Boolean {
        return connectionState == 2
    }

    fun getBaseUrl(): String {
        return baseUrl
    }

    private var baseUrl: String = ""
    private lateinit var mediaStatus: MediaStatus

    fun getHlsEnabled(): Boolean {
        return hlsEnabled
    }

    fun getDisplayName(pass: Any?): String {
        // Null and JSONObject.NULL become "Guest". Numbers and strings use their text unless it is
        // blank; any other type gives "Guest". For example, 42 gives "42" and "  " gives "Guest".
        return if (pass == null || pass == JSONObject.NULL) {
            "Guest"
        } else if (pass is Number || pass is String) {
            val displayName = pass.toString()
            if (displayName.isBlank()) {
                "Guest"
            } else {
                displayName
            }
        } else {
            "Guest"
        }
    }

    fun needsSecondaryServer(): Boolean {
        // True only in state 1, when the secondary server is null, empty or "not_found".
        return (connectionState == 1) && (meetingData.secondaryServer.isNullOrEmpty()
                || meetingData.secondaryServer == "not_found")
    }

    fun sendHlsToggle(enabled: Boolean) {
        val params = JSONObject()
        params.put("action", if (enabled) "start_hls" else "stop_hls")
        // Uses the companion's close method name. "zcon" is set on the request itself, not inside
        // params.
        val request = JsonRpcRequest(close, requestCounter++)
        request.put("zcon", "true")
        request.put("params", params)
        sendText(request.toString())
    }

    /**
     * Companion members are shared by every SignalingClient. The lateinit strings throw if read
     * before they are assigned.
     */
    companion object {

        var primaryChannel: WebSocketClient? = null
        var sessionId: SessionId? = null
        lateinit var KEY_USER_ID: String
        lateinit var PARAMS_KEY: String
        lateinit var EVENT_PARTICIPANT_JOINED: String
        lateinit var BROADCAST_METHOD: String
        lateinit var ZCON_EVENT_NAME: String
        lateinit var CHAT_METHOD: String

        const val syncIdKey = "syncID"

        lateinit var close: String

        const val causeKey = "cause"

        lateinit var LEVEL_20: String
        lateinit var LEVEL_40: String
        lateinit var PONG_KEY: String
        lateinit var SESSION_KEY_TYPE: String
        lateinit var ACK_KEY: String
        val STATE_CODES = HashMap<MediaType2, Int>()
        val SESSION_HANDLERS = HashMap<MediaType2, Job>()
        /**
         * Generated on first join by buildJoinRequest and kept for all later joins.
         */
        var audioCallId: String? = null
        var videoCallId: String? = null
        var screenShareSyncId: String? = null
    }

}
