/*
 * An open base class that adds a mutable count and limit to AbstractRequest2, with no defaults.
 */
package meeting.request

open class CountedRequest(
    override var zuid: String,
    requestType: RequestType,
    open var count: Int,
    open var limit: Int
) : AbstractRequest2(zuid, requestType)
