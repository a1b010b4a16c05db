package app.meeting4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Rings every member of the conference [sessionId] (MeetingController.ringAll), the request sent on IO. */
class SendQuerySuspend(
    private val repository: MeetingController,
    private val sessionId: String?,
) {

    suspend operator fun invoke(scope: CoroutineScope) =
        withContext(Dispatchers.IO) { repository.repository2.ringAllMembers(sessionId!!) }
}
