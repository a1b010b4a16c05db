package utils

import app.events.handlers.MeetingHandlerImpl
import app.util3.ThemeManager
import app.util3.ZVPUtils

/**
 * What a session held once its screen closed after it ended (ReleaseResourceWorker): the session services still
 * running are stopped, as the logout stops them, and the SDK lets the session go, so that the next start is not
 * refused as one already in a meeting.
 */
object ResourceUtils {
    fun releaseResources() {
        if (ThemeManager.isActive) ThemeManager.stop()
        if (ZVPUtils.isRunning()) ZVPUtils.stop()
        MeetingHandlerImpl.handler.stop()
    }
}
