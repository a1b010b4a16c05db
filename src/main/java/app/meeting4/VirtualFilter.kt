/*
 * Serializable string value under the serial name "v", which defaults to "filter" and has its own
 * toString.
 */
package app.meeting4

import kotlinx.serialization.SerialName

import kotlinx.serialization.Serializable

@Serializable
data class VirtualFilter(
    @SerialName("v") val value: String = "filter"
) : StringValue(value) {
    override fun toString(): String {
        return "VIRTUAL_FILTER(v=$value)"
    }
}
