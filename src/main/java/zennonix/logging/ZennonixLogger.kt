package zennonix.logging

import com.zoho.zennonix.core.ZennonixModule

/**
 * Every entry point ignores its arguments and only reads ZennonixModule.isDebugViewEnabled.
 */
object ZennonixLogger {

    fun log(message: String?, throwable: Throwable? = null) {
        ZennonixModule.isDebugViewEnabled
    }

    fun logError(message: String, throwable: Throwable? = null) {
        ZennonixModule.isDebugViewEnabled
    }

    fun logMessage(message: String) {
        ZennonixModule.isDebugViewEnabled
    }

    const val TAG = "Zennonix Debug"

}
