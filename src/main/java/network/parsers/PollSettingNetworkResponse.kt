/*
 * Serializable poll settings whose string fields all default to empty, so missing JSON keys still
 * decode.
 */
package network.parsers

import kotlinx.serialization.Serializable

@Serializable
data class PollSettingNetworkResponse(
    val minLabel: String = "",
    val totalStars: String = "",
    val pollId: String = "",
    val id: String = "",
    val poll: String = "",
    val maxLabel: String = ""
)
