/*
 * Wraps one SQLDelight select that returns the user ids of a conference's primary and secondary
 * call admins, keeping only rows whose view type is 'user' and whose member type is not 'silent'.
 * execute passes the SQL and a binder to the driver. The listener methods tie re-runs of the query
 * to changes in MeetingsMemberEntity.
 */
package app.meeting4

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlPreparedStatement

class AdminUserIdsQuery<out T : Any>(
    private val database: MeetingsMemberQueries,
    private val confId: String,
    mapper: (SqlCursor) -> T
) : Query<T>(mapper) {
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
        // parameters is 1 because the SQL has one placeholder, and the fixed identifier lets the
        // driver reuse the prepared statement.
        return database.driver.executeQuery(
            identifier = 2060067617,
            sql = "SELECT userId FROM MeetingsMemberEntity WHERE confId = ? AND viewType = 'user' AND memberType != 'silent' AND (role = 'CALL_PRIMARY_ADMIN' OR role = 'CALL_SECONDARY_ADMIN')",
            mapper = mapper,
            parameters = 1
        ) {
            bindConfId(this)
        }
    }

    override fun addListener(listener: Query.Listener) {
        database.driver.addListener("MeetingsMemberEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
        database.driver.removeListener("MeetingsMemberEntity", listener = listener)
    }

    override fun toString(): String =
        "MeetingsMemberEntity.sq:getAdminsUserIds"

    companion object {
        /**
         * Binds confId at index 0, the only placeholder, so results come from a single conference.
         */
        private fun AdminUserIdsQuery<*>.bindConfId(statement: SqlPreparedStatement) {
            statement.bindString(0, confId)
        }
    }
}
