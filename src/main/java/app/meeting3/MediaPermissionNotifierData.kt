/*
 * Records a user's permission change as granted and revoked sets, plus an optional member type.
 */
package app.meeting3

data class MediaPermissionNotifierData(
  val actionUserId: String,
  val actionUserName: String,
  val grantedPermissions: Set<MediaPermission>,
  val revokedPermissions: Set<MediaPermission>,
  val memberType: MemberType? = null
)
