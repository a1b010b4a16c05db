/*
 * Serializable text value for the ICE_GATHERING_COMPLETE state; v defaults to that string.
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
data class IceGatheringCompleteState(
    val v: String = "ICE_GATHERING_COMPLETE",
) : TextValue("ICE_GATHERING_COMPLETE") {
    override fun toString(): String = "ICE_GATHERING_COMPLETE(v=$v)"
}
