/*
 * Serializable batch of session event messages, plus method, protocol and zcon strings.
 */
package app.session.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When the input lacks message_array, the list decodes as null through its default.
 */
@Serializable
@SerialName("zohomeetingbase.Base.Domain.DataModels.Session.ZconEventList")
data class ZconEventList(
    @SerialName("message_array")
    val message_array: List<SessionEventMessage>? = null,
    val method: String,
    val protocol: String,
    val zcon: String
)
