/*
 * Counts the members of one conference whose viewType is 'user' and whose role is not 'NONE'.
 * Members with a waiting request of any type other than 'approved_waiting_room' are left out.
 * Listeners are registered on both tables, so a change to either one re-notifies observers.
 */
package app.meeting4

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

private class MeetingMembersCountQuery<out T : Any>(
    private val queries: MeetingsMemberQueries,
    private val confId: String,
    mapper: (SqlCursor) -> T
) : Query<T>(mapper) {
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        queries.driver.executeQuery(
            identifier = -985494506,
            sql = "SELECT COUNT(pkId) FROM MeetingsMemberEntity WHERE confId = ? AND viewType = 'user' AND role != 'NONE' AND userId NOT IN (SELECT userId FROM WaitingRequestMemberEntity WHERE confId = ? AND requestType != 'approved_waiting_room')",
            mapper = mapper,
            parameters = 2
        ) {
            // The same confId fills both placeholders, matching parameters = 2.
            bindString(0, confId)
            bindString(1, confId)
        }

    override fun addListener(listener: Query.Listener) {
        queries.driver.addListener("MeetingsMemberEntity", "WaitingRequestMemberEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
        queries.driver.removeListener("MeetingsMemberEntity", "WaitingRequestMemberEntity", listener = listener)
    }

    override fun toString(): String = "MeetingsMemberEntity.sq:getMeetingMembersCountExcludingMemberRoleNone"
}
