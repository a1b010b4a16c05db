/*
 * Each method takes a name and a value string and ignores them. logException also takes a
 * Throwable, and runSafely hands caught exceptions to logInfo.
 */
package app.util3

// Logging hooks; all calls are currently no-ops.
object LogHelper {

    fun logEvent(name: String, value: String) {
    }

    fun logInfo(name: String, value: String) {
    }

    fun logException(name: String, value: String, e: Throwable) {
    }

    fun logVerbose(name: String, value: String) {
    }

    fun logDebug(name: String, value: String) {
    }

    fun logWarning(name: String, value: String) {
    }

}
