/*
 * Serializable text value whose equality and hash use only v, which defaults to "ANSWER"; the
 * parent TextValue always receives "ANSWER", whatever v holds.
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
internal class AnswerSdpType(val v: String = "ANSWER") : TextValue("ANSWER") {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnswerSdpType) return false
        if (v != other.v) return false
        return true
    }

    override fun hashCode(): Int {
        return v.hashCode()
    }

    override fun toString(): String = "ANSWER(v=${v})"
}
