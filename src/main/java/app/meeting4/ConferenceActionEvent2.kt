/*
 * Holds a serializable conference action message whose seven fields all allow null, with a
 * toString that prints every field as key=value inside braces.
 */
package app.meeting4

import kotlinx.serialization.Serializable

/**
 * No property has a default value, so by default kotlinx.serialization requires each key in the
 * input even though null is accepted.
 */
@Serializable
internal data class ConferenceActionEvent2(
    val conferenceId: String?,
    val messageTime: Long?,
    val module: String?,
    val userId: String?,
    val rejectedUserIds: List<String>?,
    val actionUserId: String?,
    val type: String?,
) {
    override fun toString(): String =
        "{conferenceId=$conferenceId, messageTime=$messageTime, module=$module, userId=$userId, rejectedUserIds=$rejectedUserIds, actionUserId=$actionUserId, type=$type}"
}
