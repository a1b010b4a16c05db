/*
 * Serializable value holder for one conference action: who acted, which conference, the audio mute
 * configuration, two timestamps and an action id. Equality, hashing and toString are written out
 * by hand over all six fields, as a data class would generate them.
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
class ConferenceActionRecord(
    val actionUserId: String?,
    val audio: MuteExclusionConfig?,
    val conferenceId: String?,
    val messageTime: Long?,
    val time: Long?,
    val actionId: String?,
) {
    /**
     * Two records are equal only when every field matches, with null equal to null and audio
     * compared through its own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ConferenceActionRecord) {
            return false
        }
        if (this.actionUserId != other.actionUserId) {
            return false
        }
        if (this.audio != other.audio) {
            return false
        }
        if (this.conferenceId != other.conferenceId) {
            return false
        }
        if (this.messageTime != other.messageTime) {
            return false
        }
        if (this.time != other.time) {
            return false
        }
        if (this.actionId != other.actionId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Null fields add 0, so an all-null record hashes to 0, and a record with only actionId
        // set hashes to that string's hash.
        var result = actionUserId?.hashCode() ?: 0
        result = result * 31 + (audio?.hashCode() ?: 0)
        result = result * 31 + (conferenceId?.hashCode() ?: 0)
        result = result * 31 + (messageTime?.hashCode() ?: 0)
        result = result * 31 + (time?.hashCode() ?: 0)
        result = result * 31 + (actionId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints every field in braces, with audio in its own toString form.
        return "{actionUserId=$actionUserId, audio=$audio, conferenceId=$conferenceId, messageTime=$messageTime, time=$time, actionId=$actionId}"
    }
}
