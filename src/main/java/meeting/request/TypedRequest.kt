/*
 * A mutable paged meeting request where alias and note default to null but enabled defaults to
 * false.
 */
package meeting.request

class TypedRequest(
    override var zuid: String,
    override var requestType: RequestType,
    var zsoid: String,
    var meetingKey: String,
    var alias: String? = null,
    var enabled: Boolean? = false,
    var note: String? = null,
) : PagedRequest(zuid, requestType)
