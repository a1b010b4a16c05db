/*
 * Collects client telemetry for a meeting session and posts it as JSON to a monitoring endpoint
 * whose host depends on the session id. Log events, feature-tracking entries and small stat sets
 * go through postEntry onto a single HandlerThread. There, enqueueEvent buffers them in
 * pendingData and sends a batch once 20 accumulate, and flushAsync sends whatever is buffered.
 * Larger stat sets, per-media stats from recordStats and client details skip the buffer and are
 * sent at once by sendPayload. Every upload wraps its entries with session_id, attendee_id and the
 * gateway host, and goes out as a form field through an asynchronous OkHttp call. init should run
 * before sending, so that attendeeId and gatewayName hold real values instead of their defaults.
 */
package app.util3

import android.content.pm.PackageManager
import android.os.Build
import app.audio2.SdkLogger
import app.context.AppContextHolder
import app.meeting.request.ApiRequest
import app.meeting.request.CountryDetailsResponse
import app.meeting.request.DataFetchUseCase
import app.meetings.data.MeetingsDataManager
import app.network3.Result2
import app.session.model.MeetingDetails
import app.session.model.ParticipantRole
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import app.talk.BucketCounter
import app.talk.MediaConnStats
import auth.ChatServiceProvider
import ixvatra.IxvaTra
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.security.SecureRandom

/**
 * Holds process-wide mutable state shared by every caller: attendeeId, gatewayName, the pending
 * batch and the three stats maps. Values set for one session stay visible to the next until they
 * are replaced.
 */
object MonitoringUtils {


    /**
     * Number of buffered entries that triggers a send in enqueueEvent. Adding the 20th entry
     * causes the whole buffer to be posted.
     */
    private const val BATCH_SIZE = 20
    private const val TAG = "Monitoring"
    /**
     * Assigned in the init block below. Every post to it runs on the one MonitoringLogger thread,
     * so the pendingData changes made in enqueueEvent and flushBatch never interleave.
     */
    private var handler: Handler

    // Events are batched and sent from a dedicated background thread
    init {
        // The thread must be started before its looper is read on the next lines. It starts once,
        // when the object is first used.
        val handlerThread = HandlerThread("MonitoringLogger")
        handlerThread.start()
        handler = Handler(handlerThread.looper)
    }

    /**
     * Stays "-1" until init replaces it with a value from generateRandomId. Entries queued before
     * init carry "-1".
     */
    var attendeeId = "-1"
    /**
     * Only the part after "//" is sent, as gateway_name. init overwrites this default with its
     * baseUrl.
     */
    var gatewayName = ChatServiceProvider.defaultBaseUrl()

    /**
     * Buffer of entries waiting for a batch send. It is read and replaced only inside
     * handler-posted code, in enqueueEvent and flushBatch.
     */
    private var pendingData = JSONArray()
    private var pendingNames = ArrayList<String>(8)

    /**
     * Tag strings with no logic of their own in this object. Some of them share one value, such as
     * NOT_STARTED_MEETING and NOT_STARTED, or RECONNECTING_STATUS and RECONNECTING, so comparing
     * values cannot tell those names apart.
     */
    const val MEETING_ANDROID_PRESENTER = "MEETING_ANDROID_PRESENTER"
    const val MEETING_ANDROID_PARTICIPANT = "MEETING_ANDROID_PARTICIPANT"
    const val MEETING_ANDROID_PARTICIPANT_KNOCK = "MEETING_ANDROID_PARTICIPANT_KNOCK"
    const val REQUEST_WITH_KNOCK_ID = "REQUEST_WITH_KNOCK_ID"
    const val WMS_STATUS = "WMS_STATUS"
    const val RECONNECTION_DUE_TO_WEBSOCKET_DISCONNECTION  = "RECONNECTION_DUE_TO_WEBSOCKET_DISCONNECTION"
    const val RECONNECTION_DUE_TO_IDLE_CONNECTION  = "RECONNECTION_DUE_TO_IDLE_CONNECTION"
    const val RECONNECTION_DUE_TO_STUN_SWITCH  = "RECONNECTION_DUE_TO_STUN_SWITCH"
    const val RECONNECTION_DUE_TO_NETWORK_AVAILABILTY  = "RECONNECTION_DUE_TO_NETWORK_AVAILABILTY"
    const val RECONNECTION_DUE_TO_ICE_CONN_FAILURE  = "RECONNECTION_DUE_TO_ICE_CONN_FAILURE"
    const val RECONNECTION_DUE_TO_WS_CONN_FAILURE  = "RECONNECTION_DUE_TO_WS_CONN_FAILURE"
    /**
     * The value contains a space where the name has an underscore.
     */
    const val TIME_EXCEED  = "TIME EXCEED"
    const val RECONNECTION_DUE_TO_NETWORK_SWITCH  = "RECONNECTION_DUE_TO_NETWORK_SWITCH"
    const val STUN_NOT_AVAILABLE_FORCING_TURN  = "STUN_NOT_AVAILABLE_FORCING_TURN"
    const val VALID_MEETINGKEY  = "VALID_MEETINGKEY"
    const val INVALID_MEETINGKEY  = "INVALID_MEETINGKEY"
    const val GETCONF_API_FAILED  = "GETCONF_API_FAILED"
    const val GETTOKEN_API_FAILED  = "GETTOKEN_API_FAILED"
    const val AVPARAM_API_FAILED  = "AVPARAM_API_FAILED"
    const val RECONNECTING_STATUS  = "RECONNECTING"
    const val ANDROID_PRESENTER_VIDEO  = "ANDROID_PRESENTER_VIDEO"
    const val ANDROID_PRESENTER_SS  = "ANDROID_PRESENTER_SS"
    const val ANDROID_PRESENTER_AUDIO  = "ANDROID_PRESENTER_AUDIO"
    const val ANDROID_PARTICIPANT_SS  = "ANDROID_PARTICIPANT_SS"
    const val ANDROID_PARTICIPANT_AUDIO  = "ANDROID_PARTICIPANT_AUDIO"
    const val ANDROID_PARTICIPANT_VIDEO  = "ANDROID_PARTICIPANT_VIDEO"
    const val WEBINAR_ANDROID_COORG  = "WEBINAR_ANDROID_COORG"
    const val WEBINAR_ANDROID_PARTICIPANT  = "WEBINAR_ANDROID_PARTICIPANT"
    const val UNLOCKED  = "UNLOCKED"
    const val LOCKED  = "LOCKED"
    const val WAITING  = "WAITING"
    const val ACCEPT  = "ACCEPT"
    const val REJECT  = "REJECT"
    const val HOST_MEETING_STARTED  = "HOST_MEETING_STARTED"
    const val NOT_STARTED_MEETING  = "NOT_STARTED"
    const val NOT_STARTED  = "NOT_STARTED"
    const val ENDED  = "ENDED"
    const val INVALID_MEETING_KEY  = "INVALID_MEETING_KEY"
    const val SESSION_EXPIRED  = "SESSION_EXPIRED"


