/*
 * Carries a poll id, a Boolean flag and a requestJson string for one meeting instance.
 */
package meeting.request

class PollVoteRequest(val pollId: String,
                      val flag: Boolean,
                      val meetingKey: String,
                      val instanceId: String,
                      val requestJson: String) : ClientRequest(RequestType.server)
