/*
 * Serializable pair of audio and video stream setups, either possibly null.
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
data class MediaStreamPair(
    val audio: StreamSetupDetails?,
    val video: StreamSetupDetails?
) {
    override fun toString(): String = "{audio=$audio, video=$video}"
}
