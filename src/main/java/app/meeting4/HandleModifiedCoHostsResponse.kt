package app.meeting4

/**
 * The co-hosts-changed socket message, as HandleModifiedCoHostsResponseSerializer reads and writes it.
 */
data class HandleModifiedCoHostsResponse(
    val conferenceId: String?,
    val actionUserId: String?,
    val messageTime: Long?,
    val module: String?,
    val cohostUserIds: List<String>?,
    val actionId: String?
)
