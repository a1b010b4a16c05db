package domain.filter

import app.engagement.EngagementRecord
import app.engagement.EngagementType
import org.json.JSONObject

/**
 * Represents a single API event record.
 *
 * @property apiId API identifier
 * @property method API endpoint path or pattern (e.g., "/api/users/{id}")
 * @property responseCode HTTP response code (default: 0)
 * @property responseMessage HTTP response message (default: "")
 * @property startTime Request start timestamp (default: 0)
 * @property endTime Request end timestamp (default: 0)
 * @property sessionStartTime Session start timestamp (default: 0)
 * @property networkStatus Network status code (default: -1)
 * @property networkBandwidth Network bandwidth (default: 0)
 * @property edge Edge info (default: "")
 */
data class LegacyApi(
    val apiId: Long,
    val method: String
) : EngagementRecord {

    // Metrics fields
    var responseCode: Int = 0
    var responseMessage: String = ""
    var startTime: Long = 0
    var endTime: Long = 0
    var sessionStartTime: Long = 0
    /**
     * The default of -1 keeps an unset network status distinct from a real status of 0.
     */
    var networkStatus: Int = -1
    var networkBandwidth: Int = 0
    var edge: String = ""

    override fun type(): EngagementType = EngagementType.API

    /**
     * Size is the length of the serialized JSON in characters, not bytes, and a new object is
     * built on every call.
     */
    override fun size(): Int = toJson().toString().length

    /**
     * The keys are lowercase with no separators; changing them changes the serialized record.
     */
    override fun toJson(): JSONObject = JSONObject().apply {
        put("apiid", apiId)
        put("method", method)
        put("responsecode", responseCode)
        put("responsemessage", responseMessage)
        put("starttime", startTime)
        put("endtime", endTime)
        put("sessionstarttime", sessionStartTime)
        put("networkstatus", networkStatus)
        put("networkbandwidth", networkBandwidth)
        put("edge", edge)
    }
}
