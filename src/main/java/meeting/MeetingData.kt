/*
 * Holds one meeting's details for a session: schedule times, presenter, join link and password,
 * token and client id, domain, feature flags, break-out room state and session type. The three
 * room checks read only breakOutRoomDetails and treat its absence as a meeting without break-out
 * rooms. equals, hashCode and toString replace the generated ones but cover the same 25
 * constructor properties. Two instances are therefore equal exactly when every property matches.
 */
package meeting

import app.session.model.BreakOutRoomDetails
import app.session.model.FeatureAvailability
import meeting.model.ChatParamsHolder
import meeting.model.SessionType
import network.parsers.WmsMobileDomain

/**
 * The two chat flags are the only mutable properties, and both feed equals and hashCode. Changing
 * one after the instance has been stored in a hash set, or used as a map key, leaves it filed
 * under its old hash.
 */
data class MeetingData(
    val meetingKey: String,
    val instanceId: String,
    val topic: String,
    val duration: Long,
    val timeZone: String,
    val startDateTimeInMilli: Long,
    val endTimeInMillis: Long,
    val timezoneRegion: String,
    val presenterName: String,
    val joinLink: String? = null,
    val pwd: String?,
    val isLocked: Boolean,
    val zvp: Boolean = false,
    val participantCount: Int = 0,
    val startedTime: Long = 0L,
    val statusWhileStarting: ChatParamsHolder? = null,
    val featureAvailability: FeatureAvailability,
    val token: String,
    val clientId: String,
    val wmsMobileDomain: WmsMobileDomain,
    val breakOutRoomDetails: BreakOutRoomDetails? = null,
    val isCliqFileUpload: Boolean = true,
    var isPublicChatEnabled: Boolean = true,
    var isPublicChatAttachmentEnabled: Boolean = true,
    val sessionType: SessionType,
) {
    // False when there are no break-out room details.
    fun isBreakOutRoomEnabled(): Boolean {
        val details = breakOutRoomDetails
        // The && stops early, so isBoRActive is called only when details exist.
        return details != null && details.isBoRActive()
    }

    // True when there are no break-out room details.
    fun isInMainRoom(): Boolean {
        val details = breakOutRoomDetails
        // When details exist, the result is whatever isRoomAccessible reports.
        return details == null || details.isRoomAccessible()
    }

    // True when there are no break-out room details.
    fun isCurrentRoom(mRoomNo: String): Boolean {
        val details = breakOutRoomDetails
        // The room number is passed unchanged to matchesRoomNo, which decides the match when
        // details exist.
        return details == null || details.matchesRoomNo(mRoomNo)
    }

    /**
     * Compares properties in declaration order and returns at the first mismatch. The identity
     * check first skips the walk when both references are the same instance. Nested values such as
     * featureAvailability and breakOutRoomDetails compare through their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Also rejects null, since null is not a MeetingData.
        if (other !is MeetingData) return false
        
        if (meetingKey != other.meetingKey) return false
        if (instanceId != other.instanceId) return false
        if (topic != other.topic) return false
        if (duration != other.duration) return false
        if (timeZone != other.timeZone) return false
        if (startDateTimeInMilli != other.startDateTimeInMilli) return false
        if (endTimeInMillis != other.endTimeInMillis) return false
        if (timezoneRegion != other.timezoneRegion) return false
        if (presenterName != other.presenterName) return false
        if (joinLink != other.joinLink) return false
        if (pwd != other.pwd) return false
        if (isLocked != other.isLocked) return false
        if (zvp != other.zvp) return false
        if (participantCount != other.participantCount) return false
        if (startedTime != other.startedTime) return false
        if (statusWhileStarting != other.statusWhileStarting) return false
        if (featureAvailability != other.featureAvailability) return false
        if (token != other.token) return false
        if (clientId != other.clientId) return false
        if (wmsMobileDomain != other.wmsMobileDomain) return false
        if (breakOutRoomDetails != other.breakOutRoomDetails) return false
        if (isCliqFileUpload != other.isCliqFileUpload) return false
        if (isPublicChatEnabled != other.isPublicChatEnabled) return false
        if (isPublicChatAttachmentEnabled != other.isPublicChatAttachmentEnabled) return false
        if (sessionType != other.sessionType) return false
        
        return true
    }

    /**
     * Folds each property with the factor 31, in the same order and over the same properties as
     * equals, so equal instances hash alike. For example, if meetingKey hashes to 1 and instanceId
     * to 2, result is 31 * 1 + 2 = 33 after the second step. Int arithmetic wraps silently on
     * overflow.
     */
    override fun hashCode(): Int {
        var result = meetingKey.hashCode()
        result = 31 * result + instanceId.hashCode()
        result = 31 * result + topic.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + timeZone.hashCode()
        result = 31 * result + startDateTimeInMilli.hashCode()
        result = 31 * result + endTimeInMillis.hashCode()
        result = 31 * result + timezoneRegion.hashCode()
        result = 31 * result + presenterName.hashCode()
        // A null property adds 0, which agrees with equals treating two nulls as equal.
        result = 31 * result + (joinLink?.hashCode() ?: 0)
        result = 31 * result + (pwd?.hashCode() ?: 0)
        result = 31 * result + isLocked.hashCode()
        result = 31 * result + zvp.hashCode()
        result = 31 * result + participantCount.hashCode()
        result = 31 * result + startedTime.hashCode()
        result = 31 * result + (statusWhileStarting?.hashCode() ?: 0)
        result = 31 * result + featureAvailability.hashCode()
        result = 31 * result + token.hashCode()
        result = 31 * result + clientId.hashCode()
        result = 31 * result + wmsMobileDomain.hashCode()
        result = 31 * result + (breakOutRoomDetails?.hashCode() ?: 0)
        result = 31 * result + isCliqFileUpload.hashCode()
        result = 31 * result + isPublicChatEnabled.hashCode()
        result = 31 * result + isPublicChatAttachmentEnabled.hashCode()
        result = 31 * result + sessionType.hashCode()
        return result
    }

    /**
     * Names every property; nested values appear through their own toString.
     */
    override fun toString(): String {
        return "MeetingData(meetingKey=$meetingKey, instanceId=$instanceId, topic=$topic, duration=$duration, timeZone=$timeZone, startDateTimeInMilli=$startDateTimeInMilli, endTimeInMillis=$endTimeInMillis, timezoneRegion=$timezoneRegion, presenterName=$presenterName, joinLink=$joinLink, pwd=$pwd, isLocked=$isLocked, zvp=$zvp, participantCount=$participantCount, startedTime=$startedTime, statusWhileStarting=$statusWhileStarting, featureAvailability=$featureAvailability, token=$token, clientId=$clientId, wmsMobileDomain=$wmsMobileDomain, breakOutRoomDetails=$breakOutRoomDetails, isCliqFileUpload=$isCliqFileUpload, isPublicChatEnabled=$isPublicChatEnabled, isPublicChatAttachmentEnabled=$isPublicChatAttachmentEnabled, sessionType=$sessionType)"
    }
}
