/*
 * SQLDelight query for one conference's waiting-room requests, newest first. Each row carries the
 * member name from a left join, which is null when the member has no matching row for that
 * conference. Listeners are registered on both joined tables, so a change to either one notifies
 * observers of this query.
 */
package app.meeting4

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

class WaitingRoomMembersQuery<out T : Any>(
    private val waitingRequestMemberQueries: WaitingRequestMemberQueries,
    private val confId: String,
    mapper: (SqlCursor) -> T,
) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
        // Both tables are listed because the result depends on each; the same list must be used in
        // removeListener.
        waitingRequestMemberQueries.driver.addListener(*arrayOf("WaitingRequestMemberEntity", "MeetingsMemberEntity"), listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
        waitingRequestMemberQueries.driver.removeListener(*arrayOf("WaitingRequestMemberEntity", "MeetingsMemberEntity"), listener = listener)
    }

    /**
     * Besides the SQL and mapper, the driver receives a fixed statement identifier and a parameter
     * count of 1, matching the single placeholder.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = waitingRequestMemberQueries.driver.executeQuery(1643172599,
        "SELECT WaitingRequestMemberEntity.pkId, WaitingRequestMemberEntity.confId, WaitingRequestMemberEntity.userId, WaitingRequestMemberEntity.requestType, WaitingRequestMemberEntity.addedTime, MeetingsMemberEntity.name FROM WaitingRequestMemberEntity LEFT JOIN MeetingsMemberEntity ON WaitingRequestMemberEntity.userId = MeetingsMemberEntity.userId AND WaitingRequestMemberEntity.confId = MeetingsMemberEntity.confId WHERE WaitingRequestMemberEntity.confId = ? AND WaitingRequestMemberEntity.requestType = 'waiting_room' ORDER BY WaitingRequestMemberEntity.addedTime DESC",
        mapper, 1) {
        // Binds confId to the only placeholder, at index 0. The request type is fixed in the SQL.
        bindString(0, confId)
    }

    /**
     * Names the query by its source file and label rather than by its rows.
     */
    override fun toString(): String = "WaitingRequestMemberEntity.sq:getWaitingRequestMembersList"
}
