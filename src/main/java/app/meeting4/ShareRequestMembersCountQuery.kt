/*
 * SQLDelight query that counts ShareRequestMemberEntity rows for one conference and share type,
 * with the mapper turning the single count row into T. Listeners are registered on that table, so
 * observers are notified to rerun the count when it changes.
 */
package app.meeting4

import app.meeting3.ShareContentType
import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

public class ShareRequestMembersCountQuery<out T : Any>(
    public val queries: ShareRequestMemberQueries,
    public val confId: String,
    public val shareType: ShareContentType,
    mapper: (SqlCursor) -> T,
) : Query<T>(mapper) {
  /**
   * The first argument is the driver's fixed identifier for this statement, and 2 is the number of
   * bound parameters.
   */
  public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
      queries.driver.executeQuery(2_133_384_406,
      """SELECT COUNT(pkId) FROM ShareRequestMemberEntity WHERE confId = ? AND shareType = ?""",
      mapper, 2) {
    bindString(0, confId)
    // shareType is bound as the string its column adapter encodes, so it matches how the column is
    // stored.
    bindString(1, queries.memberAdapter.shareTypeAdapter.encode(shareType))
  }

  public override fun addListener(listener: Query.Listener): Unit {
    queries.driver.addListener("ShareRequestMemberEntity", listener = listener)
  }

  public override fun removeListener(listener: Query.Listener): Unit {
    queries.driver.removeListener("ShareRequestMemberEntity", listener = listener)
  }

  public override fun toString(): String = "ShareRequestMemberEntity.sq:getShareRequestMembersCount"
}
