package com.zoho.vertortc

import java.util.UUID
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import websocket.ReadyState
import websocket.WebSocket
import websocket.WebSocketFrame
import websocket.WebSocketListener
import websocket.WebSocketException
import org.json.JSONObject
import signaling.InviteKey
import signaling.MediaStatus
import signaling.SignalingCallbacks
import signaling.SignalingCallbacksImpl
import signaling.SignalingInterface

class ZWConSignaling : SignalingInterface {

    lateinit var signalingCallbacks: SignalingCallbacks
    internal lateinit var vertoCallbacks: VertoCallback

    private lateinit var meetingData: MeetingData
    private var attendeeId: String? = null
    private lateinit var mediaStatus: MediaStatus

    private var requestId: Int = 0
    var serverType = 0
        private set
    /**
     * Keyed by "ss". Storing the newest timer lets the next bye cancel the one before it.
     */
    private lateinit var ssbyeWaitingJobs: MutableMap<String, Job>
    /**
     * Completed by the timer in getPresentScreenBye, five seconds after a bye is built.
     */
    var ssbyeSentDeffered: CompletableDeferred<Unit>? = null
        private set

    private var mdmHeaders: HashMap<String, String>? = null

    private var lastMessageReceivedTime: Long? = null

    companion object {
        // socketPS serves serverType 1, socketSS the secondary server
        private lateinit var BYE_METHOD: String
        private lateinit var METHOD: String
        private lateinit var RESULT: String
        private lateinit var PARAMS: String
        private lateinit var ANSWER_METHOD: String
        private lateinit var INFO_METHOD: String
        private lateinit var ZCON_EVENT_METHOD: String

        /**
         * These sockets live in the companion, so they are shared by every instance of this class.
         */
        private var socketPS: WebSocket? = null
        private var socketSS: WebSocket? = null

        private var audioCallId: UUID? = null
        private var ssCallId: UUID? = null

        /**
         * Shared across instances. Both disconnect handlers cancel every entry in it.
         */
        internal lateinit var inviteWaitingJobMap: HashMap<InviteKey, Job>

        private var sessionId: UUID? = null
    }

    //----------------------------------------- CORE Implementations EG: connect/disconnect/sendResponse ------START-----------------------------------------------

