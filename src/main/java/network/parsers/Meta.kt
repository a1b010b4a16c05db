/*
 * Decodes a JSON object holding a required integer under "count".
 */
package network.parsers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Meta(
    @SerialName("count") val count: Int
)
