package app.meeting3

/**
 * Data class for primary admin assignment event
 */
data class PrimaryAdminAssignedNotifierData(
    val assignedPrimaryAdmin: PrimaryAdminDetail,
    val previousPrimaryAdmin: PrimaryAdminDetail,
) {
    /**
     * Used for both the newly assigned and the previous primary admin.
     */
    data class PrimaryAdminDetail(
        val userId: String,
        val userName: String,
        val role: CallRole,
    )
}
