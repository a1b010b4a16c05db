/*
 * Collects monitoring data for a meeting session (feature stages, log events, per-stream media
 * statistics, data usage and bitrate actions), turns each item into a JSON record stamped with
 * MODULE, TYPE and TIME, and hands those records to AnalyticsLogger. Events from logEvent,
 * reportFeature and small stats maps go through postEvent onto one background handler thread,
 * where enqueueEvent adds them to pendingLogs and sends a batch once ten are waiting. Bitrate
 * actions build up in rembQueue on that same thread. flushSessionEvents sends whatever remains in
 * both queues. Larger stats maps from sendStatsEntries, per-stream stats from reportTrackStats and
 * data usage skip the queue and are sent at once on the caller's thread. The object's own random
 * sessionId travels with every send as the meetingKey/attendee_id, apart from the sessionId
 * argument each caller passes, which fills the clientId/session_id slot.
 */
package app.monitoring

import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import app.audio2.SdkLogger
import app.common.appContext
import app.meeting.api.AnalyticsLogger
import app.meeting.api.MeetingUrls
import app.meeting.request.ContactUseCase
import app.meeting.request.CountryDetailsResponse
import app.meeting.request.DataFetchUseCase
import app.meeting.request.MeetingKeyRequest
import app.meetings.data.MeetingsDataManager
import app.network3.Result2
import app.session.model.MeetingDetails2
import app.session.model.ParticipantRole
import app.session.model.StreamType
import app.talk.BucketCounter
import app.talk.MediaConnStats
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.security.SecureRandom

object MonitoringUtils {

    /**
     * Set only by initUseCases, so reading this or getCountryDetails before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var monitoringUseCase: ContactUseCase
    lateinit var getCountryDetails: DataFetchUseCase

    /**
     * Holds the role passed to initUseCases and stays null until that call.
     */
    private var participantRole: ParticipantRole? = null

    /**
     * Tag for every SdkLogger line written here, so each monitored record is also echoed to the
     * local log.
     */
    const val MONITORING_TAG = "Monitoring"
    /**
     * Written under the "MODULE" key of every JSON record this object builds.
     */
    const val MODULE = "ANDROID"

    // EVENTS DATA
    private var pendingLogs = JSONArray()
    /**
     * Entries look like "video:150 " and are joined by ArrayList.toString when sent. The capacity
     * of 8 matches the flush point in appendRembBitrate, which sends once an eighth entry arrives.
     * Only code posted to handler touches this list, so access is serialized on that one thread.
     */
    private var rembQueue = ArrayList<String>(8)

    /**
     * Set at object creation, replaced by initBaseUrl and given a time suffix by refreshSessionId.
     * Sends read it at call time, and flushSessionEvents captures it early, so a refresh does not
     * change the id of a flush that is already posted.
     */
    private var sessionId: String = generateRandomId()

    // CONFIG
    var logTrackUrl: String = MeetingUrls.insessionUrlOverride

    // Separate maps for different log types
    private var audioData = HashMap<MediaStatsKey, Any>()
    /**
     * These per-stream maps persist across reportTrackStats calls: each call overwrites the keys
     * it sets, and keys from earlier calls that are not set again are sent with their old values.
     */
    private var videoData = HashMap<MediaStatsKey, Any>()
    private var ssData = HashMap<MediaStatsKey, Any>()

    // FOR DATA USAGE
    val sessionTrackStats = HashMap<String, Pair<MediaConnStats, MediaConnStats.QosStats?>>()

    /**
     * A single started HandlerThread runs every posted task in the order it was posted, which
     * keeps enqueue, bitrate and flush work in sequence and keeps pendingLogs and rembQueue off
     * other threads.
     */
    private var handler: Handler = HandlerThread("MonitoringLogger").let { thread ->
        thread.start()
        Handler(thread.looper)
    }

    /**
     * Plain string values for names, stages and params; the text of each constant is exactly what
     * reaches the server.
     */
    const val MEETING_ANDROID_PARTICIPANT = "MEETING_ANDROID_PARTICIPANT"
    const val WEBINAR_ANDROID_PARTICIPANT = "WEBINAR_ANDROID_PARTICIPANT"
    const val WEBINAR_ANDROID_COORG = "WEBINAR_ANDROID_COORG"
    const val JOIN_INITIATED = "JOIN_INITIATED"
    const val JOIN_PAGE_OPENED = "JOIN_PAGE_OPENED"
    const val VALID_MEETINGKEY = "VALID_MEETINGKEY"
    const val INVALID_MEETINGKEY = "INVALID_MEETINGKEY"
    const val NOT_STARTED = "NOT_STARTED"
    const val LOCKED = "LOCKED"

    // initialization status
    const val CONF_API_SUCCESS = "CONF_API_SUCCESS"
    const val CONF_API_FAILURE = "CONF_API_FAILURE"
    const val TOKEN_API_SUCCESS = "TOKEN_API_SUCCESS"
    const val TOKEN_API_FAILURE = "TOKEN_API_FAILURE"
    const val AV_PARAM_API_SUCCESS = "AV_PARAM_API_SUCCESS"
    const val AV_PARAM_API_FAILURE = "AV_PARAM_API_FAILURE"
    const val AUDIO_PARAM_API_SUCCESS = "AUDIO_PARAM_API_SUCCESS"
    const val AUDIO_PARAM_API_FAILURE = "AUDIO_PARAM_API_FAILURE"
    const val WSS_INITIATED = "WSS_INITIATED"
    const val WSS_DISCONNECTED = "WSS_DISCONNECTED"
    const val WSS_CONNECT_SUCCESS = "WSS_CONNECT_SUCCESS"
    const val WSS_CONNECT_FAILURE = "WSS_CONNECT_FAILURE"
    const val WSS_LOGIN_SUCCESS = "WSS_LOGIN_SUCCESS"
    const val WSS_LOGIN_FAILURE = "WSS_LOGIN_FAILURE"
    const val RECONNECTING = "RECONNECTING"

