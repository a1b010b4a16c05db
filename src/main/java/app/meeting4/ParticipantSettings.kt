/*
 * A serializable record of one participant-settings change: the acting user, an enabled flag,
 * audio and video speaker restrictions, a time and the affected user ids. equals, hashCode and
 * toString all cover the same six fields.
 */
package app.meeting4

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.KSerializer

/**
 * The three flags default to false and may be absent from input. Under default serializer
 * settings, actionUserId, time and userIds have no default and must be present, even as null.
 */
@Serializable
class ParticipantSettings(
    val actionUserId: String?,
    val enabled: Boolean = false,
    val restrictSpeakersAudio: Boolean = false,
    val restrictSpeakersVideo: Boolean = false,
    val time: Long?,
    val userIds: List<String>?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParticipantSettings) return false

        if (actionUserId != other.actionUserId) return false
        if (enabled != other.enabled) return false
        if (restrictSpeakersAudio != other.restrictSpeakersAudio) return false
        if (restrictSpeakersVideo != other.restrictSpeakersVideo) return false
        if (time != other.time) return false
        // Lists compare element by element, so the same ids in a different order are not equal.
        if (userIds != other.userIds) return false

        return true
    }

    /**
     * Folds each field with the multiplier 31. Null fields add 0, and userIds hashes by content,
     * so equal lists give equal hashes.
     */
    override fun hashCode(): Int {
        var result = actionUserId?.hashCode() ?: 0
        result = 31 * result + enabled.hashCode()
        result = 31 * result + restrictSpeakersAudio.hashCode()
        result = 31 * result + restrictSpeakersVideo.hashCode()
        result = 31 * result + (time?.hashCode() ?: 0)
        result = 31 * result + (userIds?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "{actionUserId=" + this.actionUserId + ", enabled=" + this.enabled + ", restrictSpeakersAudio=" + this.restrictSpeakersAudio + ", restrictSpeakersVideo=" + this.restrictSpeakersVideo + ", time=" + this.time + ", userIds=" + this.userIds + "}"
    }

    companion object {
        // The plugin's lazy child-serializer bodies, as LazyValueSupplier (userIds) call them.
        @JvmStatic fun createSerializer(): KSerializer<List<String>> = ListSerializer(String.serializer())
    }
}
