/*
 * Base request holding a mutable, overridable requestType set from its constructor argument.
 */
package meeting.request

open class AbstractRequest(open var requestType: RequestType)
