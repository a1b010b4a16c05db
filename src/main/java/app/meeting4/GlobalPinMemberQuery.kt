/*
 * SQLDelight query that reports whether any GlobalPinMemberEntity row matches both confId and
 * userId, as one EXISTS value passed through the supplied mapper. Listeners are registered under
 * that table name. Driver notifications for GlobalPinMemberEntity therefore reach anyone observing
 * this query.
 */
package app.meeting4

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlPreparedStatement

class GlobalPinMemberQuery<out Value : Any>(
    private val _database: GlobalPinMemberQueries,
    val confId: String,
    val userId: String,
    mapper: (SqlCursor) -> Value,
) : Query<Value>(mapper) {

    /**
     * The literal 2 is the parameter count for the two ? placeholders, which bindParams fills.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        _database.driver.executeQuery(
            -1738638855,
            """SELECT EXISTS(SELECT 1 FROM GlobalPinMemberEntity WHERE confId = ? AND userId = ? LIMIT 1)""",
            mapper,
            2
        ) {
            bindParams(this@GlobalPinMemberQuery, this)
        }

    override fun addListener(listener: Query.Listener) {
        _database.driver.addListener("GlobalPinMemberEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
        _database.driver.removeListener("GlobalPinMemberEntity", listener = listener)
    }

    override fun toString(): String = "GlobalPinMemberEntity.sq:isGlobalPinMemberAvailable"

    companion object {
        /**
         * The order must follow the SQL: confId binds to index 0 and userId to index 1; swapping
         * them would compare each value against the wrong column.
         */
        private inline fun bindParams(query: GlobalPinMemberQuery<*>, statement: SqlPreparedStatement) {
            statement.bindString(0, query.confId)
            statement.bindString(1, query.userId)
        }
    }
}
