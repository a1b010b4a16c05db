/*
 * Holds one meeting participant's state in a data class whose constructor properties are read-only
 * except joinedTime, with a mutable stateInfo declared in the body. The hand-written equals
 * compares every constructor property plus stateInfo. hashCode mixes the same fields except
 * isLocalPinned. Two members that differ only in local pinning are therefore unequal but hash
 * alike, which the equals/hashCode contract allows. Because both methods read joinedTime and
 * stateInfo, assigning either one changes the member's equality and hash.
 */
package app.meeting3

import meeting.video.RtcpMeetingVideo

/**
 * isGuest defaults from the rtcpUserId prefix unless passed explicitly: "RT_2_abc" gives true,
 * while the default "RT_" gives false.
 */
data class RtcpMeetingsMember(
    val rtcpUserId: String = "RT_",
    val name: String? = null,
    val aclName: String? = null,
    val aclValue: Int? = null,
    val viewType: ShareSourceType = ShareSourceType.USER,
    val memberType: MemberType = MemberType.SILENT,
    val role: CallRole = CallRole.NONE,
    val audioEnabled: Boolean = true,
    val enableAudioRestricted: Boolean = false,
    val enableVideoRestricted: Boolean = false,
    val videoEnabled: Boolean = true,
    val speaking: Boolean = false,
    val deviceType: DeviceType = DeviceType.UNKNOWN,
    val stageStreamId: String? = null,
    val gridStreamId: String? = null,
    val ringing: Boolean = false,
    val isInSpotlight: Boolean = false,
    val isGlobalPinned: Boolean = false,
    val isLocalPinned: Boolean = false,
    val isGuest: Boolean = rtcpUserId.startsWith("RT_2_"),
    val firstJoinedTime: Long? = null,
    var joinedTime: Long? = null,
    val isIxvaLorActiveUser: Boolean = false,
    val mediaPermissions: Set<MediaPermission> = setOf(),
    val downstreamQuality: VideoSubscription.VideoQuality? = null,
    val downstreamPriority: VideoSubscription.SubscriptionPriority? = null
) {
    /**
     * Declared outside the primary constructor, so copy() leaves it null on the new instance, and
     * the generated toString and componentN functions ignore it.
     */
    var stateInfo: RtcpMeetingVideo? = null

    // Unlike the generated form, stateInfo takes part in equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class; null or any other type is never equal.
        if (other == null || javaClass != other.javaClass) return false
        // Safe after the class check above; it lets the fields below be read without further
        // casts.
        other as RtcpMeetingsMember
        // Fields are compared one by one, and the first difference returns false without checking
        // the rest.
        if (rtcpUserId != other.rtcpUserId) return false
        if (name != other.name) return false
        if (aclName != other.aclName) return false
        if (aclValue != other.aclValue) return false
        if (viewType != other.viewType) return false
        if (memberType != other.memberType) return false
        if (role != other.role) return false
        if (audioEnabled != other.audioEnabled) return false
        if (enableAudioRestricted != other.enableAudioRestricted) return false
        if (enableVideoRestricted != other.enableVideoRestricted) return false
        if (videoEnabled != other.videoEnabled) return false
        if (speaking != other.speaking) return false
        if (deviceType != other.deviceType) return false
        if (stageStreamId != other.stageStreamId) return false
        if (gridStreamId != other.gridStreamId) return false
        if (ringing != other.ringing) return false
        if (isInSpotlight != other.isInSpotlight) return false
        if (isGlobalPinned != other.isGlobalPinned) return false
        if (isLocalPinned != other.isLocalPinned) return false
        if (isGuest != other.isGuest) return false
        if (firstJoinedTime != other.firstJoinedTime) return false
        if (joinedTime != other.joinedTime) return false
        // Uses ==, so two nulls match; otherwise RtcpMeetingVideo's own equals decides.
        if (stateInfo != other.stateInfo) return false
        if (isIxvaLorActiveUser != other.isIxvaLorActiveUser) return false
        if (mediaPermissions != other.mediaPermissions) return false
        if (downstreamQuality != other.downstreamQuality) return false
        // The last comparison's result is returned directly instead of through another if.
        return downstreamPriority == other.downstreamPriority
    }

    // Includes stateInfo; isLocalPinned is left out of the hash.
    override fun hashCode(): Int {
        // rtcpUserId is non-null, so it seeds the hash directly.
        var result = rtcpUserId.hashCode()
        // Each step is result = 31 * result + fieldHash, and a null field adds 0. With only id and
        // name, the hash would be 31 * hash(id) + hash(name), or 31 * hash(id) if name is null.
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (aclName?.hashCode() ?: 0)
        result = 31 * result + (aclValue?.hashCode() ?: 0)
        result = 31 * result + viewType.hashCode()
        result = 31 * result + memberType.hashCode()
        result = 31 * result + role.hashCode()
        result = 31 * result + audioEnabled.hashCode()
        result = 31 * result + enableAudioRestricted.hashCode()
        result = 31 * result + enableVideoRestricted.hashCode()
        result = 31 * result + videoEnabled.hashCode()
        result = 31 * result + speaking.hashCode()
        result = 31 * result + deviceType.hashCode()
        result = 31 * result + (stageStreamId?.hashCode() ?: 0)
        result = 31 * result + (gridStreamId?.hashCode() ?: 0)
        result = 31 * result + ringing.hashCode()
        result = 31 * result + isInSpotlight.hashCode()
        result = 31 * result + isGlobalPinned.hashCode()
        // isLocalPinned is skipped between isGlobalPinned and isGuest.
        result = 31 * result + isGuest.hashCode()
        result = 31 * result + (firstJoinedTime?.hashCode() ?: 0)
        result = 31 * result + (joinedTime?.hashCode() ?: 0)
        result = 31 * result + (stateInfo?.hashCode() ?: 0)
        result = 31 * result + isIxvaLorActiveUser.hashCode()
        result = 31 * result + mediaPermissions.hashCode()
        result = 31 * result + (downstreamQuality?.hashCode() ?: 0)
        // Int multiplication wraps on overflow, so large intermediate values are expected and
        // harmless to the result.
        result = 31 * result + (downstreamPriority?.hashCode() ?: 0)
        return result
    }
}
