/*
 * Serializable pairing of a raw JSON message with its protocol.
 */
package app.session.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class ZEventMessage(val message: JsonObject, val protocol: String)