    const val MEETING_ANDROID_PRESENTER = "MEETING_ANDROID_PRESENTER"
    const val HOST_MEETING_STARTED = "HOST_MEETING_STARTED"
    /**
     * The HOST_ constants carry the same strings as their participant counterparts
     * (HOST_CONF_API_SUCCESS equals CONF_API_SUCCESS), so the sent value alone does not show which
     * one a caller used.
     */
    const val HOST_CONF_API_SUCCESS = "CONF_API_SUCCESS"
    const val HOST_CONF_API_FAILURE = "CONF_API_FAILURE"
    const val HOST_TOKEN_API_SUCCESS = "TOKEN_API_SUCCESS"
    const val HOST_TOKEN_API_FAILURE = "TOKEN_API_FAILURE"
    const val HOST_AV_PARAM_API_SUCCESS = "AV_PARAM_API_SUCCESS"
    const val HOST_AV_PARAM_API_FAILURE = "AV_PARAM_API_FAILURE"
    const val WSS_CONNECTED = "WSS_CONNECTED"
    const val HOST_WSS_DISCONNECTED = "WSS_DISCONNECTED"
    const val HOST_WSS_LOGIN_SUCCESS = "WSS_LOGIN_SUCCESS"
    const val HOST_WSS_LOGIN_FAILURE = "WSS_LOGIN_FAILURE"
    const val HOST_RECONNECTING = "RECONNECTING"

    const val ANDROID_PARTICIPANT_VIDEO = "ANDROID_PARTICIPANT_VIDEO"
    const val ANDROID_PARTICIPANT_AUDIO = "ANDROID_PARTICIPANT_AUDIO"
    const val ANDROID_PARTICIPANT_SS = "ANDROID_PARTICIPANT_SS"
    const val ANDROID_PRESENTER_AUDIO = "ANDROID_PRESENTER_AUDIO"
    const val ANDROID_PRESENTER_VIDEO = "ANDROID_PRESENTER_VIDEO"
    const val ANDROID_PRESENTER_SS = "ANDROID_PRESENTER_SS"
    const val RTC_INITIATED = "RTC_INITIATED"
    const val AUDIO_CALL_CREATED = "AUDIO_CALL_CREATED"
    const val AUDIO_ICE_GATHERING = "AUDIO_ICE_GATHERING"
    const val AUDIO_ICE_GATHERING_COMPLETE = "AUDIO_ICE_GATHERING_COMPLETE"
    const val AUDIO_ICE_CANDIDATES = "AUDIO_ICE_CANDIDATES"
    const val AUDIO_OFFER_SENT = "AUDIO_OFFER_SENT"
    const val AUDIO_ICE_STATE_CHECKING = "AUDIO_ICE_STATE_CHECKING"
    const val AUDIO_ANSWER_RECEIVED = "AUDIO_ANSWER_RECEIVED"
    const val AUDIO_ICE_STATE_COMPLETE = "AUDIO_ICE_STATE_COMPLETE"
    const val AUDIO_ICE_STATE_DISCONNECTED = "AUDIO_ICE_STATE_DISCONNECTED"
    const val AUDIO_ICE_STATE_FAILED = "AUDIO_ICE_STATE_FAILED"
    const val AUDIO_ICE_STATE_CLOSED = "AUDIO_ICE_STATE_CLOSED"
    const val AUDIO_ICE_STATE_CONNECTED = "AUDIO_ICE_STATE_CONNECTED"
    const val AUDIO_GET_LOCAL_TRACK = "AUDIO_GET_LOCAL_TRACK"
    const val AUDIO_GET_REMOTE_TRACK = "AUDIO_GET_REMOTE_TRACK"
    const val VIDEO_CALL_CREATED = "VIDEO_CALL_CREATED"
    const val VIDEO_ICE_GATHERING = "VIDEO_ICE_GATHERING"
    const val VIDEO_ICE_GATHERING_COMPLETE = "VIDEO_ICE_GATHERING_COMPLETE"
    const val VIDEO_ICE_CANDIDATES = "VIDEO_ICE_CANDIDATES"
    const val VIDEO_OFFER_SENT = "VIDEO_OFFER_SENT"
    const val VIDEO_ICE_STATE_CHECKING = "VIDEO_ICE_STATE_CHECKING"
    const val VIDEO_ANSWER_RECEIVED = "VIDEO_ANSWER_RECEIVED"
    const val VIDEO_ICE_STATE_COMPLETE = "VIDEO_ICE_STATE_COMPLETE"
    const val VIDEO_ICE_STATE_DISCONNECTED = "VIDEO_ICE_STATE_DISCONNECTED"
    const val VIDEO_ICE_STATE_FAILED = "VIDEO_ICE_STATE_FAILED"
    const val VIDEO_ICE_STATE_CLOSED = "VIDEO_ICE_STATE_CLOSED"
    const val VIDEO_ICE_STATE_CONNECTED = "VIDEO_ICE_STATE_CONNECTED"
    const val VIDEO_GET_LOCAL_TRACK = "VIDEO_GET_LOCAL_TRACK"
    const val VIDEO_GET_REMOTE_TRACK = "VIDEO_GET_REMOTE_TRACK"
    const val SS_GET_LOCAL_TRACK = "SS_GET_LOCAL_TRACK"
    const val SS_ANSWER_RECEIVED = "SS_ANSWER_RECEIVED"
    const val SS_OFFER_SENT = "SS_OFFER_SENT"
    const val SS_ICE_CANDIDATES = "SS_ICE_CANDIDATES"

    const val MEETING_ANDROID_PARTICIPANT_KNOCK = "MEETING_ANDROID_PARTICIPANT_KNOCK"
    const val REQUEST_WITH_KNOCK_ID = "REQUEST_WITH_KNOCK_ID"
    const val WAITING = "WAITING"
    const val ENDED = "ENDED"
    const val ACCEPT = "ACCEPT"
    const val REJECT = "REJECT"
    const val UNLOCKED = "UNLOCKED"
    /**
     * Unlike its neighbours, this value contains a space instead of an underscore.
     */
    const val TIME_EXCEED = "TIME EXCEED"
    const val INVALID_MEETING_KEY = "INVALID_MEETING_KEY"
    /**
     * Same value as NOT_STARTED, so the two are indistinguishable once sent.
     */
    const val KNOCK_NOT_STARTED = "NOT_STARTED"

