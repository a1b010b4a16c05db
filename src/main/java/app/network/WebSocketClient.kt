/*
 * Opens a signaling WebSocket and turns the socket's callbacks into calls on a
 * SignalingResponseHandler. createSocket builds the URL from the session info and registers a new
 * WebSocketClient as the listener. It stores the connection in the shared companion socket, so
 * close and error events from any other socket are ignored. Each text frame stamps lastMessageTime
 * and goes through parseMessage, whose callbacks reach handler objects built around the same
 * responseHandler. A LOGGED_IN message starts the watchdog; close, error and a detected loss
 * cancel it.
 */
package app.network

import signaling.SignalingConnection
import app.session.callback.SignalingResponseHandler
import app.network3.RecurringTask
import app.session.model.SessionInfo2
import app.session.model.SignalingConstants
import app.signaling.CallEventHandler
import app.signaling.LoginResponseHandler
import app.signaling.MethodHandler
import app.signaling.ProtocolHandler
import app.signaling.ResultCodeHandler
import common.ClientConfig
import kotlinx.datetime.Clock
import kotlinx.serialization.json.JsonObject
import meeting.util2.Logger2
import socket.LogSink
import socket.MessageSocket
import socket.WebSocketFactory

class WebSocketClient private constructor(
    val responseHandler: SignalingResponseHandler
) : LogSink {

    val name = "WebSocket"
    internal val protocolHandler = ProtocolHandler(responseHandler)
    val methodHandler = MethodHandler(responseHandler)
    internal val messageHandler = LoginResponseHandler(responseHandler)
    internal val reasonHandler = CallEventHandler(responseHandler)
    internal val resultHandler = ResultCodeHandler(responseHandler)
    /**
     * Epoch milliseconds of the last text or JSON frame; null until the first one arrives, which
     * the heartbeat check and the error delta both handle separately.
     */
    var lastMessageTime: Long? = null


    /**
     * Runs checkHeartbeat repeatedly once started; only handleMessage starts it, on LOGGED_IN.
     */
    private val watchdog =
        RecurringTask("Websocket runnable", 10 * 1000, 0) {
            checkHeartbeat()
        }

    companion object ConnectionFactory {
        val TAG = "WebSocket"
        /**
         * Most recent connection made by createSocket, shared by every WebSocketClient instance;
         * logWithCode and logError compare its uniqueId to ignore events from older sockets.
         */
        var socket: MessageSocket? = null
        fun createSocket(
            sessionInfo: SessionInfo2,
            signalingResponseHandler: SignalingResponseHandler,
            header: Map<String, String>? = null,
            skipSslValidation: Boolean,
            isTranscript: Boolean
        ): SignalingConnection {
            val server = sessionInfo.sessionParams.host
            val meetingName = sessionInfo.meetingName
            // Example: host h, meeting m and version v give h/m/v, to which the transcript key or
            // the session path is appended, e.g. h/m/v/p.
            var fullPath = "$server/$meetingName/${ClientConfig.zconVersion}"
            fullPath = when (isTranscript) {
                true -> {
                    // Transcript sockets are keyed by the RTCP user id, falling back to the viewer id
                    val key = if (sessionInfo.meetingDetails.platform?.rtcpUserid != null
                        && !sessionInfo.meetingDetails.platform?.rtcpUserid.isNullOrBlank()
                    ) {
                        sessionInfo.meetingDetails.platform?.rtcpUserid
                    } else {
                        sessionInfo.meetingDetails.platform?.viewerId
                    }
                    "$fullPath/$key"
                }

                else -> {
                    val path = sessionInfo.sessionParams.path
                    "$fullPath/$path"
                }
            }
            var url = fullPath
            Logger2.instance.logVerbose(TAG, "WS url - $url")
            // Each connection gets its own WebSocketClient listener, so watchdog and
            // lastMessageTime belong to one connection while socket stays shared.
            val connection = WebSocketFactory.connect(
                url,
                WebSocketClient(signalingResponseHandler),
                headers = header,
                TLSv12Only = skipSslValidation
            )
            socket = connection
            return SignalingRequestHandlerService(connection, sessionInfo)
        }

    }


    override fun logInfo(text: String) {
        Logger2.instance.logVerbose(TAG, "< $text")
        // Stamped before parsing, so even frames that parseMessage rejects count as activity for
        // the heartbeat.
        lastMessageTime = Clock.System.now().toEpochMilliseconds()
        parseMessage(
            data = text,
            onErrorMessage = this::handleErrorMessage,
            onMethodReceived = this::handleMethod,
            onProtocolReceived = this::handleProtocol,
            onMessageReceived = this::handleMessage,
            onResultReceived = this::handleResult,
            onReasonReceived = this::handleReason
        )
    }

    override fun logCode(code: Int, reason: String) {
    }

    override fun logWithCode(uniqueId: String, code: Int, reason: String) {
        // This client's watchdog stops on its own socket's close; only the current socket's close
        // reaches the handler, and a stale socket closing after a reconnect is dropped here.
        watchdog.cancel()
        if (uniqueId == socket?.uniqueId) {
            responseHandler.onConnectionClosed(uniqueId)
        }
    }

    /**
     * JSON frames are turned back into text and reuse logInfo, so they also refresh
     * lastMessageTime.
     */
    override fun logMessage(json: JsonObject) {
        logInfo(json.toString())
    }

    override fun logPair(uniqueId: String, response: String) {
        responseHandler.onResponse(uniqueId)
    }

    override fun logError(
        uniqueId: String,
        t: Throwable,
        error: String?
    ) {
        // This client's watchdog stops on its own socket's failure; events from a socket other than
        // the current companion socket go no further, so a replaced connection cannot report errors
        // for the new one.
        watchdog.cancel()
        if (uniqueId != socket?.uniqueId) return
        // Time since the last received message, or -1 when none arrived yet
        val delta = if (lastMessageTime == null) {
            -1L
        } else {
            Clock.System.now().toEpochMilliseconds() - lastMessageTime!!
        }
        responseHandler.onError(
            t,
            error,
            delta,
            uniqueId
        )
    }

    /**
     * Binary frames bypass parseMessage and do not update lastMessageTime, so they do not keep the
     * heartbeat alive.
     */
    override fun logBinary(bytes: ByteArray) {
        responseHandler.onBinary(bytes)
    }


    /**
     * Despite the name this only cancels the watchdog; only the next LOGGED_IN message starts it
     * again.
     */
    fun resetWatchdog() {
        watchdog.cancel()
    }

    // Treats the connection as lost when no message arrived for more than 30 seconds
    private fun checkHeartbeat() {
        val now = Clock.System.now().toEpochMilliseconds()
        // With no frame received yet the check does nothing. Example: last frame at 1,000 ms and
        // now 32,000 ms give 31,000 > 30,000, so onConnectionLost fires and the watchdog is
        // cancelled.
        lastMessageTime?.let {
            val difference = now - it
            if (difference > 30 * 1000) {
                responseHandler.onConnectionLost()
                resetWatchdog()
            }
        }
    }

    private fun handleErrorMessage(json: JsonObject) =
        responseHandler.handleError(json)

    private fun handleMethod(method: SignalingConstants.Method, data: JsonObject) =
        methodHandler.onMethod(method, data)

    private fun handleProtocol(protocol: SignalingConstants.Protocol, data: JsonObject) =
        protocolHandler.dispatchProtocol(protocol, data)

    private fun handleMessage(message: SignalingConstants.Message, data: JsonObject) {
        // The watchdog starts only on LOGGED_IN and only if not already running, so repeated
        // logins do not start it twice; the message is dispatched either way.
        if (watchdog.isRunning.not()) {
            if (message == SignalingConstants.Message.LOGGED_IN) {
                watchdog.start()
            }
        }
        messageHandler.dispatchResult(
            message, data
        )
    }

    private fun handleResult(result: SignalingConstants.Message, data: JsonObject) =
        resultHandler.handleResultCode(result, data)

    private fun handleReason(reason: SignalingConstants.Reason, data: JsonObject) =
        reasonHandler.handleCallEvent(reason, data)
}
