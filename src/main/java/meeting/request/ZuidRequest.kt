/*
 * Open AbstractRequest2 adding an overridable extra string that defaults to null.
 */
package meeting.request

open class ZuidRequest(override val zuid: String,
                       requestType: RequestType,
                       open val extra: String? = null) : AbstractRequest2(zuid, requestType)
