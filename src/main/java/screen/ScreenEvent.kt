/*
 * Represents one screen visit as an engagement record of type SCREEN. Its timing, battery, network
 * and device fields are mutable, and callers fill them in before it is serialized. toJson writes
 * every field under a lowercase key, and size reports the length of that JSON text. Identity rests
 * on the screen name alone.
 */
package screen

import app.engagement.EngagementRecord
import app.engagement.EngagementType
import org.json.JSONObject

/**
 * Library internal class.
 * @suppress
 */
internal class ScreenEvent(
    val screenName: String
)
    : EngagementRecord {

    var startTime:Long=0
    var endTime:Long=0
    var sessionStartTime:Long=0
    var serviceProvider:String =""
    /**
     * -1 is the default until a value is assigned, while the times and bandwidth default to 0.
     */
    var networkStatus = -1
    var orientation = -1
    var batteryIn = -1
    var batteryOut = -1
    var edge:String = ""
    var networkBandwidth:Int = 0

    override fun type(): EngagementType {
        return EngagementType.SCREEN
    }

    override fun toJson(): JSONObject? {
        val obj = JSONObject()
        obj.put("screen",screenName)
        obj.put("networkstatus",networkStatus)
        obj.put("networkbandwidth",networkBandwidth)
        obj.put("serviceprovider",serviceProvider)
        obj.put("orientation",orientation)
        obj.put("batteryin",batteryIn)
        obj.put("batteryout",batteryOut)
        obj.put("edge",edge)
        obj.put("starttime",startTime)
        obj.put("endtime",endTime)
        obj.put("sessionstarttime",sessionStartTime)
        return obj;
    }

    operator fun component1(): String = screenName

    /**
     * Builds a fresh event, so every field except the name goes back to its default.
     */
    internal fun copy(screenName:String = this.screenName):ScreenEvent{
        return ScreenEvent(screenName)
    }

    /**
     * Only the screen name is compared, which keeps equality consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other){
            return true
        }

        return other is ScreenEvent
                && screenName == other.screenName

    }

    override fun hashCode(): Int {
        return screenName.hashCode()
    }

    override fun toString(): String {
        return "Screen(screenName=$screenName)"
    }

    override fun size(): Int {
        var length = 0
        toJson()?.toString()?.let { length = it.length }
        return length
    }
}
