package model

/** The users a schedule form's picker chooses: its one host, its co-hosts or its participants (role: the picker's route argument). */
enum class UserRole(val role: Int, val roleName: String) {
    HOST(0, "Host"),
    CO_HOST(1, "Cohost"),
    PARTICIPANTS(2, "Participants");

    companion object {
        fun fromValue(value: Int): UserRole = entries.first { it.role == value }
    }
}
