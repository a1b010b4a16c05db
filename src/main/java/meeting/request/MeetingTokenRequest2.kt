/*
 * Passes zuid to AbstractRequest2 as a server request, alongside the meeting key, token and zsoid.
 */
package meeting.request

class MeetingTokenRequest2(
    var meetingKey: String,
    val token: String,
    val zsoid: String,
    override val zuid: String
) : AbstractRequest2(zuid, RequestType.server)
