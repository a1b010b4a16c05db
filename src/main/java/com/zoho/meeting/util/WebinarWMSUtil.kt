/*
 * Connects a webinar user to a WMS messaging session through ChatSessionManager, either as host
 * (producer, using ChatParams) or as attendee (consumer, using WmsParams). The connection runs on
 * a background thread stored in a table keyed by the wms id. Once connected, WebinarNetworkHandler
 * records the connection state and sends "wmsNetwork" local broadcasts; for an attendee it also
 * calls the join/notification API, retrying on a fixed delay schedule until the companion flag
 * records success. Incoming messages reach three handlers: host messages arrive as Hashtables and
 * are turned into JSON text for wmsMessageListener, while attendee messages arrive as JSON text
 * and are routed by their "feature" field to preference state, the two shared flows, the Q&A and
 * poll listeners, or meetingParams. The handlers are registered under the wms id only when the
 * connection thread runs joinMeeting, so the listeners set here get messages only after
 * startConnection.
 */
package com.zoho.meeting.util

import app.context.AppContextHolder
import app.account.CliqUser
import app.chat.ConnectionManager
import app.chatapi.ChatHandlerRegistry
import app.chatapi.ChatSessionManager
import app.chatapi.ChatDataRegistry
import app.options.ConnectionOptions
import app.device.BuildConfig
import app.event.MeetingEvent
import app.event.WmsMessageParser
import app.meeting.api.AnalyticsLogger
import ixvatra.MeetingUrlProvider
import app.params.ChatParams
import app.params.WmsParams
import app.pex.PexException
import app.pex.PexMessageType
import app.pex.PexNotifyRequest
import app.error.RerouteException
import app.poll.api.PollResultDispatcher
import app.poll.api.PollResultListener
import qna2.QnaEventListener
import app.reporting.EventRecorder
import app.reporting.IdleRequestCallbacks
import app.reporting.ReportTaskBase
import app.reporting.StubRequestCallbacks
import app.route.JsonParser2
import app.route.ShortCode
import auth.ApiClientHolder
import requests.RequestData
import settings.QnaSettings.QnaSettingKey as AppSetting
import pollevent.PollEvents.PollEventType
import app.util3.MeetingApiUtils
import session.signaling.WmsMobileDomain
import sharedpreference.PreferenceStore
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zoho.meeting.data.MeetingParamData
import com.zoho.meeting.data.MeetingPreference
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import android.content.Intent
import android.util.Log
import java.util.Hashtable
import java.util.concurrent.Executors
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * host chooses between producer and consumer for the whole instance. credentials and extraParams
 * are used only on the host path, and userKey only on the attendee path. When wmsConfig is null,
 * the domain falls back to a URL built from sessionKey and the path falls back to "wms".
 */
