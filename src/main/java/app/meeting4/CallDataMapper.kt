/*
 * Converts a conference ACL entry into an RtcpMeetingsMember, preferring a display name from the
 * client's resolver and deriving the member type from the ACL value.
 */
package app.meeting4

import app.meeting3.DeviceType
import app.meeting3.MemberPermission
import app.meeting3.MemberType
import app.meeting3.RtcpMeetingsMember
import app.context.MeetingClient
import app.util.extractUserId

object CallDataMapper {

    suspend fun toCallData(member: ConferenceAclEntry, default: MemberType): RtcpMeetingsMember {
        // Throws if the entry has no user id.
        val userId = member.userId!!
        val resolver = MeetingClient.getInstance().resolveUserName
        val invokeDName = if (resolver == null) {
            member.dName
        } else {
            val userNames = resolver.invoke(listOf(member.userId.extractUserId()))
            // Falls back to the entry's own name when the resolver returns null or has no entry
            // for this id.
            userNames?.get(member.userId.extractUserId()) ?: member.dName
        }

        return RtcpMeetingsMember(
            userId = userId,
            displayName = invokeDName,
            aclName = member.aclName,
            aclValue = member.aclValue,
            aclType = if (member.aclValue != null) {
                // A present ACL value chooses SILENT or ACTIVE; only a null value uses the
                // caller's default.
                if (MemberPermission.isSilentValue(member.aclValue)) MemberType.SILENT
                else MemberType.ACTIVE
            } else default,
            deviceType = DeviceType.fromValue(member.deviceType ?: -1)
        )
    }
}
