package app.meeting4

import kotlinx.serialization.Serializable

/**
 * All three roles are nullable.
 */
@Serializable
data class CallRoles(
    val callPrimaryAdmin: ResourceLabel?,
    val callSecondaryAdmin: ResourceLabel?,
    val callParticipant: ResourceLabel?
) {
    override fun toString(): String =
        "{callPrimaryAdmin=$callPrimaryAdmin, callSecondaryAdmin=$callSecondaryAdmin, callParticipant=$callParticipant}"

    companion object
}
