/*
 * A SQLDelight query that reads the memberType of one user row in one conference. Execute binds
 * confId and userId to the two placeholders, and the listeners watch MeetingsMemberEntity so that
 * subscribers re-run the query after the table changes.
 */
package app.meeting4

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

private class MeetingMemberTypeQuery<out T : Any>(
    private val queries: MeetingsMemberQueries,
    private val confId: String,
    private val userId: String,
    mapper: (SqlCursor) -> T
) : Query<T>(mapper) {

    /**
     * The parameter count of 2 matches the two placeholders in the SQL.
     */
    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        queries.driver.executeQuery(
            identifier = 232250894,
            sql       = SELECT_MEMBERTYPE_BY_ID,
            mapper    = mapper,
            parameters  = 2
        ) {
            // Bind indexes start at zero and follow placeholder order, so confId comes first and
            // userId second. Swapping them would look up the wrong row.
            bindString(0, confId)
            bindString(1, userId)
        }

    public override fun addListener(listener: Query.Listener) {
        queries.driver.addListener("MeetingsMemberEntity", listener = listener)
    }

    public override fun removeListener(listener: Query.Listener) {
        queries.driver.removeListener("MeetingsMemberEntity", listener = listener)
    }

    public override fun toString(): String = "MeetingsMemberEntity.sq:getMemberTypeById"

    public companion object {
        /**
         * Only rows whose viewType is 'user' match, and LIMIT 1 returns at most one row. No match
         * gives an empty result.
         */
        private const val SELECT_MEMBERTYPE_BY_ID: String = "SELECT memberType FROM MeetingsMemberEntity WHERE confId = ? AND userId = ? AND viewType = 'user' LIMIT 1"
    }
}
