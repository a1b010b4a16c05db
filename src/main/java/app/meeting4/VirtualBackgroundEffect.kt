package app.meeting4

import kotlinx.serialization.Serializable

/**
 * The video effect logged when a virtual background is applied (VirtualFilter: a filter); its tag is written as "v".
 */
@Serializable
data class VirtualBackgroundEffect(val v: String = "background") : StringValue(v) {
    override fun toString(): String = "VIRTUAL_BACKGROUND(v=$v)"
}
