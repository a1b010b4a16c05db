package meeting

/**
 * Whiteboard identifiers and client parameters.
 *
 * @property clientId The client ID
 * @property whiteboardId The unique identifier for the whiteboard
 * @property clientParams Additional client parameters
 */
data class WhiteboardData(
    val clientId: String = "",
    val whiteboardId: String = "",
    val clientParams: String = ""
)
