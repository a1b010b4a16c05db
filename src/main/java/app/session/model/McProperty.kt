/*
 * Serializable message holding id, jsonrpc, method, a SessionParams payload and zcon, all required
 * when decoding.
 */
package app.session.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zohomeetingbase.Base.Domain.DataModels.Session.McProperty")
data class McProperty(
    val id: Int,
    val jsonrpc: String,
    val method: String,
    val params: SessionParams,
    val zcon: String
)
