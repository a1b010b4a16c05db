/*
 * Serializable text value that defaults to "CLOSED" and prints as CLOSED(v=...).
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
data class ClosedStatus(
    val v: String = "CLOSED",
) : TextValue(v) {
    override fun toString(): String = "CLOSED(v=$v)"

    companion object {}
}
