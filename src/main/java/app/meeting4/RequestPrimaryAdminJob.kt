/*
 * Runs a MediaSender, built with the PRIMARY_ADMIN role and the request's conference and assigned
 * host ids, on the IO dispatcher; a null id throws before anything runs.
 */
package app.meeting4

import app.meeting3.CallRole
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RequestPrimaryAdminJob(val owner: MeetingController, val request: ConferenceHostEvent) {
    suspend fun run() {
        withContext(Dispatchers.IO, MediaSender(owner.repository, CallRole.PRIMARY_ADMIN, request.conferenceId!!, request.assignedHostId!!, null) as suspend CoroutineScope.() -> Unit)
    }
}
