/*
 * Reloads meetings, first casting the repository to MeetingsController.
 */
package app.meeting4

class ReloadMeetingsSuspend(private val repository: MeetingsRepository) {

    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) = (repository as MeetingsController).reloadMeetings()
}
