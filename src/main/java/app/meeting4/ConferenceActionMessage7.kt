/*
 * Holds one serializable conference action message whose fields are all nullable, with a compact
 * toString for logs.
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
data class ConferenceActionMessage7(
    val conferenceId: String?,
    val module: String?,
    val conferenceAcl: Int?,
    val messageTime: Long?,
    val actionId: String?,
) {
    /**
     * Prints null fields as "null" and labels conferenceAcl as conferenceACL.
     */
    override fun toString(): String =
        "{conferenceId=$conferenceId, module=$module, conferenceACL=$conferenceAcl" +
            ", messageTime=$messageTime, actionId=$actionId}"

    companion object
}
