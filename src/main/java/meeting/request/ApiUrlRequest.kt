/*
 * Carries a zsoid, url and an app.network.RequestType, while the base request is always given
 * RequestType.server.
 */
package meeting.request


class ApiUrlRequest(zuid: String,
                    val zsoid: String,
                    val url: String,
                    val apiRequestType: app.network.RequestType) : AuthorizedRequest(zuid, RequestType.server)
