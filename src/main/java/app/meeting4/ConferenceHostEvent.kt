/*
 * Serializable record of a conference host change, holding the previous and newly assigned host
 * ids, co-host details, a message time and an action id, any of which may be null.
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
data class ConferenceHostEvent(
    val previousHostId: String?,
    val assignedHostId: String?,
    val conferenceId: String?,
    val coHostsDetails: CoHostsDetails?,
    val messageTime: Long?,
    val actionId: String?,
) {
    /**
     * Fields are printed in a fixed order with conferenceId first, and nulls print as the text
     * null, e.g. {conferenceId=c1, previousHostId=null, ...}.
     */
    override fun toString(): String {
        return buildString {
            append("{")
            append("conferenceId=").append(conferenceId)
            append(", previousHostId=").append(previousHostId)
            append(", assignedHostId=").append(assignedHostId)
            append(", coHostsDetails=").append(coHostsDetails)
            append(", messageTime=").append(messageTime)
            append(", actionId=").append(actionId)
            append("}")
        }
    }
}
