package network.parsers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import meeting.model.IxvaLorData
import meeting.model.IxvaLorDetails

/**
 * The fixed serial name stays the same if the class is renamed; a missing ixvaLorNumbers key
 * decodes to null.
 */
@Serializable
@SerialName("zohomeetingbase.Base.Data.Network.Parsers.GetIxvaLorDetailsNetworkResponse")
data class GetIxvaLorDetailsNetworkResponse(
    // Sent by the server under the key "ipDetails"
    @SerialName("ipDetails")
    var details: IxvaLorDetails,
    @SerialName("ixvaLorNumbers")
    var ixvaLorNumbers: IxvaLorData? = null
) {
    companion object
}
