/*
 * Maps 31 positional arguments into an RtcpMeetingsMember. invoke casts each argument in a fixed
 * order, derives presence flags and a status flag, converts two values through StreamInfoFactory,
 * and looks up media permissions through meetingService. Some arguments are read only to advance
 * the position and are not passed on.
 */
package app.meeting4

import app.meeting3.RtcpMeetingsMember
import app.meeting3.DeviceType
import app.meeting3.CallRole
import app.meeting3.MemberType
import app.meeting3.ShareSourceType
import app.meeting3.StreamInfoFactory
import kotlin.jvm.functions.FunctionN
import kotlin.collections.emptySet

class ParticipantInfoFactory(
    private val meetingService: MeetingRepository
) : FunctionN<RtcpMeetingsMember> {
    /**
     * Must match the number of arguments invoke reads, so a caller using FunctionN dispatch
     * supplies exactly 31.
     */
    override val arity: Int
        get() = 31


    override fun invoke(vararg args: Any?): RtcpMeetingsMember {
        // Any other count fails here with IllegalArgumentException; a wrong type, or null for a
        // non-nullable cast, then fails with ClassCastException or NullPointerException.
        require(args.size == 31) { "Expected 31 arguments" }

        // Each read advances index by one, so reading order must match argument order; moving or
        // removing one read shifts every later field.
        var index = 0
        val rowId = args[index++] as Long
        val confId = args[index++] as String
        val userId = args[index++] as String
        val email = args[index++] as String?
        val viewType = args[index++] as ShareSourceType
        val memberType = args[index++] as MemberType
        val role = args[index++] as CallRole
        val profilePicUrl = args[index++] as Boolean
        val isBanned = args[index++] as Boolean
        val isAudioMuted = args[index++] as Boolean
        val isDismissed = args[index++] as Boolean
        val isVideoMuted = args[index++] as Boolean
        val isVideoStopped = args[index++] as Boolean
        val isScreenShared = args[index++] as Long
        val isRecording = args[index++] as Long
        val isHandRaised = args[index++] as Long
        val handRaisedTime = args[index++] as String?
        val isDirtyData = args[index++] as String?
        val liveState = args[index++] as Long?
        val isLive = args[index++] as Long?
        val lastUpdated = args[index++] as Long?
        val subType = args[index++] as Long?
        val deviceType = args[index++] as DeviceType
        val sortField = args[index++] as String?
        val permissionNumber = args[index++] as Long?
        val role2 = args[index++] as String?
        val id = args[index++] as Long?
        val reason = args[index++] as Long?
        val name = args[index++] as String?
        val state = args[index++] as String?
        val copyValue = args[index++] as String?

        val quality = StreamInfoFactory.qualityOf(id)
        val priority = StreamInfoFactory.priorityOf(reason)
        // Long.toInt keeps only the low 32 bits, so values outside the Int range wrap.
        val permissionIndex = permissionNumber?.toInt()
        // Each of these three flags is true for any non-null value, including an empty string.
        val containsPermissions = name != null
        val containsPrivilegeIds = state != null
        val isCopyable = copyValue != null
        // For example, userId "RT_50_x" gives true, and userId "u1" with role2 null gives false.
        val status = userId.startsWith("RT_50_") ||
            (role2 != null && role2.startsWith("RT_50_"))
        // Empty set when permissionNumber is null or when the lookup returns null.
        val users = if (permissionNumber != null) {
            meetingService.mediaTypesOf(permissionNumber.toInt()) ?: emptySet()
        } else {
            emptySet()
        }

        // The remaining arguments are named so the constructor keeps its default for the skipped one
        return RtcpMeetingsMember(
            userId, email, sortField, permissionIndex, viewType, memberType, role,
            profilePicUrl, isBanned, isAudioMuted, isDismissed, isVideoMuted,
            deviceType, handRaisedTime, isDirtyData, isVideoStopped, containsPermissions,
            containsPrivilegeIds, isCopyable,
            firstJoinedTime = isLive,
            joinedTime = lastUpdated,
            isIxvaLorActiveUser = status,
            mediaPermissions = users,
            downstreamQuality = quality,
            downstreamPriority = priority
        )
    }
}
