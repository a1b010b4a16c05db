/*
 * Serializable holder of a nullable identifier mapped to the JSON key "id".
 */
package app.meeting4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class ItemId(
    @SerialName(value = "id")
    public val id: String?
) {
    override fun toString(): String = "{id=$id}"
}
