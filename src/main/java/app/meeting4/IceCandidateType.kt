/*
 * Serializable value object holding an ICE candidate type label, which defaults to ICECANDIDATE.
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
data class IceCandidateType
constructor(
   val type: String = "ICECANDIDATE"
) : TextValue(type) {
    override fun toString(): String {
        return "ICE_CANDIDATE(v=$type)"
    }
}
