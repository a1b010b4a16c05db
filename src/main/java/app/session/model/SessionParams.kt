/*
 * Session parameters for kotlinx serialization; only from is required, and the other fields
 * default to null, so input may leave them out.
 */
package app.session.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * This fixed serial name, not the Kotlin class name, identifies the type in its serial descriptor.
 */
@Serializable
@SerialName("zohomeetingbase.Base.Domain.DataModels.Session.Params")
data class SessionParams(
    val features: Features? = null,
    val from: String,
    val state: State?= null,
    val property: JsonObject? = null
) {
    // Printed under the short name "Params"
    override fun toString(): String =
        "Params(features=$features, from=$from, state=$state, property=$property)"

    companion object
}
