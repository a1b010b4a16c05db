/*
 * Listener that accepts app-lock change callbacks and ignores every one.
 */
package app.support

import com.zoho.applock.AppLock
import integration.AppLockListener

object AppLockNoOpListener : AppLockListener {
    override fun onAppLockChanged(appLockInstance: AppLock) = Unit
}
