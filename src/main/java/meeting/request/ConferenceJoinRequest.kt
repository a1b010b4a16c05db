/*
 * Carries meeting, token, instance and conference keys, and is always typed RequestType.server
 * even though it extends ClientRequest.
 */
package meeting.request

class ConferenceJoinRequest(var meetingKey: String,
                            val token: String,
                            val instanceId: String,
                            val confKey: String,
                            val zsoid: String) : ClientRequest(RequestType.server)
