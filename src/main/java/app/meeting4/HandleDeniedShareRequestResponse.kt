package app.meeting4

/**
 * The denied share-request socket message, as HandleDeniedShareRequestSerializer reads and writes it.
 */
data class HandleDeniedShareRequestResponse(
    val conferenceId: String?,
    val messageTime: Long?,
    val module: String?,
    val userId: String?,
    val actionUserId: String?,
    val type: String?
)
