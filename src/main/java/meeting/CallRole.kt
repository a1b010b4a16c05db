package meeting

/**
 * Call role enum representing user's role in a call
 *
 * - PRIMARY_ADMIN: Primary call host/admin
 * - SECONDARY_ADMIN: Co-host or secondary admin
 * - PARTICIPANT: Regular participant
 * - NONE: No role
 *
 * @property value The string value representing the role
 */
enum class CallRole(val value: String) {
    /**
     * The value strings are the wire form read by fromValue; renaming one makes that input fall
     * back to NONE.
     */
    PRIMARY_ADMIN("CALL_PRIMARY_ADMIN"),
    SECONDARY_ADMIN("CALL_SECONDARY_ADMIN"),
    PARTICIPANT("CALL_PARTICIPANT"),
    /**
     * NONE is both an explicit role and the fallback for any unrecognised or empty string, so the
     * two cannot be told apart after parsing.
     */
    NONE("NONE");

    /**
     * Lookup is a linear scan over the four constants and matches case-sensitively.
     */
    companion object {
        /**
         * Creates CallRole from string value
         * @param value The string value to convert
         * @return Matching CallRole or NONE if no match found
         */
        fun fromValue(value: String): CallRole =
            values().firstOrNull { it.value == value } ?: NONE
    }

    /** Returns true if the role is NONE */
    fun isNone(): Boolean = this == NONE

    /** Returns true if user is any type of admin */
    fun isAdmin(): Boolean = this == PRIMARY_ADMIN || this == SECONDARY_ADMIN

    /** Returns true if user is primary admin/host */
    fun isHost(): Boolean = this == PRIMARY_ADMIN

    /** Returns true if user is co-host (secondary admin) */
    fun isCoHost(): Boolean = this == SECONDARY_ADMIN

    /** Returns true if user is a regular participant */
    fun isParticipant(): Boolean = this == PARTICIPANT

    /** Returns true if user is not an admin */
    fun isNotAdmin(): Boolean = !isAdmin()
}
