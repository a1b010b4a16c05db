/*
 * Holds resource keys and names for three call roles; each role, and each field inside it, may be
 * null.
 */
package app.meeting3

data class UserRoles(
    val callPrimaryAdmin: UserRoleDetails?,
    val callSecondaryAdmin: UserRoleDetails?,
    val callParticipant: UserRoleDetails?,
) {
    data class UserRoleDetails(
        val resourceKey: String?,
        val name: String?,
        val collectiveName: String?
    )
}
