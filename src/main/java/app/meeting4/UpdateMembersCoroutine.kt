/*
 * Writes the participants for the conference into local storage on Dispatchers.IO, and throws
 * before writing if conferenceId is null.
 */
package app.meeting4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MeetingController.updateMembers(conferenceDetails: ConferenceDetails, participants: List<Participant>) {
    val conferenceId = conferenceDetails.conferenceId!!
    withContext(Dispatchers.IO) {
        localDataSource.upsertMembers(participants, conferenceId)
    }
}