    const val GETCONF_API_FAILED = "GETCONF_API_FAILED"
    const val GETTOKEN_API_FAILED = "GETTOKEN_API_FAILED"
    const val AVPARAM_API_FAILED = "AVPARAM_API_FAILED"
    const val AUDIOPARAM_API_FAILED = "AUDIOPARAM_API_FAILED"
    const val WSS_CONNECTION_CLOSED = "WSS_CONNECTION_CLOSED"
    const val WSS_CONNECTION_FAILED = "WSS_CONNECTION_FAILED"
    const val WSS_LOGIN_FAILED = "WSS_LOGIN_FAILED"
    const val PRESENTER_EXITED = "PRESENTER_EXITED"
    const val CAMERA_NO_PERMISSION = "CAMERA_NO_PERMISSION"
    const val MICROPHONE_NO_PERMISSION = "MICROPHONE_NO_PERMISSION"
    const val WSS_JSON_FORMAT_ISSUE = "WSS_JSON_FORMAT_ISSUE"
    const val LOG_ICE_DISCONNECTION_COUNT = "LOG_ICE_DISCONNECTION_COUNT"
    const val LOG_NETWORK_CHANGE = "LOG_NETWORK_CHANGE"
    const val ANDROID_USER_RATING = "ANDROID_USER_RATING"
    const val APP_BACKGROUND = "APP_BACKGROUND"
    const val APP_FOREGROUND = "APP_FOREGROUND"
    const val ACTIVITY_CLOSED = "ACTIVITY_CLOSED"
    const val RECONNECTION_DUE_TO_NETWORK_AVAILABILTY = "RECONNECTION_DUE_TO_NETWORK_AVAILABILTY"
    const val RECONNECTION_DUE_TO_NETWORK_SWITCH = "RECONNECTION_DUE_TO_NETWORK_SWITCH"
    const val RECONNECTION_DUE_TO_IDLE_CONNECTION = "RECONNECTION_DUE_TO_IDLE_CONNECTION"
    const val STUN_NOT_AVAILABLE_FORCING_TURN = "STUN_NOT_AVAILABLE_FORCING_TURN"
    const val RECONNECTION_DUE_TO_ICE_CONN_FAILURE = "RECONNECTION_DUE_TO_ICE_CONN_FAILURE"
    const val RECONNECTION_DUE_TO_WS_CONN_FAILURE = "RECONNECTION_DUE_TO_WS_CONN_FAILURE"
    const val SESSION_WILL_EXPIRE = "SESSION_WILL_EXPIRE"
    const val SESSION_EXTENDED = "SESSION_EXTENDED"
    const val SESSION_EXTEND_PROTOCOL_FAILED = "SESSION_EXTEND_PROTOCOL_FAILED"
    const val EXTEND_SESSION_PROTOCOL_SENT_TO_MS = "EXTEND_SESSION_PROTOCOL_SENT_TO_MS"
    const val SESSION_EXTENSION_CANCELLED = "SESSION_EXTENSION_CANCELLED"
    const val SESSION_TIMEDOUT = "SESSION_TIMEDOUT"
    const val SESSION_EXIT_UNHANDLED_REASON = "SESSION_EXIT_UNHANDLED_REASON"
    const val SESSION_EXPIRED = "SESSION_EXPIRED"


    // QUEUE REMB BITRATE ACTIONS AND FLUSH THEM IN BATCHES
    private fun appendRembBitrate(event: String, bitrate: Int, sessionId: String) {
        // Integer division: a bitrate of 1_200_000 stores "video:150 ", and any value below 8_000
        // stores 0.
        rembQueue.add("$event:${bitrate / 8_000} ")
        // The eighth entry triggers the send. logEvent posts to handler, and since this already
        // runs on handler, the REMB record is enqueued after the current task. The queue can be
        // cleared right away because toString has already captured the text.
        if (rembQueue.size > 7) {
            logEvent(sessionId, EventKeys.REMB_BR_ACTIONS, rembQueue.toString())
            rembQueue.clear()
        }
    }

