package app.context

import app.meeting4.MeetingsClientImpl
import kotlinx.coroutines.sync.withLock

suspend fun getOrCreateMeetingClient(): MeetingClient {
    return mutex.withLock {
        instance ?: MeetingsClientImpl().also { instance = it }
    }
}
