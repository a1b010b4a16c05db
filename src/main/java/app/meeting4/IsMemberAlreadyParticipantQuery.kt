/*
 * Reactive SQLDelight query that tells whether a user holds the CALL_PARTICIPANT role in a given
 * conference. execute binds confId and userId to the two placeholders and passes the cursor to the
 * mapper, which reads the single EXISTS column as a Boolean. Listeners on MeetingsMemberEntity let
 * observers re-run it after that table changes.
 */
package app.meeting4

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

public class IsMemberAlreadyParticipantQuery(
  public val queries: MeetingsMemberQueries,
  public val confId: String,
  public val userId: String,
  mapper: (SqlCursor) -> Boolean,
) : Query<Boolean>(mapper) {
  override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
      queries.driver.executeQuery(-19638963,
      "SELECT EXISTS(SELECT 1 FROM MeetingsMemberEntity WHERE confId = ? AND role = 'CALL_PARTICIPANT' AND userId = ? LIMIT 1)",
      mapper, 2) {
    // Bind indices are zero-based and follow placeholder order, so confId must come first and
    // userId second.
    bindString(0, confId)
    bindString(1, userId)
  }

  override fun addListener(listener: Query.Listener) {
    queries.driver.addListener("MeetingsMemberEntity", listener = listener)
  }

  override fun removeListener(listener: Query.Listener) {
    queries.driver.removeListener("MeetingsMemberEntity", listener = listener)
  }

  override fun toString(): String = "MeetingsMemberEntity.sq:isMemberAlreadyParticipant"
}
