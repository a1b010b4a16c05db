/*
 * Counts the SpotLightMemberEntity rows for one conference id as an observable SQLDelight query.
 * Listeners register on that table through the driver, so a change to it tells observers to run
 * the count again.
 */
package app.meeting4

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

class SpotLightMembersCountQuery<out T : Any> (
  private val queries: SpotLightMemberQueries,
  private val confId: String,
  mapper: (SqlCursor) -> T,
) : Query<T>(mapper) {
  override fun addListener(listener: Query.Listener) {
    queries.driver.addListener("SpotLightMemberEntity", listener = listener)
  }

  override fun removeListener(listener: Query.Listener) {
    queries.driver.removeListener("SpotLightMemberEntity", listener = listener)
  }

  /**
   * The single placeholder is bound to confId at index 0, and the caller's mapper reads the count
   * from the returned cursor.
   */
  override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = queries.driver.executeQuery(-1760956248, """SELECT COUNT(pkId) FROM SpotLightMemberEntity WHERE confId = ?""", mapper, 1) {
    bindString(0, confId)
  }

  override fun toString(): String = "SpotLightMemberEntity.sq:getSpotlightMembersCount"
}
