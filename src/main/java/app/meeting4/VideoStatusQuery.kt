/*
 * Reads the videoEnabled column of at most one MeetingsMemberEntity row with viewType 'user' for a
 * given conference and user. It runs through the driver of the MeetingsMemberQueries it is given
 * and binds confId and userId into the two placeholders. Listeners are registered on the
 * MeetingsMemberEntity table, so any change there notifies observers to run the query again.
 */
package app.meeting4

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlPreparedStatement

class VideoStatusQuery<out T : Any>(
    val callManager: MeetingsMemberQueries,
    val confId: String,
    val userId: String,
    mapper: (SqlCursor) -> T,
) : Query<T>(mapper) {
    /**
     * The parameter count 2 must match the two ? placeholders and the two binds in bindParams.
     * LIMIT 1 yields at most one row.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        callManager.driver.executeQuery(
            180885399,
            "SELECT videoEnabled FROM MeetingsMemberEntity WHERE confId = ?" +
                " AND userId = ? AND viewType = 'user' LIMIT 1",
            mapper,
            2,
        ) {
            bindParams(this)
        }

    override fun addListener(listener: Query.Listener) {
        // Listens on MeetingsMemberEntity, the only table the SELECT reads.
        callManager.driver.addListener(*arrayOf("MeetingsMemberEntity"), listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
        callManager.driver.removeListener(*arrayOf("MeetingsMemberEntity"), listener = listener)
    }

    override fun toString(): String = "MeetingsMemberEntity.sq:getVideoStatusById"

    private companion object {
        private fun VideoStatusQuery<*>.bindParams(statement: SqlPreparedStatement) {
            // Binds confId to the first ? and userId to the second, in the order they appear in
            // the SQL.
            statement.bindString(0, confId)
            statement.bindString(1, userId)
        }
    }
}
