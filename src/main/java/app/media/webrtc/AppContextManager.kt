/*
 * Holds one process-wide Context; getApplicationContext returns the stored value or throws
 * NullPointerException when setApplicationContext has not run yet.
 */
package app.media.webrtc

import android.content.Context

object AppContextManager {
    private var context: Context? = null

    fun setApplicationContext(context: Context) {
        this.context = context
    }

    fun getApplicationContext(): Context {
        return context
            ?: throw NullPointerException("Context not found! Please set the application context by invoking AppContextManager.setApplicationContext")
    }
}
