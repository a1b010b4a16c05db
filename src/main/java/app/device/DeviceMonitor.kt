/*
 * Collects device diagnostics for a meeting and sends them to AnalyticsLogger: process and system
 * memory, GSM signal band, network type and battery state. updateMonitoring drives it all. It
 * stores the meeting key and logs memory once. It then either starts monitoring (a delayed memory
 * log, the battery receiver, the signal listener and the network type) or stops it and logs the
 * battery drop. The battery receiver and the stop branch share batteryInfo, startLevel and
 * charging, so a stop after a start reports the change since the first battery broadcast.
 * Exceptions in the collectors go to the crash reporter, tagged with the meeting key.
 */
package app.device

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.BatteryManager
import android.os.Build
import android.os.Debug
import android.os.Handler
import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import android.telephony.TelephonyManager
import app.audio2.NetworkTypeHelper
import app.meeting.api.AnalyticsLogger
import app.util3.ZennonixUtil
import app.util3.BaseBroadcastReceiver
import app.util3.runSafely
import java.text.DecimalFormat
import org.json.JSONObject
import session.signaling.BatteryInfo
import y7.e_2

class DeviceMonitor {

    /**
     * Null until the first battery broadcast arrives; that broadcast creates it and later ones
     * update it in place.
     */
    private var batteryInfo: BatteryInfo? = null
    /**
     * Set by updateMonitoring; while it is null, the battery and memory log lines are skipped.
     */
    private var meetingKey: String? = null
    /**
     * Becomes true once any broadcast reports charging or full and is never reset here, so the
     * stop log tells whether charging happened at any point.
     */
    private var charging = false
    private var batteryLevel = 0
    /**
     * Charging state from the previous broadcast, so battery details are logged only when it
     * flips.
     */
    private var wasCharging = false
    /**
     * Battery level at the first broadcast, used as the baseline for the usage figure logged on
     * stop.
     */
    private var startLevel = 0
    /**
     * Listener currently registered with TelephonyManager, kept so it can be unregistered before a
     * replacement or on stop.
     */
    private var phoneListener: PhoneStateListener? = null
    /**
     * Assigned only in the monitoring branch of updateMonitoring; the stop branch reads it.
     */
    lateinit var networkHandler: Handler

    /**
     * Logs a signal band only when a reading falls in a different band from the last one logged.
     */
    class SignalListener : PhoneStateListener() {

        var label = ""
        var signalLevel = 0

        override fun onSignalStrengthsChanged(signalStrength: SignalStrength) {
            super.onSignalStrengthsChanged(signalStrength)
            // gsmSignalStrength is the GSM value in the 0–31 range, where 99 means unknown; 99
            // matches none of the branches, so it is ignored.
            val dbm = signalStrength.gsmSignalStrength
            if (dbm > 30 && dbm != 99 && signalLevel != 1) {
                signalLevel = 1
                AnalyticsLogger.log("NETWORK_SIGNAL", "$dbm, Signal is Good")
            } else if (dbm in 21..30 && signalLevel != 2) {
                signalLevel = 2
                AnalyticsLogger.log("NETWORK_SIGNAL", "$dbm, Signal is Average")
            } else if (dbm in 4..20 && signalLevel != 3) {
                signalLevel = 3
                AnalyticsLogger.log("NETWORK_SIGNAL", "$dbm, Signal is Weak")
            } else if (dbm <= 3 && signalLevel != 4) {
                signalLevel = 4
                AnalyticsLogger.log("NETWORK_SIGNAL", "$dbm, Signal is Very Weak")
            }
        }
    }

