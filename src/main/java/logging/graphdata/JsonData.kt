/*
 * Wraps a payload of any type with an integer type and an id, and encodes itself to JSON through
 * PacketSerializer.
 */
package logging.graphdata

import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable(with = PacketSerializer::class)
data class JsonData(
    val type: Int,
    val json: Any,
    val id: String
) {
    /**
     * Json picks up PacketSerializer from the class annotation.
     */
    fun toJsonString() = Json.encodeToString(this)
    companion object {
        const val TYPE_1 = 1
        const val TYPE_2 = 2
        const val TYPE_3 = 3
        const val TYPE_4 = 4
    }
}
