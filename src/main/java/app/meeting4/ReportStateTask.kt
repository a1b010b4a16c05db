package app.meeting4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Passes the un-mute restriction of a conference's connection host to the repository.
 */
class ReportStateTask(
    private val handler: MeetingController,
    private val message: ConferenceActionMessage6
) {

    /**
     * The main execution method for the lambda.
     */
    suspend fun run() {
        val meetingsRepository = handler.repository
        // This throws when the conference id or the connection host id is missing. Nothing is sent
        // in that case.
        val conferenceId = message.conferenceId!!
        val connectionHostId = message.connectionHostId!!
        val unMuteRestricted = message.unMuteRestricted

        // The caller suspends until the flag has been set.
        withContext(Dispatchers.Default) {
            SetFlagSuspend(
                repository = meetingsRepository,
                unMuteRestricted = unMuteRestricted,
                conferenceId = conferenceId,
                connectionHostId = connectionHostId
            ).run()
        }
    }
}
