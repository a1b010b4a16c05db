/*
 * Pairs a poll id with untyped JSON response objects; missing keys decode as an empty id and a
 * null list.
 */
package network.parsers

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class PollResultNetworkResponse(
    val pollId: String = "",
    val pollResponse: ArrayList<JsonObject>? = null,
    ) {
    companion object
}
