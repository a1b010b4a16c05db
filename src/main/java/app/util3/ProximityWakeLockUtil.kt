/*
 * Acquires and releases proximity screen-off wake locks, returning the new lock for the caller to
 * keep and later pass back for release.
 */
package app.util3

import android.content.Context
import android.os.PowerManager

object ProximityWakeLockUtil {
    private const val TAG = "ProximityWakeLockUtil"
    fun acquireWakeLock(context: Context, lock: PowerManager.WakeLock?, timeout: Long = 0):PowerManager.WakeLock? {
        var tempWakeLock = lock
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // On devices without proximity support the passed lock comes back untouched.
        if (!pm.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK))
            return tempWakeLock
        // Any held old lock is released before a new one replaces it.
        releaseWakeLock(lock)
        tempWakeLock = pm.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "SampleApp::ProximityWakeLock")
        try {
            // A timeout of 0, the default, means acquire with no timeout.
            if (timeout != 0L) tempWakeLock.acquire(timeout) else tempWakeLock.acquire()
        } catch (e: Exception) {
            LogHelper.logException(TAG, "acquireWakeLock", e)
        }
        return tempWakeLock
    }

    fun releaseWakeLock(lock: PowerManager.WakeLock?, flag: Int = PowerManager.RELEASE_FLAG_WAIT_FOR_NO_PROXIMITY) {
        try {
            lock?.let {
                if (it.isHeld) {
                    it.release(flag)
                }
            }
        } catch (e: Exception) {
            LogHelper.logException(TAG, "releaseWakeLock", e)
        }
    }

}
