/*
 * Mutable serializable server entry with no defaults, so decoding requires urls, credential and
 * username.
 */
package network.parsers

import kotlinx.serialization.Serializable

@Serializable
data class TurnServer(
    var urls: List<String>,
    var credential: String,
    var username: String
)
