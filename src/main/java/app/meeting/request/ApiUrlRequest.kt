/*
 * Holds a URL, its request type and the zuid and zsoid values, with zuid passed to
 * AbstractRequest2.
 */
package app.meeting.request

import app.network.RequestType
import meeting.request.AbstractRequest2

open class ApiUrlRequest(
    override var zuid : String,
    var zsoid : String,
    var url : String,
    var apiRequestType : RequestType,
)
    : AbstractRequest2(zuid) {


}
