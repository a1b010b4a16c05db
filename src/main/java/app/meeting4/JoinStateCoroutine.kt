package app.meeting4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun MeetingController.joinStateCoroutine(
    meetingKey: String
) {
   // Throws if meetingName has no value yet.
   val sessionId = state.meetingName.value!!
   // AudioStateUpdate's state, sessionId and meetingName are its muted, peerId and sourceId.
   withContext(Dispatchers.IO, AudioStateUpdate(repository, true, sessionId, meetingKey, null) as suspend CoroutineScope.() -> Unit)
}
