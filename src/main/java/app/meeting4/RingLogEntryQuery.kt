/*
 * A SQLDelight query that returns 1 when messageTime is later than every ring-log row for the same
 * confId and userId, and 0 otherwise. Its listeners watch MeetingsMemberRingLogEntity, so
 * observers re-run it whenever that table changes.
 */
package app.meeting4

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlPreparedStatement

class RingLogEntryQuery<T : Any>(
    val database: MeetingsMemberRingLogQueries,
    val messageTime: Long,
    val confId: String,
    val userId: String,
    mapper: (SqlCursor) -> T
) : Query<T>(mapper) {

    /**
     * Example: with stored times 100 and 250, messageTime 300 gives 1 and 250 gives 0. With no
     * rows, IFNULL supplies 0.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = database.driver.executeQuery(
        identifier = 1455050984,
        sql = "SELECT CASE WHEN (? > (SELECT IFNULL(MAX(messageTime), 0) FROM MeetingsMemberRingLogEntity WHERE confId = ? AND userId = ?)) THEN CAST(1 AS INTEGER) ELSE CAST(0 AS INTEGER) END",
        mapper = mapper,
        parameters = 3,
        binders = { bindTo(this) }
    )

    override fun addListener(listener: Query.Listener) =
        database.driver.addListener("MeetingsMemberRingLogEntity", listener = listener)

    override fun removeListener(listener: Query.Listener) =
        database.driver.removeListener("MeetingsMemberRingLogEntity", listener = listener)

    override fun toString(): String = "MeetingsMemberRingLogEntity.sq:isValidRingLogEntry"

    /**
     * Indices follow the order of the ? marks in the SQL: the time, then confId, then userId.
     */
    private fun bindTo(statement: SqlPreparedStatement) {
        statement.bindLong(0, messageTime)
        statement.bindString(1, confId)
        statement.bindString(2, userId)
    }
}
