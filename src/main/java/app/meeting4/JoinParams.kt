/*
 * Serializable join parameters, all nullable, whose toString prints every field inside braces.
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
data class JoinParams(
    val conferenceId: String?,
    val userId: String?,
    val memberType: String?,
    val messageTime: Long?,
    val actionId: String?
) {
    override fun toString(): String =
        "{conferenceId=$conferenceId, userId=$userId, memberType=$memberType, messageTime=$messageTime, actionId=$actionId}"

    companion object
}
