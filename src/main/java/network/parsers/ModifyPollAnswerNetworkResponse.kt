/*
 * Serializable holder of a poll id and an optional nested response list.
 */
package network.parsers

import kotlinx.serialization.Serializable

/**
 * A missing pollResponse decodes as null through its default value.
 */
@Serializable
data class ModifyPollAnswerNetworkResponse(
    val pollId: String,
    val pollResponse: ArrayList<ModifyPollResponseNetworkResponse>? = null
)
