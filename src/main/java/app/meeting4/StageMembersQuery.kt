/*
 * Runs a SQLDelight query that lists a conference's stage members, ordered by stagePosition and
 * capped by limit, and maps each row with the supplied mapper. Listeners are registered on all
 * three tables the SQL reads, so a write to any of them signals that results may be stale.
 */
package app.meeting4

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

/**
 * confId and limit are fixed at construction, so other values need a new instance.
 */
class StageMembersQuery<out T : Any>(
    private val queries: MeetingsMemberQueries,
    private val confId: String,
    private val limit: Long,
    mapper: (SqlCursor) -> T
) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
        // The table list must name every table in the SQL, including the two read in the NOT IN
        // subqueries. Otherwise changes to those tables would not notify listeners.
        queries.driver.addListener("MeetingsMemberEntity", "SpotLightMemberEntity", "WaitingRequestMemberEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
        queries.driver.removeListener("MeetingsMemberEntity", "SpotLightMemberEntity", "WaitingRequestMemberEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
        // A row is kept only if its stagePosition is not 9999, its memberType is not silent, its
        // role is not NONE and its viewType is user. The user must also be neither spotlighted nor
        // waiting with a requestType other than approved_waiting_room. confId fills the first
        // three placeholders and limit fills the fourth, which is why parameters is 4.
        return queries.driver.executeQuery(
            identifier = -1042381469,
            sql = "SELECT MeetingsMemberEntity.pkId, MeetingsMemberEntity.confId, MeetingsMemberEntity.userId, MeetingsMemberEntity.name, MeetingsMemberEntity.viewType, MeetingsMemberEntity.memberType, MeetingsMemberEntity.role, MeetingsMemberEntity.audioEnabled, MeetingsMemberEntity.enableAudioRestricted, MeetingsMemberEntity.enableVideoRestricted, MeetingsMemberEntity.videoEnabled, MeetingsMemberEntity.speaking, MeetingsMemberEntity.ringing, MeetingsMemberEntity.addedTime, MeetingsMemberEntity.audioWeight, MeetingsMemberEntity.stagePosition, MeetingsMemberEntity.stageStreamId, MeetingsMemberEntity.gridStreamId, MeetingsMemberEntity.gridPageNumber, MeetingsMemberEntity.firstJoinedTime, MeetingsMemberEntity.joinedTime, MeetingsMemberEntity.pinnedSeq, MeetingsMemberEntity.deviceType, MeetingsMemberEntity.aclName, MeetingsMemberEntity.aclValue, MeetingsMemberEntity.sourceId, MeetingsMemberEntity.downstreamQuality, MeetingsMemberEntity.downstreamPriority FROM MeetingsMemberEntity WHERE confId = ? AND stagePosition != 9999 AND memberType != 'silent' AND role != 'NONE' AND viewType = 'user' AND userId NOT IN (SELECT userId FROM SpotLightMemberEntity WHERE confId = ?) AND userId NOT IN (SELECT userId FROM WaitingRequestMemberEntity WHERE confId = ? AND requestType != 'approved_waiting_room') ORDER BY stagePosition ASC LIMIT ?",
            mapper = mapper,
            parameters = 4,
            binders = {
                bindString(0, confId)
                bindString(1, confId)
                bindString(2, confId)
                bindLong(3, limit)
            }
        )
    }

    override fun toString(): String = "MeetingsMemberEntity.sq:getStageMembers"
}
