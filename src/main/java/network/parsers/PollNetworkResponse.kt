/*
 * Decodes one poll record via kotlinx.serialization; the six properties without defaults must
 * appear in the input, or decoding fails.
 */
package network.parsers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent optional keys fall back to their defaults, such as pollStatus 0 and isAnswered false.
 */
@Serializable
@SerialName("zohomeetingbase.Base.Data.Network.Parsers.PollNetworkResponse")
data class PollNetworkResponse(
    val pollMappingId: String = "",
    val lastModifiedTime: String = "",
    val question: String,
    val type: String,
    val zuid: String,
    val pollStatus: Int = 0,
    val pollId: String,
    val isAnswered: Boolean = false,
    val pollResultsShown: String = "",
    val time: String = "",
    val category: String,
    val zsoid: String
){
    companion object
}
