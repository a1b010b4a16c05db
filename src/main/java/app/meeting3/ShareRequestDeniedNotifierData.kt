/*
 * Marks a denied share request; the acting user's ID and name may be null.
 */
package app.meeting3

data class ShareRequestDeniedNotifierData(
  val actionUserId: String?,
  val actionUserName: String?,
  val primaryAdminId: String
)
