/*
 * Bridges one meeting's WMS client to the app: connect or reconnect stores the meeting's ids and
 * token, fetches a shared MeetingWms client by identifier and registers three callbacks on it.
 * When the client reports a connection, its stream id becomes the session id and a
 * join/notification request is sent, with retries on failure. Raw messages are parsed on a
 * background coroutine scope, optionally filtered by sysId, and queued into a channel exposed as
 * messageFlow, while status updates feed statusFlow. One instance is held in the companion, and
 * reconnect replaces the coroutine scope so work from the earlier connection is cancelled.
 */
package app.meeting.api2

import app.event.MeetingEvent
import app.event.WmsMessageParser
import app.meeting.api.AnalyticsLogger
import app.meeting3.WMSConfiguration
import app.meeting.network.JoinWmsNetworkRequest
import app.meeting.network.Wms
import app.meeting.request.JoinWmsNotificationRequest
import app.meeting.request.MeetingRoomUseCase
import app.meetings.data.MeetingsDataManager
import app.network3.Result2
import app.session.FeatureFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import meeting.wms.MeetingWms
import meeting.wms.WmsParams
import meeting.wms.handlers.WmsStatus
import kotlin.time.Duration.Companion.seconds

/**
 * The constructor is private, so the only way to get an instance is through getInstance in the
 * companion.
 */
