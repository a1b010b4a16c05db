package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
data class ScreenShareUpstream(val type: String = "SS_UPSTREAM") : StringValue("SS_UPSTREAM") {
    companion object {}

    override fun toString(): String = "SCREEN_SHARE_UPSTREAM(v=$type)"
}
