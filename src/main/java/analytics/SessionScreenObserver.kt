/*
 * Drives session tracking from app-level lifecycle events: start opens a session, and stop closes
 * it and then ends every open screen.
 */
package analytics

import session.SessionTracker
import lifecycle.AppLifeCycleListener
import lifecycle.SessionEvent
import screen.ScreenTracker

internal class SessionScreenObserver(
    private val sessionTracker: SessionTracker,
    private val screenTracker: ScreenTracker
) : AppLifeCycleListener {

    private val sessionLock = Any()

    override fun onLifecycleEvent(event: SessionEvent) {
        // The lock makes each event's tracker calls run as one unit, so a start cannot run between
        // ending the session and ending the screens.
        synchronized(sessionLock) {
            when (event) {
                SessionEvent.ON_START -> sessionTracker.startSession()
                SessionEvent.ON_STOP -> {
                    sessionTracker.endSession()
                    screenTracker.endAllScreens()
                }
                else -> Unit
            }
        }
    }
}
