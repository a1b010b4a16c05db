/*
 * Serializable wrapper for one required organization object read from the org JSON key.
 */
package network.parsers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zohomeetingbase.Base.Data.Network.Parsers.GetOrganizationNetworkResponse")
data class OrganizationNetworkResponse(@SerialName("org") var org: OrganizationResponse)
