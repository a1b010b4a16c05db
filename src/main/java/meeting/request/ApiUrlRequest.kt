package meeting.request

import app.network.HttpMethod

/**
 * The HTTP method travels separately, while the request type stays fixed to server.
 */
class ApiUrlRequest(zuid: String,
                    val zsoid: String,
                    val url: String,
                    val apiRequestType: HttpMethod) : AuthorizedRequest(zuid, RequestType.server)
