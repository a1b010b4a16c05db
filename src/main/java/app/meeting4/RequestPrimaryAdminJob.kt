package app.meeting4

import app.meeting3.CallRole
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RequestPrimaryAdminJob(val owner: MeetingController, val request: ConferenceHostEvent) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            // Both conferenceId and assignedHostId must be non-null, or this throws before the IO
            // work starts.
            MediaSender(owner.repository, CallRole.PRIMARY_ADMIN, request.conferenceId!!, request.assignedHostId!!).run()
        }
    }
}
