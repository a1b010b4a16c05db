package app.meeting4

import kotlinx.serialization.Serializable

/**
 * All three fields are nullable, so an error body may omit any of them, for example only a
 * message.
 */
@Serializable
data class ErrorResponse(val error: String?, val message: String?, val code: Int?)
