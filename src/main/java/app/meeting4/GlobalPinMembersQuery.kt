/*
 * SQLDelight query that lists the pinned members of one conference by joining the pin table to the
 * member table on both user id and conference id. execute binds the conference id and runs the
 * fixed SQL with the caller's row mapper. addListener and removeListener subscribe to changes on
 * both tables, so observers re-run the query when a pin or a member row changes.
 */
package app.meeting4

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

public class GlobalPinMembersQuery<out T : Any>(
  private val database: GlobalPinMemberQueries,
  public val confId: String,
  mapper: (SqlCursor) -> T,
) : Query<T>(mapper) {
  /**
   * Both tables are registered because the result depends on each, so a write to either one
   * notifies the listener.
   */
  override fun addListener(listener: Query.Listener) {
    database.driver.addListener("MeetingsMemberEntity", "GlobalPinMemberEntity",
        listener = listener)
  }

  override fun removeListener(listener: Query.Listener) {
    database.driver.removeListener("MeetingsMemberEntity", "GlobalPinMemberEntity",
        listener = listener)
  }

  /**
   * Rows come back in pin order, oldest first. A pin with no matching member row gets NULL for
   * viewType from the LEFT JOIN, and the viewType = 'user' test then drops it, so only pins with a
   * user-type member row are returned.
   */
  override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
      database.driver.executeQuery(identifier = 712089097, sql = "SELECT MeetingsMemberEntity.pkId, MeetingsMemberEntity.confId, MeetingsMemberEntity.userId, MeetingsMemberEntity.name, MeetingsMemberEntity.viewType, MeetingsMemberEntity.memberType, MeetingsMemberEntity.role, MeetingsMemberEntity.audioEnabled, MeetingsMemberEntity.enableAudioRestricted, MeetingsMemberEntity.enableVideoRestricted, MeetingsMemberEntity.videoEnabled, MeetingsMemberEntity.speaking, MeetingsMemberEntity.ringing, MeetingsMemberEntity.addedTime, MeetingsMemberEntity.audioWeight, MeetingsMemberEntity.stagePosition, MeetingsMemberEntity.stageStreamId, MeetingsMemberEntity.gridStreamId, MeetingsMemberEntity.gridPageNumber, MeetingsMemberEntity.firstJoinedTime, MeetingsMemberEntity.joinedTime, MeetingsMemberEntity.pinnedSeq, MeetingsMemberEntity.deviceType, MeetingsMemberEntity.aclName, MeetingsMemberEntity.aclValue, MeetingsMemberEntity.sourceId, MeetingsMemberEntity.downstreamQuality, MeetingsMemberEntity.downstreamPriority, GlobalPinMemberEntity.userId FROM GlobalPinMemberEntity LEFT JOIN MeetingsMemberEntity ON GlobalPinMemberEntity.userId = MeetingsMemberEntity.userId AND GlobalPinMemberEntity.confId = MeetingsMemberEntity.confId WHERE GlobalPinMemberEntity.confId = ? AND MeetingsMemberEntity.viewType = 'user' ORDER BY GlobalPinMemberEntity.addedTime ASC",
      mapper = mapper, parameters = 1) {
    // Index 0 fills the single ? placeholder, which matches parameters = 1.
    bindString(0, confId)
  }

  override fun toString(): String = "GlobalPinMemberEntity.sq:getGlobalPinMembersList"
}
