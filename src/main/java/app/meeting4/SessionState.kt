/*
 * Serializable wrapper around a single nullable state string, printed inside braces.
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
data class SessionState(
    val state: String?
) {
    companion object {}

    override fun toString(): String {
        return "{state=" + state + "}"
    }
}
