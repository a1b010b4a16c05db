/*
 * Serializable record of one meeting event: the conference, message time, acting users, end
 * reason, and previous and newly assigned host access info. Its toString builds a log line in
 * place of the data-class default.
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
internal data class MeetingEvent(
    public val conferenceId: String?,
    public val messageTime: Long?,
    val userName: String?,
    val userId: String?,
    val module: String?,
    val actionUserId: String?,
    val endReason: Int?,
    val previousHost: MeetingAccessInfo?,
    val assignedHost: MeetingAccessInfo?,
    val actionId: String?
) {
    /**
     * userName is shown only as true, false or null, so the name itself never appears; endReason
     * values listed in the when print as labels, and any other value, null included, prints as raw
     * text.
     */
    override fun toString(): String = "{" +
            "conferenceId=$conferenceId, " +
            "messageTime=$messageTime, " +
            "userName=${userName?.isNotEmpty()}, " +
            "userId=$userId, " +
            "module=$module, " +
            "actionUserId=${actionUserId}, " +
            "endReason=${
                when (endReason) {
                    2 -> "api_triggered"
                    3 -> "user_rejoined"
                    4 -> "session_expired"
                    5 -> "user_kicked_out"
                    7 -> "negotiation_failure"
                    else -> "$endReason"
                }
            }, " +
            "previousHost=${previousHost}, " +
            "assignedHost=${assignedHost}, " +
            "actionId=${actionId}" +
            "}"
}
