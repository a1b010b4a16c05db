/*
 * Open subclass of AbstractRequest that only forwards requestType to it.
 */
package meeting.request

open class ClientRequest(requestType: RequestType) : AbstractRequest(requestType) { }
