/*
 * ClientRequest holding only meeting key, instance id and token, typed RequestType.server.
 */
package meeting.request

class MeetingTokenRequest(val meetingKey: String,
                          val instanceId: String,
                          val token: String) : ClientRequest(RequestType.server)
