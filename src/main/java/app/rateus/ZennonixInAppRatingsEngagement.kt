/*
 * Records one rating-prompt engagement as a JSON record typed RATE_US, tied to a criterion id and
 * a session start time. The context fields start at placeholder defaults (-1, 0 or empty) and are
 * set after construction, before toJson serializes them.
 */
package app.rateus

import app.engagement.EngagementRecord
import app.engagement.EngagementType
import org.json.JSONObject

internal data class ZennonixInAppRatingsEngagement(val criteriaId: Long = 0, val sessionStartTime: Long) : EngagementRecord {
    var screen = ""
    var networkStatus = -1
    var networkBandwidth = 0
    var serviceProvider = ""
    var orientation = 0
    var battery = -1
    var ram = ""

    override fun toJson(): JSONObject = JSONObject().apply {
        put("criteriaid", criteriaId)
        put("sessionstarttime", sessionStartTime)
        put("screen", screen)
        put("networkstatus", networkStatus)
        put("networkbandwidth", networkBandwidth)
        put("serviceprovider", serviceProvider)
        put("orientation", orientation)
        put("battery", battery)
        put("ram", ram)

    }

    override fun type(): EngagementType {
        return EngagementType.RATE_US
    }

    /**
     * Size is the character length of the serialized JSON, not its byte count.
     */
    override fun size(): Int {
        return toJson()?.toString()?.length?:0
    }
}