    private val batteryReceiver: BaseBroadcastReceiver = object : BaseBroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            try {
                // The extra is in tenths of a degree Celsius, so 325 becomes 32.5.
                val temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE,0).toFloat() / 10
                val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL,0)
                // A full battery counts as charging.
                val isCharging = intent.getIntExtra(BatteryManager.EXTRA_STATUS,-1).let { state ->
                    state == BatteryManager.BATTERY_STATUS_CHARGING || state == BatteryManager.BATTERY_STATUS_FULL
                }
                if(isCharging) charging = true

                // Later broadcasts overwrite the snapshot but log only when the charging state
                // differs from the previous broadcast.
                batteryInfo?.let { bInfo ->
                    bInfo.batteryPercentage = level
                    bInfo.batteryTemp = temperature
                    bInfo.batteryIsCharging = if (isCharging) "Charging" else "Not Charging"

                    if (isCharging != wasCharging) {
                        wasCharging = isCharging
                        meetingKey?.let {
                            AnalyticsLogger.log("BATTERY_INFORMATION", "Percentage: ${batteryInfo?.batteryPercentage} % , Temperature: ${batteryInfo?.batteryTemp}, Status: ${batteryInfo?.batteryIsCharging}")
                        }
                    }
                } ?: run {
                    // On the first broadcast, records the baseline level and logs the initial
                    // snapshot whenever a meeting key is set.
                    wasCharging = isCharging
                    batteryInfo = BatteryInfo(level, temperature, if (isCharging) "Charging" else "Not Charging")
                    startLevel = level
                    meetingKey?.let {
                        AnalyticsLogger.log("BATTERY_INFORMATION", "Percentage: ${batteryInfo?.batteryPercentage} % , Temperature: ${batteryInfo?.batteryTemp}, Status: ${batteryInfo?.batteryIsCharging}")
                    }
                }
                if(batteryLevel != level) { batteryLevel = level }
            } catch(e: Exception) {
                ZennonixUtil.CrashReporterCompanion.reportException(e, JSONObject().apply {
                    put("meetingKey",meetingKey)
                })
            }
        }
    }

    fun reportNetworkType(context: Context, key: String) {
        // The lambda reports errors raised during the lookup; a non-null result is logged as the
        // network type.
        NetworkTypeHelper.getNetworkType(context) { e ->
            ZennonixUtil.CrashReporterCompanion.reportException(e, JSONObject().apply {
                put("meetingKey",key)
            })
        }?.let { AnalyticsLogger.log("DEVICE_NETWORK_TYPE", it) }
    }

    fun listenSignalStrength(context: Context, key: String) {
        try {
            val signalListener = SignalListener()
            signalListener.label = key
            val tel = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            phoneListener?.let { tel?.listen(it, PhoneStateListener.LISTEN_NONE) }
            phoneListener = signalListener
            // From Android 12 on, the listener is registered only if READ_PHONE_STATE is granted;
            // without it, phoneListener is still replaced but nothing listens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (e_2.checkSelfPermission(
                        context, Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED) {
                    tel?.listen(signalListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS)
                }
            } else {
                tel?.listen(signalListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS)
            }
        } catch(e: Exception) {
            ZennonixUtil.CrashReporterCompanion.reportException(e, JSONObject().apply {
                put("meetingKey",meetingKey)
            })
        }
    }

    fun logProcessMemory(context: Context) {
        try {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val df = DecimalFormat()
            // Exactly two decimals, so 3.5 prints as 3.50.
            df.maximumFractionDigits = 2
            df.minimumFractionDigits = 2

            // Logs one line for each process that runningAppProcesses returns.
            for (pid in activityManager.runningAppProcesses) {
                activityManager.getProcessMemoryInfo(intArrayOf(pid.pid)).also { memInfo ->
                    //total Private Dirty Memory (in MB)
                    val dalvikPrivateDirty = (memInfo[0].dalvikPrivateDirty / 1024)
                    // These memory-info values are in kilobytes; integer division by 1024 gives
                    // whole megabytes, for example 153600 KB becomes 150.
                    val privateDirty = (memInfo[0].totalPrivateDirty / 1024)
                    val total = memInfo[0].totalPss / 1024

                    // bytes to MB
                    val nativeHeapSize = Debug.getNativeHeapSize().toDouble() / 1048576.0
                    // The Debug figures describe the calling process, so they are the same on
                    // every iteration.
                    val nativeHeapFreeSize = Debug.getNativeHeapAllocatedSize().toDouble() / 1048576.0
                    meetingKey?.let {
                        AnalyticsLogger.log("APP_PROCESS_MEMORY_INFO", "DalvikPrivateDirty: $dalvikPrivateDirty MB,  totalPrivateDirty: $privateDirty MB, totalPss: $total MB , NativeHeapSize: ${df.format(nativeHeapSize)} MB, AllocatedNativeHeapSize: ${df.format(nativeHeapFreeSize)} MB")
                    }
                }
            }
            // System-wide memory is logged once after the per-process loop, reusing the
            // two-decimal formatter.
            logMemoryInfo(context, df)
        } catch (e: Exception) {
            ZennonixUtil.CrashReporterCompanion.reportException(e, JSONObject().apply {
                put("meetingKey", meetingKey)
            })
        }
    }

    fun logMemoryInfo(context: Context, df: DecimalFormat) {
        try {
            val mi = ActivityManager.MemoryInfo()
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityManager.getMemoryInfo(mi)
            // availMem and totalMem are in bytes; dividing by 1048576 gives megabytes.
            val availableMegs = mi.availMem / 1048576.0
            val totalMegs = mi.totalMem / 1048576.0
            meetingKey?.let {
                AnalyticsLogger.log("MEMORY_INFORMATION", "Total Memory: ${df.format(totalMegs)} MB , Available Memory: ${df.format(availableMegs)}  MB , IsMemoryLow: ${mi.lowMemory}")
            }
        } catch (e: Exception) {
            ZennonixUtil.CrashReporterCompanion.reportException(e, JSONObject().apply {
                put("meetingKey", meetingKey)
            })
        }
    }
    /**
     * Call with isMonitor true to start and false to stop; memory is logged on both calls after
     * the key is stored.
     */
    fun updateMonitoring(context: Context, key: String, isMonitor: Boolean = false) {
        meetingKey = key
        /* Device information */
        logProcessMemory(context)
        /* Checking Monitoring enabled or not */
        if (isMonitor) {
            // Handler() binds to the calling thread's Looper, so the start call must come from a
            // thread that has one.
            networkHandler = Handler()
            // One-shot: a single extra memory log 600000 ms (ten minutes) after start, not a
            // repeating one.
            networkHandler.postDelayed({
                logProcessMemory(context)
            },600000L)
            // ACTION_BATTERY_CHANGED is sticky, so the receiver gets the current state right after
            // registering, which creates batteryInfo and sets startLevel.
            runSafely { context.registerReceiver(batteryReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) }
            listenSignalStrength(context,key)
            reportNetworkType(context,key)
        } else {
            runSafely { context.unregisterReceiver(batteryReceiver) }
            phoneListener?.let { l -> runSafely { (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.listen(l, PhoneStateListener.LISTEN_NONE) } }
            phoneListener = null
            // Usage is the baseline minus the latest level, for example a start of 80 and a
            // current 65 give 15 %.
            runSafely { AnalyticsLogger.log("BATTERY_INFORMATION", "isBatteryCharged $charging Total battery usage: ${startLevel - batteryInfo?.batteryPercentage!!} % ") }

            // Drops the delayed memory log if it has not run yet.
            networkHandler.removeCallbacksAndMessages(null)
        }
    }
}
