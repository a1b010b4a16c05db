package app.meeting.api

import app.session.model.ParticipantRole
import app.util3.ZennonixUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import org.json.JSONObject

/** The feature log is AnalyticsLogger's; callers in the SDK name it from the package. */
internal typealias FeatureLogger = AnalyticsLogger.FeatureLogger

internal object AnalyticsLogger {

    /** How a logged step of a feature ended. */
    enum class LogLevel { START, INFO, SUCCESS, FAILURE }

    /** Feature log lines land under this feature when the caller names none (the monitoring queue). */
    private const val DEFAULT_FEATURE = "MONITORING"

    /**
     * Logs one line of a feature (an API call, a join step) to the app's analytics: the event
     * "<feature>-feature_log" with the level and the message as its properties.
     */
    object FeatureLogger {
        private val runId = java.util.UUID.randomUUID().toString()

        /** The id of this run's feature log, sent at signaling login so both sides' logs can be matched. */
        fun cid(): String = runId

        /** The meeting the lines belong to; a start that failed before a key existed sets "Not Generated". */
        var lastMeetingKey: String? = null

        /** The meeting server's domain the join settings named. */
        private var domain: String? = null

        fun updateMeetingKey(meetingKey: String) {
            lastMeetingKey = meetingKey
        }

        fun setDomain(domain: String) {
            this.domain = domain
        }

        fun log(level: LogLevel, tag: String, message: String) {
            val properties = JSONObject().put("level", level.name).put("message", message).put("cid", runId)
            lastMeetingKey?.let { properties.put("meeting_key", it) }
            domain?.let { properties.put("domain", it) }
            ZennonixUtil.trackEvent("$tag-feature_log", properties)
        }

        fun log(feature: String, message: String) = log(LogLevel.INFO, feature, message)

        fun logMessage(feature: String, message: String) = log(LogLevel.INFO, feature, message)

        fun logEvent(level: LogLevel, feature: String, message: String) = log(level, feature, message)

        fun logEvent(feature: String, message: String) = log(LogLevel.INFO, feature, message)

        fun logStatus(level: LogLevel, feature: String, message: String) = log(level, feature, message)

        /** How much an issue logged with logIssue matters. */
        enum class Severity { INFO, CRITICAL }

        /** Values a screen reports about the session, each tracked under its kind's name. */
        enum class AnalyticsEventType { SESSION_RATING }

        /** An issue: a failure line that carries its severity. */
        fun logIssue(feature: String, message: String, severity: Severity) =
            log(LogLevel.FAILURE, feature, "$message (severity = $severity)")

        fun track(events: Map<AnalyticsEventType, Any>) {
            events.forEach { (type, value) -> log(LogLevel.INFO, type.name, value.toString()) }
        }

        /** Logs what the monitoring queue still holds (a screen that closes), off the main thread. */
        fun flush() {
            CoroutineScope(Dispatchers.IO).launch { sendDataToMonitoring() }
        }

        /** A media step's line: state is the stream it concerns ("audio", "video", "ss"). */
        fun logEvent(state: String, level: LogLevel, feature: String, message: String) =
            log(level, feature, "$message (state = $state)")
    }

    fun log(feature: String = DEFAULT_FEATURE, message: String, level: LogLevel = LogLevel.INFO) {
        FeatureLogger.log(level, feature, message)
    }

    private val mutex = Mutex()
    private val queue = mutableListOf<JsonElement>()
    /**
     * Returns a copy, so serializing it does not observe later changes to queue.
     */
    private val queuedData
        get() = queue.toList()


    suspend fun enqueueRequest(request: JsonElement) {
        mutex.withLock {
            // Measures the serialized queue plus the new request; at 20000 characters or more the
            // queue is logged and emptied first, so the new request starts the next batch.
            if (Json.encodeToString(ListSerializer(JsonElement.serializer()), queuedData).length +
                Json.encodeToString(JsonElement.serializer(), request).length >= 20000
            ) {
                log(message = queue.toString())
                queue.clear()
                queue.add(request)
            } else {
                queue.add(request)
            }
        }
    }

    private var savedIndex = "-1"
    private var sessionId: Int = -1
    private var participantRole: ParticipantRole? = null
    private var gatewayName: String? = null
    private var displayName: String? = null
    private var pendingJson: String? = null
    private var failureHandler: ((String?) ->( Unit))? =
        null

    /**
     * Logs and empties the queue under the same mutex as enqueueRequest, so no request is lost or
     * logged twice.
     */
    private suspend fun sendDataToMonitoring() {
        mutex.withLock {
            if (queuedData.size > 0) {
                log(message =  queue.toString())
                queue.clear()
            }
        }
    }

    private suspend fun clearMonitoringQueue() {
        mutex.withLock {
            if (queuedData.isNotEmpty()) {
                log(message =  queue.toString())
                queue.clear()
                // savedIndex is reset only when the queue held data.
                savedIndex = "-1"
            }
        }
    }
    }
