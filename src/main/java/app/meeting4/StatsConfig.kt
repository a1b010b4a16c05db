/*
 * Holds stats settings read from the lowercase keys statsmaxsize and statsinterval; both values
 * allow null.
 */
package app.meeting4

import kotlinx.serialization.SerialName

import kotlinx.serialization.Serializable

@Serializable
data class StatsConfig(
    @SerialName("statsmaxsize") val statsMaxSize: Int?,
    @SerialName("statsinterval") val statsInterval: Long?,

    ) {
    /**
     * Prints both values in brace-wrapped key=value form.
     */
    override fun toString(): String = "{statsMaxSize=$statsMaxSize, statsInterval=$statsInterval}"
}
