/*
 * Serializable message with five required fields, keeping reactions as an untyped JSON object.
 */
package app.session.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class ZconLiveEmojiMessage(
    val conf_code: String,
    val from: String,
    val method: String,
    val reactions: JsonObject,
    val zcon: String
)
