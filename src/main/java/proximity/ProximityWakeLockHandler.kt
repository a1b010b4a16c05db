/*
 * Drives a proximity sensor so that a near reading notifies the listener and takes a wake lock
 * once the sensor delay has passed, while a far reading notifies the listener and releases the
 * lock. enableProximitySensor creates the ProximitySensor on first use, with a callback that runs
 * evaluateProximityCheck, and then starts it. The context passed in must implement
 * ProximityListener. Pending delayed acquisitions wait on a main-thread Handler, and releasing the
 * wake lock also cancels them.
 */
package proximity

import android.content.Context
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import app.talk.ProximitySensor
import app.util3.LogHelper
import app.util3.ProximityWakeLockUtil

class ProximityWakeLockHandler {
    lateinit var proximityListener: ProximityListener
    private var wakeLock: PowerManager.WakeLock? = null
    private val handler = Handler(Looper.getMainLooper())
    private var sensor: ProximitySensor? = null

    interface ProximityListener {
        fun onProximityChanged(wakeLockEnabled: Boolean)
    }

    fun releaseWakeLock(flags: Int = 1) {
        ProximityWakeLockUtil.releaseWakeLock(wakeLock, flags)
        // Removing all callbacks cancels any acquisition still waiting from an earlier near
        // reading.
        handler.removeCallbacksAndMessages(null)
    }
    fun createProximitySensor(context: Context, sensorDelayMillis: Long = 2000) {
        // A context that does not implement ProximityListener throws here. enableProximitySensor
        // catches that, leaving sensor null, so it returns false.
        proximityListener = context as ProximityListener
        val proximityCheck = Runnable { evaluateProximityCheck(sensorDelayMillis, context) }
        sensor = ProximitySensor(context, proximityCheck)
    }

    fun enableProximitySensor(context: Context, sensorDelayMillis: Long = 2000,
                              delayMillis: Int = SensorManager.SENSOR_DELAY_NORMAL): Boolean {
        if (sensor == null) {
            try {
                createProximitySensor(context, sensorDelayMillis)
            } catch (ex: Exception) {
                LogHelper.logException(TAG, "Creating proximity sensor", ex)
            }
        }

        return try {
            // Returns false when the sensor could not be created.
            sensor?.startWithDelay(delayMillis) ?: false
        } catch (ex: Exception) {
            LogHelper.logException(TAG, "Starting proximity sensor", ex)
            false
        }
    }

    fun stopProximitySensor() {
        // Releases the lock with flag 0 instead of the default 1, and cancels pending acquisitions
        // before the sensor is stopped.
        releaseWakeLock(0)
        try {
            sensor?.stop()
        } catch (ex: Exception) {
            LogHelper.logException(TAG, "Stopping proximity sensor", ex)
        }
    }

    companion object {
        const val TAG = "ProximityWakeLockHandler"

        private fun ProximityWakeLockHandler.startWakeLock(context: Context) {
            // The listener hears true before the lock is taken.
            proximityListener.onProximityChanged(true) //notify device is near
            wakeLock = ProximityWakeLockUtil.acquireWakeLock(context, lock = null)
        }

        private fun ProximityWakeLockHandler.evaluateProximityCheck(
            sensorDelayMillis: Long,
            context: Context
        ) {
            val isNear = try {
                // A sensor error counts as far, which releases the lock.
                sensor?.isNear() == true
            } catch (ex: Exception) {
                LogHelper.logException(TAG, "Exception in getting proximity near state", ex)
                false
            }
            if (isNear) { //proximity sensor detected near
                // Example: with the default 2000 ms delay, a far reading that arrives within two
                // seconds of a near one cancels this post through releaseWakeLock, so no lock is
                // taken.
                handler.postDelayed({ startWakeLock(context) }, sensorDelayMillis)
            } else { //device is far
                proximityListener.onProximityChanged(false) //notify device is far
                releaseWakeLock()
            }
        }
    }
}
