package app.meeting4

import app.meeting3.RtcpMeetingsMember
import kotlin.jvm.functions.FunctionN

/**
 * A local pin's row (LocalPinMemberQueries.selectMembersByConfId: the member's columns, then the pin's userId) as a
 * member: the pinned-row mapping of StageMemberRowMapper, marked pinned locally instead of globally.
 */
class QueryStreamsMapper(private val repository: MeetingRepository) : FunctionN<RtcpMeetingsMember> {
    override val arity: Int
        get() = 29

    override fun invoke(vararg args: Any?): RtcpMeetingsMember =
        StageMemberRowMapper(repository).invoke(*args).copy(isGlobalPinned = false, isLocalPinned = true)
}
