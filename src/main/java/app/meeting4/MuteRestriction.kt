/*
 * Mute state; missing flags decode as false, but time has no default, so its key is required.
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
data class MuteRestriction(
    val unMuteRestricted: Boolean = false,
    val muted: Boolean = false,
    val time: Long?
) {
    override fun toString(): String = "{unMuteRestricted=$unMuteRestricted, muted=$muted, time=$time}"
}
