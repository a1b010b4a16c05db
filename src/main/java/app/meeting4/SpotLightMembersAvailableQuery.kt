/*
 * A SQLDelight query that reports whether any SpotLightMemberEntity row has the given confId.
 * SELECT EXISTS returns a single 0-or-1 value. Listeners attach to that table, so changes to it
 * notify observers to run the query again.
 */
package app.meeting4

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

class SpotLightMembersAvailableQuery<out T : Any>(
  private val database: SpotLightMemberQueries,
  private val confId: String,
  mapper: (SqlCursor) -> T,
) : Query<T>(mapper) {
  override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = database.driver.executeQuery(1_911_700_742,
      "SELECT EXISTS(SELECT 1 FROM SpotLightMemberEntity WHERE confId = ? LIMIT 1)", mapper, 1) {
    // confId binds to the single placeholder at index 0, matching the declared parameter count of
    // 1.
    bindString(0, confId)
  }

  public override fun addListener(listener: Query.Listener) {
    database.driver.addListener("SpotLightMemberEntity", listener = listener)
  }

  public override fun removeListener(listener: Query.Listener) {
    database.driver.removeListener("SpotLightMemberEntity", listener = listener)
  }

  public override fun toString(): String = "SpotLightMemberEntity.sq:isSpotLightMembersAvailable"
}
