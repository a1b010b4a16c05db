/*
 * Holds a country, IP address and region decoded from a network response with
 * kotlinx.serialization.
 */
package network.parsers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All three fields are required with no defaults, so decoding input that lacks any of them throws.
 */
@Serializable
@SerialName("zohomeetingbase.Base.Data.Network.Parsers.GetCountryDetailsNetworkResponse")
data class GetCountryDetailsNetworkResponse(
    val country: String,
    val ipAddress: String,
    val region: String
)
