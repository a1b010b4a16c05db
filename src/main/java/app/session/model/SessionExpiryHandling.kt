/*
 * Serializable JSON-RPC message whose params hold SessionExpiryParams; zcon may be absent when
 * decoding.
 */
package app.session.model

import kotlinx.serialization.Serializable

@Serializable
data class SessionExpiryHandling(
    val jsonrpc: String,
    val id: Int,
    val zcon: String = "",
    val method: String,
    val params: SessionExpiryParams,
)
