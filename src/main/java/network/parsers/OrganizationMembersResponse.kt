/*
 * Serializable wrapper for a required members list; decoding fails without that key.
 */
package network.parsers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zohomeetingbase.Base.Data.Network.Parsers.GetOrganizationMembersResponse")
data class OrganizationMembersResponse(var members: ArrayList<OrganizationMemberResponse>)
