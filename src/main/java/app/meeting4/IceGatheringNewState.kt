/*
 * Serializable marker holding its text under key "v", defaulting to the same constant passed to
 * TextValue.
 */
package app.meeting4

import kotlinx.serialization.SerialName

import kotlinx.serialization.Serializable

@Serializable
data class IceGatheringNewState(@SerialName("v") val value: String = "ICE_GATHERING_NEW") : TextValue("ICE_GATHERING_NEW") {
    override fun toString(): String = "ICE_GATHERING_NEW(v=$value)"
}
