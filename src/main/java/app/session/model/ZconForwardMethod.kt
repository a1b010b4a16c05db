/*
 * Immutable serializable record with JSON-RPC style fields; the SerialName, not the class name,
 * identifies it in polymorphic serialization.
 */
package app.session.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zohomeetingbase.Base.Domain.DataModels.Session.ZconForwardMethod")
data class ZconForwardMethod(
    val clients_data: ClientsData,
    val id: Int,
    val jsonrpc: String,
    val method: String,
    val zcon: String
)
