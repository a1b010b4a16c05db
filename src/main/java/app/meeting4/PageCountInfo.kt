/*
 * Holds a count together with pages keyed by integer, each page a map from strings to strings.
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
data class PageCountInfo(
    val count: Int?,
    val pages: Map<Int, Map<String, String>>?
) {
    override fun toString(): String = "{count=$count, pages=$pages}"
}
