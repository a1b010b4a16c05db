/*
 * Immutable value holding a user ID, an optional org ID and an optional ZennonixUser.UserProperty.
 */
package app.theme

data class ZennonixUserData(
    val userId: String,
    val orgId: String?,
    val userProperty: ZennonixUser.UserProperty?
)
