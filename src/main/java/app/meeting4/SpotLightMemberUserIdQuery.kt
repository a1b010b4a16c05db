/*
 * A SQLDelight query returning the user ids of at most seven spotlight members of one conference,
 * oldest addedTime first. Listeners added through it are attached to the SpotLightMemberEntity
 * table, so they are notified when that table changes.
 */
package app.meeting4

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

class SpotLightMemberUserIdQuery<out T : Any>(
    private val database: SpotLightMemberQueries,
    private val confId: String,
    mapper: (SqlCursor) -> T
) : Query<T>(mapper) {
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = database.driver.executeQuery(-810965973,
        "SELECT SpotLightMemberEntity.userId FROM SpotLightMemberEntity WHERE SpotLightMemberEntity.confId = ? ORDER BY SpotLightMemberEntity.addedTime ASC LIMIT 7",
        mapper, 1) {
      // Binds confId to the single ? placeholder at index 0, matching the parameter count of 1
      // passed above.
      bindString(0, confId)
  }

    override fun addListener(listener: Query.Listener) {
        database.driver.addListener(*arrayOf("SpotLightMemberEntity"), listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
        database.driver.removeListener(*arrayOf("SpotLightMemberEntity"), listener = listener)
    }

    override fun toString(): String = "SpotLightMemberEntity.sq:getSpotLightMembersUserIdList"
}
