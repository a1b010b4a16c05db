/*
 * A serializable label holding the fixed value DATACHANNEL_UPSTREAM; equality and hashing use only
 * that value, so all instances are equal.
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
class UpstreamDataChannelLabel() : StringValue("DATACHANNEL_UPSTREAM") {
    val v: String = "DATACHANNEL_UPSTREAM"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpstreamDataChannelLabel) return false
        return v == other.v
    }

    override fun hashCode(): Int = v.hashCode()

    override fun toString(): String = "DATA_CHANNEL(v=$v)"
}
