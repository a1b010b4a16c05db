/*
 * Builds RtcpMeetingsMember objects from a map of member entries. Names are looked up in one batch
 * through the configured name resolver when there is one, and each entry's own name is used when
 * no name is found. Each member's admin role and product flag come from the given id lists.
 */
package app.meeting4

import app.context.MeetingClient
import rtcp.meetings.result.extractUserId
import app.meeting3.CallRole
import app.meeting3.MemberType
import app.meeting3.RtcpMeetingsMember

object ParticipantMapper5 {
    suspend fun buildParticipants(
        members: Map<String, MeetingMemberEntry>,
        primaryRoleMemberId: String,
        secondaryRoleMembers: List<String>?,
        disabledProductZerMembers: List<String>?,
        isProductZerEnabled: Boolean,
    ): List<RtcpMeetingsMember> {
        val nameResolver = MeetingClient.configuration().userNameResolver
        // The resolver gets every extracted user id at once, and its result is keyed by the
        // extracted id rather than the full member key.
        val resolvedNames = nameResolver?.invoke(members.map { extractUserId(it.key) })
        return members.map { (id, member) ->
            RtcpMeetingsMember(
                userId = id,
                userName = resolvedNames?.get(extractUserId(id)) ?: member.name,
                memberType = MemberType.fromValue(member.status ?: MemberType.ACTIVE.value),
                isAdmin = when {
                    // The primary check runs first, so an id that is also in the secondary list
                    // still gets PRIMARY_ADMIN.
                    id == primaryRoleMemberId -> CallRole.PRIMARY_ADMIN
                    secondaryRoleMembers?.contains(id) == true -> CallRole.SECONDARY_ADMIN
                    else -> CallRole.NONE
                },
                isProductZerEnabled = isProductZerEnabled &&
                        disabledProductZerMembers?.contains(id) != true,
            )
        }
    }
}
