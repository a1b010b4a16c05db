/*
 * Serializable session expiry data; status, code and extend time are all kept as strings.
 */
package app.session.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName sets the serial name used as the type tag in polymorphic encoding.
 */
@Serializable
@SerialName("zohomeetingbase.Base.Domain.DataModels.Session.SessionExpiryParams")
data class SessionExpiryParams(
    val status: String,
    val code: String,
    @SerialName("extend_time")
    val extend_time: String
)
