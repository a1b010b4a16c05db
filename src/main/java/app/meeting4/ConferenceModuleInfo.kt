/*
 * Serializable record of a conference module message, with every field nullable and a toString
 * that prints all four fields in braces.
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
data class ConferenceModuleInfo(
    val conferenceId: String?,
    val module: String?,
    val userIds: List<String>?,
    val messageTime: Long?
) {
    override fun toString(): String =
        "{conferenceId=$conferenceId, module=$module, userIds=$userIds, messageTime=$messageTime}"
}
