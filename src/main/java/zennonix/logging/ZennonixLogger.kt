package zennonix.logging

import com.zoho.zennonix.core.b_2

/**
 * Every entry point ignores its arguments and only calls b_2.J().
 */
object ZennonixLogger {

    fun log(message: String?, throwable: Throwable? = null) {
        b_2.J()
    }

    fun logError(message: String, throwable: Throwable? = null) {
        b_2.J()
    }

    fun logMessage(message: String) {
        b_2.J()
    }

    const val TAG = "Zennonix Debug"

}
