/*
 * Conference type whose identity is only its free-form value, so two instances with the same
 * string are equal and share a hash code.
 */
package app.meeting4

import kotlinx.serialization.Serializable

/**
 * Conference type carrying a free-form value, printed as `OTHER(v=...)`.
 */

@Serializable
class OtherConferenceType(val value: String = "") : TextValue(value) {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Other TextValue kinds holding the same string are never equal to this.
        if (other !is OtherConferenceType) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String = "OTHER(v=$value)"
}
