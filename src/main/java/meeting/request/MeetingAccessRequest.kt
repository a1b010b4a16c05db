/*
 * Meeting access parameters typed RequestType.server; alias comes last and defaults to null, so
 * positional calls can leave it out.
 */
package meeting.request

class MeetingAccessRequest(val meetingKey: String,
                           val token: String,
                           val instanceId: String,
                           val zsoid: String,
                           override val zuid: String,
                           val alias: String? = null) : AuthorizedRequest(zuid, RequestType.server)
