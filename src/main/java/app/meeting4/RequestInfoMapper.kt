package app.meeting4

import app.meeting3.RtcpMeetingsMember
import kotlin.jvm.functions.FunctionN

/**
 * A spotlight row (SpotLightMemberQueries.queryMembers: the member's columns, then the spotlight's userId) as a member:
 * the pinned-row mapping of StageMemberRowMapper, marked in the spotlight instead of globally pinned.
 */
class RequestInfoMapper(private val repository: MeetingRepository) : FunctionN<RtcpMeetingsMember> {
    override val arity: Int
        get() = 29

    override fun invoke(vararg args: Any?): RtcpMeetingsMember =
        StageMemberRowMapper(repository).invoke(*args).copy(isGlobalPinned = false, isInSpotlight = true)
}
