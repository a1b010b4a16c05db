/*
 * New name, client id, zuid and token for a request fixed to the server type; alternateValue is
 * null unless given.
 */
package app.meeting.request

import meeting.request.AbstractRequest2
import meeting.request.RequestType

open class UpdateNameRequest(
    val updatedName : String ,
    val clientId : String ,
    override val zuid : String ,
    val token : String,
    val alternateValue : String? = null,
) : AbstractRequest2(zuid , requestType = RequestType.server){


}
