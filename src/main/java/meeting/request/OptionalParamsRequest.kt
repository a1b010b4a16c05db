/*
 * A client request of a type the caller chooses, which needs a token and meeting key; all five
 * optional fields default to null.
 */
package meeting.request

class OptionalParamsRequest(
    requestType: RequestType,
    val token: String,
    val meetingKey: String,
    val optionalD: String? = null,
    val optionalE: String? = null,
    val optionalF: String? = null,
    val optionalG: Boolean? = null,
    val optionalH: String? = null
) : ClientRequest(requestType)
