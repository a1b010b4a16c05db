package app.meeting4

import kotlinx.coroutines.delay

class SpeakerNotifyCoroutine(private val connection: DownStreamConnection) {

    suspend fun run() {
        // Waits 1000 ms before reporting, so entries added meanwhile are included.
        delay(1000)
        connection.userIdsBySsrc?.let { userIdsBySsrc ->
            connection.eventHandler?.invoke(
                userIdsBySsrc.map { it.userId },
                connection.streamKey,
                connection.streamState
            )
        }
        // Clears the entries even when no handler is set, so the next run sees only newer ones.
        connection.userIdsBySsrc?.clear()
    }
}
