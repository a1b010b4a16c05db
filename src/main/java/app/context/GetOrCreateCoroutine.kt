/*
 * Creates the shared meeting client lazily while holding the companion mutex, so concurrent
 * callers all get one instance.
 */
package app.context

import app.meeting4.MeetingsClientImpl
import kotlinx.coroutines.sync.withLock
import app.context.MeetingClient.Companion.instance
import app.context.MeetingClient.Companion.mutex

suspend fun getOrCreateMeetingClient(): MeetingClient {
    return mutex.withLock {
        instance ?: MeetingsClientImpl().also { instance = it }
    }
}
