/*
 * Builds an RtcpMeetingsMember from 31 positional arguments, as a FunctionN whose arity matches
 * the size check in invoke. Each slot is cast by its position, so a value of the wrong type throws
 * ClassCastException. Number slots accept Int or Long, while slots cast to Long? accept only a
 * Long or null. Downstream quality and priority come from StreamInfoFactory, and media permissions
 * come from the repository.
 */
package app.meeting4

import kotlin.jvm.functions.FunctionN
import app.meeting3.CallRole
import app.meeting3.DeviceType
import app.meeting3.MemberType
import app.meeting3.RtcpMeetingsMember
import app.meeting3.ShareSourceType
import app.meeting3.StreamInfoFactory

class ParticipantArgsMapper(
    val repository: MeetingRepository,
) : FunctionN<RtcpMeetingsMember> {

    override val arity: Int
        get() = 31

    override fun invoke(vararg data: Any?): RtcpMeetingsMember {
        // Any other count, for example 30 arguments, throws before any cast runs.
        if (data.size != 31) {
            throw IllegalArgumentException("Expected 31 arguments")
        }
        // Casting through Number widens an Int, so 5 becomes 5L.
        val id = (data[0] as Number).toLong()
        val confId = data[1] as String
        val userId = data[2] as String
        val userName = data[3] as String?
        val viewType = data[4] as ShareSourceType
        val memberType = data[5] as MemberType
        val role = data[6] as CallRole
        val audioEnabled = data[7] as Boolean
        val audioRestricted = data[8] as Boolean
        val videoRestricted = data[9] as Boolean
        val videoEnabled = data[10] as Boolean
        val isSpeaking = data[11] as Boolean
        val isRinging = data[12] as Boolean
        (data[13] as Number).toLong()
        (data[14] as Number).toLong()
        val statusUpdatedTime = (data[15] as Number).toLong()
        // Nullable slots take null as a valid value, and null passes through unchanged to the
        // member's fields.
        val stageSubscription = data[16] as String?
        val gridSubscription = data[17] as String?
        val inactiveTime = data[18] as Long?
        val firstJoinTime = data[19] as Long?
        val joinTime = data[20] as Long?
        val inviteSendTime = data[21] as Long?
        val deviceType = data[22] as DeviceType
        val aclName = data[23] as String?
        val aclValue = data[24] as Long?
        val siteUrl = data[25] as String?
        val downstreamQuality = data[26] as Long?
        val downstreamPriority = data[27] as Long?
        val videoTrackId = data[28] as String?
        val screenShareTrackId = data[29] as String?
        val audioTrackId = data[30] as String?

        val videoQuality = StreamInfoFactory.qualityOf(downstreamQuality)
        val videoPriority = StreamInfoFactory.priorityOf(downstreamPriority)

        val joinedTime = joinTime
        val firstJoinedTime = firstJoinTime

        val isSpotlightUsers = videoTrackId != null
        val isGlobalPinUser = screenShareTrackId != null
        val isLocalPinUser = audioTrackId != null
        // True when userId or siteUrl starts with the same prefix. A null siteUrl compares as
        // false through == true.
        val isIxvaLorUser = userId.startsWith("RT_50_") ||
                (siteUrl?.startsWith("RT_50_") == true)

        // The Long is narrowed to Int for the lookup. A null aclValue, or a lookup that returns
        // null, gives an empty set; for example, aclValue null yields emptySet().
        val aclTypes = if (aclValue != null) {
            val mediaTypes = repository.mediaTypesOf(aclValue.toInt())
            mediaTypes ?: emptySet()
        } else {
            emptySet()
        }
        return RtcpMeetingsMember(
            rtcpUserId = userId,
            name = userName,
            aclName = aclName,
            aclValue = aclValue?.toInt(),
            viewType = viewType,
            memberType = memberType,
            role = role,
            audioEnabled = audioEnabled,
            enableAudioRestricted = audioRestricted,
            enableVideoRestricted = videoRestricted,
            videoEnabled = videoEnabled,
            speaking = isSpeaking,
            deviceType = deviceType,
            stageStreamId = stageSubscription,
            gridStreamId = gridSubscription,
            ringing = isRinging,
            isInSpotlight = isSpotlightUsers,
            isGlobalPinned = isGlobalPinUser,
            isLocalPinned = isLocalPinUser,
            firstJoinedTime = firstJoinedTime,
            joinedTime = joinedTime,
            isIxvaLorActiveUser = isIxvaLorUser,
            mediaPermissions = aclTypes,
            downstreamQuality = videoQuality,
            downstreamPriority = videoPriority,
        )
    }
}
