package integration

import com.zoho.applock.AppLock

/** Told when the app lock (its passcode or its state) changes; app.support.AppLockNoOpListener ignores it. */
interface AppLockListener {
    fun onAppLockChanged(appLockInstance: AppLock)
}
