/*
 * Serializable value carrying the AUDIO_INPUT_MUTE string, with a matching toString.
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
data class AudioInputMuteAction(val v: String = "AUDIO_INPUT_MUTE") : StringValue("AUDIO_INPUT_MUTE") {

    override fun toString(): String = "AUDIO_INPUT_MUTE(v=$v)"
}
