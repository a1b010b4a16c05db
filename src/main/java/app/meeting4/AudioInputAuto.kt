/*
 * Serializable text value whose tag defaults to AUDIO_INPUT_AUTO when no argument is given.
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
data class AudioInputAuto(val v: String = "AUDIO_INPUT_AUTO"):TextValue(v) {
    override fun toString(): String = "AUDIO_INPUT_AUTO(v=$v)"
}
