/*
 * Wraps edited meeting details in one required session field for kotlinx serialization.
 */
package network.parsers

import kotlinx.serialization.Serializable

@Serializable
data class EditMeetingNetworkResponse(
    val session: EditMeetingDetailsResponse
)
