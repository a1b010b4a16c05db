package app.context

import android.content.Context
import app.media.webrtc.AppContextManager
import rtcp.meetings.result.MeetingsClientException

/**
 * Internal object to hold a reference to the application context.
 */
internal object AppContextHolder {
    private var appContext: Context? = null

    /**
     * Sets up the application context.
     *
     * @param context The application context to be set.
     */
    fun setApplicationContext(context: Context) {
        appContext = context
        AppContextManager.setApplicationContext(context)
    }

    /**
     * Returns the application context.
     *
     * @return The application context.
     * @throws MeetingsClientException if the context has not been set.
     */
    val applicationContext: Context
        get() = appContext ?: throw MeetingsClientException(
            "Context not found! Please set the application context " +
                "by invoking AppEnvironmentManager.setApplicationContext before " +
                "initializing RTCPMeetingsClient.",
        )
}
