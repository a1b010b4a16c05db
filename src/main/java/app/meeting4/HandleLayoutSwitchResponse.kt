package app.meeting4

/**
 * The layout-switch socket message, as HandleLayoutSwitchResponseSerializer reads and writes it.
 */
data class HandleLayoutSwitchResponse(
    val conferenceId: String?,
    val messageTime: Long?,
    val actionUserId: String?,
    val actionId: String?
)
