/*
 * Serializable message with five required fields, nesting a LogoutParams value under params.
 */
package app.session.model

import kotlinx.serialization.Serializable

@Serializable
data class ZconLogout(
    val id: Int,
    val jsonrpc: String,
    val method: String,
    val params: LogoutParams,
    val zcon: String
)
