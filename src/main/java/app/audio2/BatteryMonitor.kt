/*
 * Tracks battery level, temperature and charging state from the system battery-changed broadcast
 * and reports them to analytics. Calling registerReceiver starts the updates. The first broadcast
 * creates the BatteryInfo and records the starting level; later broadcasts update it in place and
 * log again only when charging state flips. logBatteryUsage logs the drop from the starting level
 * and unregisters the receiver. It needs at least one broadcast to have arrived first, since it
 * reads batteryInfo with !!.
 */
package app.audio2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import app.meeting.api.AnalyticsLogger
import session.signaling.BatteryInfo

class BatteryMonitor {
    private var batteryInfo: BatteryInfo? = null
    private var charging = false
    fun registerReceiver(context: Context) {
        context.registerReceiver(batteryReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }
    private var level: Int = 0
    private var batteryCharged = false
    private var lastLevel: Int = 0
    private val batteryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == Intent.ACTION_BATTERY_CHANGED) {
                // The extra is in tenths of a degree Celsius, so 305 becomes 30.5.
                val temp = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f
                val newLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
                val isCharging = when (intent.getIntExtra(
                    BatteryManager.EXTRA_STATUS,
                    -1
                )) {
                    // A full battery counts as charging, so a plugged-in full device reports
                    // "Charging".
                    BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_STATUS_FULL -> true
                    else -> false
                }

                if (isCharging) {
                    // Once set, batteryCharged stays true for the monitor's life; nothing resets
                    // it.
                    batteryCharged = true
                }

                if (batteryInfo == null) {
                    charging = isCharging
                    batteryInfo = BatteryInfo(newLevel, temp, if(isCharging) "Charging" else "Not Charging")
                    // Set only on the first broadcast, so it keeps the starting level for the
                    // usage calculation.
                    lastLevel = newLevel
                    AnalyticsLogger.log(
                        "BATTERY_INFORMATION",
                        "Percentage: ${batteryInfo?.batteryPercentage} % , Temperature: ${batteryInfo?.batteryTemp}, Status: ${batteryInfo?.batteryIsCharging}"
                    )

                } else {
                    batteryInfo?.apply {
                        batteryPercentage = newLevel
                        batteryTemp = temp
                        batteryIsCharging = if(isCharging) "Charging" else "Not Charging"
                    }
                    // Level or temperature changes alone are not logged.
                    if (charging != isCharging) {
                        charging = isCharging
                        AnalyticsLogger.log(
                            "BATTERY_INFORMATION",
                            "Percentage: ${batteryInfo?.batteryPercentage} % , Temperature: ${batteryInfo?.batteryTemp}, Status: ${batteryInfo?.batteryIsCharging}"
                        )
                    }
                }

                if (level != newLevel) {
                    level = newLevel
                }
            }
        }
    }

    fun logBatteryUsage(context: Context, duration: String? = null) {

        // Usage is starting level minus latest level: 80 then 65 gives 15 %, and charging in
        // between can make it negative.
        val logs =  "isBatteryCharged - $batteryCharged Total battery usage: ${lastLevel - batteryInfo?.batteryPercentage!!} % ${
            duration?.let {
                " Duration - $it"
            } ?: ""
        }"

        AnalyticsLogger.log(
            "BATTERY_INFORMATION",logs
        )

        runCatchingLogging {
            context.unregisterReceiver(batteryReceiver)
        }
    }
}