    private fun createSocket(callbacks: VertoInternalCallbacks) {
        // serverType 1 uses the companion-held socketPS. Every other value uses socketSS.
        if (serverType == 1) {
            // An already-open socket is reused and registration is reported at once. A socket that
            // is connecting or closing is left alone, and no callback fires.
            if (socketPS?.isOpen() == true) {
                callbacks.onRegisterSuccess()
            } else if (socketPS?.readyState == ReadyState.CLOSED || socketPS == null) {
                // Auto-reconnect is turned off on the factory before the socket is created, so the
                // new socket inherits it.
                socketFactory.autoReconnect = false
                val wsURL =
                    "${meetingData.params?.wsUrl}/${meetingData.meetingKey}/${attendeeId}/${meetingData.params?.clientid}"
                socketPS = socketFactory.create(wsURL)
                if (mdmHeaders != null && mdmHeaders?.containsKey("X-Device-Id") == true) {
                    socketSS?.setHeader("X-Device-Id", mdmHeaders!!["X-Device-Id"])
                }
                if (mdmHeaders != null && mdmHeaders?.containsKey("X-MDM-Token") == true) {
                    socketSS?.setHeader("X-MDM-Token", mdmHeaders!!["X-MDM-Token"])
                }
                socketPS?.addListener(object : WebSocketListener() {
                    override fun onDisconnected(
                        webSocket: WebSocket?,
                        serverCloseFrame: WebSocketFrame?,
                        clientCloseFrame: WebSocketFrame?,
                        closedByServer: Boolean
                    ) {
                        // Pending invite waits are cancelled on disconnect, so none of them
                        // outlives the socket.
                        for (i in inviteWaitingJobMap.entries) {
                            val job: Job = i.value
                            job.cancel()
                        }
                        clearWSConnectionRunnable()
                        (signalingCallbacks as SignalingCallbacksImpl).onSocketClosed(
                            closedByServer,
                            webSocket,
                            false
                        )
                    }

                    // newState is force-unwrapped. A null state throws inside the listener instead
                    // of reaching onSocketStateChanged.
                    override fun onStateChanged(webSocket: WebSocket?, newState: ReadyState?) {
                        super.onStateChanged(webSocket, newState)
                        (signalingCallbacks as SignalingCallbacksImpl).onSocketStateChanged(newState!!)
                    }

                    override fun onConnected(
                        currentSocket: WebSocket?,
                        headers: MutableMap<String, MutableList<String>>?
                    ) {
                        callbacks.onConnectionEstablished(currentSocket, headers, false)
                    }

                    override fun onTextMessage(webSocket: WebSocket?, text: String) {
                        // The time of the last received frame, for text and binary alike, is kept
                        // in lastMessageReceivedTime.
                        lastMessageReceivedTime = System.currentTimeMillis()
                        // Each UTF-16 character is counted as two bytes. A 100-character text
                        // frame adds 200 to textBytesReceived.
                        stats.textBytesReceived += (text.length * 2).toLong()
                        if (serverType == ServerType.SS) {
                        } else {
                            //PS
                        }

                        val json = this@ZWConSignaling.toJson(text)
                        json?.let {
                            it.toString(1)
                            // The order of checks matters. A frame holding both an error and a
                            // result key is handled only as an error, and the message branch is
                            // reached only when no other key matches.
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
                            // Text that does not parse as JSON is treated as newline-separated
                            // messages and handled line by line.
                            val messages = text.split("\n")
                            handleTextMessageResponse(messages)
                        }

                        (signalingCallbacks as SignalingCallbacksImpl).onRawMessage(text, false)
                    }

                    override fun handleCallbackError(webSocket: WebSocket?, thrown: Throwable?) {
                        vertoCallbacks.onWebsocketError(thrown, serverType)
                    }

                    override fun onBinaryMessage(webSocket: WebSocket?, binary: ByteArray?) {
                        lastMessageReceivedTime = System.currentTimeMillis()
                        // A null binary frame adds nothing to the byte count but is still passed
                        // on to the handler.
                        binary?.let {
                            stats.binaryBytesReceived += it.size.toLong()
                        }
                        handleBinaryDataResponse(binary)
                    }

                    override fun onConnectError(webSocket: WebSocket?, exception: WebSocketException?) {
                        callbacks.onConnectionFailure(exception)
                    }
                })
                socketPS?.connect()
            }
        } else {
            if (socketSS?.isOpen() == true) {
                callbacks.onRegisterSuccess()
            } else if (socketSS?.readyState == ReadyState.CLOSED || socketSS == null) {
                socketFactorySS.autoReconnect = false
                if (mdmHeaders != null && mdmHeaders?.containsKey("X-Device-Id") == true) {
                    socketSS?.setHeader("X-Device-Id", mdmHeaders!!["X-Device-Id"])
                }
                if (mdmHeaders != null && mdmHeaders?.containsKey("X-MDM-Token") == true) {
                    socketSS?.setHeader("X-MDM-Token", mdmHeaders!!["X-MDM-Token"])
                }
                val secondaryServer: String? = meetingData.secondaryServer
                val meetingKey: String? = meetingData.meetingKey
                val wscClientId: String? = meetingData.params?.clientid
                val webSocketUrl: String = "wss://$secondaryServer/secondary/$meetingKey/" + attendeeId + "/" + wscClientId
                // The old socketSS, if any, is replaced. Only the newest socket gets this
                // listener.
                socketSS = socketFactorySS.create(webSocketUrl)
                socketSS?.addListener(object : WebSocketListener() {
                    override fun onConnected(
                        webSocket: WebSocket?,
                        headers: MutableMap<String, MutableList<String>>?
                    ) {
                        // Cleared on connect and set on disconnect, so the flag tracks the
                        // secondary socket's current link.
                        ssDisconnected = false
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

                    // Only the secondary socket forwards general and unexpected errors to
                    // vertoCallbacks. The primary listener forwards only callback errors.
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
                        // The extra true marks the failure as coming from the secondary socket.
                        // The primary reports without it.
                        callbacks.onConnectionFailure(exception, true)
                    }

                    override fun onDisconnected(
                        webSocket: WebSocket?,
                        serverCloseFrame: WebSocketFrame?,
                        clientCloseFrame: WebSocketFrame?,
                        closedByServer: Boolean
                    ) {
                        // On the secondary socket, the connection runnable is cleared before
                        // invites are cancelled. The primary does these in the opposite order.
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

    private fun getAnswerAck(reqId: Int): JsonRpcRequest {
        // The ack echoes the incoming request id with an empty method, so the server can match it
        // to its answer request.
        val req = JsonRpcRequest("", reqId)
        val result = JSONObject()
        result.put(METHOD, ANSWER_METHOD)
        req.put(RESULT, result)
        return req
    }

    private fun getDtmfMessage(value: String): JsonRpcRequest {
        // The post-increment gives each outgoing request the current id and advances the counter
        // for the next one.
        val request = JsonRpcRequest(INFO_METHOD, requestId++)
        val jsonObject = JSONObject()
        jsonObject.put("useVideo", "true")
        jsonObject.put("screenShare", "false")
        jsonObject.put("useMic", "default")
        jsonObject.put("useSpeak", "none")
        jsonObject.put("useCamera", "any")
        jsonObject.put("tag", "android")
        // With org.json, put with a null value removes the key, so localTag never appears in the
        // output.
        jsonObject.put("localTag", null)
        jsonObject.put("login", "anonymous")
        jsonObject.put("videoParams", JSONObject())
        jsonObject.put("destination_number", mediaStatus.numbers.getDestinationNumber())
        jsonObject.put("caller_id_name", mediaStatus.numbers.getCallerIdName())
        jsonObject.put("caller_id_number", mediaStatus.numbers.getCallerIdNumber())
        jsonObject.put("outgoingBandwidth", "default")
        jsonObject.put("incomingBandwidth", "default")
        // A null audioCallId is sent as the string "null", not omitted.
        jsonObject.put("callID", audioCallId.toString())
        jsonObject.put("remote_caller_id_name", "Outbound Call")
        jsonObject.put("remote_caller_id_number", mediaStatus.numbers.getDestinationNumber())
        val params = JSONObject()
        params.put("dialogParams", jsonObject)
        params.put("dtmf", value)
        // sessid is left out of params whenever sessionId is null.
        params.put("sessid", sessionId?.toString())
        request.put("params", params)
        return request
    }
    //--------------------- DTMF END ---------------------

    //--------------------------------- Pong Message Starts ---------------------------

    private fun getPongResponse(message: String): JSONObject {
        val responsePayload = JSONObject()
        // The pong carries back the id it was given, so the sender can pair it with its ping.
        responsePayload.put("id", message)
        responsePayload.put("message", "zcon_pong")
        responsePayload.put("zcon", "true")
        return responsePayload
    }
    //--------------------------------- Pong Message Ends ---------------------------

    //--------------------------------- ScreenShare Status Starts -------------------

    private fun getScreenSharePresentStatus(isStopped: Boolean): JsonRpcRequest {
        // The shared request counter is advanced here too, so status events and other requests
        // never reuse an id.
        val data = JsonRpcRequest(ZCON_EVENT_METHOD, requestId++)
        val messageJ = JSONObject()
        messageJ.put("type", "persistent")
        if (isStopped) {
            messageJ.put("message", "stopped")
        } else {
            messageJ.put("message", "started")
        }
        messageJ.put("zcon", "true")
        // The recipient "*" addresses the status to every participant.
        messageJ.put("recipient", "*")
        messageJ.put("protocol", "SS_STATUS")
        data.put(PARAMS, messageJ)
        return data
    }

    private fun getScreenShareNewResolution(width: Int, height: Int): String {
        var loadImage = ""
        loadImage = loadImage + "ZPS 1 IMG "
        val params: String = "RES $width $height 4 3"
        // The header carries the character count of the params text. For 1920x1080, "RES 1920 1080
        // 4 3" is 17 characters, so the frame is "ZPS 1 IMG 17 0 0\nRES 1920 1080 4 3ZPE".
        loadImage = loadImage + params.length.toString() + " 0 0\n"
        loadImage = loadImage + params
        // The "ZPE" marker follows the params directly, with no separator. The declared length
        // covers only the params.
        loadImage = loadImage + "ZPE"
        return loadImage
    }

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
        dialogParams.put("destination_number", mediaStatus.numbers.getDestinationNumber())
        dialogParams.put("caller_id_name", mediaStatus.numbers.getCallerIdName())
        dialogParams.put("caller_id_number", mediaStatus.numbers.getCallerIdNumber())
        dialogParams.put("outgoingBandwidth", "default")
        dialogParams.put("incomingBandwidth", "default")
        // The bye names the screen-share call id, not the audio one, so only the share dialog is
        // ended.
        dialogParams.put("callID", ssCallId.toString())
        dialogParams.put("remote_caller_id_name", "Outbound Call")
        dialogParams.put("remote_caller_id_number", mediaStatus.numbers.getDestinationNumber())
        val params = JSONObject()
        params.put("dialogParams", dialogParams)
        params.put("sessid", sessionId?.toString())
        request.put("params", params)

        // Completes ssbyeSentDeffered after 5 seconds unless the job is cancelled first
        ssbyeWaitingJobs["ss"]?.cancel()
        // A fresh deferred is created for every screen-share bye. Callers must read
        // ssbyeSentDeffered after this call to await the current one.
        ssbyeSentDeffered = CompletableDeferred<Unit>()
        // The timer runs on its own IO scope, so it is not tied to any caller's lifecycle.
        // Cancelling the previous "ss" job just above means only the newest timer can complete the
        // deferred.
        val waitForBYE = CoroutineScope(Dispatchers.IO).launch {
            delay(5000)
            if (isActive) {
                ssbyeSentDeffered?.complete(Unit)
            }
        }
        ssbyeWaitingJobs["ss"] = waitForBYE
        return request
    }

    private fun getScreenSharePresentRes(width: Int, height: Int): JsonRpcRequest {
        val data = JsonRpcRequest(ZCON_EVENT_METHOD, requestId++)

        val resolution = JSONObject()
        resolution.put("WIDTH", width)
        resolution.put("HEIGHT", height)

        val additionalParams = JSONObject()
        additionalParams.put("type", "persistent")
        // The resolution is sent as a JSON string nested inside message, for example
        // "{\"WIDTH\":1280,\"HEIGHT\":720}", not as an object.
        additionalParams.put("message", resolution.toString())
        additionalParams.put("zcon", "true")
        additionalParams.put("recipient", "*")
        additionalParams.put("protocol", "RES_STATUS")
        data.put(PARAMS, additionalParams)

        return data
    }
}
