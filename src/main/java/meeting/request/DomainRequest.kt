/*
 * Describes a server or client call against a given meetings domain URL for a user and
 * organisation, with an optional token.
 */
package meeting.request

class DomainRequest(
    meetingsDomainUrl : String,
    zuid: String,
    zsoid : String,
    requestType: RequestType,
    token : String? = null
) : AuthorizedRequest(zuid = zuid, requestType = requestType) {

    var meetingsDomainUrl = meetingsDomainUrl
    override var zuid: String = zuid
    var orgId = zsoid
    var token: String? = token

}
