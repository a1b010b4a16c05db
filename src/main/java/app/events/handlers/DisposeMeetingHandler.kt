/*
 * Under the shared mutex, resets the handler, stops meetingSdk if one is set, then clears it.
 */
package app.events.handlers

import kotlinx.coroutines.sync.withLock

internal suspend fun disposeMeetingHandler() {
    val mutex = MeetingHandlerImpl.getMutex()
    mutex.withLock {
        MeetingHandlerImpl.reset()
        MeetingHandlerImpl.meetingSdk?.stopAll()
        MeetingHandlerImpl.meetingSdk = null
    }
}
