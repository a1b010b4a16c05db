/*
 * Open subclass of AbstractRequest that only forwards requestType to it.
 */
package meeting.request

open class ServerRequest(requestType: RequestType) : AbstractRequest(requestType)
