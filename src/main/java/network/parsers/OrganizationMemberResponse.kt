/*
 * Holds one organization member decoded from JSON, and every field has a default, so absent keys
 * still decode.
 */
package network.parsers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrganizationMemberResponse(
    @SerialName("role") var role: Int = 0,
    @SerialName("isWebinar") var isWebinar: Boolean = false,
    @SerialName("isMeeting") var isMeeting: Boolean = true,
    @SerialName("name") var name: String = "",
    @SerialName("id") var id: String = "",
    @SerialName("email") var email: String = "",
    @SerialName("status") var status: Int = 0,
)
