/*
 * Counts a conference's member rows whose view type is 'user', leaving out users that have a
 * request for the same conference with a type other than 'approved_waiting_room'. Listeners are
 * registered on both tables the SQL reads, so a change to either one re-runs the count.
 */
package app.meeting4

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.Query

class MeetingsCountQuery<out T: Any>(
    private val database: MeetingsMemberQueries,
    private val confId: String,
    mapper: (SqlCursor) -> T,
) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
        database.driver.addListener("MeetingsMemberEntity", "WaitingRequestMemberEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
        database.driver.removeListener("MeetingsMemberEntity", "WaitingRequestMemberEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = database.driver.executeQuery(
        identifier = -1037320407,
        sql = """SELECT COUNT(pkId) FROM MeetingsMemberEntity WHERE confId = ? AND viewType = 'user' AND userId NOT IN (SELECT userId FROM WaitingRequestMemberEntity WHERE confId = ? AND requestType != 'approved_waiting_room')""",
        mapper = mapper,
        parameters = 2,
    ) {
        // confId is bound twice, once for the outer WHERE and once for the subquery, because each
        // ? is a separate parameter.
        bindString(0, confId)
        bindString(1, confId)
    }

    override fun toString(): String = "MeetingsMemberEntity.sq:getMeetingMembersCount"
}
