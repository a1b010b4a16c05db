/*
 * Serializable notice of an upcoming session expiry; zcon may be absent from decoded input because
 * it has a default.
 */
package app.session.model

import kotlinx.serialization.Serializable

/**
 * The warning is suppressed because expiry_time keeps its snake_case name, which
 * kotlinx.serialization uses as the JSON key.
 */
@Suppress("PropertyName")
@Serializable
data class SessionExpireShortly(
    val method: String,
    val action: String,
    val sessionExpiryNotification: String,
    val expiry_time: String,
    val code: String,
    val zcon: String = ""
)
