package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
data class MuteExclusionConfig(val excludedIds: List<String>?, val unMuteRestricted: Boolean = false) {
    override fun toString(): String = "{excludedIds=" + excludedIds + ", unMuteRestricted=" + unMuteRestricted + "}"
}
