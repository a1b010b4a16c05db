/*
 * Holds a battery reading with no defaults: percentage, temperature, and charging status kept as a
 * string.
 */
package session.signaling

data class BatteryInfo (
    var batteryPercentage : Int,
    var batteryTemp : Float,
    var batteryIsCharging : String,
    ) {
    override fun toString(): String {
        return "BatteryInfo(batteryPecentage=$batteryPercentage, batterytemp=$batteryTemp, batteryIsCharging=$batteryIsCharging)"
    }
}
