/*
 * Keeps one real-time messaging connection per identifier. The companion registry hands out shared
 * instances. startConnectThread runs a worker thread that registers the presence and message
 * handlers for params.wmsId with the chat registries and then starts the chat session.
 * stopConnectThread tears that down. Messages from all three handler objects meet in
 * onRawMessageReceived, which converts them by msgType before calling the registered callbacks.
 * The status field is written by connection callbacks and by start and stop, and it decides what
 * startConnectThread does.
 */
package meeting.wms

import android.util.Log
import app.audio2.runCatchingLogging
import app.chatapi.ChatDataRegistry
import app.chatapi.ChatHandlerRegistry
import app.chatapi.ChatSessionManager
import app.context.AppContextHolder
import app.credentials.GuestCredentials
import app.credentials.WmsCredentials
import app.credentials.WmsToken
import app.event.WmsMessageParser
import app.network3.TokenCallback
import app.options.ConnectionOptions
import app.pex.PexMessageType
import app.pex.PexNotifyRequest
import app.reporting.SessionCallbacks
import app.route.JsonParser2
import app.session.SessionTokenProvider
import app.wms.callbacks.ChannelMessageHandler
import app.wms.callbacks.IntegerMessageHandler
import app.wms.callbacks.ObjectMessageHandler
import app.wms.callbacks.WmsConnection
import java.util.Hashtable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import meeting.wms.handlers.WmsStatus

/**
 * Built through the companion so that each identifier maps to one instance; identifier also
 * suffixes the log tag and is passed to WmsConnection.
 */
public class MeetingWms internal constructor(private val identifier: String, private val params: WmsParams) {

    private val tag = "MeetingWms_$identifier"

    /**
     * Worker thread whose run performs the whole connect sequence; a Thread can be started only
     * once, so startConnectThread replaces it with a new instance to reconnect.
     */
    private inner class ConnectionThread : Thread() {
        override fun run() {
            connect()
        }

        /**
         * Pauses, stops and closes the chat for params.wmsId in that order, then interrupts this
         * thread.
         */
        fun disconnect() {
            Executors.newSingleThreadExecutor().shutdownNow()
            ChatSessionManager.pauseChat(params.wmsId)
            ChatSessionManager.stopChatSession(params.wmsId)
            ChatSessionManager.closeChat(params.wmsId)
            interrupt()
        }

        fun isConnected(): Boolean {
            return ChatSessionManager.isChatConnected(params.wmsId)
        }

        /**
         * Used when the session is already connected; it clears the chat for params.wmsId instead
         * of reconnecting.
         */
        fun resumeChat() {
            ChatSessionManager.clearChat(params.wmsId)
        }
    }

    private var connectionThread: ConnectionThread? = null
    /**
     * Volatile because it is written from the connection callback thread as well as from the
     * synchronized start path and the unsynchronized stop path.
     */
    @Volatile
    private var status = WmsStatus.NOT_CONNECTED
    private var statusCallback: ((WmsStatus) -> Unit)? = null
    private var messageCallback: ((String, Int?) -> Unit)? = null
    private var connectedCallback: ((String, String) -> Unit)? = null
    private var rawMessageCallback: ((Any?) -> Unit)? = null
    /**
     * Defaults to ALL, so every message is turned into a payload string unless setMsgType selects
     * HASH_TABLE.
     */
    private var msgType = WmsMessageFormat.ALL

    /**
     * SupervisorJob keeps one failed token fetch from cancelling the others; once cancelScope
     * runs, launches on this scope no longer run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Reports status changes and the connected user id and version back into this instance;
     * connect registers it as the presence handler.
     */
    private val eventHandler = WmsConnection(
        identifier,
        params.orgName,
        params.sessionKey,
        { status -> onStatusChange(status) },
        { id, ver -> onConnected(id, ver) }
    )

    /**
     * All three handler kinds forward to the same method, so format handling lives in one place.
     */
    private val pollHandler = ChannelMessageHandler { message, wms -> onRawMessageReceived(message, wms) }
    private val sessionHandler = ObjectMessageHandler { message, wms -> onRawMessageReceived(message, wms) }
    private val dataHandler = IntegerMessageHandler { message, wms -> onRawMessageReceived(message, wms) }

    private fun onConnected(userId: String, version: String) {
        connectedCallback?.invoke(userId, version)
    }

    /**
     * With HASH_TABLE, a message that is not a Hashtable produces no string callback; with ALL,
     * every message goes through toPayloadString. A null conversion skips messageCallback, but
     * rawMessageCallback still gets the original object, after the string callback.
     */
    private fun onRawMessageReceived(message: Any, wms: Int?) {
        // Process message based on configured format
        messageCallback?.let { callback ->
            when (msgType) {
                WmsMessageFormat.HASH_TABLE -> {
                    if (message is Hashtable<*, *>) {
                        WmsMessageParser.toJsonString(message)?.let { callback(it, wms) }
                    }
                }
                WmsMessageFormat.ALL -> {
                    WmsMessageParser.toPayloadString(message)?.let { callback(it, wms) }
                }
            }
        }
        // Also send raw message if needed
        rawMessageCallback?.invoke(message)
    }

