/*
 * Builds an RtcpMeetingsMember from 29 positional values, as a FunctionN, so a caller can pass a
 * whole row at once. Values are read by fixed index with a cast. Null enum values fall back to
 * defaults and null flags become false. The value at index 24 also drives a media-type lookup
 * through the repository.
 */
package app.meeting4

import app.meeting3.CallRole
import app.meeting3.DeviceType
import app.meeting3.MemberType
import app.meeting3.RtcpMeetingsMember
import app.meeting3.ShareSourceType
import app.meeting3.StreamInfoFactory
import kotlin.jvm.functions.FunctionN

class StageMemberRowMapper(private val repository: MeetingRepository) : FunctionN<RtcpMeetingsMember> {
    override val arity: Int
        get() = 29

    override fun invoke(vararg args: Any?): RtcpMeetingsMember {
        // The count is checked before any cast, so a wrong count fails with this message rather
        // than with an index or cast error.
        if (args.size != 29) throw IllegalArgumentException("Expected 29 arguments")
        val sourceId = args[2] as String?
        val name = args[3] as String?
        val isSharing = args[4] as ShareSourceType?
        val memberType = args[5] as MemberType?
        val role = args[6] as CallRole?
        val audioEnabledRestriction = args[7] as Boolean? ?: false
        // Each of indexes 7 to 12 accepts a Boolean or null, and null means false. A value of any
        // other type throws a ClassCastException.
        val videoEnabledRestriction = args[8] as Boolean? ?: false
        val videoEnabled = args[9] as Boolean? ?: false
        val speaking = args[10] as Boolean? ?: false
        val ringing = args[11] as Boolean? ?: false
        val isPinned = args[12] as Boolean? ?: false
        val aclName = args[16] as String?
        val aclValue = args[17] as String?
        val firstJoinedTime = args[19] as Long?
        val joinedTime = args[20] as Long?
        val deviceType = args[22] as DeviceType?
        val previousResolutionName = args[23] as String?
        val page = args[24] as Long?
        val gridStreamId = args[25] as String?
        val downStreamResolution =
            StreamInfoFactory.qualityOf(args[26] as Long?)
        val downStreamPriority =
            StreamInfoFactory.priorityOf(args[27] as Long?)
        // Index 28 is cast to a non-null String and becomes rtcpUserId, so a null there throws
        // instead of producing a member.
        val spotLightUserId = args[28] as String

        // toInt keeps only the low 32 bits of the Long.
        val pageNumber = page?.toInt()

        // True when either stream id carries the RT_50_ prefix.
        val isRT50 = (sourceId != null && sourceId.startsWith("RT_50_")) ||
            (gridStreamId != null && gridStreamId.startsWith("RT_50_"))

        // The page value is passed as status. When it is null no lookup happens and the member
        // gets an empty permission set.
        val mediaTypes = pageNumber?.let { repository.mediaTypesOf(status = it) } ?: emptySet()
        // Outputs follow the index each value was read from, not its local name. For example,
        // index 9 becomes enableVideoRestricted and index 12 becomes ringing. isGlobalPinned is
        // always true.
        return RtcpMeetingsMember(
            rtcpUserId = spotLightUserId,
            name = name,
            aclName = previousResolutionName,
            aclValue = pageNumber,
            viewType = isSharing ?: ShareSourceType.USER,
            memberType = memberType ?: MemberType.ACTIVE,
            role = role ?: CallRole.PARTICIPANT,
            audioEnabled = audioEnabledRestriction,
            enableAudioRestricted = videoEnabledRestriction,
            enableVideoRestricted = videoEnabled,
            videoEnabled = speaking,
            speaking = ringing,
            deviceType = deviceType ?: DeviceType.UNKNOWN,
            stageStreamId = aclName,
            gridStreamId = aclValue,
            ringing = isPinned,
            isGlobalPinned = true,
            firstJoinedTime = firstJoinedTime,
            joinedTime = joinedTime,
            isIxvaLorActiveUser = isRT50,
            mediaPermissions = mediaTypes,
            downstreamQuality = downStreamResolution,
            downstreamPriority = downStreamPriority,
        )
    }
}