    // SENDING DATA USAGE TO FD SERVER IT WILL CALCULATE FROM WEBRTC STATS
    fun reportDataUsage(
        appData: Int,
        mediaConnStats: MediaConnStats?,
        mediaConnQos: MediaConnStats.QosStats?,
        sessionType: String
    ) {
        try {
            // A null mediaConnStats leaves the stored pair untouched, so the report below still
            // uses the last stats saved for each stream. The sessionType key is read back only if
            // it equals a StreamType apiName.
            if (mediaConnStats != null) {
                sessionTrackStats[sessionType] = mediaConnStats to mediaConnQos
            }

            val dataUsageStats = HashMap<MediaStatsKey, Any>()
            // A stream with nothing stored falls back to freshly constructed MediaConnStats and
            // QosStats, so all six byte counts are always present in the report.
            val videoStats = sessionTrackStats[StreamType.VIDEO.apiName] ?: (MediaConnStats() to MediaConnStats.QosStats())
            val audioStats = sessionTrackStats[StreamType.AUDIO.apiName] ?: (MediaConnStats() to MediaConnStats.QosStats())
            val screenStats = sessionTrackStats[StreamType.SCREEN_SHARE.apiName] ?: (MediaConnStats() to MediaConnStats.QosStats())

            val videoUpload = videoStats.first.uploadStats.bytes.toInt()
            val videoDownload = videoStats.first.downloadStats.bytes.toInt()
            val audioUpload = audioStats.first.uploadStats.bytes.toInt()
            val audioDownload = audioStats.first.downloadStats.bytes.toInt()
            val ssUpload = screenStats.first.uploadStats.bytes.toInt()
            val ssDownload = screenStats.first.downloadStats.bytes.toInt()

            // Adds appData to five of the six stream counts; ssDownload is reported on its own
            // line but is not part of this sum. For example, appData 1000, video 200 up and 300
            // down, audio 50 and 60, screen share 10 up gives 1620.
            val totalDataUsage = (appData + videoUpload + videoDownload + audioUpload + audioDownload + ssUpload)

            dataUsageStats[MediaStatsKey.VIDEO_UPLOAD_DATA_USAGE] = videoUpload
            dataUsageStats[MediaStatsKey.VIDEO_DOWNLOAD_DATA_USAGE] = videoDownload
            dataUsageStats[MediaStatsKey.AUDIO_UPLOAD_DATA_USAGE] = audioUpload
            dataUsageStats[MediaStatsKey.AUDIO_DOWNLOAD_DATA_USAGE] = audioDownload
            dataUsageStats[MediaStatsKey.SS_UPLOAD_DATA_USAGE] = ssUpload
            dataUsageStats[MediaStatsKey.SS_DOWNLOAD_DATA_USAGE] = ssDownload
            dataUsageStats[MediaStatsKey.TOTAL_DATA_USAGE] = totalDataUsage

            //Send data to FD server using analyticsLogger
            AnalyticsLogger.track(
                metricJson = toJsonArray(dataUsageStats).toString()
            )
        } catch (e: Exception) {
            // Any failure, including from AnalyticsLogger.track, is printed and swallowed, so
            // callers never see an exception from this method.
            e.printStackTrace()
        }
    }

    // SEND MEDIA TRACK STATS TO THE SERVER
    @Throws(JSONException::class)
    fun reportTrackStats(sessionType: String, sessionId: String, stats: MediaConnStats) {
        // Only the exact strings "audio", "video" and "ss" report anything; any other sessionType,
        // including a different case, does nothing.
        when (sessionType) {
            "audio" -> {
                audioData[MediaStatsKey.AUDIO_RECV_PACKETSRECEIVED] = stats.downloadStats.packets
                audioData[MediaStatsKey.AUDIO_RECV_PACKETSLOST] = stats.downloadStats.packetsLost
                // Only the second value of lossRange is sent.
                audioData[MediaStatsKey.AUDIO_RECV_PACKETSLOST_RANGE] =
                    stats.downloadStats.lossRange.second
                audioData[MediaStatsKey.AUDIO_RECV_GOOGJITTERRECEIVED_RANGE] =
                    stats.downloadStats.jitterRange
                // The jitter-buffer key takes stats.uploadRanges and the preferred-jitter-buffer
                // key takes stats.downloadRanges. The key names are what the server receives; the
                // values come from the fields written here.
                audioData[MediaStatsKey.AUDIO_RECV_GOOGJITTERBUFFERMS_RANGE] =
                    stats.uploadRanges
                audioData[MediaStatsKey.AUDIO_RECV_GOOGPREFERREDJITTERBUFFERMS_RANGE] =
                    stats.downloadRanges
                audioData[MediaStatsKey.AUDIO_SENT_PACKETSSENT] = stats.uploadStats.packets
                audioData[MediaStatsKey.AUDIO_SENT_PACKETSLOST] = stats.uploadStats.packetsLost
                audioData[MediaStatsKey.AUDIO_SENT_PACKETSLOST_RANGE] =
                    stats.uploadStats.lossRange.second
                audioData[MediaStatsKey.AUDIO_SENT_GOOGJITTERRECEIVED_RANGE] =
                    stats.uploadStats.jitterRange
                // The audio-level key carries stats.bitrateRanges.
                audioData[MediaStatsKey.AUDIO_SENT_AUDIO_LEVEL_RANGE] = stats.bitrateRanges
                audioData[MediaStatsKey.AUDIO_GOOGRTT_RANGE] = stats.rttRanges
                // Converts the whole audioData map, keys from earlier calls included, and sends it
                // at once on the calling thread rather than through the event queue.
                val sendingData = toJsonArray(audioData)
                sendStatsArray(sendingData, sessionId, this.sessionId)
            }

            "video" -> {
                videoData[MediaStatsKey.VIDEO_RECV_PACKETSRECEIVED] = stats.downloadStats.packets
                videoData[MediaStatsKey.VIDEO_RECV_PACKETSLOST] = stats.downloadStats.packetsLost
                videoData[MediaStatsKey.VIDEO_RECV_PACKETSLOST_RANGE] =
                    stats.downloadStats.lossRange.second
                videoData[MediaStatsKey.VIDEO_RECV_GOOGJITTERBUFFERMS_RANGE] =
                    stats.uploadRanges
                videoData[MediaStatsKey.VIDEO_RECV_FRAMES_RECEIVED] =
                    stats.videoStats.framesReceived
                videoData[MediaStatsKey.VIDEO_RECV_FRAMES_DECODED] = stats.videoStats.framesDecoded
                videoData[MediaStatsKey.VIDEO_RECV_KEY_FRAMES_DECODED] =
                    stats.videoStats.keyFramesDecoded
                videoData[MediaStatsKey.VIDEO_RECV_FRAMES_DROPPED] = stats.videoStats.framesDropped
                videoData[MediaStatsKey.VIDEO_RECV_FREEZE_COUNT] = stats.videoStats.freezeCount
                videoData[MediaStatsKey.VIDEO_RECV_PAUSE_COUNT] = stats.videoStats.pauseCount
                videoData[MediaStatsKey.VIDEO_RECV_TOTAL_FREEZE_DURATION] =
                    stats.videoStats.totalFreezeDuration.toInt()
                videoData[MediaStatsKey.VIDEO_RECV_TOTAL_PAUSE_DURATION] =
                    stats.videoStats.totalPauseDuration.toInt()
                // When totalFramesDuration is null the key is not touched, so a value from an
                // earlier call, if any, is sent again.
                stats.videoStats.totalFramesDuration?.let {
                    videoData[MediaStatsKey.VIDEO_RECV_TOTAL_FRAMES_DURATION] = it.toInt()
                }
                videoData[MediaStatsKey.VIDEO_SENT_PACKETSSENT] = stats.uploadStats.packets
                videoData[MediaStatsKey.VIDEO_SENT_PACKETSLOST] = stats.uploadStats.packetsLost
                videoData[MediaStatsKey.VIDEO_SENT_PACKETSLOST_RANGE] =
                    stats.uploadStats.lossRange.second
                videoData[MediaStatsKey.VIDEO_SENT_FRAMES_SENT] = stats.videoStats.framesSent
                videoData[MediaStatsKey.VIDEO_SENT_FRAMES_ENCODED] = stats.videoStats.framesEncoded
                videoData[MediaStatsKey.VIDEO_SENT_KEY_FRAMES_ENCODED] =
                    stats.videoStats.keyFramesEncoded
                videoData[MediaStatsKey.VIDEO_GOOGRTT_RANGE] = stats.rttRanges
                val sendingData = toJsonArray(videoData)
                sendStatsArray(sendingData, sessionId, this.sessionId)
            }

            "ss" -> {
                ssData[MediaStatsKey.SS_SENT_PACKETSSENT] = stats.uploadStats.packets
                ssData[MediaStatsKey.SS_SENT_PACKETSLOST] = stats.uploadStats.packetsLost
                ssData[MediaStatsKey.SS_SENT_PACKETSLOST_RANGE] = stats.uploadStats.lossRange.second
                ssData[MediaStatsKey.SS_SENT_FRAMES_SENT] = stats.videoStats.framesSent
                ssData[MediaStatsKey.SS_SENT_FRAMES_ENCODED] = stats.videoStats.framesEncoded
                ssData[MediaStatsKey.SS_SENT_KEY_FRAMES_ENCODED] = stats.videoStats.keyFramesEncoded
                ssData[MediaStatsKey.SS_GOOGRTT_RANGE] = stats.rttRanges
                val sendingData = toJsonArray(ssData)
                sendStatsArray(sendingData, sessionId, this.sessionId)
            }
        }
    }

