package app.util3

import com.zoho.applock.LockCallbacks
import com.zoho.applock.LockPrefs

/**
 * The app's view of the lock library's events (LockCallbacks): a finished or failed unlock, the
 * lock turned on or off, a locked app's switch on the settings screen. Each library event is
 * handed to the matching callback below, so AppLockManager only implements these.
 */
interface AppLockCallback : LockCallbacks {
    fun onAuthSuccess(requestCode: Int)
    fun onAuthError(requestCode: Int)
    fun onLockEnabled()
    fun onLockDisabled()
    fun onAuthStarted()
    fun onAuthCancelled()

    /** A locked app's switch changed: its id (the LockedApp's package name) and its new state. */
    fun onAuthResult(packageName: String?, locked: Boolean?)
    fun onPasscodeChanged()
    fun onAttemptChanged(inputs: Int)
    fun onAppLockShown()
    fun onStatusChanged(status: Int)

    override fun onFailedAttempt(inputs: Int) = onAttemptChanged(inputs)

    /** Too many wrong passcodes: the unlock failed. */
    override fun onAttemptsLimit(count: Int) = onAuthError(LockPrefs.RequestCodes.LOCK_SCREEN_REQUEST)

    /** STATUS_UNSET (0) means the passcode was removed and the lock is off. */
    override fun onLockStateChanged(lockStatus: Int) {
        onStatusChanged(lockStatus)
        if (lockStatus == LockPrefs.PrefKeys.STATUS_UNSET) onLockDisabled() else onLockEnabled()
    }

    override fun onPasscodeSet() = onPasscodeChanged()

    /** The passcode was forgotten (or too many tries left the screen): the user signs in again, which AppLockManager's
     *  onAuthSuccess does (clears the passcode, signs out). */
    override fun onPasscodeReset() = onAuthSuccess(LockPrefs.RequestCodes.LOCK_SCREEN_REQUEST)

    override fun onBackPressed() = onAuthCancelled()

    /** The app has no callback for an unlock (its onAuthSuccess signs out). */
    override fun onUnlocked() {}

    override fun onLocked() {
        onAuthStarted()
        onAppLockShown()
    }

    override fun onScreenCaptureChanged(enabledFlag: Int) {}

    override fun setAppLocked(packageName: String?, locked: Boolean) = onAuthResult(packageName, locked)

    override fun onUserChanged(newCurrentUserZUID: String?, isZuidInitialized: Boolean?) {}
}
