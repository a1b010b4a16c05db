package meeting.request

/**
 * A request made for a signed-in user: carries the user's zuid; it goes to the server unless told
 * otherwise.
 */
open class AbstractRequest2(open val zuid: String, requestType: RequestType = RequestType.server) :
    AbstractRequest(requestType)
