/*
 * Sends the SDK's exceptions to Android's Log under the SDK's shared tag, so filtering on that tag
 * catches all of them: log writes at warning level and the other methods at error level.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context
import android.util.Log

/** Logging of the sign-in SDK; errors that would be reported are written to the device log. */
object LogUtil {
    private const val TAG = IAMOAuth2SDKImpl.LOG_TAG

    @JvmStatic
    fun log(throwable: Throwable) {
        Log.w(TAG, throwable.message, throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun logError(throwable: Throwable, context: Context? = null) {
        Log.e(TAG, throwable.message, throwable)
    }

    @JvmStatic
    fun logException(exception: Exception) {
        Log.e(TAG, exception.message, exception)
    }

    /**
     * Puts the whole trace into the message text itself rather than passing the throwable to Log.
     */
    @JvmStatic
    fun printStackTrace(throwable: Throwable) {
        Log.e(TAG, Log.getStackTraceString(throwable))
    }

    @JvmStatic
    fun sendLogs(throwable: Throwable, context: Context?) {
        Log.e(TAG, throwable.message, throwable)
    }
}