    /**
     * Only cancels pending coroutine work such as token fetches; a failure is logged instead of
     * thrown.
     */
    internal fun disconnectAsync() {
        runCatchingLogging { cancelScope() }
    }

    private fun cancelScope() {
        scope.cancel()
    }

    /**
     * The callback runs before status is updated, so reading status inside the callback still
     * gives the previous value.
     */
    private fun onStatusChange(newStatus: WmsStatus) {
        statusCallback?.invoke(newStatus)
        status = newStatus
    }

    /**
     * Synchronized so two callers cannot both create or start threads. For example, a first call
     * at NOT_CONNECTED creates a NEW thread, sets CONNECTING and starts it. A call while
     * CONNECTING returns at once. After DISCONNECTED the old thread is torn down and a new one
     * started. At CONNECTED with a live session it only clears the chat, and at OPEN it does
     * nothing.
     */
    @Synchronized
    internal fun startConnectThread() {
        try {
            if (status == WmsStatus.CONNECTING) return

            if (connectionThread == null) connectionThread = ConnectionThread()

            // CONNECTING is set before start so the guard above rejects re-entry until the
            // connection callback reports another status.
            if (connectionThread?.state == Thread.State.NEW) {
                status = WmsStatus.CONNECTING
                connectionThread?.start()
            } else {
                if (status == WmsStatus.CONNECTED && connectionThread?.isConnected() == true) {
                    connectionThread?.resumeChat()
                } else if (status != WmsStatus.CONNECTING && status != WmsStatus.CONNECTED && status != WmsStatus.OPEN) {
                    status = WmsStatus.CONNECTING
                    connectionThread?.disconnect()
                    connectionThread?.interrupt()
                    connectionThread = ConnectionThread()
                    connectionThread?.start()
                }
            }
        } catch (e: Exception) {
            Log.getStackTraceString(e)
        }
    }

