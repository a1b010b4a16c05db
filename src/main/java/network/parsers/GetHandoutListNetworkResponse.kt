/*
 * Carries a decoded handout list; each field has a default, so missing keys decode to empty
 * values.
 */
package network.parsers

import kotlinx.serialization.Serializable

@Serializable
data class GetHandoutListNetworkResponse(
    var handouts: List<HandoutItemNetworkResponse> = emptyList(),
    var totalCount: Int = 0,
    var downloadServer: String = "",
    var udsServiceKey: String = "",
)
