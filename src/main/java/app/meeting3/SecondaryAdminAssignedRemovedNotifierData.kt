/*
 * Reports which secondary admins one user assigned and removed in a single action, alongside the
 * primary admin's ID.
 */
package app.meeting3

data class SecondaryAdminAssignedRemovedNotifierData(
  val assignedSecondaryAdmins: List<SecondaryAdminDetail>,
  val removedSecondaryAdmins: List<SecondaryAdminDetail>,
  val actionUserId: String,
  val actionUserName: String,
  val primaryAdminId: String
) {
  data class SecondaryAdminDetail(
    val userId: String,
    val userName: String
  )
}
