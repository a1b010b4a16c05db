/*
 * Holds mutable participant flags for a meeting; the caller supplies the request type.
 */
package meeting.request

class ParticipantRequest2(
    override var zuid: String,
    override var requestType: RequestType,
    var meetingKey: String,
    var active: Boolean,
    val enabled: Boolean? = null
) : AuthorizedRequest(zuid, requestType)
