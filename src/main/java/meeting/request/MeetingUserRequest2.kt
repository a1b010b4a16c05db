/*
 * Holds a mutable meeting key and zsoid; requestType is overridden and also passed to
 * AbstractRequest2.
 */
package meeting.request

class MeetingUserRequest2(override var requestType: RequestType,
                          var zsoid: String,
                          var meetingKey: String,
                          zuid: String) : AbstractRequest2(zuid, requestType)
