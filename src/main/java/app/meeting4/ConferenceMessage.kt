/*
 * Serializable conference event record whose five fields may all be null, with toString printing
 * them as a brace-wrapped key=value list.
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
data class ConferenceMessage(
    val conferenceId: String?,
    val module: String?,
    val userId: String?,
    val messageTime: Long?,
    val actionUserId: String?
) {
    override fun toString(): String =
        "{conferenceId=$conferenceId, module=$module, userId=$userId, messageTime=$messageTime, actionUserId=$actionUserId}"
}
