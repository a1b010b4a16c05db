/*
 * Builds an RtcpMeetingsMember from one row of 31 positional values. Each value is cast to its
 * column type, then copied, turned into a flag or converted into a member field. As a FunctionN it
 * fits where a 31-argument mapper is expected. The repository is used only to look up media
 * permissions from the numeric callViewType.
 */
package app.meeting4

import app.meeting3.CallRole
import app.meeting3.DeviceType
import app.meeting3.MemberType
import app.meeting3.RtcpMeetingsMember
import app.meeting3.ShareSourceType
import app.meeting3.StreamInfoFactory
import kotlin.jvm.functions.FunctionN

class MemberRowMapper(
    val repository: MeetingRepository
) : FunctionN<RtcpMeetingsMember> {
    override val arity: Int
        get() = 31

    override fun invoke(vararg args: Any?): RtcpMeetingsMember {
        // A wrong argument count fails here, before any cast is attempted.
        require(args.size == 31) { "Expected 31 arguments" }

        // Values that are never used later, such as this one, confId, answeredCount, joinState,
        // aclValue, meetingActiveTime and recordingJoinTime, are still cast, so a wrong type at
        // those positions still makes the mapping fail.
        @Suppress("UNUSED_VARIABLE")
        val basePosition: Long = (args[0] as Number).toLong()

        @Suppress("UNUSED_VARIABLE")
        val confId: String = args[1] as String
        val userId: String = args[2] as String
        val displayName: String? = args[3] as String?
        val viewType: ShareSourceType = args[4] as ShareSourceType
        val memberType: MemberType = args[5] as MemberType
        val role: CallRole = args[6] as CallRole
        val isMute: Boolean = args[7] as Boolean
        val audioDisabled: Boolean = args[8] as Boolean
        val videoDisabled: Boolean = args[9] as Boolean
        val isHost: Boolean = args[10] as Boolean
        val isSpeaking: Boolean = args[11] as Boolean
        val isAnswered: Boolean = args[12] as Boolean

        @Suppress("UNUSED_VARIABLE")
        val answeredCount: Long = (args[13] as Number).toLong()

        @Suppress("UNUSED_VARIABLE")
        val joinState: Long = (args[14] as Number).toLong()

        @Suppress("UNUSED_VARIABLE")
        val aclValue: Long = (args[15] as Number).toLong()

        val gridVideoStreamId: String? = args[16] as String?
        val activeVideoStreamId: String? = args[17] as String?

        @Suppress("UNUSED_VARIABLE")
        val meetingActiveTime: Long? = args[18] as Long?
        val meetingJoinTime: Long? = args[19] as Long?
        val recordingActiveTime: Long? = args[20] as Long?

        @Suppress("UNUSED_VARIABLE")
        val recordingJoinTime: Long? = args[21] as Long?
        val deviceType: DeviceType = args[22] as DeviceType
        val rescheduledBy: String? = args[23] as String?
        val callViewType: Long? = args[24] as Long?
        val nodeId: String? = args[25] as String?
        val degradationPreference: Long? = args[26] as Long?
        val videoPriority: Long? = args[27] as Long?
        val reserved_0: String? = args[28] as String?
        val reserved_1: String? = args[29] as String?
        val reserved_2: String? = args[30] as String?

        val initialStreamInfo = StreamInfoFactory.qualityOf(degradationPreference)
        val videoPriorityEnum = StreamInfoFactory.priorityOf(videoPriority)
        // callViewType becomes the member's aclValue and the key for its media permissions; when
        // it is null, aclValue is null and the permission set is empty.
        val callViewTypeInt = callViewType?.toInt()
        // Only presence matters for the last three columns: any non-null string, even an empty
        // one, sets isInSpotlight, isGlobalPinned or isLocalPinned.
        val hasAudioConsumer = reserved_0 != null
        val hasVideoConsumer = reserved_1 != null
        val isMedia = reserved_2 != null
        // Example: a userId of "RT_50_x", or a nodeId with that prefix, sets isIxvaLorActiveUser;
        // a null nodeId counts as no match.
        val isLocalMember = userId.startsWith("RT_50_") || nodeId?.startsWith("RT_50_") == true

        val allowedMedia = callViewTypeInt?.let { callViewTypeDecimal ->
            repository.mediaTypesOf(callViewTypeDecimal)
        } ?: emptySet()

        // Fields are filled by name, so this call alone decides which column feeds which field:
        // for example, rescheduledBy goes into aclName and isHost into videoEnabled.
        return RtcpMeetingsMember(
            rtcpUserId = userId,
            name = displayName,
            aclName = rescheduledBy,
            aclValue = callViewTypeInt,
            viewType = viewType,
            memberType = memberType,
            role = role,
            audioEnabled = isMute,
            enableAudioRestricted = audioDisabled,
            enableVideoRestricted = videoDisabled,
            videoEnabled = isHost,
            speaking = isSpeaking,
            deviceType = deviceType,
            stageStreamId = gridVideoStreamId,
            gridStreamId = activeVideoStreamId,
            ringing = isAnswered,
            isInSpotlight = hasAudioConsumer,
            isGlobalPinned = hasVideoConsumer,
            isLocalPinned = isMedia,
            firstJoinedTime = meetingJoinTime,
            joinedTime = recordingActiveTime,
            isIxvaLorActiveUser = isLocalMember,
            mediaPermissions = allowedMedia,
            downstreamQuality = initialStreamInfo,
            downstreamPriority = videoPriorityEnum
        )
    }
}
