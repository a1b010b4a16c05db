/*
 * Serializable record of a user action within a conference. Every field is nullable, and each
 * property name is its own serial name.
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
data class UserActionLog(
    val conferenceId: String?,
    val messageTime: Long?,
    val module: String?,
    val userId: String?,
    val type: String?,
) {
    override fun toString(): String =
        "{conferenceId=$conferenceId, messageTime=$messageTime, module=$module, userId=$userId, type=$type}"
}
