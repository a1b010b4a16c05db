/*
 * Serializable record of a country, IP and DID country name with a list of IxvaLorNumber entries.
 */
package meeting.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zohomeetingbase.Base.Domain.DataModels.Meeting.IxvaLorDetails")
data class IxvaLorDetails(
    var country : String,
    var ip: String,
    var didCountryName : String,
    var ixvaLorNumbers : ArrayList<IxvaLorNumber>
)
