/*
 * A SQLDelight query that counts the LocalPinMemberEntity rows of one conference. Listeners are
 * attached under that table name, so observers re-run the count whenever the table changes.
 */
package app.meeting4

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

class LocalPinMemberCountQuery
constructor(
    val database: LocalPinMemberQueries,
    val confId: String,
    mapper: (SqlCursor) -> Long
) : Query<Long>(mapper) {
    override fun addListener(listener: Query.Listener) {
        database.driver.addListener("LocalPinMemberEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
        database.driver.removeListener("LocalPinMemberEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
        // confId is bound at parameter index 0, which fills the single placeholder; with no
        // matching rows the count is 0.
        return database.driver.executeQuery(1509777992, "SELECT COUNT(pkId) FROM LocalPinMemberEntity WHERE confId = ?", mapper, 1) {
            bindString(0, confId)
        }
    }

    override fun toString(): String = "LocalPinMemberEntity.sq:getLocalPinnedMemberCount"
}