    // API Success/Failure
    const val CONF_API_SUCCESS = "CONF_API_SUCCESS"
    const val CONF_API_FAILURE = "CONF_API_FAILURE"
    const val TOKEN_API_SUCCESS = "TOKEN_API_SUCCESS"
    const val TOKEN_API_FAILURE = "TOKEN_API_FAILURE"
    const val AV_PARAM_API_SUCCESS = "AV_PARAM_API_SUCCESS"
    const val AV_PARAM_API_FAILURE = "AV_PARAM_API_FAILURE"
    /**
     * Each HOST_ constant holds the same string as its plain counterpart above, so a receiver sees
     * identical values for host and non-host cases.
     */
    const val HOST_CONF_API_SUCCESS = "CONF_API_SUCCESS"
    const val HOST_CONF_API_FAILURE = "CONF_API_FAILURE"
    const val HOST_TOKEN_API_SUCCESS = "TOKEN_API_SUCCESS"
    const val HOST_TOKEN_API_FAILURE = "TOKEN_API_FAILURE"
    const val HOST_AV_PARAM_API_SUCCESS = "AV_PARAM_API_SUCCESS"
    const val HOST_AV_PARAM_API_FAILURE = "AV_PARAM_API_FAILURE"

    // Websocket

    const val WSS_INITIATED = "WSS_INITIATED"
    const val WSS_CONNECTED = "WSS_CONNECTED"
    const val WSS_DISCONNECTED = "WSS_DISCONNECTED"
    const val WSS_CONNECTION_CLOSED = "WSS_CONNECTION_CLOSED"
    const val WSS_CONNECTION_FAILED = "WSS_CONNECTION_FAILED"
    const val WSS_LOGIN_SUCCESS = "WSS_LOGIN_SUCCESS"
    const val WSS_LOGIN_FAILED = "WSS_LOGIN_FAILED"
    const val WSS_LOGIN_FAILURE = "WSS_LOGIN_FAILURE"
    /**
     * These match WSS_LOGIN_SUCCESS and WSS_LOGIN_FAILURE. WSS_CLOSED_STATE below likewise carries
     * the value "WSS_DISCONNECTED".
     */
    const val HOST_WSS_LOGIN_SUCCESS = "WSS_LOGIN_SUCCESS"
    const val HOST_WSS_LOGIN_FAILURE = "WSS_LOGIN_FAILURE"
    const val WSS_CLOSED_STATE = "WSS_DISCONNECTED"
    const val WSS_CONNECT_FAILURE = "WSS_CONNECT_FAILURE"
    const val WSS_CONNECT_SUCCESS = "WSS_CONNECT_SUCCESS"
    const val WSS_JSON_FORMAT_ISSUE = "WSS_JSON_FORMAT_ISSUE"

    // Common

    const val RTC_INITIATED = "RTC_INITIATED"
    const val AUTH_PARAM_INITIATED = "AUTH_PARAM_INITIATED"
    const val AV_PARAM_INITIATED = "AV_PARAM_INITIATED"

    // Audio

    const val AUDIO_ICE_GATHERING = "AUDIO_ICE_GATHERING"
    const val AUDIO_ICE_GATHERING_COMPLETE = "AUDIO_ICE_GATHERING_COMPLETE"
    const val AUDIO_OFFER_SENT = "AUDIO_OFFER_SENT"
    const val AUDIO_ANSWER_RECEIVED = "AUDIO_ANSWER_RECEIVED"
    const val AUDIO_GET_LOCAL_TRACK = "AUDIO_GET_LOCAL_TRACK"
    const val AUDIO_INVITE_ERROR = "AUDIO_INVITE_ERROR"
    const val AUDIO_ICE_CANDIDATES = "AUDIO_ICE_CANDIDATES"
    const val AUDIO_ICE_STATE_CONNECTED = "AUDIO_ICE_STATE_CONNECTED"
    const val AUDIO_ICE_STATE_COMPLETE = "AUDIO_ICE_STATE_COMPLETE"
    const val AUDIO_ICE_STATE_CHECKING = "AUDIO_ICE_STATE_CHECKING"
    const val AUDIO_ICE_STATE_DISCONNECTED = "AUDIO_ICE_STATE_DISCONNECTED"
    const val AUDIO_ICE_STATE_FAILED = "AUDIO_ICE_STATE_FAILED"
    const val AUDIO_ICE_STATE_CLOSED = "AUDIO_ICE_STATE_CLOSED"
    const val AUDIO_CALL_CREATED = "AUDIO_CALL_CREATED"
    const val AUDIO_GET_REMOTE_TRACK = "AUDIO_GET_REMOTE_TRACK"
    const val AUDIOPARAM_API_FAILED = "AUDIOPARAM_API_FAILED"
    const val AUDIO_PARAM_API_FAILURE = "AUDIO_PARAM_API_FAILURE"
    const val AUDIO_PARAM_API_SUCCESS = "AUDIO_PARAM_API_SUCCESS"



    // Video
    const val VIDEO_ICE_GATHERING = "VIDEO_ICE_GATHERING"
    const val VIDEO_ICE_GATHERING_COMPLETE = "VIDEO_ICE_GATHERING_COMPLETE"
    const val VIDEO_OFFER_SENT = "VIDEO_OFFER_SENT"
    const val VIDEO_ANSWER_RECEIVED = "VIDEO_ANSWER_RECEIVED"
    const val VIDEO_GET_LOCAL_TRACK = "VIDEO_GET_LOCAL_TRACK"
    const val VIDEO_INVITE_ERROR = "VIDEO_INVITE_ERROR"
    const val VIDEO_ICE_CANDIDATES = "VIDEO_ICE_CANDIDATES"
    const val VIDEO_ICE_STATE_CONNECTED = "VIDEO_ICE_STATE_CONNECTED"
    const val VIDEO_ICE_STATE_COMPLETE = "VIDEO_ICE_STATE_COMPLETE"
    const val VIDEO_ICE_STATE_CHECKING = "VIDEO_ICE_STATE_CHECKING"
    const val VIDEO_ICE_STATE_DISCONNECTED = "VIDEO_ICE_STATE_DISCONNECTED"
    const val VIDEO_ICE_STATE_FAILED = "VIDEO_ICE_STATE_FAILED"
    const val VIDEO_ICE_STATE_CLOSED = "VIDEO_ICE_STATE_CLOSED"
    const val VIDEO_CALL_CREATED = "VIDEO_CALL_CREATED"
    const val VIDEO_GET_REMOTE_TRACK = "VIDEO_GET_REMOTE_TRACK"

