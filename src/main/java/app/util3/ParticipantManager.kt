package app.util3

/**
 * The session's selected participant, one per process (getInstance()): the participant the webinar screen's view model
 * selects by user id (WebinarJoinViewModel.selectParticipant) until another is selected. The caller's second argument
 * (true) is not explained by any file, so nothing here depends on it.
 */
class ParticipantManager private constructor() {

    /** The selected participant's user id, null when none is. */
    @Volatile
    var selectedParticipant: Long? = null
        private set

    fun selectParticipant(userId: Long, flag: Boolean) {
        selectedParticipant = userId
    }

    companion object {
        private val instance = ParticipantManager()

        @JvmStatic
        fun getInstance(): ParticipantManager = instance
    }
}
