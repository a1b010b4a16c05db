/*
 * Only presInfoUrl has a default; rId, cliMsg and flag must be supplied.
 */
package meeting.request

class PresenceRequest(val presInfoUrl: String = "",
                      val rId: String,
                      val cliMsg: String,
                      val flag : Boolean) : ClientRequest(RequestType.server)
