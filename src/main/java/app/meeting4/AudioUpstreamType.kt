package app.meeting4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * String value for the audio upstream type.
 *
 * @property name the value, `AUDIO_UPSTREAM` by default
 */
@Serializable
data class AudioUpstreamType(
    @SerialName("v")
    val name: String = "AUDIO_UPSTREAM"
) : StringValue("AUDIO_UPSTREAM") {
    /**
     * Prints the fixed type name together with the serialized value.
     */
    override fun toString(): String = "AUDIO_UPSTREAM(v=$name)"
}
