/*
 * Holds mute settings as a serializable value; muted and unMuteRestricted default to false, and
 * unMuteRestricted uses the serial name "unmuteRestricted".
 */
package app.meeting4

import kotlinx.serialization.SerialName

import kotlinx.serialization.Serializable

@Serializable
data class MuteSettings(
    val muted: Boolean = false,
    val time: Long?,
    val excludedIds: List<String>?,
    @SerialName("unmuteRestricted") val unMuteRestricted: Boolean = false,
) {
    override fun toString(): String =
        "{muted=$muted, time=$time, excludedIds=$excludedIds, unMuteRestricted=$unMuteRestricted}"
}
