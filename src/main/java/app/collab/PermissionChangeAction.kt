/*
 * Resource action holding a resource ID, a PermissionLevel and a nullable zuid; data class
 * equality compares all three.
 */
package app.collab

data class PermissionChangeAction(
    override val resourceId: String,
    val newPermission: PermissionLevel,
    val zuid: String?,
) : ResourceAction()
