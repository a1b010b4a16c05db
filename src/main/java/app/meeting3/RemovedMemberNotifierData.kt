/*
 * Records the id and name of the user who removed a member, plus the primary admin id, all
 * required.
 */
package app.meeting3

data class RemovedMemberNotifierData(
    val actionUserId: String,
    val actionUserName: String,
    val primaryAdminId: String
)
