/*
 * Turns one row of member columns into a MeetingMember, deriving flags from nullable ids and
 * looking up permissions for the role id. Status codes are converted by streamStatusOf and
 * networkStatusOf. Stream presence comes from whether each stream id is set. Permissions come from
 * membersRepository.
 */
package app.meeting4

import app.meeting3.DeviceType
import app.meeting3.MeetingMember
import app.meeting3.MemberRole
import app.meeting3.MemberType
import app.meeting3.ViewType
import app.meeting3.networkStatusOf
import app.meeting3.streamStatusOf

@Suppress("UNUSED_PARAMETER")
private class SpeakRequestMemberMapper(
    val membersRepository: MembersRepository,
) {
    operator fun invoke(
        pkId: Long,
        confId: String,
        userId: String,
        name: String?,
        viewType: ViewType,
        memberType: MemberType,
        role: MemberRole,
        isAudioOn: Boolean,
        isVideoOn: Boolean,
        isScreenSharing: Boolean,
        isHandRaised: Boolean,
        isPinned: Boolean,
        isPresenter: Boolean,
        joinedTime: Long,
        updatedTime: Long,
        lastActiveTime: Long,
        email: String?,
        avatarUrl: String?,
        audioUpdatedTime: Long?,
        videoUpdatedTime: Long?,
        screenUpdatedTime: Long?,
        handRaisedTime: Long?,
        deviceType: DeviceType,
        groupId: String?,
        roleId: Long?,
        parentUserId: String?,
        streamStatusCode: Long?,
        networkStatusCode: Long?,
        audioStreamId: String?,
        videoStreamId: String?,
        screenStreamId: String?,
    ): MeetingMember {
        val streamStatus = streamStatusOf(streamStatusCode)
        val networkStatus = networkStatusOf(networkStatusCode)
        // Long.toInt keeps only the low 32 bits, so a roleId beyond the Int range maps to a
        // different index, while 3L simply becomes 3.
        val roleIndex = roleId?.toInt()
        val hasAudioStream = audioStreamId != null
        val hasVideoStream = videoStreamId != null
        val hasScreenStream = screenStreamId != null
        // Either the member itself or its parent carries the "RT_50_" id prefix.
        val hasRoomPrefix = userId.startsWith("RT_50_") ||
            (parentUserId != null && parentUserId.startsWith("RT_50_"))
        // A null roleId and a role for which permissionsFor returns null both yield an empty set,
        // so permissions is never null; roleId 3 looks up permissionsFor(3).
        val permissions = if (roleId != null) {
            membersRepository.permissionsFor(roleId.toInt()) ?: emptySet()
        } else {
            emptySet()
        }
        // The leading arguments are positional, so their order must match MeetingMember's
        // parameters; the trailing ones are named and can be reordered freely.
        return MeetingMember(
            userId,
            name,
            groupId,
            roleIndex,
            viewType,
            memberType,
            role,
            isAudioOn,
            isVideoOn,
            isScreenSharing,
            isHandRaised,
            isPinned,
            deviceType,
            email,
            avatarUrl,
            isPresenter,
            hasAudioStream,
            hasVideoStream,
            hasScreenStream,
            videoUpdatedTime = videoUpdatedTime,
            screenUpdatedTime = screenUpdatedTime,
            hasRoomPrefix = hasRoomPrefix,
            permissions = permissions,
            streamStatus = streamStatus,
            networkStatus = networkStatus,
        )
    }
}
