/*
 * Serializable holder of three nullable role labels; toString prints them under call-prefixed keys
 * instead of the property names.
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
data class CallRoles(
    val primaryAdmin: ResourceLabel?,
    val secondaryAdmin: ResourceLabel?,
    val participant: ResourceLabel?
) {
    override fun toString(): String =
        "{callPrimaryAdmin=$primaryAdmin, callSecondaryAdmin=$secondaryAdmin, callParticipant=$participant}"

    companion object
}
