/*
 * Serializable response holding one non-null domain string; equality and hashing compare only
 * domain, and toString shows it by name.
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
class StartTranscriptResponse(val domain: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StartTranscriptResponse) return false

        return domain == other.domain
    }

    override fun hashCode(): Int {
        return domain.hashCode()
    }

    override fun toString(): String = "StartTranscriptResponse(domain=$domain)"
}