    /**
     * Status becomes DISCONNECTED so the next startConnectThread replaces the thread instead of
     * returning early; with no thread yet, only the status changes.
     */
    internal fun stopConnectThread() {
        try {
            connectionThread?.disconnect()
            status = WmsStatus.DISCONNECTED
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun connect() {
        try {
            ChatSessionManager.setPresence(params.wmsId, eventHandler)
            ChatDataRegistry.setDataHandler(params.wmsId, dataHandler)
            ChatHandlerRegistry.setSessionHandler(params.wmsId, sessionHandler)
            ChatHandlerRegistry.setPollHandler(params.wmsId, pollHandler)
            ChatHandlerRegistry.setChatHandler(params.wmsId)

            // accessToken wins, then tokenId, then guestToken; with none, the throw is caught and
            // printed below. With both accessToken and tokenId, credentials come from the access
            // token but a fetch still runs, and they are used only if it yields null.
            val credentials: WmsCredentials? = when {
                params.accessToken != null -> {
                    WmsCredentials(params.accessToken, 13).apply {
                        userName = params.userName
                        password = params.password
                    }
                }

                !params.tokenId.isNullOrEmpty() -> null
                !params.guestToken.isNullOrEmpty() -> GuestCredentials(params.userName, params.guestToken)
                else -> throw Exception("WMS Credentials or Guest Access Token must be provided")
            }

            // Null when params carries no extra params.
            val extraParams = params.extraParams?.let { map ->
                Hashtable(map)  // Copy into a Hashtable

            }

            // startChat then runs on a Default dispatcher thread instead of the connection thread;
            // if no provider exists, fetchToken never calls back and no session starts.
            if (!params.tokenId.isNullOrEmpty()) {
                val tokenId = params.tokenId
                scope.launch {
                    fetchToken(tokenId) { token ->
                        ChatSessionManager.startChat(
                            AppContextHolder.applicationContext,
                            params.wmsId,
                            null,
                            token ?: credentials,
                            params.type,
                            buildOptions(),
                            false,
                            extraParams
                        )
                    }
                }
            } else {
                ChatSessionManager.startChat(
                    AppContextHolder.applicationContext,
                    params.wmsId,
                    null,
                    credentials,
                    params.type,
                    buildOptions(),
                    false,
                    extraParams
                )
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Options supplied in params win; otherwise audio, video, screen share and chat are all
     * enabled.
     */
    private fun buildOptions(): ConnectionOptions {
        params.options?.let { return it }
        val options = ConnectionOptions()
        options.enableAudio()
        options.enableVideo()
        options.enableScreenShare()
        options.enableChat()
        return options
    }

    /**
     * A result with both values null yields null, so connect falls back to credentials. Any other
     * result, even a null token with an expiry, builds a WmsToken with a refresh hook. That hook
     * refetches on the scope and calls the listener only when both fresh token and expiry are
     * present.
     */
    private suspend fun fetchToken(
        tokenId: String,
        callback: (WmsToken?) -> Unit
    ) {
        val provider = SessionTokenProvider.provider()
        provider?.fetchToken(tokenId, object : TokenCallback {
            override fun onResult(newToken: String?, expiry: Long?) {
                if (newToken == null && expiry == null) {
                    callback(null)
                } else {
                    val token = WmsToken(newToken, object : SessionCallbacks {
                        override fun dispatch(listener: SessionCallbacks.SessionResultListener) {
                            scope.launch {
                                provider.fetchToken(
                                    tokenId,
                                    object : TokenCallback {
                                        override fun onResult(
                                            freshToken: String?,
                                            freshExpiry: Long?
                                        ) {
                                            if (freshToken != null && freshExpiry != null) {
                                                val refreshedToken =
                                                    WmsToken(freshToken, freshExpiry)
                                                listener.onResult(params.wmsId, refreshedToken)
                                            }
                                        }
                                    })
                            }
                        }
                    })
                    // Fixed app, module and scope labels are set on the token before it is handed
                    // to connect.
                    token.app = "ZohoChat"
                    token.module = "Chats"
                    token.scope = "ALL"
                    callback(token)
                }
            }
        })

    }

    fun isUserIdValid(userId: String): Boolean {
        return ChatSessionManager.isChatActive(userId)
    }

    /**
     * Parsing and the Hashtable cast sit outside the try, so JSON that does not parse to a
     * Hashtable throws to the caller; the request is passed on only while the chat for wmsId is
     * active and is otherwise dropped.
     */
    fun sendMessage(wmsId: String, taskType: String, header: Map<String, String>, jsonString: String) {
        val type = PexMessageType(taskType)
        val payload: Hashtable<*, *> = JsonParser2.parseJsonValue(jsonString) as Hashtable<*, *>

        val request = PexNotifyRequest(type, payload, PexNotifyRequest.Route.ROUTE_RT)

        header.forEach { (key, value) ->
            request.addHeader(key, value)
        }

        try {
            if (ChatSessionManager.isChatActive(wmsId)) {
                ChatSessionManager.setChatHandlerAlt(wmsId, request)
            }
        } catch (ex: Exception) {
            ex.message
        }
    }

    /**
     * Callbacks are plain fields read on connection threads; each setter replaces any earlier
     * callback.
     */
    internal fun setStatusCallback(callback: (WmsStatus) -> Unit) {
        statusCallback = callback
    }

    internal fun setConnectedCallback(callback: (String, String) -> Unit) {
        connectedCallback = callback
    }

    internal fun setRawMessageCallback(callback: (Any?) -> Unit) {
        rawMessageCallback = callback
    }

    internal fun setMessageCallback(callback: (String, Int?) -> Unit) {
        messageCallback = callback
    }

    internal fun setMsgType(msgType: WmsMessageFormat) {
        this.msgType = msgType
    }

    internal companion object {

        /**
         * Keyed by identifier; it keeps one instance per key whether or not that instance is
         * connected.
         */
        private val instances = ConcurrentHashMap<String, MeetingWms>()

        /**
         * params is used only when the identifier is new; an existing instance keeps the params it
         * was created with.
         */
        internal fun getOrCreate(identifier: String, params: WmsParams): MeetingWms =
            instances.computeIfAbsent(identifier) { key -> newInstance(key, params) }

        internal fun newInstance(identifier: String, params: WmsParams): MeetingWms =
            MeetingWms(identifier, params)

        /**
         * Removes the entry only when it still maps to this exact instance, so a newer instance
         * under the same identifier stays.
         */
        internal fun removeInstanceIfMatches(identifier: String, PathLayoutEngine: MeetingWms): Boolean {
            return instances.remove(identifier, PathLayoutEngine)
        }

        /**
         * Each step is wrapped on its own so a failed teardown still removes the entry.
         */
        internal fun disposeById(identifier: String) {
            val instance = instances[identifier] ?: return
            runCatchingLogging { disposeInstance(instance) }
            runCatchingLogging { removeInstanceIfMatches(identifier, instance) }
        }

        internal fun disposeInstance(instance: MeetingWms) {
            instance.disconnectAsync()
            instance.stopConnectThread()
        }

        /**
         * Same steps as disposeInstance: coroutines first, then the thread and session.
         */
        internal fun shutdownInstance(instance: MeetingWms) {
            instance.disconnectAsync()
            instance.stopConnectThread()
        }

        /**
         * Every instance is shut down before the map is cleared, and one failing instance does not
         * stop the rest.
         */
        internal fun shutdownAll() {
            instances.forEach { (_, instance) ->
                runCatchingLogging { shutdownInstance(instance) }
            }
            runCatchingLogging { disposeAllInternal() }
        }

        internal fun disposeAllInternal() {
            instances.clear()
        }
    }
}
