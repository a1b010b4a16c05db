/*
 * Maps role strings to CallRole constants and attaches per-role display details taken from
 * companion state shared by all constants. Call setRoles before reading details. Until it is
 * called, or after it is passed null, getDetails returns null for the three named roles. NONE
 * always gets a fixed "Yet to join" entry.
 */
package app.meeting3

import app.meeting4.CallRoles

enum class CallRole(val value: String) {
    PRIMARY_ADMIN("CALL_PRIMARY_ADMIN"),
    SECONDARY_ADMIN("CALL_SECONDARY_ADMIN"),
    PARTICIPANT("CALL_PARTICIPANT"),
    NONE("NONE");

    /**
     * This is recomputed on each read, so it reflects the most recent setRoles call. NONE builds a
     * new object every time, with a null first argument and "Yet to join" for both names.
     */
    private val userRoleDetails: UserRoles.UserRoleDetails?
        get() = when (this) {
            PRIMARY_ADMIN -> roles?.callPrimaryAdmin
            SECONDARY_ADMIN -> roles?.callSecondaryAdmin
            PARTICIPANT -> roles?.callParticipant
            NONE -> UserRoles.UserRoleDetails(null, "Yet to join", "Yet to join")
        }

    fun getDetails(): UserRoles.UserRoleDetails? {
        return userRoleDetails
    }

    companion object {
        private var roles: UserRoles? = null

        /**
         * Matching is exact and case-sensitive. Any other string, such as "call_participant" or
         * "", falls back to NONE rather than failing.
         */
        fun fromValue(value: String): CallRole {
            return when (value) {
                PRIMARY_ADMIN.value -> PRIMARY_ADMIN
                SECONDARY_ADMIN.value -> SECONDARY_ADMIN
                PARTICIPANT.value -> PARTICIPANT
                else -> NONE
            }
        }

        /**
         * A non-null callRoles always yields three UserRoleDetails objects. If a role entry is
         * missing, its details still exist but every field is null, so getDetails returns an
         * object with nulls, not null itself.
         */
        fun setRoles(callRoles: CallRoles?) {
            roles = callRoles?.let {
                UserRoles(
                    callPrimaryAdmin = UserRoles.UserRoleDetails(
                        resourceKey = it.primaryAdmin?.resourceKey,
                        name = it.primaryAdmin?.name,
                        collectiveName = it.primaryAdmin?.collectiveName
                    ),
                    callSecondaryAdmin = UserRoles.UserRoleDetails(
                        resourceKey = it.secondaryAdmin?.resourceKey,
                        name = it.secondaryAdmin?.name,
                        collectiveName = it.secondaryAdmin?.collectiveName
                    ),
                    callParticipant = UserRoles.UserRoleDetails(
                        resourceKey = it.participant?.resourceKey,
                        name = it.participant?.name,
                        collectiveName = it.participant?.collectiveName
                    )
                )
            }
        }
    }
}
