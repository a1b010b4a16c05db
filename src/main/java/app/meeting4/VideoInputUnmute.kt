package app.meeting4

import kotlinx.serialization.Serializable

/**
 * Serializable string value whose field and superclass value are both VIDEO_INPUT_UNMUTE by
 * default.
 */
@Serializable data class VideoInputUnmute(val v: String ="VIDEO_INPUT_UNMUTE") : StringValue("VIDEO_INPUT_UNMUTE") {
    override fun toString(): String = "VIDEO_INPUT_UNMUTE(v=$v)"

    companion object
}
