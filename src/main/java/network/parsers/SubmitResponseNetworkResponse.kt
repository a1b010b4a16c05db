/*
 * Models a submit reply; only pollResultId and response are required keys, and the other two fall
 * back to their defaults when omitted.
 */
package network.parsers

import kotlinx.serialization.Serializable

@Serializable
data class SubmitResponseNetworkResponse(
    val pollResultId: String,
    val response: String,
    val streamMemberId: String = "",
    val pollId: String = ""
)
