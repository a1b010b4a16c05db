/*
 * Serializable value holder for one member's presence in a conference: source id and type, join
 * times and user id. sourceType is the only non-null field and defaults to -1 when not given.
 * Equality, hashing and toString are written out by hand over all six fields.
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
class ConferenceMemberRecord(
    val conferenceId: String?,
    val sourceId: String?,
    val sourceType: Int = -1,
    val joinedTime: Long?,
    val firstJoinedTime: String?,
    val userId: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ConferenceMemberRecord) {
            return false
        }
        if (this.conferenceId != other.conferenceId) {
            return false
        }
        if (this.sourceId != other.sourceId) {
            return false
        }
        if (this.sourceType != other.sourceType) {
            return false
        }
        if (this.joinedTime != other.joinedTime) {
            return false
        }
        // firstJoinedTime is a String, so it is compared as text, unlike the Long joinedTime.
        if (this.firstJoinedTime != other.firstJoinedTime) {
            return false
        }
        if (this.userId != other.userId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = conferenceId?.hashCode() ?: 0
        result = result * 31 + (sourceId?.hashCode() ?: 0)
        // sourceType is never null and contributes its own value, e.g. the default -1 adds -1.
        result = result * 31 + sourceType.hashCode()
        result = result * 31 + (joinedTime?.hashCode() ?: 0)
        result = result * 31 + (firstJoinedTime?.hashCode() ?: 0)
        result = result * 31 + (userId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints every field in braces, in constructor order.
        return "{conferenceId=$conferenceId, sourceId=$sourceId, sourceType=$sourceType, joinedTime=$joinedTime, firstJoinedTime=$firstJoinedTime, userId=$userId}"
    }
}
