/*
 * Writes a batch of participant updates for the holder's current channel through the repository,
 * switching to the IO dispatcher for the call.
 */
package app.meeting4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateParticipantsCoroutine(
    val holder: MeetingControllerHolder,
    val updates: List<ParticipantUpdate>
) {
    suspend fun updateParticipants() {
        val repository = holder.repository
        // This cast fails if the flow currently holds null or a value that is not a String.
        val channelId = holder.state.channelIdFlow.value as String
        withContext(Dispatchers.IO) {
            repository.updateParticipants(channelId, updates)
        }
    }
}
