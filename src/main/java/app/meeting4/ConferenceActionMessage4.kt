/*
 * Serializable record of one conference action, with every field nullable; toString prints five
 * fields in braces.
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
internal data class ConferenceActionMessage4(
    val conferenceId: String?,

    val messageTime: Long?,

    val module: String?,

    val approvedUserId: String?,

    val timestamp: Long?,

    val actionId: String?,
) {


    /**
     * timestamp is left out of this output, and module is printed before messageTime.
     */
    override fun toString(): String {

        return "{" +

                "conferenceId=" + conferenceId + ", " +

                "module=" + module + ", " +

                "messageTime=" + messageTime + ", " +

                "approvedUserId=" + approvedUserId + ", " +

                "actionId=" + actionId +

                "}"
    }
}