class WebinarWMSUtil(
    var webinarUser: CliqUser,
    private var sessionKey: String,
    private var wmsConfig: WmsMobileDomain?,
    private var wmsId: String,
    private var userKey: String? = null,
    private val host: Boolean = false,
    val credentials: String = "",
    val extraParams: HashMap<String, String>? = null
) {
    /**
     * Invoked only for the host, from WebinarNetworkHandler.send, with the session's sid as sender
     * and its rsid as recipient.
     */
    var connectListener: ((senderID: String, recepentID: String) -> Unit)? = null
    /**
     * Receives the message as JSON text. A count is passed only by recordCount. A non-null message
     * that is neither a String nor a Hashtable reaches it as the text "null", because a null
     * JSONObject is turned into a string.
     */
    var wmsMessageListener: ((json: String, count: Int?) -> Unit)? = null

    /**
     * Index into retryDelays for the next join retry. It is shared across all retries of this
     * instance and reset to 0 after a successful join call.
     */
    private var retryCount = 0

    private var pollResponder: PollResultDispatcher? = null
    private var qaHandler: QnaEventListener? = null
    var meetingParams: MeetingParamData? = null
        private set
    var meetingPreference: MeetingPreference? = null
        private set

    /**
     * Delays in seconds: the first retry waits 3 s, then 6, 9 and 180, which gives maxRetries = 4
     * retries in total.
     */
    private val retryDelays = listOf(3,6, 9, 180)
    private val maxRetries = retryDelays.size

    /**
     * Keyed by wmsId. startConnection stores at most one thread under that key at a time.
     */
    private val threads = Hashtable<String, WebinarConnectionThread>()

    private val networkHandler = WebinarNetworkHandler()
    private val chatHandler = WebinarCustomChatHandler()
    private val collaborationHandler = WebinarCollaborationHandler()
    private val messageHandler = WebinarMessageHandler()

    /**
     * This flow has no replay and no buffer. emit suspends until every subscriber has taken the
     * value, and when no one is collecting the setting change is dropped.
     */
    private val settingsChannel = MutableSharedFlow<AppSetting>()
    val settingsFlow: SharedFlow<AppSetting> = settingsChannel.asSharedFlow()

    /**
     * One extra buffer slot lets an emit finish without waiting for a slow subscriber. Events
     * emitted while no one collects are dropped.
     */
    private val questionChannel = MutableSharedFlow<MeetingEvent>(
        extraBufferCapacity = 1
    )

    val questionFlow: SharedFlow<MeetingEvent> = questionChannel.asSharedFlow()

    fun isHost() = host

    /**
     * True while ChatSessionManager reports an active chat for that id. sendRtcpTask uses the same
     * check before it sends.
     */
    fun isRtcpUser(rtcpUserId : String): Boolean {
        return ChatSessionManager.isChatActive(rtcpUserId)
    }

    fun setOnConnectListener(onConnect: (String, String) -> Unit) {
        connectListener = onConnect
    }

    fun removeConnectListener() {
        connectListener = null
    }

    fun setOnWMSMessageListener(onWMSMessage: (String, Int?) -> Unit) {
        wmsMessageListener = onWMSMessage
    }

    fun removeWMSMessageListener() {
        wmsMessageListener = null
    }

    /**
     * Api call to the joineee server to notify the joinee about wms creation
     * */
    private fun sendJoinRequest(receiverId: String, qualifier: String) {
        // If meetingApi() returns null, no call is made and no retry is scheduled. A network
        // failure or a non-2xx response both lead to retryJoinWmsApi, while success sets the
        // shared flag that makes pending retries stop.
        ApiClientHolder.meetingApi()?.joinNotification(buildJoinPayload(receiverId, qualifier))?.enqueue(object :
            Callback<JsonElement> {
            override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                retryJoinWmsApi(receiverId, qualifier)
            }

            override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
                if (response.isSuccessful) {
                    AnalyticsLogger.FeatureLogger.log(AnalyticsLogger.LogLevel.INFO, "WMS_STATE", "Join/notification Api success")
                    //  Mark the flag as true on successful call
                    wmsJoined = true
                    retryCount = 0
                } else {
                    retryJoinWmsApi(receiverId, qualifier)
                }

            }

        })
    }

    /**
     * Builds {"wms":{"token","sid","recipient","meetingkey"}}. The token and the meeting key come
     * from PreferenceStore, and Gson writes a missing meeting key as JSON null.
     */
    private fun buildJoinPayload(
        receiverId: String,
        qualifier: String
    ) = JsonObject().apply {
        add("wms", JsonObject().apply {
            addProperty("token", PreferenceStore.getString("webinar_token"))
            addProperty("sid", qualifier)
            addProperty("recipient", receiverId)
            addProperty("meetingkey", PreferenceStore.getNullableString("meetingkey", null))
        })
    }

    /**
     * Sends the task to the chat session of the given rtcp user, if that session is active
     * */
    @Throws(RerouteException::class, PexException::class)
    fun sendRtcpTask(rtcpUserId: String, taskType: String, header: Map<String, String>, jsonString: String) {
        val payload = PexMessageType(taskType)
        // The parsed JSON must be a Hashtable, that is, a JSON object. Anything else fails this
        // cast before the try block and reaches the caller as a ClassCastException.
        val hashtable = JsonParser2.parseJsonValue(jsonString) as Hashtable<*, *>
        val route = PexNotifyRequest.Route.ROUTE_RT
        val pexRequest = PexNotifyRequest(payload, hashtable, route)
        // Each header entry is copied onto the request before it is sent.
        for ((key, value) in header) {
            pexRequest.addHeader(key, value)
        }
        try {
            // An inactive session is skipped without notice; errors of the declared types reach
            // the caller, and other errors while sending are swallowed.
            if (ChatSessionManager.isChatActive(rtcpUserId))
                ChatSessionManager.setChatHandlerAlt(rtcpUserId,pexRequest)
        } catch (ex: PexException) {
            throw ex
        } catch (ex: RerouteException) {
            throw ex
        } catch (e: Exception) {
        }
    }

    /**
     * Retries the join/notification api once, after the delay of the current retry count
     * */
    private fun retryJoinWmsApi(receiverId: String, qualifier: String) {
        // Each failure launches its own coroutine on the main dispatcher. Trace: retryCount 0
        // waits 3 s, becomes 1 and resends; a second failure waits 6 s and becomes 2, and so on.
        // Once retryCount reaches 4, further failures return at once without sending.
        CoroutineScope(Dispatchers.Main).launch {
            if (retryCount == maxRetries) return@launch

            delay(retryDelays[retryCount].seconds)

            // The flag is re-checked after the delay, so a success that arrives during the wait
            // cancels this retry.
            if(wmsJoined){
                return@launch
            }

            if(retryCount < maxRetries) {
                val count = retryDelays[retryCount]
                val url = ApiClientHolder.getBaseUrl()
                // The value logged as count is the delay in seconds, not the number of the
                // attempt.
                AnalyticsLogger.FeatureLogger.log(AnalyticsLogger.LogLevel.FAILURE, "WMS_STATE", "retrying join/notification api, count: $count, joineeBaseUrl: $url")
                retryCount++
                sendJoinRequest(receiverId, qualifier)
            }
        }
    }
    /**
     * Replaces any existing preference with a fresh MeetingPreference, which drops the stored
     * setting values.
     */
    fun initMeetingPreference() {
        meetingPreference = MeetingPreference()
    }

    fun setPollResponder(responseHandler: PollResultListener) {
        // Wraps the listener in a new dispatcher; calling this again replaces the previous one.
        this.pollResponder = PollResultDispatcher(responseHandler)
    }

    fun removePollResponder() {
        this.pollResponder = null
    }

    fun setQaHandler(responseHandler: QnaEventListener) {
        this.qaHandler = responseHandler
    }

    fun removeQaHandler() {
        this.qaHandler = null
    }

    /**
     * Runs on the connection thread. The four handlers are registered under wmsId before the chat
     * starts, so callbacks from the new session find them. Any exception marks the user
     * DISCONNECTED, which lets a later startConnection replace the thread.
     */
    private fun joinMeeting() {
        try {
            ChatSessionManager.setPresence(wmsId, networkHandler)
            ChatHandlerRegistry.setSessionHandler(wmsId, chatHandler)
            ChatHandlerRegistry.setPollHandler(wmsId, collaborationHandler)
            ChatHandlerRegistry.setChatHandler(wmsId)
            ChatDataRegistry.setDataHandler(wmsId, messageHandler)

            if (host) {
                // PRODUCER

                val chatParams = ChatParams(credentials, 13).apply {
                    // Inside apply, a bare wmsId would resolve to the ChatParams property, so the
                    // outer instance's id is named explicitly.
                    wmsId = this@WebinarWMSUtil.wmsId
                    userId = webinarUser.getZuid()
                    setPlatform("ANDROID")
                }
                ChatSessionManager.startChatWithoutContext(
                    wmsId,
                    null,
                    chatParams,
                    ShortCode.CODE_RT,
                    buildOptions(),
                    extraParams?.let { Hashtable(it) }
                )

            } else {
                // CONSUMER
                val wmsparams = WmsParams(wmsId, userKey)

                ChatSessionManager.startChatWithoutContext(
                    wmsId,
                    null,
                    wmsparams,
                    if (BuildConfig.FLAG_TERTIARY) ShortCode("WE") else ShortCode.CODE_MT,
                    buildOptions(),
                    null)

            }
        } catch (ex: Exception) {
            ConnectionManager.setConnectionState(webinarUser, ConnectionManager.ConnectionState.DISCONNECTED)
            ex.printStackTrace()
        }

    }

    /**
     * The host gets ConnectionOptions(15). The attendee gets default options with keep-alive,
     * retry, compression and logging turned on.
     */
    private fun buildOptions() = if (host) {
        ConnectionOptions(15)
    } else {
        ConnectionOptions().apply {
            enableKeepAlive()
            enableRetry()
            enableCompression()
            enableLogging()
        }
    }

    /**
     * Does nothing while the state is CONNECTING. With no stored thread, a fresh one is in state
     * NEW, so it is replaced by another new thread that is stored and started, and the state
     * becomes CONNECTING. With a stored thread, if the state is CONNECTED and its session is
     * connected, the session is resumed. In any other state except CONNECTING, CONNECTED or OPEN,
     * the old thread is released, interrupted and replaced. In the remaining cases, CONNECTED with
     * an inactive session or OPEN, nothing happens.
     */
    fun startConnection() {
        try {
            if ((ConnectionManager.getConnectionState(webinarUser) != ConnectionManager.ConnectionState.CONNECTING)) {
                var connectionThread: WebinarConnectionThread? = null

                if (threads.containsKey(wmsId)) {
                    connectionThread = threads[wmsId]
                } else {
                    connectionThread = WebinarConnectionThread()
                }

                // Stored threads are started right after they are put in the table, so NEW here
                // only matches the thread just created above.
                if (connectionThread == null || connectionThread.state == Thread.State.NEW) {
                    ConnectionManager.setConnectionState(
                        webinarUser,
                        ConnectionManager.ConnectionState.CONNECTING
                    )
                    connectionThread = WebinarConnectionThread()
                    threads.put(wmsId, connectionThread)
                    connectionThread.start()
                } else if (ConnectionManager.getConnectionState(webinarUser) == ConnectionManager.ConnectionState.CONNECTED && connectionThread.isSessionActive()) {
                    connectionThread.resumeSession()
                } else if (ConnectionManager.getConnectionState(webinarUser) != ConnectionManager.ConnectionState.CONNECTING
                    && ConnectionManager.getConnectionState(webinarUser) != ConnectionManager.ConnectionState.CONNECTED
                    && ConnectionManager.getConnectionState(webinarUser) != ConnectionManager.ConnectionState.OPEN
                ) {
                    // some previous connection
                    ConnectionManager.setConnectionState(
                        webinarUser,
                        ConnectionManager.ConnectionState.CONNECTING
                    )
                    threads.remove(wmsId)
                    connectionThread?.releaseResources()
                    connectionThread?.interrupt()
                    connectionThread = WebinarConnectionThread()
                    threads.put(wmsId, connectionThread)
                    connectionThread.start()
                }
            }
        } catch (ex: Exception) {
            Log.getStackTraceString(ex)
        }
    }

    /**
     * Releases the chat session for every stored thread, then disconnects the user through
     * ConnectionManager. Exceptions are printed and otherwise ignored.
     */
    fun disconnect() {
        try {
            val set: Set<MutableMap.MutableEntry<String, WebinarConnectionThread>> =
                threads.entries
            for (entry in set) {
                entry.value.releaseResources()
            }
            // Threads are stored under the wms id, and removal here uses the same key.
            threads.remove(wmsId)
            ConnectionManager.disconnectUser(webinarUser)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * run() only calls joinMeeting. Sessions are closed, resumed and checked by the user's zuid,
     * while the handlers are registered under the wms id.
     */
    inner class WebinarConnectionThread : Thread() {

        fun releaseResources() {
            Executors.newSingleThreadExecutor().shutdownNow()
            ChatSessionManager.closeChat(webinarUser.getZuid())
            ChatSessionManager.stopChatSession(webinarUser.getZuid())
        }

        fun isSessionActive(): Boolean {
            return ChatSessionManager.isChatConnected(webinarUser.getZuid())
        }

        fun resumeSession() {
            ChatSessionManager.resumeChat(webinarUser.getZuid())
        }

        override fun run() {
            joinMeeting()
        }
    }

    /**
     * Maps each connection callback to a ConnectionManager state and a "wmsNetwork" broadcast
     * whose "status" extra names the event. startConnection reads these states to decide whether
     * to resume or rebuild.
     */
    inner class WebinarNetworkHandler : ReportTaskBase() {

        /**
         * Socket opened but not yet confirmed: the state becomes OPEN with status "open".
         */
        override fun onStart() {
            ConnectionManager.setConnectionState(
                webinarUser,
                ConnectionManager.ConnectionState.OPEN
            )
            val intent = Intent("wmsNetwork")
            intent.putExtra("status", "open")
            LocalBroadcastManager.getInstance(AppContextHolder.applicationContext).sendBroadcast(intent)
        }

        override fun getHeaders(): HashMap<String, String> {
            return HashMap()
        }

        override fun setEndpoint(msg: String) {
        }

        /**
         * Network back up: the state becomes CONNECTED with status "onNetworkUp".
         */
        override fun setAttributes(hashtable: Hashtable<*, *>?) {
            ConnectionManager.setConnectionState(
                webinarUser,
                ConnectionManager.ConnectionState.CONNECTED
            )

            val intent = Intent("wmsNetwork")
            intent.putExtra("status", "onNetworkUp")
            LocalBroadcastManager.getInstance(AppContextHolder.applicationContext).sendBroadcast(intent)
        }

        /**
         * Reconnected: the state becomes CONNECTED with status "reconnect".
         */
        override fun setExtras(hashtable: Hashtable<*, *>?) {
            ConnectionManager.setConnectionState(
                webinarUser,
                ConnectionManager.ConnectionState.CONNECTED
            )
            val intent = Intent("wmsNetwork")
            intent.putExtra("status", "reconnect")
            LocalBroadcastManager.getInstance(AppContextHolder.applicationContext).sendBroadcast(intent)
        }

        /**
         * Uses the configured subdomain when present, otherwise a host URL derived from
         * sessionKey.
         */
        override fun getDomain(): String {
            return wmsConfig?.subdomain ?: MeetingUrlProvider.getHostUrl(sessionKey)
        }

        /**
         * The first successful connect sets CONNECTED with status "connect". Only the host
         * notifies connectListener, and only the attendee calls the join/notification API, passing
         * wmsid as the recipient and sid as the qualifier.
         */
        override fun send(wmsid: String, orgid: String, rsid: String, sid: String, xa: String, extras: Hashtable<*, *>) {
            ConnectionManager.setConnectionState(webinarUser, ConnectionManager.ConnectionState.CONNECTED)
            val intent = Intent("wmsNetwork")
            intent.putExtra("status", "connect")
            LocalBroadcastManager.getInstance(AppContextHolder.applicationContext).sendBroadcast(intent)
            if (host) {
                connectListener?.invoke(sid, rsid)
            }
            if (!host) {
                sendJoinRequest(wmsid, sid)
            }
        }

        override fun getPath(): String {
            return wmsConfig?.domain ?: "wms"
        }

        /**
         * The redirect flag is not used. Every retry sets DISCONNECTED and broadcasts
         * "disconnect".
         */
        override fun setRetry(redirect: Boolean) {
            ConnectionManager.setConnectionState(webinarUser, ConnectionManager.ConnectionState.DISCONNECTED)
            val intent = Intent("wmsNetwork")
            intent.putExtra("status", "disconnect")
            LocalBroadcastManager.getInstance(AppContextHolder.applicationContext).sendBroadcast(intent)

        }

    }

    /**
     * The host receives Hashtable messages and forwards them as JSON text, ignoring plain strings.
     * The attendee receives JSON text, and a malformed string throws JSONException out of this
     * callback. Features not listed in the when block are ignored.
     */
    inner class WebinarCollaborationHandler : IdleRequestCallbacks()  {
        @Throws(JSONException::class)
        override fun reportJson(chid: String, sender: String, messageId: String?, dname: String?, msg: Any?, type: String?, multi: String?, seq: String?, history: Boolean?, mode: String?, ant: Any?, time: String?, extra: Hashtable<*, *>?) {
            if (this@WebinarWMSUtil.host) {
                if (msg is String) return
                val json = if (msg != null && msg is Hashtable<*, *>) JSONObject(msg as Hashtable<Any?, Any?>) else null
                wmsMessageListener?.invoke(json.toString(), null)
            } else {
                val jsonText = msg as? String
                if (jsonText != null) {
                    val json = JSONObject(jsonText)
                    val payload = json.optJSONObject("payload")
                    when (json.optString("feature")) {
                        "SETTING" -> {
                            // The preference object is created lazily on the first SETTING
                            // message.
                            val settingName = payload.optString("settingName")
                            if (meetingPreference == null) {
                                initMeetingPreference()
                            }
                            // An emit happens only when the value changes. Example:
                            // SHOW_QUESTIONS_TO_ALL with "true" while the stored value is false
                            // sets it to true and emits; the same message again emits nothing.
                            // toBoolean gives true only for "true" in any letter case.
                            if (settingName == AppSetting.SHOW_QUESTIONS_TO_ALL.name) {
                                val isChecked = payload.optString("settingValue").toBoolean()
                                if (meetingPreference?.showQuestionToAllEnabled != isChecked) {
                                    meetingPreference?.showQuestionToAllEnabled = isChecked
                                    CoroutineScope(Dispatchers.Main).launch {
                                        settingsChannel.emit(AppSetting.SHOW_QUESTIONS_TO_ALL)
                                    }
                                }
                            } else if (settingName == AppSetting.ANONYMOUS_QA.name) {
                                val isPreferenceEnabled = payload.optString("settingValue").toBoolean()
                                AnalyticsLogger.FeatureLogger.log("ANONYMOUS_QA_PREFERENCE", "SettingValue of ANON_QA; isPreferenceEnabled - " + isPreferenceEnabled)
                                if (meetingPreference?.isAnonymousQAEnabled != isPreferenceEnabled) {
                                    meetingPreference?.isAnonymousQAEnabled = isPreferenceEnabled
                                    // This setting emits on the IO dispatcher, while
                                    // SHOW_QUESTIONS_TO_ALL emits on Main.
                                    CoroutineScope(Dispatchers.IO).launch {
                                        settingsChannel.emit(AppSetting.ANONYMOUS_QA)
                                    }
                                }
                            } else {
                                // The other settings (the attendees list shown, Q&A turned off, emoji reactions) reach
                                // the screen as WmsMessageParser's events.
                                CoroutineScope(Dispatchers.Main).launch { WmsMessageParser.parse(msg) { event -> launchStateUpdate(this, event) } }
                            }
                        }
                        "QA" -> {
                            // questionId reads as an empty string when absent.
                            val qId = payload.optString("questionId")
                            val type = json.optString("type")
                            val qaH = this@WebinarWMSUtil.qaHandler
                            // An answered question goes both to the Q&A listener and into the
                            // event flow. A raised question goes only to the listener.
                            if (type == "QUESTION_ANSWERED_ATTENDEE") {
                                if (qaH != null) {
                                    qaH.onAnswerReceived(qId, payload)
                                }
                                // The screen asks for the answer (WmsMessageParser's OnWMSAnswerReceived), which the
                                // one kept above gives.
                                CoroutineScope(Dispatchers.Main).launch { WmsMessageParser.parse(msg) { event -> launchStateUpdate(this, event) } }
                            } else if (type == "QUESTION_RAISED_ATTENDEE") {
                                if (qaH != null) {
                                    qaH.onQuestionRaisedByParticipant(payload)
                                }
                            }
                        }
                        "POLL" -> {
                            // The screen hears of a launched or published poll (WmsMessageParser's PollStarted,
                            // PollResultUpdate) and asks for it; the poll pushed below answers that request.
                            CoroutineScope(Dispatchers.Main).launch { WmsMessageParser.parse(msg) { event -> launchStateUpdate(this, event) } }
                            // An unknown poll type is not dispatched.
                            val pollType = PollEventType.values().firstOrNull { it.name == json.optString("type") }
                            // When no poll responder is set, the poll is not dispatched, but the
                            // parsed events above are still emitted.
                            if (pollType != null) pollResponder?.dispatch(pollType, json)
                        }
                        "MS_PARAM" -> {
                            // getJSONObject throws when either stun block is missing, and the
                            // exception leaves reportJson before meetingParams is replaced.
                            val avStuns = MeetingApiUtils.parseAvStunServers(payload.getJSONObject("av_stun_servers"))
                            val ssStuns = MeetingApiUtils.parseAvStunServers(payload.getJSONObject("ss_stun_servers"))
                            val sipUrl = payload.optString("sip_url")
                            // meetingParams is replaced as a whole on each MS_PARAM message.
                            meetingParams = MeetingParamData(avStuns, ssStuns, sipUrl)
                            AnalyticsLogger.FeatureLogger.log("WMS_MS_PARAM", "avStuns: $avStuns, SSStun: $ssStuns, sipUrl: $sipUrl")
                        }

                        // The webinar's new title (SESSION_TITLE) and its live state (the attendees shown, anonymous Q&A) reach
                        // the screen as WmsMessageParser's SessionTitleUpdated, ShowAttendeesList, AnonymousQuestionEnabled.
                        "SESSION_DETAIL", "WEBINAR_USER_LIVE_STATE" -> CoroutineScope(Dispatchers.Main).launch { WmsMessageParser.parse(msg) { event -> launchStateUpdate(this, event) } }

                        "HANDOUT" -> {
                            // Handout messages take the same parse-and-emit path as the session
                            // details.
                            CoroutineScope(Dispatchers.Main).launch {
                                WmsMessageParser
                                    .parse(msg) { event ->
                                        launchStateUpdate(this, event)
                                    }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Each parsed event is emitted from its own child coroutine, so the parse callback returns
         * without waiting for subscribers.
         */
        private fun launchStateUpdate(coroutineScope: CoroutineScope, event: MeetingEvent) {
            coroutineScope.launch {
                questionChannel.emit(event)
            }
        }
    }

    /**
     * Every callback is empty except reportJson, which forwards Hashtable messages whether or not
     * this instance is the host.
     */
    inner class WebinarCustomChatHandler : StubRequestCallbacks()  {

        override fun reportSimple(chid: String, deletedby: String, deletedby_dname: String) {
        }

        override fun reportBatch(chid: String, title: String, issecret: String, list: ArrayList<*>?, blockpnsinterval: String, addinfo: String, pcount: String, extra: Hashtable<*, *>?) {
        }

        override fun reportEvent(chatId: String?, dname: String?, type: String?, mode: String?, extra: Hashtable<*, *>?) {
        }

        override fun reportCustom(chatId: String?, type: String?, data: Hashtable<*, *>?) {
        }

        override fun reportJson(chid: String, sender: String, messageId: String?, dname: String?, msg: Any?, fid: String?, mtype: String?, media: String?, size: Boolean?, success: String?, finish: Any?, time: String?, extra: Hashtable<*, *>?) {
            if (msg is String) return
            val json = if (msg != null && msg is Hashtable<*, *>) JSONObject(msg as Hashtable<Any?, Any?>) else null
            // A null message gives the listener the text "null".
            wmsMessageListener?.invoke(json.toString(), null)
        }

        override fun reportStatus(chid: String, wmsid: String) {
        }

        override fun reportError(chid: String, wmsid: String) {
        }

        override fun reportTransaction(chid: String, wmsid: String, dname: String, status: RequestData) {
        }

        override fun reportCallback(chid: String, wmsid: String, dname: String, status: RequestData) {
        }

        override fun reportTag(chid: String, addedby: String, addedby_dname: String) {
        }

        override fun reportFlag(chid: String, sender: String, dname: String, msg: Any, msgid: String, msguid: String, history: String, mode: String, liked: Boolean, time: String, addinfo: String, meta: Any, m: String, hashtable: Hashtable<*, *>?) {
        }
    }

    /**
     * The host forwards Hashtable messages to wmsMessageListener. The attendee acts only on QA
     * messages, passing the answer to the Q&A listener.
     */
    @Suppress("UNCHECKED_CAST")
    inner class WebinarMessageHandler : EventRecorder() {
        override fun recordSimple(message: Any?) {
            if(host){
                if (message is String) return
                val json = if (message != null && message is Hashtable<*, *>)
                    JSONObject(message as Hashtable<Any?, Any?>) else null
                wmsMessageListener?.invoke(json.toString(), null)
            }else{
                try {
                    // Any exception in the attendee branch, including a message without a payload
                    // object, is caught and dropped without notice.
                    val json =if (message != null && message is String)  JSONObject(message) else null
                    if (json != null) {
                        val payload = json.optJSONObject("payload")
                        val qId = payload.optString("questionId")
                        when (json.optString("feature")) {
                            "QA" -> {
                                val qaH = this@WebinarWMSUtil.qaHandler
                                if (qaH != null) {
                                    qaH.onAnswerReceived(qId, payload)
                                }
                            }
                        }
                    }
                }catch (ex: Exception){}

            }
        }

        /**
         * Used for both roles. The count is passed along with the JSON text, while String messages
         * are dropped.
         */
        override fun recordCount(count: Int?, message: Any?) {
            if (message is String) return
            val json = if (message != null && message is Hashtable<*, *>)
                JSONObject(message as Hashtable<Any?, Any?>) else null
            wmsMessageListener?.invoke(json.toString(), count)
        }
    }

    /**
     * wmsJoined lives in the companion object, so it is shared by every instance. It is read by
     * retryJoinWmsApi to stop pending retries.
     */
    companion object {
        /**
         * Set once the join/notification api call has succeeded
         * */
        var wmsJoined = false
    }
}
