package meeting.request

/**
 * A request authorised for the user with this zuid; subclasses may replace the zuid.
 */
open class AuthorizedRequest(open val zuid: String, requestType: RequestType) : AbstractRequest(requestType)
