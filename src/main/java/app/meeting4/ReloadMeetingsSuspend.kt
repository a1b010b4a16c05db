package app.meeting4

class ReloadMeetingsSuspend(private val repository: MeetingsRepository) {

    /**
     * The scope is not used; the repository must be a MeetingsController or the cast throws.
     */
    suspend operator fun invoke(scope: vf0.s0_2) = (repository as MeetingsController).reloadMeetings()
}
