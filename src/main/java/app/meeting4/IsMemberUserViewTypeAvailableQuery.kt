/*
 * A prepared SQLDelight query that reports whether the conference has a member row with view type
 * 'user' for the given user. Listeners registered on MeetingsMemberEntity let observers re-run it
 * after that table changes.
 */
package app.meeting4

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlPreparedStatement

class IsMemberUserViewTypeAvailableQuery<out T : Any>(
    private val database: MeetingsMemberQueries,
    private val confId: String, private val userId: String,
    mapper: (SqlCursor) -> T
)  : Query<T>(mapper) {
  override fun addListener(listener: Query.Listener) {
    database.driver.addListener("MeetingsMemberEntity", listener = listener)
  }
  override fun removeListener(listener: Query.Listener) {
    database.driver.removeListener("MeetingsMemberEntity", listener = listener)
  }
  /**
   * SELECT EXISTS yields one row whose single column is 1 or 0. The 2 is the number of
   * placeholders that bindArguments fills.
   */
  override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = database.driver.executeQuery(1956672173, """SELECT EXISTS(SELECT 1 FROM MeetingsMemberEntity WHERE confId = ? AND viewType = 'user' AND userId = ? LIMIT 1)""", mapper, 2) {
    bindArguments(this@IsMemberUserViewTypeAvailableQuery, this)
  }
  override fun toString(): String = "MeetingsMemberEntity.sq:isMemberUserViewTypeAvailable"

    companion object{
        /**
         * Indices follow placeholder order: confId binds to 0 and userId to 1.
         */
        fun bindArguments(query: IsMemberUserViewTypeAvailableQuery<*>,statement: SqlPreparedStatement){
            statement.bindString(0, query.confId)
            statement.bindString(1, query.userId)
        }
    }
}