    // POST DATA TO THE FD SERVER
    private fun postToServer(meetingKey: String, clientId: String, data: String) {
        // Only meetingKey (the object's sessionId as passed by callers here) and the data string
        // reach AnalyticsLogger.send.
        AnalyticsLogger.send(meetingKey, data)
    }

    // SEND STATS TRACT TO FD SERVER
    private fun sendStatsArray(statsArray: JSONArray, clientId: String, meetingKey: String) {
        // An empty array sends nothing.
        if (statsArray.length() != 0) {
            try {
                val data = JSONObject()
                data.put("session_id", clientId)
                data.put("attendee_id", meetingKey)
                data.put("data", statsArray)
                // The payload sent is the bare statsArray string.
                postToServer(meetingKey, clientId, statsArray.toString())
            } catch (ex: Exception) {
                // Fail silently
            }
        }
    }

    // CONVERT HASH MAP TO JSON ARRAY
    @Throws(JSONException::class)
    fun toJsonArray(map: HashMap<MediaStatsKey, Any>): JSONArray {
        // Entries come out in HashMap iteration order, not in the order they were put.
        val arr = JSONArray()
        for ((k, v) in map) {
            arr.put(toStatJson(k, v))
        }
        return arr
    }

    // CONVERT HASH MAP OBJECT TO JSON
    @Throws(JSONException::class)
    private fun toStatJson(param: MediaStatsKey, value: Any): JSONObject {
        SdkLogger.log(MONITORING_TAG, "ClientStats: $param = $value")
        return JSONObject().apply {
            put("MODULE", MODULE)
            put("PARAM", param.name)
            put("DATA_TYPE", param.type.name)
            // A BucketCounter is sent as its json form; every other value is sent as its toString
            // text, so numbers arrive as strings and DATA_TYPE from the key tells the receiver how
            // to read them.
            put("VALUE", if (value is BucketCounter) value.json else value.toString())
            put("TYPE", LogType.CLIENT_STATS)
            put("TIME", System.currentTimeMillis())
        }
    }

