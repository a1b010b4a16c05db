/*
 * Checks three upstream simulcast layers at construction, each a Resolution whose level must match
 * its slot, and throws on any mismatch.
 */
package app.meeting3

import rtcp.meetings.result.MeetingsClientException

data class SimulcastProfile(
    val high: Resolution = Resolution.RES_720P,
    val medium: Resolution = Resolution.RES_480P,
    val low: Resolution = Resolution.RES_240P,
) {

    /**
     * Runs high, then medium, then low, so only the first mismatch is reported.
     */
    init {
        validateLevel(high, Resolution.Level2.HIGH, "high")
        validateLevel(medium, Resolution.Level2.MEDIUM, "medium")
        validateLevel(low, Resolution.Level2.LOW, "low")
    }

    fun validateLevel(resolution: Resolution, requiredLevel: Resolution.Level2, name: String) {
        if (resolution.level != requiredLevel) {
            throw MeetingsClientException(
                "Invalid upstream resolution $resolution for $name, expected a $requiredLevel level resolution."
            )
        }
    }

    companion object {
        /**
         * Uses the same three values as the constructor defaults, so it equals SimulcastProfile().
         */
        @JvmStatic
        val DEFAULT = SimulcastProfile(Resolution.RES_720P, Resolution.RES_480P, Resolution.RES_240P)
    }
}
