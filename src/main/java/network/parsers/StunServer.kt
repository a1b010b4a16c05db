/*
 * Serializable holder for a required list of URL strings, decoded via kotlinx.serialization.
 */
package network.parsers

import kotlinx.serialization.Serializable

@Serializable
data class StunServer(
    var urls : List<String>,
)