    // Feature Stage: START / INFO /  SUCCESS  / FAILURE /  CANCELLED --enums
    fun reportFeature(
        featureName: String,
        featureStage: FeatureStage,
        featureId: String,
        stage: String,
        message: String,
        sessionId: String,
        isReconnect: Boolean = false
    ) {
        try {
            val data = JSONObject()
            data.put("MODULE", MODULE)
            when (isReconnect) {
                // With isReconnect true the name gains a suffix, so "JOIN_INITIATED" is sent as
                // "JOIN_INITIATED_RECONNECT".
                false -> data.put("NAME", featureName)
                else -> data.put("NAME", "${featureName}_RECONNECT")
            }
            data.put("STATUS", featureStage.name)
            data.put("ID", featureId)
            data.put("STAGE", stage)
            data.put("MSG", message)
            data.put("TYPE", LogType.TRACK_FEATURE)
            data.put("TIME", System.currentTimeMillis())
            SdkLogger.log(MONITORING_TAG, "Feature: $featureName - $stage - $message")

            // Feature records go through the ten-record queue, so they reach the server only when
            // a batch fills or a flush runs.
            postEvent(data, sessionId, this.sessionId, logTrackUrl)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun refreshSessionId() {
        // Keeps everything before the first "__" and appends "__" plus the current millis, so
        // "1234567" becomes "1234567__<millis>" and a second call replaces the suffix instead of
        // stacking it. An id without "__" is kept whole as the prefix.
        sessionId = "${sessionId.substringBefore("__")}__${System.currentTimeMillis()}"
    }

    // FLUSH EVENTS IN A SESSION
    fun flushSessionEvents(sessionId: String, onComplete: (() -> Unit)? = null) {
        when (logTrackUrl) {
            null -> onComplete?.invoke()
            else -> {
                // Captured before posting so the flush uses the id current at call time, even if
                // sessionId changes before the task runs.
                val oldSessionId = this.sessionId
                // Posting puts the flush behind every event already posted, so those events are in
                // pendingLogs before it drains them. onComplete runs on the logger thread, not on
                // the caller's thread.
                handler.post {
                    flushQueuedEvents(sessionId, oldSessionId)
                    onComplete?.invoke()
                }
            }
        }
    }

    // FLUSH QUEUED EVENTS
    private fun flushQueuedEvents(clientId: String, meetingKey: String) {
        try {
            // Send remain REMB_BR_ACTIONS to the server
            if (rembQueue.isNotEmpty()) {
                val rembLog = rembQueue.toString()
                val rembData = JSONObject()
                rembData.put("MODULE", MODULE)
                rembData.put("SEVERITY", Severity.INFO.name)
                rembData.put("PARAM", EventKeys.REMB_BR_ACTIONS)
                rembData.put("VALUE", rembLog)
                rembData.put("TYPE", "LOG_EVENT")
                rembData.put("TIME", System.currentTimeMillis())
                enqueueEvent(rembData, clientId, meetingKey)
                rembQueue.clear()
            }

            // Send any remaining event data to the server
            if (pendingLogs.length() != 0) {
                // The array is swapped for a new one before the send, so records are not sent
                // twice. This partial batch keeps insertion order, while full batches from
                // enqueueEvent are reversed.
                val data = pendingLogs
                pendingLogs = JSONArray()
                val dataObject = JSONObject()
                dataObject.put("session_id", clientId)
                dataObject.put("attendee_id", meetingKey)
                dataObject.put("data", data)
                postToServer(meetingKey, clientId, data.toString())
            }
        } catch (ex: Exception) {
            // Fail silently
        }
    }

    // SEND GIVEN DATA TO THE FD SERVER
    private fun sendStringStats(meetingKey: String, stats: HashMap<String, String?>) {
        try {
            // An empty map returns before anything is built or tracked.
            if (stats.isEmpty()) {
                return
            }
            val data = JSONArray()
            for (pair in stats) {
                val statData = JSONObject()
                statData.put("MODULE", MODULE)
                statData.put("PARAM", pair.key)
                // Four exact audio packet keys are typed NUMBER, any other key containing "_range"
                // is RANGE, and the rest are STRING. For example, "audio_recv_packetsLost_range"
                // is not an exact match, so it becomes RANGE.
                when {
                    pair.key == "audio_recv_packetsLost" || pair.key == "audio_sent_packetsLost"
                            || pair.key == "audio_recv_packetsReceived" || pair.key == "audio_sent_packetsSent" -> {
                        statData.put("DATA_TYPE", "NUMBER")
                    }

                    pair.key.contains("_range") -> {
                        statData.put("DATA_TYPE", "RANGE")
                    }

                    else -> {
                        statData.put("DATA_TYPE", "STRING")
                    }
                }
                // org.json drops a key put with a null value, so a null entry produces a record
                // without VALUE.
                statData.put("VALUE", pair.value)
                statData.put("TYPE", LogType.CLIENT_STATS)
                statData.put("TIME", System.currentTimeMillis())
                data.put(statData)
            }
            // This path uses AnalyticsLogger.track, the same call as reportDataUsage, rather than
            // the send call behind postToServer.
            AnalyticsLogger.track(
                metricJson = data.toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // SEND STATISTIC DATA TO THE SERVER
    @Throws(JSONException::class)
    fun sendStatsEntries(statsMap: HashMap<MediaStatsKey, Any>, sessionId: String) {
        // Six or more entries go out at once as one array on the caller's thread. Five or fewer
        // become separate records in the event queue. An empty map sends nothing.
        if (statsMap.size > 5) { //if more than five events then send in array
            sendStatsArray(toJsonArray(statsMap), sessionId, this.sessionId)
            return
        }
        for (entry in statsMap.entries.iterator()) { // send as single events
            postEvent(toStatJson(entry.key, entry.value), sessionId, this.sessionId, logTrackUrl)
        }
    }

    // SEND EVENT TO THE LOGGING SERVER
    private fun postEvent(data: JSONObject, clientId: String, meetingKey: String, logUrl: String) {
        // Only enqueueEvent runs on the logger thread; the JSONObject was built on the caller's
        // thread and is handed over as is.
        handler.post {
            enqueueEvent(data, clientId, meetingKey)
        }
    }

    // QUEUE EVENTS AND SEND THEM IN BATCHES OF TEN
    @Throws(JSONException::class)
    private fun enqueueEvent(data: JSONObject, clientId: String, meetingKey: String) {
        // Must run on the handler thread, since pendingLogs has no other guard.
        pendingLogs.put(data)
        // At ten records the batch is copied newest first, so e1..e10 is sent as [e10, ..., e1].
        // pendingLogs is then replaced before the send, and any exception from the send is
        // swallowed, so that batch is not retried.
        if (pendingLogs.length() >= 10) {

            val logArray = JSONArray() //send events in reverse order
            for (i in pendingLogs.length() - 1 downTo 0) {
                logArray.put(pendingLogs.get(i))
            }
            pendingLogs = JSONArray()
            try {
                val sessionData = JSONObject()
                sessionData.put("session_id", clientId)
                sessionData.put("attendee_id", meetingKey)
                sessionData.put("data", logArray)
                postToServer(meetingKey, clientId, logArray.toString())
            } catch (ex: Exception) {

            }
        }
    }

    // GENERATE SESSION ID
    fun generateSessionId(): String = generateRandomId()

    /**
     * Draws 0..9_999_999, pads to seven digits, then toInt removes the padding again, so a draw of
     * 42 gives "42" and results have one to seven digits.
     */
    fun generateRandomId(): String =
        SecureRandom().nextInt(10_000_000).toString().padStart(7, '0').toInt().toString()

    // INITIALIZE THE LOG URL
    fun initBaseUrl(baseUrl: String) {
        // Also starts a new random sessionId, which drops any suffix added by refreshSessionId.
        logTrackUrl = baseUrl
        sessionId = generateRandomId()
    }

    // INITIALIZE THE MEETING DATA MANAGER
    fun initUseCases(
        meetingsDataManager: MeetingsDataManager,
        role: ParticipantRole
    ) {
        // Must run before anything reads monitoringUseCase or getCountryDetails; each call
        // replaces both with new instances built on the given MeetingsDataManager.
        this.participantRole = role
        this.monitoringUseCase = ContactUseCase(
            meetingsDataManager
        )
        this.getCountryDetails = DataFetchUseCase(
            meetingsDataManager
        )
    }

    // POST LOGS TO FD SERVER
    fun logEvent(sessionId: String, param: String, value: String, severity: Severity = Severity.INFO) {
        // Builds a LOG_EVENT record with the given severity (INFO unless stated), echoes it to
        // SdkLogger and queues it through postEvent. JSON errors are printed and swallowed.
        try {
            val data = JSONObject()
            data.put("MODULE", MODULE)
            data.put("SEVERITY", severity.name)
            data.put("PARAM", param)
            data.put("VALUE", value)
            data.put("TYPE", "LOG_EVENT")
            data.put("TIME", System.currentTimeMillis())
            SdkLogger.log(MONITORING_TAG, "Event: $param - $value")
            postEvent(data, sessionId, this.sessionId, logTrackUrl)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // LOGS NETWORK CHANGE EVENT
    fun logNetworkChange(sessionId: String, message: String) {
        // A network change is logged as an ordinary INFO event under LOG_NETWORK_CHANGE.
        logEvent(sessionId, LOG_NETWORK_CHANGE, message)
    }

    // Reports media related events to reporter
    fun reportMediaEvent(sessionId: String, mediaType: String, bitrate: Int) {
        // Posting keeps every rembQueue change on the logger thread, in order with flushes.
        handler.post {
            appendRembBitrate(mediaType, bitrate, sessionId)
        }
    }

    /**
     * The stage name is written under "STATUS" by reportFeature.
     */
    enum class FeatureStage {
        START, INFO, SUCCESS, FAILURE, CANCELLED
    }

    /**
     * The name is written under "SEVERITY" by logEvent and by the REMB record in
     * flushQueuedEvents.
     */
    enum class Severity {
        INFO, CRITICAL
    }

    /**
     * Written under "TYPE" for stats and feature records. logEvent and flushQueuedEvents write the
     * literal string "LOG_EVENT" instead of this enum.
     */
    enum class LogType {
        CLIENT_STATS, TRACK_FEATURE, LOG_EVENT
    }

    /**
     * String keys for params and event names. Within this object only REMB_BR_ACTIONS is read, as
     * the PARAM of bitrate-action records.
     */
    class EventKeys {
        companion object {

            // METRICS
            const val REMB_BR_ACTIONS = "REMB_BR_ACTIONS"
            const val REMB_VIDEO_ACTIONS = "REMB_VIDEO_ACTIONS"
            const val REMB_AUDIO_ACTIONS = "REMB_AUDIO_ACTIONS"
            const val REMB_SS_ACTIONS = "REMB_SS_ACTIONS"
            const val SIGNAL_STRENGTH = "SIGNAL_STRENGTH"
            const val DEVICE_NETWORK_TYPE = "DEVICE_NETWORK_TYPE"
            const val NETWORK_CAPABILITIES = "NETWORK_CAPABILITIES"

            // LOGS
            const val ENTERED_PICTURE_IN_PICTURE_MODE = "ENTERED_PICTURE_IN_PICTURE_MODE"
            const val EXITED_PICTURE_IN_PICTURE_MODE = "EXITED_PICTURE_IN_PICTURE_MODE"
            const val IS_WORKDRIVE_MATERIAL = "IS_WORKDRIVE_MATERIAL"
            const val MEETING_LOCK_STATUS = "MEETING_LOCK_STATUS"
            const val PEX_STATUS = "PEX_STATUS"
            const val SS_STARTED = "SS_STARTED"
            const val REQUESTING_SS_ACCESS = "REQUESTING_SS_ACCESS"
            const val ANONYMOUS_QA_ENABLED = "ANONYMOUS_QA_ENABLED"
            const val ENABLED_ALLOW_TO_TALK = "ENABLED_ALLOW_TO_TALK"
            const val JOINED_AS_PARTICIPANT = "JOINED_AS_PARTICIPANT"
            const val JOINED_AS_CO_ORGANIZER = "JOINED_AS_CO_ORGANIZER"
            const val WEBINAR_SWITCHED_FRAGMENT = "WEBINAR_SWITCHED_FRAGMENT"
            const val RECORDING_CONSENT_SHOWN = "RECORDING_CONSENT_SHOWN"
            const val RECORDING_CONSENT_CLICKED = "RECORDING_CONSENT_CLICKED"
            const val QUESTION_RAISED_BY_PARTICIPANT = "QUESTION_RAISED_BY_PARTICIPANT"
            const val LEAVE_WEBINAR = "LEAVE_WEBINAR"
            const val WEBINAR_RAISED_HAND = "WEBINAR_RAISED_HAND"
            const val APP_CRASHED = "APP_CRASHED"
            const val RECEIVED_STUN_SERVERS = "RECEIVED_STUN_SERVERS"
            const val RECEIVED_TURN_SERVERS = "RECEIVED_TURN_SERVERS"
            const val PDF_RENDERING_FAILED = "PDF_RENDERING_FAILED"
            const val POLL_ANSWER_SUBMIT = "POLL_ANSWER_SUBMIT"
            const val APP_PROCESS_MEMORY_INFO = "APP_PROCESS_MEMORY_INFO"
            const val SHARE_MATERIAL_STARTED = "SHARE_MATERIAL_STARTED"

            // ACTION KEYS
            const val ACTIVITY_CONFIGURATION_CHANGED = "ACTIVITY_CONFIGURATION_CHANGED"
            const val NO_NETWORK_DURING_SHARE_MATERIAL_DOWNLOAD =
                "NO_NETWORK_DURING_SHARE_MATERIAL_DOWNLOAD"
            const val MATERIAL_ALREADY_EXISTS = "MATERIAL_ALREADY_EXISTS"
            const val SHARE_MATERIAL_DOWNLOAD_FAILED = "SHARE_MATERIAL_DOWNLOAD_FAILED"
            const val SHARE_MATERIAL_DOWNLOAD_SUCCESS = "SHARE_MATERIAL_DOWNLOAD_SUCCESS"
            const val SHARE_MATERIAL_PAUSED = "SHARE_MATERIAL_PAUSED"
            const val SHARE_MATERIAL_RESUMED = "SHARE_MATERIAL_RESUMED"
            const val SHARE_MATERIAL_UPDATED = "SHARE_MATERIAL_UPDATED"
            const val CAMERA_MUTE_ACTION = "CAMERA_MUTE_ACTION"
            const val CAMERA_UNMUTE_ACTION = "CAMERA_UNMUTE_ACTION"
            const val MIC_MUTE_ACTION = "MIC_MUTE_ACTION"
            const val MIC_UNMUTE_ACTION = "MIC_UNMUTE_ACTION"
            const val REQUESTING_ANDROID_SCREENCAST_PERMISSION =
                "REQUESTING_ANDROID_SCREENCAST_PERMISSION"
            const val ANDROID_SCREENCAST_PERMISSION_GRANTED =
                "ANDROID_SCREENCAST_PERMISSION_GRANTED"
            const val ANDROID_SCREENCAST_PERMISSION_DENIED =
                "ANDROID_SCREENCAST_PERMISSION_DENIED"
            const val BATTERY_INFORMATION = "BATTERY_INFORMATION"
            const val MEMORY_INFORMATION = "MEMORY_INFORMATION"
            const val SS_VIEW_ADDED = "SS_VIEW_ADDED"
            const val PLAYER_ERROR = "PLAYER_ERROR"
            const val CONFIG_CLIQ = "CONFIG_CLIQ"
            const val INIT_MEETING_TIMELINE = "INIT_MEETING_TIMELINE"
            const val CLIQ_JOIN_API_SUCCESS = "CLIQ_JOIN_API_SUCCESS"
            const val CLIQ_JOIN_API_FAILURE = "CLIQ_JOIN_API_FAILURE"
            const val CLIQ_ACTION_API_SUCCESS = "CLIQ_ACTION_API_SUCCESS"
            const val CLIQ_ACTION_API_FAILURE = "CLIQ_ACTION_API_FAILURE"
            const val CLIQ_ENTITY_JOINED = "CLIQ_ENTITY_JOINED"
            const val SS_STOPPED = "SS_STOPPED"
            const val SHARE_MATERIAL_STOPPED = "SHARE_MATERIAL_STOPPED"
            const val VIDEO_CONFERENCE_ENABLED = "VIDEO_CONFERENCE_ENABLED"
            const val ACTIVE_SPEAKER_CHANGED = "ACTIVE_SPEAKER_CHANGED"
            const val SS_REQUEST = "SS_REQUEST"
            const val AUDIO_DEVICE_CHANGED = "AUDIO_DEVICE_CHANGED"
            const val PPT_LOADING_FAILED = "PPT_LOADING_FAILED"
            const val POLL_ANSWER_UPDATE = "POLL_ANSWER_UPDATE"
            const val POLL_RESULT_VIEW = "POLL_RESULT_VIEW"
            const val ENABLED_ALLOW_TO_TALK_WITH_VIDEO =
                "ENABLED_ALLOW_TO_TALK_WITH_VIDEO"
            const val DISABLED_ALLOW_TO_TALK = "DISABLED_ALLOW_TO_TALK"
            const val DISABLED_ALLOW_TO_TALK_WITH_VIDEO =
                "DISABLED_ALLOW_TO_TALK_WITH_VIDEO"
            const val WEBINAR_REDIRECTING_TO_CUSTOM_PAGE =
                "WEBINAR_REDIRECTING_TO_CUSTOM_PAGE"
            const val WEBINAR_PARTICIPANT_EXIT_CLICKED =
                "WEBINAR_PARTICIPANT_EXIT_CLICKED"
            const val WEBINAR_END_FOR_ALL = "WEBINAR_END_FOR_ALL"
            const val NEW_POLL_ADDED = "NEW_POLL_ADDED"
            const val NEW_POLL_STARTED = "NEW_POLL_STARTED"
            const val WEBINAR_LOWERED_HAND = "WEBINAR_LOWERED_HAND"
            const val WS_LOGIN_FAILURE = "WS_LOGIN_FAILURE"
            const val PPT_LOADED_SUCCESSFULLY = "PPT_LOADED_SUCCESSFULLY"
            const val MEDIA_CONTROLS_STATUS = "MEDIA_CONTROLS_STATUS"
            const val SEND_MUTE_ALL = "SEND_MUTE_ALL"
            const val SEND_REQUEST_TO_UNMUTE_ALL =
                "SEND_REQUEST_TO_UNMUTE_ALL"
            const val DIRECT_UNMUTE_TO_PARTICIPANT =
                "DIRECT_UNMUTE_TO_PARTICIPANT"
            const val RECEIVED_REQUEST_TO_UNMUTE =
                "RECEIVED_REQUEST_TO_UNMUTE"
            const val SEND_REQUEST_TO_UNMUTE = "SEND_REQUEST_TO_UNMUTE"
            const val OUTGOING_SS_STOPPED = "OUTGOING_SS_STOPPED"
            const val VOLUME_CHANGE_LISTENER = "VOLUME_CHANGE_LISTENER"
            const val SS_ORIENTATION_CHANGE = "SS_ORIENTATION_CHANGE"
            const val CONSERVE_BANDWIDTH = "CONSERVE_BANDWIDTH"
        }
    }

}
