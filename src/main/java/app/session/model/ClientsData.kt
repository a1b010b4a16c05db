/*
 * Serializable pair of a sender string and a raw JSON target, under a fixed serial name.
 */
package app.session.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zohomeetingbase.Base.Domain.DataModels.Session.ClientsData")
data class ClientsData(
    val from: String,
    val to: kotlinx.serialization.json.JsonElement
)
