/*
 * Serializable marker that passes its string, "VIDEO_DOWNSTREAM" by default, to StringValue.
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
data class VideoDownstreamState(val v: String = "VIDEO_DOWNSTREAM") : StringValue(v) {
    override fun toString(): String = "VIDEO_DOWNSTREAM(v=$v)"
}
