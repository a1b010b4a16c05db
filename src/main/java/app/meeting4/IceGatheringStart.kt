/*
 * Serializable TextValue holding a state string that defaults to the ICE-gathering-start marker;
 * equality and hashing use only that string, so instances match by value.
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
class IceGatheringStart(
    val state: String = "ICE_GATHERING_START"
) : TextValue(state) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IceGatheringStart) return false

        return state == other.state
    }

    override fun hashCode(): Int = state.hashCode()

    override fun toString(): String = "ICE_GATHERING_START(v=$state)"
}
