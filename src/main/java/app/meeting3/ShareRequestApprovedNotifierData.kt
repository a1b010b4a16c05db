/*
 * Marks an approved share request; the acting user's ID and name may be null.
 */
package app.meeting3

data class ShareRequestApprovedNotifierData(
  val actionUserId: String?,
  val actionUserName: String?,
  val primaryAdminId: String
)
