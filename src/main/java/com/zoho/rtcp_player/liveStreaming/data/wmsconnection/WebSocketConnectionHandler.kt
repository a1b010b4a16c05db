/*
 * Keeps one process-wide WMS chat session for a single id, prefixed with "av_", and republishes
 * its events as flows. configure stores the id, token, domain and header supplier, and stops any
 * active session for that id. connect then installs a presence handler, which drives connected,
 * statusMessage and the observer, and an event listener, which turns map messages into
 * WMSCallbacks emitted on results. disconnect pauses and stops the session and clears connected.
 */
package com.zoho.rtcp_player.liveStreaming.data.wmsconnection

import android.content.Context
import app.chatapi.ChatSessionManager
import app.socket.ConnectionHandler
import conference.WmsClient
import app.reporting.EventRecorder
import app.reporting.ReportTaskBase
import app.session.ConnectParams
import app.route.ShortCode
import com.zoho.rtcp_player.utils.RTCPPlayerResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Hashtable
import java.util.concurrent.Executors

object WebSocketConnectionHandler {
    /**
     * Set only by configure; reading any of these lateinit fields before configure has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var wmsId: String
    private lateinit var oAuthToken: ConnectionHandler
    private lateinit var subDomain: String
    private lateinit var domain: String
    private var getCustomHeaders: () -> Map<String, String>? = { null }
    private var observer: WMSConnectionCallback? = null
    /**
     * Evaluated as soon as the object initialises, because handlerScope below calls getScope; the
     * pool then lives for the process.
     */
    private val scope: Lazy<ExecutorCoroutineDispatcher> = lazy { getDefaultScope() }
    private var job: Job? = null
    //Websocket Connection Handler flows
    private val mutableStatusMessage =
        MutableStateFlow("")
    internal val statusMessage: StateFlow<String> =
        mutableStatusMessage.asStateFlow()
    private val mutableConnected: MutableStateFlow<Boolean> =
        MutableStateFlow(false)
    internal val connected: StateFlow<Boolean> =
        mutableConnected.asStateFlow()
    /**
     * No replay and no buffer: emit suspends until every current collector takes the value, and a
     * value emitted with no collector is lost.
     */
    private val mutableResults: MutableSharedFlow<RTCPPlayerResult<WMSCallbacks>> =
        MutableSharedFlow()
    internal val results: SharedFlow<RTCPPlayerResult<WMSCallbacks>> =
        mutableResults.asSharedFlow()
    private val handlerScope: CoroutineScope = CoroutineScope(getScope())

    fun getScope(): ExecutorCoroutineDispatcher{
        return scope.value
    }

