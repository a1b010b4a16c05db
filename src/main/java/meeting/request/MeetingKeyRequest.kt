/*
 * Carries a mutable zuid and meetingKey plus a required enabled flag, sent as a server request.
 */
package meeting.request

class MeetingKeyRequest(
    var zuid: String,
    var meetingKey: String,
    val optionalValue: String? = null,
    val enabled: Boolean
) : ServerRequest(RequestType.server)
