/*
 * Serializable wrapper for a nullable status string; its equality, hash and text form depend only
 * on that field.
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
class StatusResponse(
    val status: String?
) {
    override fun toString(): String {
        return "{status=$status}"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatusResponse) return false

        if (status != other.status) return false
        return true
    }

    override fun hashCode(): Int {
        // A null status hashes to 0.
        return status?.hashCode() ?: 0
    }

    companion object
}
