/*
 * Decodes a meeting; zsoid has no default, so input without it fails.
 */
package network.parsers

import kotlinx.serialization.Serializable

@Serializable
data class Meeting(
    val zsoid: String,
)
