/*
 * Runs an UpdateUserMediaPermissionCall against the controller's repository2 on the IO dispatcher
 * and returns its result unchanged. The url, body and headers are passed through as given.
 */
package app.meeting4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MeetingRequestJob(
    private val controller: MeetingController,
    private val url: String,
    private val body: String,
    private val headers: Map<String, String>
) : Runnable<Any?> {
    override suspend fun run(): Any? {
        return withContext(Dispatchers.IO) {
            UpdateUserMediaPermissionCall(
                api = controller.repository2,
                url = url,
                body = body,
                headers = headers
            ).run()
        }
    }
}
