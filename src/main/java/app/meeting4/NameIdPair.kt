package app.meeting4

import kotlinx.serialization.Serializable

/**
 * Serializable data class whose toString hides the name itself, logging only whether it is
 * non-empty.
 */
@Serializable
data class NameIdPair(
    val name: String?,
    val id: String?,
) {
    // Only reports whether a name is present, never the name itself.
    override fun toString(): String = "{name=${name?.let { it.length > 0 }}, id=$id}"
}
