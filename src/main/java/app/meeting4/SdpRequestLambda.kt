/*
 * Passes the offer SDP, current state id (must be non-null) and session id to
 * repository.applyRoomValues on Dispatchers.IO.
 */
package app.meeting4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MeetingController.sendSdpRequest(sessionId: String?, offerSdp: String) {
    val id = state.id.value!!
    withContext(Dispatchers.IO) { repository.applyRoomValues(offerSdp, id, sessionId) }
}