    // Screen share

    const val SS_OFFER_SENT = "SS_OFFER_SENT"
    const val SS_ANSWER_RECEIVED = "SS_ANSWER_RECEIVED"
    const val SS_GET_LOCAL_TRACK = "SS_GET_LOCAL_TRACK"
    const val SS_INVITE_ERROR = "SS_INVITE_ERROR"
    const val SS_ICE_CANDIDATES = "SS_ICE_CANDIDATES"

    // Permission
    const val MICROPHONE_NO_PERMISSION = "MICROPHONE_NO_PERMISSION"
    const val CAMERA_NO_PERMISSION = "CAMERA_NO_PERMISSION"

    // Device
    const val ANDROID = "ANDROID"
    const val APP_BACKGROUND = "APP_BACKGROUND"
    const val APP_FOREGROUND = "APP_FOREGROUND"
    const val ACTIVITY_CLOSED = "ACTIVITY_CLOSED"
    const val ANDROID_USER_RATING = "ANDROID_USER_RATING"

    // Video Conferencing
    const val LOG_ICE_DISCONNECTION_COUNT = "LOG_ICE_DISCONNECTION_COUNT"
    /**
     * logNetworkChange sends this as the PARAM of its log events.
     */
    const val LOG_NETWORK_CHANGE = "LOG_NETWORK_CHANGE"
    const val FORCING_TURN = "FORCING_TURN"
    const val CLIQ_DETAILS_FETCH_INITIATED = "CLIQ_DETAILS_FETCH_INITIATED"
    const val JOIN_INITIATED = "JOIN_INITIATED"
    const val PRESENTER_EXITED = "PRESENTER_EXITED"
    const val JOIN_PAGE_OPENED = "JOIN_PAGE_OPENED"
    const val RECONNECTING = "RECONNECTING"
    const val SESSION_WILL_EXPIRE = "SESSION_WILL_EXPIRE"
    const val SESSION_TIMEDOUT = "SESSION_TIMEDOUT"
    const val SESSION_EXTEND_PROTOCOL_FAILED = "SESSION_EXTEND_PROTOCOL_FAILED"
    const val SESSION_EXTENDED = "SESSION_EXTENDED"
    const val SESSION_EXTENSION_CANCELLED = "SESSION_EXTENSION_CANCELLED"
    const val SESSION_EXIT_UNHANDLED_REASON = "SESSION_EXIT_UNHANDLED_REASON"
    const val EXTEND_SESSION_PROTOCOL_SENT_TO_MS = "EXTEND_SESSION_PROTOCOL_SENT_TO_MS"
    const val ICESERVERS = "ICESERVERS"
    const val TURN_ICE_SERVERS = "TURN_ICE_SERVERS"

    /**
     * Per-media stat maps filled by recordStats. They are never cleared in this object, so every
     * send repeats all keys set by earlier calls, each with its latest value.
     */
    var audioStatsdata: HashMap<StatKey, Any> = HashMap()
    var videoStatsdata: HashMap<StatKey, Any> = HashMap()
    var screenShareStatsdata: HashMap<StatKey, Any> = HashMap()



    // Handle multiple stats in one bucket
    fun sendClientStats(sessionid: String, stats: HashMap<String, String>) {
        // Builds one CLIENT_STATS entry per map entry and sends them together right away through
        // sendPayload, without the batch queue. Any exception raised while building is reported
        // and swallowed.
        try {
            // An empty map sends nothing and makes no request.
            if (stats.isEmpty()) return

            val payload = JSONArray()
            for (entry in stats) {
                val data = JSONObject()
                data.put("MODULE", "ANDROID")

                data.put("PARAM", entry.key)
                // The data type is chosen from the key text. The four packet counters are NUMBER,
                // any key ending in "_range" (case-sensitive) is RANGE, and everything else is
                // STRING. For example, "audio_sent_packetsSent" gives NUMBER, "audio_rtt_range"
                // gives RANGE and "UserName" gives STRING.
                if (entry.key == "audio_recv_packetsLost" || entry.key == "audio_sent_packetsLost"
                    || entry.key == "audio_recv_packetsReceived" || entry.key == "audio_sent_packetsSent"){
                    data.put("DATA_TYPE", "NUMBER")
                }  else if (entry.key.endsWith("_range")){
                    data.put("DATA_TYPE", "RANGE")
                }else{
                    data.put("DATA_TYPE", "STRING")
                }
                // VALUE is always put as the map's string, even for entries typed NUMBER.
                data.put("VALUE", entry.value)

                data.put("TYPE", MessageType.CLIENT_STATS)
                // The timestamp is taken per entry as it is built, not once for the whole call.
                data.put("TIME", System.currentTimeMillis())
                payload.put(data)
            }

            // Sends with the attendeeId current at this moment. The session id is whatever the
            // caller passes; ClientInfoCollector, for example, passes the meeting key.
            sendPayload(payload,sessionid,attendeeId)
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorReporter.reportException(e)
        }
    }

    /**
     * Should run before events are sent. It sets the gateway used for gateway_name and gives this
     * client a new random attendeeId, replacing any earlier one, rotated suffix included.
     */
    fun init(baseUrl: String) {
        this.gatewayName = baseUrl
        this.attendeeId = createAttendeeId()
    }

    fun generateRandomId(): String {
        val random = SecureRandom()
        // nextInt yields 0 to 9999999. padStart and toInt cancel each other, so leading zeros are
        // not kept: 42 becomes "0000042", then 42, then "42". The id has 1 to 7 digits.
        return random.nextInt(10000000).toString().padStart(7, '0').toInt().toString()
    }

    /**
     * Keeps the text before the first "__" and appends the current millis, so repeated calls
     * replace the suffix instead of stacking it. For example, "123" becomes "123__<millis>", and
     * "123__<old>" becomes "123__<new millis>".
     */
    private fun rotateAttendeeId() {
        val timestamp = System.currentTimeMillis()
        val base = if ("__" in attendeeId) attendeeId.substringBefore("__") else attendeeId
        attendeeId = "${base}__$timestamp"
    }

    /**
     * Values for the TYPE field. CLIENT_STATS and TRACK_FEATURE are put into the JSON as enum
     * values, while logEvent writes the literal string "LOG_EVENT".
     */
    enum class MessageType {
        CLIENT_STATS,
        TRACK_FEATURE,
        LOG_EVENT
    }

