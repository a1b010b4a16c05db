/*
 * Serializable string payload that prints itself as OTHER(v=...).
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
data class OtherPayload(val v: String = "") : StringValue(v) {
    override fun toString(): String {
        return "OTHER(v=$v)"
    }
}
