/*
 * Records an app-update popup action as a JSON engagement typed APP_UPDATES_POPUP; the edge and
 * network fields are set after construction.
 */
package app.updates

import app.engagement.EngagementRecord
import app.engagement.EngagementType
import org.json.JSONObject

class UpdatesPopupEvent(
    val action: String,
    val sessionStartTime: Long,
    val triggeredTime: Long,
    val updateId: String
) : EngagementRecord {

    var edge: String = ""
    var networkStatus: Int = -1
    var networkBandwidth: Int = 0

    override fun toJson(): JSONObject? {
        // A blank action, whether empty or whitespace only, yields no JSON, so size() reports 0
        // for it.
        if (action.isBlank()) {
            return null
        }
        return JSONObject().apply {
            put("action", action)
            put("sessionstarttime", sessionStartTime)
            put("triggeredtime", triggeredTime)
            put("updateid", updateId)
            put("edge", edge)
            put("networkstatus", networkStatus)
            put("networkbandwidth", networkBandwidth)
        }
    }

    override fun type(): EngagementType {
        return EngagementType.APP_UPDATES_POPUP
    }

    /**
     * Counts the characters of the serialized JSON, or 0 when toJson returns null.
     */
    override fun size(): Int {
        return toJson()?.toString()?.length ?: 0
    }
}