    /**
     * Routes by size. More than five entries go out at once as one payload. Five or fewer are
     * queued one by one, so 6 stats make one POST, while 3 stats become 3 entries in pendingData,
     * sent with a later batch or flush.
     */
    fun sendStats(statsMap: HashMap<StatKey, Any>,sessionId: String) {

        if(statsMap.size > 5){
            sendPayload(toJsonArray(statsMap),sessionId, attendeeId)
        } else {
            for ((key, value) in statsMap) {
                val statJson = buildClientStat(key, value)
                // The gateway argument matters only when it is null; in that case postEntry first
                // clears the session in IxvaTra.
                postEntry(statJson, sessionId, attendeeId, gatewayName)
            }
        }


    }

    /**
     * Array order follows HashMap iteration, not the order in which keys were inserted.
     */
    private fun toJsonArray(stats: HashMap<StatKey, Any>): JSONArray {
        val payload = JSONArray()
        for ((key, value) in stats) {
            payload.put(buildClientStat(key, value))
        }
        return payload
    }

    /**
     * DATA_TYPE comes from the key's type, not from the name text as in sendClientStats. A
     * BucketCounter value is sent as its json; any other value is sent as its toString() text.
     */
    private fun buildClientStat(key: StatKey, value: Any): JSONObject {
        Log.d(TAG,"ClientStats: $key = $value")
        return JSONObject().apply {
            put("MODULE", "ANDROID")
            put("PARAM", key.name)
            put("DATA_TYPE", key.type.name)
            put("VALUE", if (value is BucketCounter) value.json else value.toString())
            put("TYPE", MessageType.CLIENT_STATS)
            put("TIME", System.currentTimeMillis())
        }
    }

    /**
     * Sends an already-built array immediately, without touching pendingData. An empty array or
     * empty session id returns silently. The request is handed to OkHttp's queue, so this returns
     * without waiting for the network.
     */
    private fun sendPayload(stats: JSONArray, sessionid: String, attendeeId: String?) {
        if (stats.length() == 0) return

        try {
            if (sessionid.isNullOrEmpty()) return

            val finalPayload = JSONObject().apply {
                put("session_id", sessionid)
                put("attendee_id", attendeeId)
                put("data", stats)
                put("gateway_name", gatewayName.substringAfter("//"))
            }

            // The endpoint is built by putting IxvaTra.domainFor(sessionid) into the %s slot of
            // URL_FORMAT, so the target host can differ between sessions.
            val url = String.format(EventNames.URL_FORMAT, IxvaTra.domainFor(sessionid))

            // The response is only logged. A failure reaches ErrorReporter through
            // ResponseCallback, and nothing is retried.
            postJson(url, finalPayload.toString()) { response ->
                Log.d("sendrequest2", response.toString())
            }
        } catch (e: Exception) {
            ErrorReporter.reportException(e)
        }
    }

    // Returns a new attendeeId
    private fun createAttendeeId(): String = generateRandomId()



    /**
     * Queues one entry onto the logger thread. The attendeeId argument is fixed now, so an id
     * change after this call does not affect entries already posted.
     */
    private fun postEntry(json: JSONObject, sessionid: String, attendeeId: String, gateway: String?) {
        if (gateway == null) {
            IxvaTra.clearSession(sessionid)
        }
        handler.post {
            enqueueEvent(json, sessionid, attendeeId)
        }
    }

    /**
     * The response text is accepted but not used; only the completion signal is passed on.
     */
    private fun invokeCallback(onComplete: (() -> Unit)?,response: String?){
        onComplete?.invoke()
    }


    /**
     * Captures attendeeId on the calling thread, then runs flushBatch on the logger thread.
     * Because the handler runs posts in order, every entry posted before this call is already in
     * the buffer when the flush runs.
     */
    fun flushAsync(sessionId: String, onComplete: (() -> Unit)? = null) {
        if (gatewayName == null) return
        val capturedAttendeeId = attendeeId
        handler.post { flushBatch(sessionId, capturedAttendeeId, onComplete) }
    }

    /**
     * Sends every buffered entry as one payload, whether or not BATCH_SIZE has been reached.
     */
    private fun flushBatch(sessionid: String?, attendeeId: String?, onComplete: (() -> Unit)?) {
        try {
            if (!pendingNames.isEmpty()) pendingNames.clear()
            // With nothing buffered or no session id, this returns before sending and onComplete
            // is never called. In the no-session case the entries stay buffered for a later flush.
            if (pendingData.length() == 0 || sessionid.isNullOrEmpty()) return
            // The buffer is swapped for a fresh array before the request, so entries enqueued
            // while the POST is in flight start the next batch.
            val payloadToSend = pendingData
            pendingData = JSONArray()
            val body = JSONObject().apply {
                put("session_id", sessionid)
                put("attendee_id", attendeeId)
                put("data", payloadToSend)
                put("gateway_name", gatewayName.substringAfter("//"))
            }



            val url = String.format(EventNames.URL_FORMAT, IxvaTra.domainFor(sessionid))



            // onComplete runs on OkHttp's callback thread after either a response or a failure,
            // not on the logger thread.
            postJson(url, body.toString()) { response ->
                invokeCallback(onComplete, response)
            }

        } catch (e: Exception) {
            ErrorReporter.reportException(e)
        }
    }

    /**
     * Runs only on the logger thread. It appends the entry and, once the buffer holds BATCH_SIZE
     * entries, posts them. Unlike flushBatch, it builds the copy in reverse order, so the newest
     * entry comes first in data.
     */
    private fun enqueueEvent(eventData: JSONObject, sessionid: String, attendeeId: String) {
        pendingData.put(eventData)
        if (pendingData.length() >= BATCH_SIZE) {
            val payload = JSONArray().apply {
                // The index walks from length-1 down to 0, so with 20 entries the array receives
                // entries 19, 18, down to 0.
                for (i in pendingData.length() - 1 downTo 0) {
                    put(pendingData.get(i))
                }
            }
            // The buffer is reset before the session check, so with an empty session id these
            // entries are dropped, not kept.
            pendingData = JSONArray()
        try {
            if (sessionid.isNullOrEmpty()) return

            val finalPayload = JSONObject().apply {
                put("session_id", sessionid)
                put("attendee_id", attendeeId)
                put("data", payload)
                put("gateway_name", gatewayName.substringAfter("//"))
            }

            val url = String.format(EventNames.URL_FORMAT, IxvaTra.domainFor(sessionid))



            postJson(url, finalPayload.toString()) { response ->
                Log.d("sendrequest2", response.toString())
            }
        } catch (e: Exception) {
            ErrorReporter.reportException(e)
        }
        }
    }

    /**
     * Sends the JSON text as the single form field "mdata" of a url-encoded POST, using the shared
     * MeetingApiUtils.httpClient. enqueue returns at once, and the outcome arrives through
     * ResponseCallback.
     */
    private fun postJson(
        url: String,
        body: String,
        onComplete: (String?) -> Unit
    ) {
        val requestBody = FormBody.Builder().add("mdata", body).build()
        val request = Request.Builder().url(url).post(requestBody).build()

        MeetingApiUtils.httpClient.newCall(request).enqueue(ResponseCallback(onComplete))
    }

