/*
 * Serializable value for "VIDEO_INPUT_MUTE". Equality and hash depend only on v, which is the same
 * constant in every instance, so any two instances are equal.
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
public class VideoInputMute : StringValue("VIDEO_INPUT_MUTE") {

    /**
     * Current value of this instance.
     */
    public val v: String = "VIDEO_INPUT_MUTE"

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoInputMute) return false

        if (v != other.v) return false

        return true
    }

    public override fun hashCode(): Int {
        return v.hashCode()
    }

    public override fun toString(): String {
        return "VIDEO_INPUT_MUTE(v=$v)"
    }
}
