/*
 * Runs the controller's background task on the IO dispatcher, suspending the caller until it
 * finishes.
 */
package app.meeting4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BackgroundTaskCoroutine(
    private val client: MeetingController,
)
{
    suspend fun run() {
        withContext(Dispatchers.IO) {
            client.runBackgroundTask()
        }
    }
}
