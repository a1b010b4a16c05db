/*
 * At each session stop, reports the session length to the ratings engine and then saves its
 * progress.
 */
package app.rateus

import zennonix.logging.ZennonixLogger
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.rateus.ZennonixInAppRatings
import lifecycle.AppLifeCycleListener
import lifecycle.SessionEvent

class SessionStopListener : AppLifeCycleListener {
    override fun onLifecycleEvent(event: SessionEvent) {
        if (event == SessionEvent.ON_STOP){
            ZennonixInAppRatings.apply {
                ZennonixLogger.logError("ZennonixRatings- The session has been added to the in-app rating listener.")
                // Length is in whole seconds, truncated: a session that started 95,700 ms earlier
                // counts as 95. It is reported before saveProgress() is called.
                onSessionDuration(((System.currentTimeMillis() - ZennonixModule.sessionStartTime) / 1000).toInt())
                saveProgress()

            }
        }
    }
}
