/*
 * Counts the SpeakRequestMemberEntity rows of one conference as a live query. execute runs the
 * count with confId bound. The listener methods attach to that table, so writes that notify it
 * make the query report a change.
 */
package app.meeting4

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

class SpeakRequestMembersCountQuery<out T : Any>(
    private val database: SpeakRequestMemberQueries,
    private val confId: String,
    mapper: (SqlCursor) -> T,
) : Query<T>(mapper) {

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
        // A COUNT with a WHERE clause always yields exactly one row, holding 0 when no row has
        // this confId. Rows with a null pkId are not counted.
        return database.driver.executeQuery(
            identifier = 303462198,
            sql = "SELECT COUNT(pkId) FROM SpeakRequestMemberEntity WHERE confId = ?",
            mapper = mapper,
            parameters = 1,
            binders = {
                bindString(0, confId)
            },
        )
    }

    override fun addListener(listener: Query.Listener) {
        database.driver.addListener("SpeakRequestMemberEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
        database.driver.removeListener("SpeakRequestMemberEntity", listener = listener)
    }

    override fun toString(): String {
        return "SpeakRequestMemberEntity.sq:getSpeakRequestMembersCount"
    }
}
