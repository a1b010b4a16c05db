/*
 * Serializable marker that passes its string, "ICE_CLOSED" by default, to TextValue.
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
data class IceClosedState(val v: String = "ICE_CLOSED") : TextValue(v) {
    override fun toString(): String = "ICE_CLOSED(v=$v)"
}