    /**
     * Turns OkHttp's two outcomes into one callback. An IOException is reported and passes null.
     * Any HTTP response, including error statuses, passes its body text, or null when there is no
     * body.
     */
    class ResponseCallback(private val onComplete: (String?) -> Unit) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            ErrorReporter.reportException(e)
            onComplete(null)
        }

        override fun onResponse(call: Call, response: Response) {
            onComplete(response.body?.string())
        }
    }

    /**
     * Sends the given map at once as a single payload through toJsonArray and sendPayload.
     */
    fun sendStatsMap(
        sessionType: String,
        sessionId: String,
        stats: HashMap<StatKey, Any>
    ) {
        sendPayload(toJsonArray(stats),sessionId, attendeeId)

    }
    /**
     * Copies fields of MediaConnStats into the map for the given media type, then sends that whole
     * map at once. A sessionType other than "audio", "ss" or "video" matches no branch and sends
     * nothing.
     */
    fun recordStats(
        sessionType: String,
        sessionId: String,
        stats: MediaConnStats
    ) {
        when (sessionType) {

            "audio" -> {

                // Download Stats


                audioStatsdata[StatKey.AUDIO_RECV_PACKETSRECEIVED] = stats.downloadStats.packetsTransmitted
                audioStatsdata[StatKey.AUDIO_RECV_PACKETSLOST] = stats.downloadStats.packetsLost
                // The loss-percent ranges are stored as their json form. The other range fields
                // are stored as they are and converted later in buildClientStat, through the
                // BucketCounter or toString path.
                audioStatsdata[StatKey.AUDIO_RECV_PACKETSLOST_RANGE] = stats.downloadStats.lossPercentRanges.json
                audioStatsdata[StatKey.AUDIO_RECV_GOOGJITTERRECEIVED_RANGE] = stats.downloadStats.packetCountRanges
                audioStatsdata[StatKey.AUDIO_RECV_GOOGJITTERBUFFERMS_RANGE] = stats.uploadRanges
                audioStatsdata[StatKey.AUDIO_RECV_GOOGPREFERREDJITTERBUFFERMS_RANGE] = stats.downloadRanges

                // Upload Stats

                audioStatsdata[StatKey.AUDIO_SENT_PACKETSSENT] = stats.uploadStats.packetsTransmitted
                audioStatsdata[StatKey.AUDIO_SENT_PACKETSLOST] = stats.uploadStats.packetsLost
                audioStatsdata[StatKey.AUDIO_SENT_PACKETSLOST_RANGE] = stats.uploadStats.lossPercentRanges.json
                audioStatsdata[StatKey.AUDIO_SENT_GOOGJITTERRECEIVED_RANGE] = stats.uploadStats.packetCountRanges
                audioStatsdata[StatKey.AUDIO_SENT_AUDIO_LEVEL_RANGE] = stats.bitrateRanges


                // Common
                audioStatsdata[StatKey.AUDIO_GOOGRTT_RANGE] = stats.rttRanges

                // Sends every key in audioStatsdata, including keys left over from earlier calls.
                sendPayload(toJsonArray(audioStatsdata), sessionId, attendeeId)


            }

            "ss" -> {


                screenShareStatsdata[StatKey.SS_SENT_PACKETSSENT] = stats.uploadStats.packetsTransmitted
                screenShareStatsdata[StatKey.SS_SENT_PACKETSLOST] = stats.uploadStats.packetsLost
                screenShareStatsdata[StatKey.SS_SENT_PACKETSLOST_RANGE] =  stats.uploadStats.lossPercentRanges.json
                screenShareStatsdata[StatKey.SS_SENT_FRAMES_SENT] = stats.videoStats.framesSent
                screenShareStatsdata[StatKey.SS_SENT_FRAMES_ENCODED] = stats.videoStats.framesEncoded
                screenShareStatsdata[StatKey.SS_SENT_KEY_FRAMES_ENCODED] = stats.videoStats.keyFramesEncoded
                screenShareStatsdata[StatKey.SS_GOOGRTT_RANGE] = stats.rttRanges

                // Keys from earlier screen-share calls are resent together with the ones just
                // written.
                sendPayload(toJsonArray(screenShareStatsdata), sessionId, attendeeId)


            }

            "video" -> {


                // Download Stats


                videoStatsdata[StatKey.VIDEO_RECV_PACKETSRECEIVED] = stats.downloadStats.packetsTransmitted
                videoStatsdata[StatKey.VIDEO_RECV_PACKETSLOST] = stats.downloadStats.packetsLost
                videoStatsdata[StatKey.VIDEO_RECV_PACKETSLOST_RANGE] = stats.downloadStats.lossPercentRanges.json
                videoStatsdata[StatKey.VIDEO_RECV_GOOGJITTERBUFFERMS_RANGE] = stats.uploadRanges
                videoStatsdata[StatKey.VIDEO_RECV_FRAMES_RECEIVED] = stats.videoStats.framesReceived
                videoStatsdata[StatKey.VIDEO_RECV_FRAMES_DECODED] = stats.videoStats.framesDecoded
                videoStatsdata[StatKey.VIDEO_RECV_KEY_FRAMES_DECODED] = stats.videoStats.keyFramesDecoded
                videoStatsdata[StatKey.VIDEO_RECV_FRAMES_DROPPED] = stats.videoStats.framesDropped
                videoStatsdata[StatKey.VIDEO_RECV_FREEZE_COUNT] = stats.videoStats.freezeCount
                videoStatsdata[StatKey.VIDEO_RECV_PAUSE_COUNT] = stats.videoStats.pauseCount
                // Stored as Int through toInt(). For a floating value such as 2.9, this gives 2.
                videoStatsdata[StatKey.VIDEO_RECV_TOTAL_FREEZE_DURATION] = stats.videoStats.totalFreezesDuration.toInt()
                videoStatsdata[StatKey.VIDEO_RECV_TOTAL_PAUSE_DURATION] = stats.videoStats.totalPausesDuration.toInt()
                val totalFramesDuration = stats.videoStats.totalFramesDuration
                // The key is updated only when a value is present. Otherwise any value from an
                // earlier call stays in the map and is sent again.
                if(totalFramesDuration != null) {
                    videoStatsdata[StatKey.VIDEO_RECV_TOTAL_FRAMES_DURATION] = totalFramesDuration.toInt()
                }

                // Upload Stats

                videoStatsdata[StatKey.VIDEO_SENT_PACKETSSENT] = stats.uploadStats.packetsTransmitted
                videoStatsdata[StatKey.VIDEO_SENT_PACKETSLOST] = stats.uploadStats.packetsLost
                videoStatsdata[StatKey.VIDEO_SENT_PACKETSLOST_RANGE] = stats.uploadStats.lossPercentRanges.json
                videoStatsdata[StatKey.VIDEO_SENT_FRAMES_SENT] = stats.videoStats.framesSent
                videoStatsdata[StatKey.VIDEO_SENT_FRAMES_ENCODED] = stats.videoStats.framesEncoded
                videoStatsdata[StatKey.VIDEO_SENT_KEY_FRAMES_ENCODED] = stats.videoStats.keyFramesEncoded


                // Common

                videoStatsdata[StatKey.VIDEO_GOOGRTT_RANGE] = stats.rttRanges

                // As in the other branches, the payload goes straight to sendPayload and not
                // through the batch queue.
                sendPayload(toJsonArray(videoStatsdata), sessionId, attendeeId)
            }
        }
    }

    /**
     * Holds more event tags along with the endpoint template URL_FORMAT. Apart from URL_FORMAT,
     * VALIDATE_WEBSOCKET_AND_AV_KEY is the only value here spelled differently from its name.
     */
    class EventNames {
        companion object {
            const val IS_WORKDRIVE_MATERIAL = "IS_WORKDRIVE_MATERIAL"
            const val WMS_CONNECTED = "WMS_CONNECTED"
            const val WMS_MS_PARAM = "WMS_MS_PARAM"
            const val RECEIVED_STUN_SERVERS = "RECEIVED_STUN_SERVERS"
            const val RECEIVED_TURN_SERVERS = "RECEIVED_TURN_SERVERS"
            const val CONSERVE_BANDWIDTH = "CONSERVE_BANDWIDTH"
            const val ENABLED_ALLOW_TO_TALK = "ENABLED_ALLOW_TO_TALK"
            const val DISABLED_ALLOW_TO_TALK = "DISABLED_ALLOW_TO_TALK"
            /**
             * sendPayload, flushBatch and enqueueEvent fill the single %s with the domain that
             * IxvaTra.domainFor returns for the session id.
             */
            const val URL_FORMAT = "https://meeting-monitor.%s/sendDataToMonitoring"

            const val ENABLED_ALLOW_TO_TALK_WITH_VIDEO = "ENABLED_ALLOW_TO_TALK_WITH_VIDEO"
            const val DISABLED_ALLOW_TO_TALK_WITH_VIDEO = "DISABLED_ALLOW_TO_TALK_WITH_VIDEO"


            const val MIC_MUTE_ACTION = "MIC_MUTE_ACTION"
            const val MIC_UNMUTE_ACTION = "MIC_UNMUTE_ACTION"
            const val CAMERA_MUTE_ACTION = "CAMERA_MUTE_ACTION"
            const val CAMERA_UNMUTE_ACTION = "CAMERA_UNMUTE_ACTION"
            const val JOINED_AS_PARTICIPANT = "JOINED_AS_PARTICIPANT"
            const val JOINED_AS_CO_ORGANIZER = "JOINED_AS_CO_ORGANIZER"
            const val CAN_ENABLE_AUDIO_AND_SS_PREFERENCES = "CAN_ENABLE_AUDIO_AND_SS_PREFERENCES"
            const val EXITED_PICTURE_IN_PICTURE_MODE = "EXITED_PICTURE_IN_PICTURE_MODE"
            const val ENTERED_PICTURE_IN_PICTURE_MODE = "ENTERED_PICTURE_IN_PICTURE_MODE"
            const val QUESTION_RAISED_BY_PARTICIPANT = "QUESTION_RAISED_BY_PARTICIPANT"
            const val ANSWER_RECEIVED_FOR_RAISED_QUESTION = "ANSWER_RECEIVED_FOR_RAISED_QUESTION"
            const val VOLUME_CHANGE_LISTENER = "VOLUME_CHANGE_LISTENER"
            const val REQUESTING_SS_ACCESS = "REQUESTING_SS_ACCESS"
            const val REQUESTING_ANDROID_SCREENCAST_PERMISSION = "REQUESTING_ANDROID_SCREENCAST_PERMISSION"
            const val ANDROID_SCREENCAST_PERMISSION_GRANTED = "ANDROID_SCREENCAST_PERMISSION_GRANTED"
            const val ANDROID_SCREENCAST_PERMISSION_DENIED = "ANDROID_SCREENCAST_PERMISSION_DENIED"
            const val SS_REQUEST = "SS_REQUEST"
            const val SS_STARTED = "SS_STARTED"
            const val SS_STOPPED = "SS_STOPPED"
            const val SS_VIEW_ADDED = "SS_VIEW_ADDED"
            const val DEVICE_NETWORK_TYPE = "DEVICE_NETWORK_TYPE"
            const val SIGNAL_STRENGTH = "SIGNAL_STRENGTH"
            const val NETWORK_CAPABILITIES = "NETWORK_CAPABILITIES"
            const val AUDIO_DEVICE_CHANGED = "AUDIO_DEVICE_CHANGED"
            const val CLIQ_ACTION_API = "CLIQ_ACTION_API"
            const val CLIQ_ACTION_API_SUCCESS = "CLIQ_ACTION_API_SUCCESS"
            const val CLIQ_ACTION_API_FAILURE = "CLIQ_ACTION_API_FAILURE"
            const val CLIQ_GUEST_API = "CLIQ_GUEST_API"
            const val CLIQ_JOIN_API_SUCCESS = "CLIQ_JOIN_API_SUCCESS"
            const val CLIQ_JOIN_API_FAILURE = "CLIQ_JOIN_API_FAILURE"
            const val CLIQ_ENTITY_JOINED = "CLIQ_ENTITY_JOINED"
            const val RECORDING_CONSENT_SHOWN = "RECORDING_CONSENT_SHOWN"
            const val RECORDING_TOKEN_CHANGED_ERROR = "RECORDING_TOKEN_CHANGED_ERROR"
            const val RECORDING_CONSENT_CLICKED = "RECORDING_CONSENT_CLICKED"
            const val RECORDING_CONSENT_ACCEPTED = "RECORDING_CONSENT_ACCEPTED"
            const val RECORDING_CONSENT_REJECTED = "RECORDING_CONSENT_REJECTED"
            const val SESSION_RECORDING_STARTED = "SESSION_RECORDING_STARTED"
            const val SESSION_RECORDING_STOPPED = "SESSION_RECORDING_STOPPED"
            const val APP_CRASHED = "APP_CRASHED"
            const val REMB_VIDEO_ACTIONS = "REMB_VIDEO_ACTIONS"
            const val REMB_AUDIO_ACTIONS = "REMB_AUDIO_ACTIONS"
            const val REMB_SS_ACTIONS = "REMB_SS_ACTIONS"
            const val REMB_BR_ACTIONS = "REMB_BR_ACTIONS"
            const val MEDIA_CONTROLS_STATUS = "MEDIA_CONTROLS_STATUS"
            const val INIT_MEETING_TIMELINE = "INIT_MEETING_TIMELINE"
            const val WSS_LOGGED_IN = "WSS_LOGGED_IN"
            const val ACTIVE_SPEAKER_CHANGED = "ACTIVE_SPEAKER_CHANGED"
            const val SECONDARY_SERVER_DETAILS = "SECONDARY_SERVER_DETAILS"
            const val VALIDATE_WEBSOCKET_AND_AV_KEY = "validateWebsocketAndAV"
            const val WEBINAR_REDIRECTING_TO_CUSTOM_PAGE = "WEBINAR_REDIRECTING_TO_CUSTOM_PAGE"

            const val PLAYER_ERROR = "PLAYER_ERROR"
            const val OUTGOING_SS_STOPPED = "OUTGOING_SS_STOPPED"
            const val ACTIVITY_CONFIGURATION_CHANGED = "ACTIVITY_CONFIGURATION_CHANGED"
            const val SESSION_RECORDING_ERROR = "SESSION_RECORDING_ERROR"
            const val SESSION_RECORDING_PAUSED = "SESSION_RECORDING_PAUSED"
            const val SESSION_RECORDING_RESUMED = "SESSION_RECORDING_RESUMED"
            const val SESSION_RECORDING_START_RECEIVED = "SESSION_RECORDING_START_RECEIVED"
            const val WEBINAR_PARTICIPANT_EXIT_CLICKED = "WEBINAR_PARTICIPANT_EXIT_CLICKED"
            const val DIRECT_UNMUTE_TO_PARTICIPANT = "DIRECT_UNMUTE_TO_PARTICIPANT"
            const val START_RECORDING_BUTTON_TAPPED = "START_RECORDING_BUTTON_TAPPED"
            const val SHARE_MATERIAL_STARTED = "SHARE_MATERIAL_STARTED"
            const val SHARE_MATERIAL_STOPPED = "SHARE_MATERIAL_STOPPED"
            const val SHARE_MATERIAL_PAUSED = "SHARE_MATERIAL_PAUSED"
            const val SHARE_MATERIAL_RESUMED = "SHARE_MATERIAL_RESUMED"
            const val SHARE_MATERIAL_UPDATED = "SHARE_MATERIAL_UPDATED"
            const val SHARE_MATERIAL_DOWNLOAD_FAILED = "SHARE_MATERIAL_DOWNLOAD_FAILED"
            const val NO_NETWORK_DURING_SHARE_MATERIAL_DOWNLOAD = "NO_NETWORK_DURING_SHARE_MATERIAL_DOWNLOAD"
            const val SHARE_MATERIAL_DOWNLOAD_SUCCESS = "SHARE_MATERIAL_DOWNLOAD_SUCCESS"
            const val PDF_RENDERING_FAILED = "PDF_RENDERING_FAILED"
            const val MATERIAL_ALREADY_EXISTS = "MATERIAL_ALREADY_EXISTS"
            const val SS_ORIENTATION_CHANGE = "SS_ORIENTATION_CHANGE"
            const val PERMISSIONS_STATUS = "PERMISSIONS_STATUS"

            const val WEBINAR_END_FOR_ALL = "WEBINAR_END_FOR_ALL"
            const val LEAVE_WEBINAR = "LEAVE_WEBINAR"
            const val WEBINAR_SWITCHED_FRAGMENT = "WEBINAR_SWITCHED_FRAGMENT"
            const val WS_LOGIN_FAILURE = "WS_LOGIN_FAILURE"
            const val WEBSOCKET_RECONNECTING = "WEBSOCKET_RECONNECTING"
            const val RETRYING_WMS = "RETRYING_WMS"

            const val FETCH_SS = "FETCH_SS"
            const val AV_RECONNECTION = "AV_RECONNECTION"

            const val RECEIVED_REQUEST_TO_UNMUTE = "RECEIVED_REQUEST_TO_UNMUTE"
            const val SEND_REQUEST_TO_UNMUTE = "SEND_REQUEST_TO_UNMUTE"
            const val SEND_REQUEST_TO_UNMUTE_ALL = "SEND_REQUEST_TO_UNMUTE_ALL"
            const val SEND_MUTE_ALL = "SEND_MUTE_ALL"
            const val POLL_RESULT_VIEW = "POLL_RESULT_VIEW"
            const val POLL_ANSWER_SUBMIT = "POLL_ANSWER_SUBMIT"
            const val POLL_ANSWER_UPDATE = "POLL_ANSWER_UPDATE"
            const val SHOW_QUESTION_TO_ALL = "SHOW_QUESTION_TO_ALL"
            const val WEBINAR_CHAT = "WEBINAR_CHAT"
            const val MEETING_LOCK_STATUS = "MEETING_LOCK_STATUS"
            const val PEX_STATUS = "PEX_STATUS"
            const val PPT_LOADED_SUCCESSFULLY = "PPT_LOADED_SUCCESSFULLY"
            const val PPT_LOADING_FAILED = "PPT_LOADING_FAILED"
            const val ANONYMOUS_QA_ENABLED = "ANONYMOUS_QA_ENABLED"
            const val DAIL_IN_NUMBER_CLICKED = "DAIL_IN_NUMBER_CLICKED"

            const val VIDEO_CONFERENCE_ENABLED = "VIDEO_CONFERENCE_ENABLED"
            const val NEW_POLL_STARTED = "NEW_POLL_STARTED"
            const val NEW_POLL_ADDED = "NEW_POLL_ADDED"
            const val VIDEO_SHARE_MATERIAL_TYPE = "VIDEO_SHARE_MATERIAL_TYPE"
            const val PDF_SHARE_MATERIAL_TYPE = "PDF_SHARE_MATERIAL_TYPE"
            const val APP_PROCESS_MEMORY_INFO = "APP_PROCESS_MEMORY_INFO"
            const val BATTERY_INFORMATION = "BATTERY_INFORMATION"
            const val MEMORY_INFORMATION = "MEMORY_INFORMATION"
            const val CONFIG_CLIQ = "CONFIG_CLIQ"
            const val WEBINAR_RAISED_HAND = "WEBINAR_RAISED_HAND"
            const val WEBINAR_LOWERED_HAND = "WEBINAR_LOWERED_HAND"
        }
    }


    /**
     * logEvent writes its name into SEVERITY. Stat and feature entries carry no severity field.
     */
    enum class Severity {
        INFO,
        CRITICAL
    }

    /**
     * Builds a LOG_EVENT entry and queues it through postEntry. It is sent only with the batch
     * that reaches 20 entries or on flushAsync. Errors while building it are reported and
     * swallowed.
     */
    fun logEvent(sessionId: String,param: String, value: String, severity: Severity = Severity.INFO) {
        try {
            val data = JSONObject().apply {
                put("MODULE", "ANDROID")
                put("SEVERITY", severity.name)
                put("PARAM", param)
                put("VALUE", value)
                put("TYPE", "LOG_EVENT")
                put("TIME", System.currentTimeMillis())
            }
            Log.d(TAG,"Event: $param - $value")
            postEntry(data, sessionId, attendeeId, gatewayName)
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorReporter.reportException(e)
        }
    }

    /**
     * Shorthand for logEvent with param LOG_NETWORK_CHANGE at INFO severity.
     */
    fun logNetworkChange(sessionId: String,message: String) {
        logEvent(sessionId,LOG_NETWORK_CHANGE, message)
    }

    /**
     * Queues a TRACK_FEATURE entry whose STATUS is the FeatureStage name. isReconnect appends
     * "_RECONNECT" to NAME, so "AUDIO" becomes "AUDIO_RECONNECT", while ID, STAGE and MSG stay as
     * given.
     */
    fun logFeature(
        featureName: String,
        featureStage: FeatureStage,
        featureId: String,
        stage: String,
        message: String,
        sessionId :String,
        isReconnect: Boolean
    ) {
        try {
            val data = JSONObject().apply {
                put("MODULE", "ANDROID")
                if(!isReconnect) {
                    put("NAME", featureName)
                } else {
                    put("NAME", "${featureName}_RECONNECT")
                }
                put("STATUS", featureStage.name)
                put("ID", featureId)
                put("STAGE", stage)
                put("MSG", message)
                put("TYPE", MessageType.TRACK_FEATURE)
                put("TIME", System.currentTimeMillis())

            }
            Log.d(TAG,"Feature: $featureName - $stage - $message")
            postEntry(data,sessionId, attendeeId, gatewayName)
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorReporter.reportException(e)
        }
    }

    /**
     * logFeature writes its name into the STATUS field.
     */
    enum class FeatureStage {
        START,
        INFO,
        SUCCESS,
        FAILURE,
        CANCELLED
    }

    /**
     * Written from inside the coroutine that sendClientInfo launches, on a Default-dispatcher
     * thread rather than the caller's.
     */
    private var participantRole: ParticipantRole? = null

    // SEND CLIENT INFORMATION TO FD SERVER
    fun sendClientInfo(
        meetingKey: String,
        meetingData: MeetingDetails,
        userName: String?,
        dataManager: MeetingsDataManager,
        role: ParticipantRole
    ) {
        // Launches on a new scope with Dispatchers.Default, so the call returns at once. The role
        // is stored and the country lookup runs in the background. ClientInfoCollector handles its
        // results, and only a Success emission leads to a send.
        CoroutineScope(Dispatchers.Default).launch {
            this@MonitoringUtils.participantRole = role
            val countryDetailsUseCase = DataFetchUseCase(dataManager)
            // Collection lasts until the use case's flow completes. Each Success it emits triggers
            // another client-info send.
            countryDetailsUseCase(ApiRequest(meetingKey))
                .collect(
                    ClientInfoCollector(
                        userName = userName,
                        meetingDetails = meetingData
                    )
                )
        }
    }

    // GET THE APP VERSION
    fun getAppVersion(): String {
        // Returns "N/A" when versionName is null, and "0.0" when the package lookup throws
        // NameNotFoundException.
        return try {
            val pInfo = AppContextHolder.applicationContext.packageManager.getPackageInfo(
                AppContextHolder.applicationContext.packageName, 0
            )
            pInfo.versionName ?: "N/A"
        } catch (ex: PackageManager.NameNotFoundException) {
            ex.printStackTrace()
            return "0.0"
        }
    }

    // GET THE OS VERSION
    fun getOsVersion(): String {
        // The user-visible Android release string, such as "14".
        return Build.VERSION.RELEASE
    }

    // COLLECTS COUNTRY DETAILS AND SENDS THE CLIENT INFORMATION
    private class ClientInfoCollector(
        private val userName: String?,
        private val meetingDetails: MeetingDetails
    ) : FlowCollector<Result2<CountryDetailsResponse>> {

        /**
         * Only Result2.Success builds client info; any other result is ignored. The map is sent
         * through sendClientStats with the meeting key as the session id. No key here matches
         * NUMBER or ends in "_range", so every field goes out as STRING.
         */
        override suspend fun emit(result: Result2<CountryDetailsResponse>) {
            when (result) {
                is Result2.Success -> {
                    val response = result.response
                    val responseData = response.countryDetails
                    // Combined as "country - region" and used only in the log line below.
                    val region = "${responseData.country} - ${responseData.region}"
                    val remoteip = responseData.ipAddress
                    SdkLogger.log("getCountryDetails", "region $region remoteip $remoteip")
                    val client = HashMap<String, String>().apply {
                        // Missing values fall back to defaults: a null userName is sent as
                        // "Guest", and a missing params role as "participant".
                        this["UserName"] = userName ?: "Guest"
                        this["Role"] = meetingDetails.params?.role ?: "participant"
                        this["BrowserVersion"] = getAppVersion()
                        this["BrowserName"] = "App"
                        this["OsVersion"] = getOsVersion()
                        this["OsName"] = "Android"
                        this["DEVICE_MANUFACTURER"] = Build.MANUFACTURER
                        this["DEVICE_MODEL"] = Build.MODEL
                        // The language tag of the first configured locale, such as "en-US".
                        this["DEVICE_LANGUAGE"] = AppContextHolder.applicationContext.resources.configuration.locales[0].toLanguageTag()
                        this["Region"] = responseData.region
                        this["Country"] = responseData.country
                        this["remoteIp"] = remoteip
                        // When params, clientId or wsUrl is null, this emit returns before any
                        // client info is sent.
                        this["Cliend_Id"] = meetingDetails.params?.clientid ?: return
                        this["Token"] = meetingDetails.token
                        this["Media_server"] = meetingDetails.params?.wsUrl ?: return
                        // BASE_URL is added only when the gateway does not start with the prefix
                        // checked here.
                        if (!gatewayName.startsWith("https://meeting.example")) {
                            this["BASE_URL"] = gatewayName
                        }
                    }

                    // Because the meeting key is the session id, it also picks the monitoring host
                    // through IxvaTra.domainFor in sendPayload.
                    sendClientStats(meetingDetails.meetingKey, client)
                }

                else -> {}
            }
        }
    }
}
