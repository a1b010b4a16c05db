/*
 * Serializable TextValue subtype whose v defaults to "OFFER"; equality and hash depend on v alone,
 * so two instances with the same v are equal.
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
class OfferTag(val v: String = "OFFER") : TextValue("OFFER") {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferTag) return false
        return v == other.v
    }

    override fun hashCode(): Int = v.hashCode()

    override fun toString(): String = "OFFER(v=$v)"

    companion object
}
