package analyticssdk

import app.engagement.EngagementRecord
import app.engagement.EngagementType
import org.json.JSONObject

/**
 * One custom event as it is buffered by the engagement manager and sent under "events".
 */
internal class EventRecord(
    val eventName: String,
    val eventGroup: String,
    val customProperties: JSONObject?
) : EngagementRecord {

    var triggeredTime: Long = 0
    var sessionStartTime: Long = 0
    var networkStatus: Int = -1
    var networkBandwidth: Int = 0

    override fun type(): EngagementType {
        return EngagementType.EVENT
    }

    override fun toJson(): JSONObject {
        return JSONObject().apply {
            put("eventname", eventName)
            put("groupname", eventGroup)
            put("triggeredtime", triggeredTime)
            put("sessionstarttime", sessionStartTime)
            put("networkstatus", networkStatus)
            put("networkbandwidth", networkBandwidth)
            customProperties?.let { put("customprops", it) }
        }
    }

    /**
     * The character count of the serialized JSON, as for the other engagement records.
     */
    override fun size(): Int {
        return toJson().toString().length
    }
}
