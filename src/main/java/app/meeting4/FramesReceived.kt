/*
 * A serializable text value with one field, "v", which defaults to the tag it passes to TextValue.
 */
package app.meeting4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FramesReceived(@SerialName("v") val v: String = "FRAMES_RECEIVED") : TextValue("FRAMES_RECEIVED") {
    override fun toString(): String = "FRAMES_RECEIVED(v=" + v + ")"

    companion object
}
