/*
 * Maps role strings to three roles, each carrying its wire value and display label, and isHost
 * groups presenter with co-host.
 */
package app.session.model

enum class ParticipantRole(val value: String, val text: String) {
    PRESENTER("presenter", "Host"),
    CO_HOST("cohost", "Co-host"),
    PARTICIPANT("participant", "Participant");

    companion object {
        fun fromValue(role: String): ParticipantRole {
            // Both cohost and coorganizer map to CO_HOST, so value does not round-trip for
            // coorganizer.
            return when (role) {
                "presenter" -> PRESENTER
                "cohost" -> CO_HOST
                "coorganizer" -> CO_HOST
                "participant" -> PARTICIPANT
                // Unknown roles fall back to a plain participant
                else -> PARTICIPANT
            }
        }
    }

    val isHost: Boolean
        get() = this == PRESENTER || this == CO_HOST

    val isParticipant: Boolean
        get() = this == PARTICIPANT
}
