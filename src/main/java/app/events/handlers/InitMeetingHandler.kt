/*
 * Under the mutex shared with disposal, replaces meetingSdk with a new MeetingHandlerImpl and
 * returns that instance.
 */
package app.events.handlers

import kotlinx.coroutines.sync.withLock

internal suspend fun initMeetingHandler(): MeetingHandlerImpl {
    val mutex = MeetingHandlerImpl.getMutex()
    mutex.withLock {
        MeetingHandlerImpl.meetingSdk = null
        return MeetingHandlerImpl().also { MeetingHandlerImpl.meetingSdk = it }
    }
}
