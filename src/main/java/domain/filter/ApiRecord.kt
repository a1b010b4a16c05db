/*
 * Describes one API call as an engagement record. The constructor fixes the request identity, and
 * the timing, response and network details are set afterwards through mutable properties. toJson
 * flattens it into one JSON object, and size measures that serialized form.
 */
package domain.filter

import app.engagement.EngagementRecord
import app.engagement.EngagementType
import org.json.JSONObject

data class ApiRecord(
    val scheme: String,
    val hostname: String,
    val path: String,
    val method: String,
) : EngagementRecord {

    override fun type(): EngagementType {
        return EngagementType.API
    }

    /**
     * Only the constructor values take part in equals, hashCode and copy, so records with
     * different timings or responses still compare equal.
     */
    var port: Int? = null

    var responseCode: Int = 0
    var responseMessage: String = ""

    var startTime: Long = 0
    var endTime: Long = 0

    var sessionStartTime: Long = 0

    var networkStatus: Int = -1
    var networkBandwidth: Int = 0

    var edge: String = ""

    /**
     * Counts UTF-16 characters of the serialized JSON, not bytes.
     */
    override fun size(): Int {
        return toJson().toString().length
    }

    override fun toJson(): JSONObject {
        return JSONObject().apply {
            put("scheme", scheme)
            put("hostname", hostname)
            put("path", path)
            put("method", method)

            port?.let { put("port", it) }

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

    override fun toString(): String {
        return "Api(scheme=$scheme, hostname=$hostname, path=$path, method=$method)"
    }
}
