/*
 * Sends a participant list to repository on the IO dispatcher, keyed by the conference id; a null
 * conferenceId throws before the call.
 */
package app.meeting4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun MeetingController.updateParticipantList(
    content: ConferenceInfo,
    participantsList: List<ParticipantDetails>,
) {
   val sessionId = content.conferenceId!!
   withContext(Dispatchers.IO) {
      repository.updateParticipantList(
         participants = participantsList, sessionId = sessionId
      )
   }
}
