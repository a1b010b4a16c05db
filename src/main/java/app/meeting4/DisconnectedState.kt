/*
 * A serializable text value whose default content is DISCONNECTED.
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
internal data class DisconnectedState(val v: String = "DISCONNECTED") : TextValue(v) {
    override fun toString(): String = "DISCONNECTED(v=$v)"
}
