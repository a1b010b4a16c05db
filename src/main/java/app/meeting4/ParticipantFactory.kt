/*
 * Turns one positional row into an RtcpMeetingsMember by casting each index to its expected type.
 * Along the way it derives a device flag and the downstream quality and priority, and asks the
 * repository for media types only when a profile id is present.
 */
package app.meeting4

import kotlin.jvm.functions.FunctionN
import app.meeting3.CallRole
import app.meeting3.DeviceType
import app.meeting3.MemberType
import app.meeting3.RtcpMeetingsMember
import app.meeting3.ShareSourceType
import app.meeting3.StreamInfoFactory

// Maps one 28-column member row, in query column order, to a meeting member.
class ParticipantFactory(val dataStore: MeetingRepository) : FunctionN<RtcpMeetingsMember> {

    override val arity: Int
        get() = 28

    override fun invoke(vararg args: Any?): RtcpMeetingsMember {

        // Any other count fails with IllegalArgumentException before any cast runs. Columns 0, 1,
        // 13 to 15, 18 and 21 are never read below.
        require(args.size == 28) { "Expected 28 arguments" }

        val userId = args[2] as String
        val profileId = args[24] as Long?
        val alternateId = args[25] as String?
        val enabledAudioTracks = StreamInfoFactory.qualityOf(args[26] as Long?)
        val enabledVideoReceiveTracks = StreamInfoFactory.priorityOf(args[27] as Long?)
        val profileNumber = profileId?.toInt()
        // Because && binds tighter than ||, this is true when userId contains RT_50_, or when
        // alternateId is non-null and contains it. For example, userId "a_RT_50_1" gives true even
        // with a null alternateId.
        val isRT50Device =
            userId.contains("RT_50_") ||
                alternateId != null && alternateId.contains("RT_50_")

        // A null profile id yields an empty set with no repository lookup. Otherwise the Long is
        // narrowed with toInt, which keeps only its low 32 bits.
        val userCapabilities = if (profileId != null)
            dataStore.mediaTypesOf(profileId.toInt())
        else
            emptySet()
        return RtcpMeetingsMember(
            userId,
            args[3] as String?,
            args[23] as String?,
            profileNumber,
            args[4] as ShareSourceType,
            args[5] as MemberType,
            args[6] as CallRole,
            args[7] as Boolean,
            args[8] as Boolean,
            args[9] as Boolean,
            args[10] as Boolean,
            args[11] as Boolean,
            args[22] as DeviceType,
            args[16] as String?,
            args[17] as String?,
            args[12] as Boolean,
            firstJoinedTime = args[19] as Long?,
            joinedTime = args[20] as Long?,
            isIxvaLorActiveUser = isRT50Device,
            mediaPermissions = userCapabilities,
            downstreamQuality = enabledAudioTracks,
            downstreamPriority = enabledVideoReceiveTracks,
        )
    }
}
