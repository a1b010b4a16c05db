/*
 * A SQLDelight query that lists the userIds of confId's waiting-room requests, newest addedTime
 * first. Rows with any other requestType are excluded. Listeners on WaitingRequestMemberEntity
 * signal table changes so that observers can run the query again.
 */
package app.meeting4

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

class WaitingRequestMemberUserIdQuery(
    val queries: WaitingRequestMemberQueries,
    val confId: String,
    mapper: (SqlCursor) -> Any
) : Query<Any>(mapper) {
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = queries.driver.executeQuery(
        identifier = -536216675,
        sql = "SELECT userId FROM WaitingRequestMemberEntity WHERE confId = ? AND requestType = 'waiting_room' ORDER BY addedTime DESC",
        mapper = mapper,
        parameters = 1
    ) { bindString(0, confId) }

    override fun addListener(listener: Query.Listener) {
        queries.driver.addListener(*arrayOf("WaitingRequestMemberEntity"), listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
        queries.driver.removeListener(*arrayOf("WaitingRequestMemberEntity"), listener = listener)
    }

    override fun toString(): String = "WaitingRequestMemberEntity.sq:getWaitingRequestMembersUserIdList"
}
