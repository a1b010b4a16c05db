/*
 * Implements AppLockCallback with overrides that record app-level events in seen, then calls
 * onLockStateChanged, onAttemptsLimit and setAppLocked, which the object does not override. Their
 * interface bodies must map each one onto the recorded callbacks, and the recorded order shows
 * that mapping.
 */
package app.util3

import org.junit.Assert.assertEquals
import org.junit.Test

/** The lock library's events reach AppLockManager's callbacks under the app's meaning. */
class AppLockCallbackTest {
    /**
     * Holds callback events in the order they arrived, so the assertion checks both the mapping
     * and the order.
     */
    private val seen = mutableListOf<String>()

    private val callback = object : AppLockCallback {
        override fun onAuthSuccess(requestCode: Int) { seen += "success" }
        override fun onAuthError(requestCode: Int) { seen += "error" }
        override fun onLockEnabled() { seen += "enabled" }
        override fun onLockDisabled() { seen += "disabled" }
        override fun onAuthStarted() {}
        override fun onAuthCancelled() {}
        override fun onAuthResult(packageName: String?, locked: Boolean?) { seen += "app $packageName $locked" }
        override fun onPasscodeChanged() {}
        override fun onAttemptChanged(inputs: Int) {}
        override fun onSettingsOpened() {}
        override fun onAppLockShown() {}
        override fun onStatusChanged(status: Int) {}
    }

    @Test
    fun removedPasscodeDisablesTheLockAndTooManyAttemptsFail() {
        // State 0 comes out as onLockDisabled and state 1 as onLockEnabled.
        callback.onLockStateChanged(0)
        callback.onLockStateChanged(1)
        // Reaching the attempt limit is reported as onAuthError.
        callback.onAttemptsLimit(1)
        // The package and locked flag pass through unchanged, as shown by the text "app 101
        // false".
        callback.setAppLocked("101", false)
        assertEquals(listOf("disabled", "enabled", "error", "app 101 false"), seen)
    }
}
