/*
 * SQLDelight query that counts waiting-room requests for one conference in
 * WaitingRequestMemberEntity and notifies its listeners when the driver reports changes to that
 * table.
 */
package app.meeting4

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

class WaitingRoomMembersCountQuery<out T : Any>(
    private val queries: WaitingRequestMemberQueries,
    private val confId: String,
    mapper: (SqlCursor) -> T
) : Query<T>(mapper) {
    /**
     * Listeners are attached by table name, so a change reported for WaitingRequestMemberEntity
     * notifies them whichever conference it touched.
     */
    override fun addListener(listener: Listener) {
        queries.driver.addListener(
            "WaitingRequestMemberEntity",
            listener = listener
        )
    }

    override fun removeListener(listener: Listener) {
        queries.driver.removeListener(
            "WaitingRequestMemberEntity",
            listener = listener
        )
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
        return queries.driver.executeQuery(
            identifier = -609388074,
            sql = "SELECT COUNT(pkId) FROM WaitingRequestMemberEntity WHERE confId = ? AND requestType = 'waiting_room'",
            mapper = mapper,
            parameters = 1
        ) {
            // Binds confId to the single ? placeholder at index 0, matching parameters = 1.
            bindString(0, confId)
        }
    }

    override fun toString(): String = "WaitingRequestMemberEntity.sq:getWaitingRequestMembersCount"
}
