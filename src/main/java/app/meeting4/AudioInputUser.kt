package app.meeting4

import kotlinx.serialization.Serializable

/**
 * The audio input was chosen by the user (AudioInputAuto: chosen by the app); its tag is written as "v".
 */
@Serializable
data class AudioInputUser(val v: String = "AUDIO_INPUT_USER") : TextValue(v) {
    override fun toString(): String = "AUDIO_INPUT_USER(v=$v)"
}
