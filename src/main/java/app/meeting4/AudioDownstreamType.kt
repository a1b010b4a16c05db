/*
 * Wraps a string in a serializable StringValue whose default is AUDIO_DOWNSTREAM. Two instances
 * are equal, and hash alike, exactly when their v strings match.
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
class AudioDownstreamType(val v: String = "AUDIO_DOWNSTREAM") : StringValue(v) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AudioDownstreamType) return false
        if (v != other.v) return false
        return true
    }

    override fun hashCode(): Int {
        return v.hashCode()
    }

    override fun toString(): String {
        return "AUDIO_DOWNSTREAM(v=$v)"
    }
}
