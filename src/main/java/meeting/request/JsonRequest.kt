/*
 * Pairs a zuid with a requestJson string, always typed RequestType.server.
 */
package meeting.request

class JsonRequest(zuid: String,
                  val requestJson: String) : AuthorizedRequest(zuid, RequestType.server)
