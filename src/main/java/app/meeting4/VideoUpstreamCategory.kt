/*
 * Serializable StringValue for VIDEO_UPSTREAM. Equality and hashing compare only v, so any two
 * instances are equal.
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
class VideoUpstreamCategory : StringValue("VIDEO_UPSTREAM") {
    val v: String = "VIDEO_UPSTREAM"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoUpstreamCategory) return false
        return v == other.v
    }

    override fun hashCode(): Int = v.hashCode()

    override fun toString(): String = "VIDEO_UPSTREAM(v=$v)"
}
