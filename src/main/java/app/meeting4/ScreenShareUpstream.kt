/*
 * Serializable marker for the screen-share upstream value, stored under the key v, defaulting to
 * SS_UPSTREAM.
 */
package app.meeting4

import kotlinx.serialization.SerialName

import kotlinx.serialization.Serializable

@Serializable
data class ScreenShareUpstream(@SerialName("v") val type: String = "SS_UPSTREAM") : StringValue("SS_UPSTREAM") {
    companion object {}

    override fun toString(): String = "SCREEN_SHARE_UPSTREAM(v=$type)"
}
