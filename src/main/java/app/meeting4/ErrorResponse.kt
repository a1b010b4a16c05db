/*
 * Serializable error payload holding an error, a message and a code, each nullable.
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponse(
    val error: String?,
    val message: String?,
    val code: Int?,
) {
    companion object
}
