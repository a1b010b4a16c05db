/*
 * Open AbstractRequest2 whose optional limits pair defaults to null and is overridable.
 */
package meeting.request

open class LimitedRequest(override val zuid: String,
                          requestType: RequestType,
                          open val limits: Pair<Int, Int>? = null) : AbstractRequest2(zuid, requestType)
