/*
 * Goes through the conference's ixvaLor member pairs in order, marks the current user's audio as
 * dial-in when their id appears, and passes each pair with the meeting id to the media type
 * updater on the IO dispatcher.
 */
package app.meeting4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.meeting3.CallType

internal class AudioSourceUpdateCoroutine(
    private val holder: ConferenceInfo,
    val client: MeetingController,
) {
    suspend fun run() {
        // A null ixvaLorMembers list does nothing; each entry is handled one after another.
        holder.ixvaLorMembers?.forEach { (userId, srcName) ->
            if (userId == client.meetingState.currentUser?.userId) {
                client.meetingState.isIxvaLorAudio = true
                client.meetingState.setAudioSourceType(CallType.DIAL_IN)
            }
            // The meeting id is read for each pair, so a missing value throws on the first pair.
            val meetingId = client.meetingState.meetingId.value!!
            withContext(Dispatchers.IO) {
                client.mediaTypeUpdater.updateMediaTypes(userId, srcName, meetingId)
            }
        }
    }
}
