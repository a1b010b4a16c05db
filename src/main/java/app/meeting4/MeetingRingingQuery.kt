/*
 * Reads the ringing column of the 'user'-view member row for one conference and user, and maps
 * each cursor row to T. Listeners attach to the whole MeetingsMemberEntity table, so any write to
 * that table notifies observers, not just writes to the matched row.
 */
package app.meeting4

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

class MeetingRingingQuery<T : Any>(
    private val queries: MeetingsMemberQueries,
    private val confId: String,
    private val userId: String,
    mapper: (SqlCursor) -> T,
) : Query<T>(mapper) {
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        queries.driver.executeQuery(
            1148375720,
            "SELECT ringing FROM MeetingsMemberEntity WHERE confId = ? AND userId = ? AND viewType = 'user'",
            mapper,
            2,
        ) {
            // Zero-based bind indices follow the placeholder order, so confId fills the first ?
            // and userId the second.
            bindString(0, confId)
            bindString(1, userId)
        }

    override fun addListener(listener: Query.Listener) {
        queries.driver.addListener("MeetingsMemberEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
        queries.driver.removeListener("MeetingsMemberEntity", listener = listener)
    }

    override fun toString(): String = "MeetingsMemberEntity.sq:isMeetingsMemberRinging"
}
