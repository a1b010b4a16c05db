/*
 * Serializable record pairing an IP and country fields with a list of IxvaLorNumber entries.
 */
package meeting.model

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails when any of the four keys is missing.
 */
@Serializable
data class IpDetails(
    var country : String,
    var ip : String,
    var didCountryName : String,
    var ixvaLorNumbers : ArrayList<IxvaLorNumber>
) {
    override fun toString(): String {
        return "IpDetails(country=$country, ip=$ip, didCountryName=$didCountryName, " +
                "ixvaLorNumbers=$ixvaLorNumbers)"
    }
}
