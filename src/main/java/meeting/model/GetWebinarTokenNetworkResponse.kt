/*
 * Models a webinar token response decoded with kotlinx.serialization; either token block may be
 * absent from the input and then stays null.
 */
package meeting.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetWebinarTokenNetworkResponse(
    @SerialName("tokenDetails")
    var tokenDetails: TokenDetails? = null,
    // serialized under a different key than the property name
    @SerialName("coOrganizer")
    var coOrgDetails : TokenDetails? = null
) {
    /**
     * Prints both token blocks, including nulls, in declaration order.
     */
    override fun toString(): String {
        return "GetWebinarTokenNetworkResponse(tokenDetails=$tokenDetails, coOrgDetails=$coOrgDetails)"
    }
}