class WmsDataSource private constructor(
    private val meetingsDataManager: MeetingsDataManager,
) {


    private val tag: String = "ZMWmsDataSource"
    private var zuid: String = ""
    private var instanceId: String = ""
    private var token: String = ""
    private var meetingId: String = ""
    private var wmsParams: WmsParams? = null
    private var wmsClient: MeetingWms? = null

    /**
     * Stays null until onWmsConnected stores the stream id, and joinWmsNotification does nothing
     * while it is null.
     */
    private var sessionId: String? = null
    private var joinJob: Job? = null
    /**
     * Counts retries, not attempts: a request that keeps failing is sent 4 times (retryCount 0 to
     * 3), with 3 waits of 3 seconds between them.
     */
    private val maxRetryCount = 3

    /**
     * BUFFERED uses the channel's default capacity, so send suspends once that many events are
     * waiting. receiveAsFlow hands each event to exactly one collector, even if several collectors
     * are running.
     */
    private val messageChannel = Channel<MeetingEvent>(Channel.BUFFERED)
    val messageFlow: Flow<MeetingEvent> = messageChannel.receiveAsFlow()

    /**
     * Starts at NOT_CONNECTED, and only onWmsStatusReceived changes it. Because it is a StateFlow,
     * collectors see only the latest value and skip repeats of equal values.
     */
    private val statusState = MutableStateFlow(WmsStatus.NOT_CONNECTED)
    val statusFlow: StateFlow<WmsStatus>
        get() = statusState.asStateFlow()

    /**
     * The flag is read once, on the first message, and then kept for the life of this instance.
     */
    private val enabledLazy = lazy { FeatureFlags.current().isWmsEnabled }

    private val isEnabled: Boolean
        get() = enabledLazy.value

    fun getWmsId(): String? = wmsParams?.wmsId

    /**
     * This is a var because reconnect cancels it and replaces it. The SupervisorJob keeps a failed
     * child coroutine from cancelling its siblings.
     */
    private var scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    fun connect(
        identifier: String,
        meetingId: String,
        instanceId: String,
        token: String,
        wmsParams: WmsParams
    ) {
        this.meetingId = meetingId
        this.instanceId = instanceId
        this.token = token
        this.wmsParams = wmsParams
        this.zuid = identifier

        // The client is keyed by identifier, and that identifier is also kept in zuid so that
        // disconnect can dispose of the same client. Unlike reconnect, connect does not call
        // startConnectThread.
        val client = MeetingWms.getOrCreate(identifier, wmsParams)
        wmsClient = client

        client.setConnectedCallback(::onWmsConnected)
        client.setRawMessageCallback(::onWmsMessageReceived)
        client.setStatusCallback(::onWmsStatusReceived)
    }

    fun disconnect() {
        // Cancelling the scope also cancels any pending joinJob retry and any message still being
        // handled.
        scope.cancel()
        MeetingWms.disposeById(zuid)
        wmsClient = null
    }

    fun reconnect(
        identifier: String,
        meetingId: String,
        instanceId: String,
        token: String,
        wmsParams: WmsParams
    ) {
        // The old scope is cancelled first, so a join retry or message handling from the previous
        // connection cannot run against the new ids.
        scope.cancel()
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

        this.meetingId = meetingId
        this.instanceId = instanceId
        this.token = token
        this.wmsParams = wmsParams
        this.zuid = identifier

        val client = MeetingWms.getOrCreate(identifier, wmsParams)
        wmsClient = client

        client.setConnectedCallback(::onWmsConnected)
        client.setRawMessageCallback(::onWmsMessageReceived)
        client.setStatusCallback(::onWmsStatusReceived)

        // The connect thread is started only after the callbacks are in place, so the first
        // connected, status and message events reach this class.
        client.startConnectThread()
    }

    /**
     * The RTC client's WMS configuration (MeetingClient.initMeetingSession) over this meeting's session, open already: the
     * client's WMS user is connected while its chat here is active (MeetingWms.isUserIdValid), what the client sends goes
     * out on it (sendMessage), and its messages (text, WMS type) reach [onMessage] (MeetingWms' string callback).
     * registerWMSSession only takes the message callback: the ids it is given are not read (no file gives their order).
     */
    fun wmsConfiguration(onMessage: (String, Int?) -> Unit): WMSConfiguration {
        // Each lambda below reads wmsClient when it is called, not when it is created. After
        // reconnect, they use the new client, and while there is no client they do nothing
        // (isUserIdValid reports false). A null message type is passed on as 0.
        wmsClient?.setMessageCallback(onMessage)
        return WMSConfiguration(
            { _, _, _, _, _, _, _, _, callback -> wmsClient?.setMessageCallback { message, type -> callback(message, type ?: 0) } },
            { MeetingWms.disposeById(it) },
            { wmsClient?.isUserIdValid(it) == true },
            { wmsId, taskType, header, json -> wmsClient?.sendMessage(wmsId, taskType, header, json) },
            sessionId,
        ).also { configuration = it }
    }

    // The RTC client's configuration: its session id is this session's once connected.
    private var configuration: WMSConfiguration? = null

    fun stopWms() {
        // Only the connect thread is stopped. The client, its callbacks and the stored ids stay in
        // place.
        wmsClient?.stopConnectThread()
    }

    fun buildJoinRequest(
        wmsId: String,
        sessionId: String,
        meetingId: String,
        token: String
    ): JoinWmsNetworkRequest {
        // The session id is sent as the signature and the wmsId as the url.
        return JoinWmsNetworkRequest(
            wms = Wms(
                token = token,
                signature = sessionId,
                url = wmsId,
                meetingId = meetingId
            )
        )
    }

    fun joinWmsNotification(
        zuid: String,
        instanceId: String,
        wmsId: String,
        token: String,
        meetingId: String
    ) {
        // A previous join still running, including one waiting between retries, is cancelled, so
        // only the latest request keeps retrying.
        val sid = sessionId ?: return

        joinJob?.cancel()
        joinJob = scope.launch(Dispatchers.Default) {
            try {
                joinWms(zuid, instanceId, wmsId, sid, token, meetingId)
            } catch (e: Exception) {
                AnalyticsLogger.FeatureLogger.log(
                    AnalyticsLogger.LogLevel.FAILURE,
                    "WMS_STATE",
                    "Join/notification Api error: ${e.message}"
                )
            }
        }
    }

    private suspend fun joinWms(
        zuid: String,
        instanceId: String,
        wmsId: String,
        sessionId: String,
        token: String,
        meetingId: String,
        retryCount: Int = 0
    ) {
        AnalyticsLogger.FeatureLogger.log(
            AnalyticsLogger.LogLevel.START,
            "WMS_STATE",
            "Join/notification Api start"
        )
        val request = JoinWmsNotificationRequest(
            zuid = zuid,
            instanceId = instanceId,
            requestBody = buildJoinRequest(wmsId, sessionId, meetingId, token),
        )

        // Only the first emission of the use case's flow is used as the outcome of this attempt.
        val result = MeetingRoomUseCase(dataManager = meetingsDataManager).invoke(request)
            .first()

        when (result) {
            is Result2.Success -> {
                AnalyticsLogger.FeatureLogger.log(
                    AnalyticsLogger.LogLevel.INFO,
                    "WMS_STATE",
                    "Join/notification Api success"
                )
            }

            is Result2.Failure -> {
                AnalyticsLogger.FeatureLogger.log(
                    AnalyticsLogger.LogLevel.FAILURE,
                    "WMS_STATE",
                    "Join/notification Api Failed"
                )
                if (retryCount < maxRetryCount) {
                    delay(3.seconds)
                    // Recurses with the same arguments and retryCount + 1, and stops once
                    // retryCount reaches maxRetryCount. Exceptions are not retried; they end in
                    // the catch in joinWmsNotification.
                    joinWms(
                        zuid,
                        instanceId,
                        wmsId,
                        sessionId,
                        token,
                        meetingId,
                        retryCount + 1
                    )
                }
            }

        }
    }

    private fun onWmsConnected(streamId: String, wmsId: String) {
        scope.launch(Dispatchers.Default) {
            AnalyticsLogger.FeatureLogger.logEvent("WMS_RSID", "$zuid-$wmsId")
            // The session id must be set before joinWmsNotification is called, because that method
            // returns at once while sessionId is null. The configuration built earlier gets the
            // same id here.
            sessionId = streamId
            configuration?.sessionId = streamId

            wmsParams?.let {
                // The zuid comes from wmsParams, falling back to an empty string when it is null,
                // while the other ids come from the last connect or reconnect.
                joinWmsNotification(
                    zuid = it.zuid ?: "",
                    instanceId = this@WmsDataSource.instanceId,
                    wmsId = it.wmsId,
                    token = this@WmsDataSource.token,
                    meetingId = this@WmsDataSource.meetingId
                )
            }
        }
    }

    private fun checkSysId(given: JsonObject): Boolean {
        // Returns true only when the message's sysId primitive equals this meeting's instanceId. A
        // missing sysId gives false.
        return given["sysId"]?.jsonPrimitive?.content == instanceId
    }

    private fun onWmsStatusReceived(status: WmsStatus) {
        statusState.value = status
    }

    private fun onWmsMessageReceived(message: Any?) {
        scope.launch(Dispatchers.Default) {
            try {

                // The sysId filter applies only when the feature flag is on; otherwise null is
                // passed and no filter is set. Parsing errors are logged, not rethrown.
                WmsMessageParser.parseMessage(message, callback = { event ->
                    handleMessage(this, event)
                }, filterCallback = if (isEnabled) {
                    { checkSysId(it) }
                } else null)
            } catch (e: Exception) {
                AnalyticsLogger.FeatureLogger.log(
                    AnalyticsLogger.LogLevel.FAILURE,
                    "WMS_STATE",
                    "$tag: WMS message handling failed: ${e.message}"
                )
            }
        }
    }

    private fun handleMessage(
        scope: CoroutineScope,
        event: MeetingEvent
    ) {
        // Sending from a separate coroutine keeps the parser's callback from blocking while the
        // channel is full.
        scope.launch {
            messageChannel.send(event)
        }
    }

    companion object {
        @Volatile
        private var instance: WmsDataSource? = null

        fun getInstance(dataManager: MeetingsDataManager): WmsDataSource =
            instance ?: synchronized(this) {
                instance ?: WmsDataSource(dataManager).also {
                    instance = it
                }
            }

        fun disconnect() {
            // Clearing the instance means the next getInstance builds a new object with a fresh
            // scope and an empty session id.
            synchronized(this) {
                instance?.disconnect()
                instance = null
            }
        }
    }
}
