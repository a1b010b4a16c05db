/*
 * Builds an RtcpMeetingsMember from exactly 31 positional arguments, and implements FunctionN so
 * callers can invoke it with an untyped vararg array. Each slot is cast to its expected type by
 * index. A few values are derived from those slots, and the repository supplies the media type set
 * for the member's stream id. Slot order is the contract, so moving one argument shifts every
 * later cast.
 */
package app.meeting4

import kotlin.jvm.functions.FunctionN
import app.meeting3.CallRole
import app.meeting3.DeviceType
import app.meeting3.MemberType
import app.meeting3.RtcpMeetingsMember
import app.meeting3.ShareSourceType
import app.meeting3.StreamInfoFactory

internal class ConnectionConfigFactory(private val holder: MeetingRepository) : FunctionN<RtcpMeetingsMember> {
    override val arity: Int
        get() = 31

    override fun invoke(vararg args: Any?): RtcpMeetingsMember {
        // Checking the count first makes an array of the wrong length fail with
        // IllegalArgumentException before any cast runs. A wrongly typed value, or a null in a
        // non-null slot, still throws at its own cast.
        require(args.size == 31) { "Expected 31 arguments" }

        @Suppress("UNUSED_VARIABLE")
        val callIdentifier = (args[0] as Number).toLong()

        val confId = args[1] as String
        val userId = args[2] as String
        val displayName = args[3] as String?
        val viewType = args[4] as ShareSourceType
        val memberType = args[5] as MemberType
        val role = args[6] as CallRole
        val isRestrictedSpeaker = args[7] as Boolean
        val isRestrictedVideo = args[8] as Boolean
        val isMuted = args[9] as Boolean
        val isSpeaking = args[10] as Boolean
        val isRingingParticipant = args[11] as Boolean
        val isGuestParticipant = args[12] as Boolean
        // The Number casts accept a boxed Int or a boxed Long. The later 'as Long?' slots accept
        // only a Long or null.
        val rtcpUniqueIdInstance = (args[13] as Number).toLong()
        val firstJoinedTimeOnServer = (args[14] as Number).toLong()
        val removedTimeOnServer = (args[15] as Number).toLong()
        val memberResourceUri =
            args[16] as String?
        val mediaPermissions = args[17] as String?
        val firstJoinedTime = args[18] as Long?
        val joinedTime = args[19] as Long?
        val currentStageJoinedTime = args[20] as Long?
        val currentGridJoinedTime = args[21] as Long?
        val deviceType = args[22] as DeviceType
        val sfuParticipantId = args[23] as String?
        val streamIdGrid = args[24] as Long?

        val streamIdGrid1 = args[25] as String?
        val simulcastLayerGrid = StreamInfoFactory.qualityOf(args[26] as Long?)
        val streamPriority = StreamInfoFactory.priorityOf(args[27] as Long?)
        // toInt keeps only the low 32 bits, so 4294967297 becomes 1. The same narrowed value is
        // used for the media type lookup below.
        val streamIdStage = streamIdGrid?.toInt()
        // Any non-null string, even an empty one, sets each of these three flags.
        val isGridStreamerConsumer = args[28] as String? != null
        val isStageStreamerConsumer = args[29] as String? != null
        val isScreenStreamerConsumer = args[30] as String? != null

        // True when either the user id or the args[25] string begins with RT_50_, and a null
        // args[25] counts as false. For example, user 'RT_50_7' gives true, while user 'u1' with a
        // null args[25] gives false.
        val isDownStreamMember =
            userId.startsWith("RT_50_") || (streamIdGrid1?.startsWith("RT_50_")
                ?: false)
        // A null args[24] skips the repository call and yields an empty set.
        val mediaPermissionsList = streamIdGrid?.let {
            holder.mediaTypesOf(it.toInt())
        } ?: emptySet()
        // 19번째 인자는 기본값 사용
        val member = RtcpMeetingsMember(
            userId,
            displayName,
            sfuParticipantId,
            streamIdStage,
            viewType,
            memberType,
            role,
            isRestrictedSpeaker,
            isRestrictedVideo,
            isMuted,
            isSpeaking,
            isRingingParticipant,
            deviceType,
            memberResourceUri,
            mediaPermissions,
            isGuestParticipant,
            isGridStreamerConsumer,
            isStageStreamerConsumer,
            isScreenStreamerConsumer,
            firstJoinedTime = joinedTime,
            joinedTime = currentStageJoinedTime,
            isIxvaLorActiveUser = isDownStreamMember,
            mediaPermissions = mediaPermissionsList,
            downstreamQuality = simulcastLayerGrid,
            downstreamPriority = streamPriority
        )
        return member
    }

}
