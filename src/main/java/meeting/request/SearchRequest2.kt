/*
 * Holds query text; the overriding requestType is also forwarded to ClientRequest.
 */
package meeting.request

class SearchRequest2(var queryText: String, override var requestType: RequestType) : ClientRequest(requestType)
