package meeting.request

/**
 * Asks for the user's tokens of one meeting; alternateId is set only when the caller has a
 * non-empty one.
 */
class TokenRequest(
    override val zuid: String,
    requestType: RequestType,
    val zsoid: String,
    val meetingKey: String,
    var alternateId: String? = null,
    val alternateToken: String? = null
) : AbstractRequest2(zuid, requestType)
