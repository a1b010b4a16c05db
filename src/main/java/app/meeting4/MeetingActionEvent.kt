package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
data class MeetingActionEvent(
    val t: String?,
    val o: Long?,
    val e: String?,
    val l: String?,
    val i: String?,
) {
    /**
     * Short field names are mapped to readable labels for logs.
     */
    override fun toString(): String =
        "{conferenceId=$t, module=$e, messageTime=$o, deniedUserId=$l, actionId=$i}"

    companion object
}
