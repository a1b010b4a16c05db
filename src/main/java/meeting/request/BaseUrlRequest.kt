/*
 * Holds a zsoid, a base URL and three optional values, and passes zuid with the server request
 * type to AuthorizedRequest.
 */
package meeting.request

class BaseUrlRequest (
    zuid: String,
    val zsoid: String,
    val optionalInt1: Int? = null,
    val optionalString: String? = null,
    val optionalInt2: Int? = null,
    val baseUrl: String
) : AuthorizedRequest(
    zuid, RequestType.server
)
