/*
 * Wraps a JoinWmsNetworkRequest body; alias is defaulted but comes first, so omitting it requires
 * naming the later arguments.
 */
package meeting.request

import app.meeting.network.JoinWmsNetworkRequest

class SendBodyRequest(val alias: String? = null, val zuid: String, val instanceId: String,
                      val requestBody: JoinWmsNetworkRequest) : ServerRequest(RequestType.server)
