package app.meeting4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun MeetingController.joinStateCoroutine(
    meetingKey: String
) {
   // Throws if meetingName has no value yet.
   val sessionId = state.meetingName.value!!
   withContext(Dispatchers.IO) {
      AudioStateUpdate(
         repository, state = true, sessionId = sessionId, meetingName = meetingKey
      )
   }
}
