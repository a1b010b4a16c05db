/*
 * Identifies a meeting by key within an organisation for one user, with an optional pin and
 * passcode.
 */
package app.meeting.request

import meeting.request.AbstractRequest2

class MeetingRequest(
        override var zuid: String,
        var zsoid: String,
        var meetingKey: String,
        var pin: String? = null,
        var passcode: String? = null
) : AbstractRequest2(zuid)
