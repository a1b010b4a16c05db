/*
 * Serializable string value fixed to AUDIO_INPUT_UNMUTE, with v defaulting to the same text.
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
internal data class AudioInputUnmute(val v: String = "AUDIO_INPUT_UNMUTE") : StringValue("AUDIO_INPUT_UNMUTE") {

    override fun toString(): String = "AUDIO_INPUT_UNMUTE(v=$v)"
}