    @JvmStatic
    fun getDefaultScope(): ExecutorCoroutineDispatcher {
        // Each call makes a new pool with one thread per available processor; only the lazy scope
        // keeps its result.
        val executor = Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors())
        return executor.asCoroutineDispatcher()
    }

    fun connect(context: Context, firstConnect: Boolean) {
        // Both handlers are attached to the prefixed session before startChat is called, and both
        // need configure to have run first.
        setConnectionHandler()
        registerWMSMessageCallbacks()
        val headers = Hashtable<String, String>()
        ChatSessionManager.startChat(
            context,
            withAvPrefix(wmsId),
            null,
            oAuthToken,
            ShortCode.CODE_RT,
            createRequestOptions(),
            firstConnect,
            headers.apply {
                // Put before the custom headers, so a custom x-pex-lifetime entry replaces this
                // one.
                put("x-pex-lifetime", "0")
                getCustomHeaders()?.let { putAll(it) }
            }
        )
    }

    fun disconnect() {
        // Pauses, then stops, the prefixed session; connected is cleared here directly, not
        // through the presence handler.
        ChatSessionManager.pauseChat(withAvPrefix(wmsId))
        ChatSessionManager.stopChatSession(withAvPrefix(wmsId))
        mutableConnected.value = false
    }

    /**
     * Parses the text form of the receiver: "42" gives 42, while null (text "null") or 3.5 (text
     * "3.5") fails and gives 0.
     */
    fun Any?.toInteger(): Int {
        return try {
            ("$this").toInt()
        } catch (exception: Exception) {
            0
        }
    }

    fun Any?.toStringOrNull(): String? {
        // Keeps null as null instead of turning it into the text "null".
        return this?.let{"${this}"}
    }

    private fun createRequestOptions(): ConnectParams {
        // The 15 is passed unchanged to ConnectParams.
        return ConnectParams(15)
    }

    fun getJob(): Job? {
        return job
    }

    fun configure(wmsId:String,
                  oAuthToken:ConnectionHandler,
                  domain:String,
                  subDomain:String,
                  getCustomHeaders:() -> Map<String, String>?){
        // Resets connected before the new settings take effect; an already active session for the
        // new id is stopped, so the next connect starts fresh.
        mutableConnected.value = false
        this.wmsId = wmsId
        this.oAuthToken = oAuthToken
        this.domain = domain
        this.subDomain = subDomain
        this.getCustomHeaders = getCustomHeaders
        if(ChatSessionManager.isChatActive(withAvPrefix(wmsId))){
            ChatSessionManager.stopChatSession(withAvPrefix(wmsId))
        }
    }

    fun isConnected() : Boolean{
        return connected.value
    }

    private fun registerWMSMessageCallbacks(){
        ChatSessionManager.getOrCreateChat(withAvPrefix(wmsId)).setEventListener(
            object : EventRecorder() {
                override fun recordSimple(message: Any?) {
                    // Only Hashtable messages are forwarded, as ON_CUSTOM_MESSAGE without a type;
                    // anything else is dropped.
                    if (message is Hashtable<*, *>) {
                        val wmsMessage = JSONObject(message)
                        handlerScope.launch(getScope()) {
                            mutableResults.emit(RTCPPlayerResult.success(WMSCallbacks(
                                WMSOperations.ON_CUSTOM_MESSAGE,
                                wmsMessage
                            )
                            ))
                        }
                    }
                }

                override fun recordCount(
                    type: Int?,
                    message: Any?,
                ) {
                    "$message"
                    // String messages are ignored; a null message still emits ON_MESSAGE with a
                    // null body and the given type.
                    if (message !is String) {
                        val wmsMessage = (message as Hashtable<*, *>?)?.let { JSONObject(it) }
                        handlerScope.launch(getScope()) {
                            mutableResults.emit(RTCPPlayerResult.success(WMSCallbacks(
                                WMSOperations.ON_MESSAGE,
                                wmsMessage,
                                type
                            )
                            ))
                        }
                    }
                }

                // These two callbacks are accepted and ignored.
                override fun recordWithContext(code: ShortCode?, payload: Any?) {}
                override fun recordFull(
                    code: ShortCode?,
                    payload: Any?,
                    text: String?,
                    detail: String?,
                    source: String?,
                    target: String?,
                    extra: Any?,
                    key: String?,
                    value: String?,
                    label: String?,
                    info: String?,
                    note: String?,
                ) {
                }

            })
    }

    fun setConnectionHandler() {
        // Copied into locals, so the handler keeps the domain and path from the time it was built
        // until connect builds a new one.
        val pathSubDomain = this.subDomain
        val dom = this.domain

        ChatSessionManager.setPresence(
            withAvPrefix(wmsId),
            object : ReportTaskBase() {
                override fun send(
                    src: String?,
                    trn: String?,
                    trnps: String?,
                    res: String?,
                    error: String?,
                    tag2time: Hashtable<*, *>?,
                ) {
                    // A successful report marks the session connected, stores res (empty when
                    // null) as the status, and notifies the observer if one is set.
                    mutableStatusMessage.value = res ?: ""
                    mutableConnected.value = true
                    observer?.onConnected()
                    "$tag2time"
                }

                override fun getDomain(): String {
                    return dom
                }

                override fun getHeaders(): HashMap<String, String> {
                    // Returns a fresh copy of the custom headers, or an empty map when the
                    // supplier gives null.
                    return HashMap(getCustomHeaders() ?: HashMap())
                }

                override fun getPath(): String {
                    return pathSubDomain
                }

                override fun setRetry(retrying: Boolean) {
                    // Clears connected whether retrying is true or false.
                    mutableConnected.value = false
                }

                override fun finish() {
                }

                // Receiving attributes or extras is treated as being connected.
                override fun setAttributes(attributes: Hashtable<*, *>?) {
                    mutableConnected.value = true
                }

                override fun setExtras(extras: Hashtable<*, *>?) {
                    mutableConnected.value = true
                }

                override fun onStart() {
                }
            }
        )
    }

    /**
     * Only one observer is kept; a later call replaces it.
     */
    fun setWmsObserver(wmsObserver: WMSConnectionCallback) {
        observer = wmsObserver
    }

    /**
     * The job is only stored for getJob; nothing here starts or cancels it.
     */
    fun setJob(job: Job?) {
        this.job = job
    }
}

fun withAvPrefix(id: String?, skipPrefix: Boolean = false): String? {
    // For example, "abc" gives "av_abc"; a null id, or skipPrefix set to true, returns id
    // unchanged.
    return if (id != null && !skipPrefix) "av_$id" else id
}

fun buildClientAccessToken(clientAccessToken: String, userId: String, name: String): WmsClient {
    val client = WmsClient(clientAccessToken)
    client.userId = userId
    client.name = name
    return client
}
