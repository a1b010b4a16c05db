/*
 * Builds an RtcpMeetingsMember from 31 positional values. It is a FunctionN, so a caller can pass
 * one flat argument array and read the member count from arity. Each slot is cast to the type it
 * is expected to hold; nullable slots accept null and the rest fail on a wrong or missing value.
 * Several slots are read but never used. Resolution and subscription priority go through
 * StreamInfoFactory, and the ACL identifier is narrowed to Int and used to ask callContext for the
 * member's media types.
 */
package app.meeting4

import kotlin.jvm.functions.FunctionN
import app.meeting3.CallRole
import app.meeting3.DeviceType
import app.meeting3.MemberType
import app.meeting3.RtcpMeetingsMember
import app.meeting3.ShareSourceType
import app.meeting3.StreamInfoFactory

internal class MeetingInfoFactory(
    private val callContext: MeetingRepository
) : FunctionN<Any> {
    /**
     * This must stay equal to the count checked in invoke; both are 31.
     */
    override val arity: Int
        get() = 31

    override fun invoke(vararg values: Any?): Any {
        // A wrong argument count fails here with IllegalArgumentException, before any slot is
        // cast.
        require(values.size == 31) { "Expected 31 arguments" }

        @Suppress("UNUSED_VARIABLE")
        val pseudoKey = (values[0] as Number).toLong()

        @Suppress("UNUSED_VARIABLE")
        val confId = values[1] as String
        // This cast is to a non-null type, so a null in this slot throws instead of producing a
        // member.
        val userId = values[2] as String
        val displayName = values[3] as String?
        val viewType = values[4] as ShareSourceType
        val memberType = values[5] as MemberType
        val role = values[6] as CallRole
        val audioEnabled = values[7] as Boolean
        val videoEnabled = values[8] as Boolean
        val enableAudio = values[9] as Boolean
        val enableVideo = values[10] as Boolean
        val isRinging = values[11] as Boolean
        val isGuest = values[12] as Boolean

        @Suppress("UNUSED_VARIABLE")
        val plannedDurationMs = (values[13] as Number).toLong()

        @Suppress("UNUSED_VARIABLE")
        val everConnectedAtMs = (values[14] as Number).toLong()

        @Suppress("UNUSED_VARIABLE")
        val lastDisconnectedAtMs = (values[15] as Number).toLong()

        val gridStreamId = values[16] as String?
        val stageStreamId = values[17] as String?

        @Suppress("UNUSED_VARIABLE")
        val sharedAt = values[18] as Long?
        val joinedTime = values[19] as Long?
        val firstJoinedTime = values[20] as Long?

        @Suppress("UNUSED_VARIABLE")
        val leftAt = values[21] as Long?
        val deviceType = values[22] as DeviceType
        val aclUserId = values[23] as String?
        val rawAclIdentifier = values[24] as Long?
        val rtcpUserId = values[25] as String?
        val resolution = values[26] as Long?
        val subscriptionPriority = values[27] as Long?
        val screenShareStreamId = values[28] as String?
        val audioStreamId = values[29] as String?
        val videoStreamId = values[30] as String?

        val hasVideoQuality = StreamInfoFactory.qualityOf(resolution)
        val isForcePinned = StreamInfoFactory.priorityOf(subscriptionPriority)
        // toInt keeps only the low 32 bits of the Long: 4294967297L becomes 1, and that truncated
        // value is what aclValue and the media permission lookup see.
        val aclIdentifier = rawAclIdentifier?.toInt()

        return RtcpMeetingsMember(
            rtcpUserId = userId,
            name = displayName,
            aclName = aclUserId,
            aclValue = aclIdentifier,
            viewType = viewType,
            memberType = memberType,
            role = role,
            audioEnabled = audioEnabled,
            enableAudioRestricted = videoEnabled,
            enableVideoRestricted = enableAudio,
            videoEnabled = enableVideo,
            speaking = isRinging,
            deviceType = deviceType,
            stageStreamId = gridStreamId,
            gridStreamId = stageStreamId,
            ringing = isGuest,
            isInSpotlight = screenShareStreamId != null,
            isGlobalPinned = audioStreamId != null,
            isLocalPinned = videoStreamId != null,
            firstJoinedTime = joinedTime,
            joinedTime = firstJoinedTime,
            isIxvaLorActiveUser = userId.startsWith("RT_50_") || (rtcpUserId != null && rtcpUserId.startsWith("RT_50_")),
            mediaPermissions = aclIdentifier?.let { callContext.mediaTypesOf(it) } ?: emptySet(),
            downstreamQuality = hasVideoQuality,
            downstreamPriority = isForcePinned
        )
    }
}
