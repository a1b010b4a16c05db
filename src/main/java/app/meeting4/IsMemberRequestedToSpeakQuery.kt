/*
 * Reactive SQLDelight query that tells whether a user has any SpeakRequestMemberEntity row in a
 * conference. execute binds confId and then userId, and the mapper reads the single EXISTS column
 * as a Boolean. Listeners on that table let observers query again after any change to it.
 */
package app.meeting4

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

public class IsMemberRequestedToSpeakQuery(
  public val queries: SpeakRequestMemberQueries,
  public val confId: String,
  public val userId: String,
  mapper: (SqlCursor) -> Boolean,
) : Query<Boolean>(mapper) {
  /**
   * Any row for the pair counts, whatever its other columns hold. Duplicate rows still give a
   * single 1, and no row gives 0.
   */
  override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
      queries.driver.executeQuery(-262346976,
      "SELECT EXISTS(SELECT 1 FROM SpeakRequestMemberEntity WHERE confId = ? AND userId = ? LIMIT 1)",
      mapper, 2) {
    bindString(0, confId)
    bindString(1, userId)
  }

  override fun addListener(listener: Query.Listener) {
    queries.driver.addListener("SpeakRequestMemberEntity", listener = listener)
  }

  override fun removeListener(listener: Query.Listener) {
    queries.driver.removeListener("SpeakRequestMemberEntity", listener = listener)
  }

  override fun toString(): String = "SpeakRequestMemberEntity.sq:isMemberRequestedToSpeak"
}
