/*
 * SQLDelight query for the most recent screen-share member row of one conference. execute binds
 * confId and hands the driver's cursor to the mapper. The listeners attach to the
 * MeetingsMemberEntity table, so observers are notified to re-run the query when that table
 * changes.
 */
package app.meeting4

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

public class ScreenSharerQuery<out T : Any>(
    public val database: MeetingsMemberQueries,
    public val confId: String,
  mapper: (SqlCursor) -> T,
) : Query<T>(mapper) {
  /**
   * Keeps rows for confId where viewType is screen_share, excluding silent members and role NONE.
   * It then takes the highest pkId, so at most one row comes back. For example, sharers with pkId
   * 4 and 9 yield only the row with pkId 9. The trailing 1 is the number of bind parameters.
   */
  public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = database.driver.executeQuery(503159979,
      """SELECT MeetingsMemberEntity.pkId, MeetingsMemberEntity.confId, MeetingsMemberEntity.userId, MeetingsMemberEntity.name, MeetingsMemberEntity.viewType, MeetingsMemberEntity.memberType, MeetingsMemberEntity.role, MeetingsMemberEntity.audioEnabled, MeetingsMemberEntity.enableAudioRestricted, MeetingsMemberEntity.enableVideoRestricted, MeetingsMemberEntity.videoEnabled, MeetingsMemberEntity.speaking, MeetingsMemberEntity.ringing, MeetingsMemberEntity.addedTime, MeetingsMemberEntity.audioWeight, MeetingsMemberEntity.stagePosition, MeetingsMemberEntity.stageStreamId, MeetingsMemberEntity.gridStreamId, MeetingsMemberEntity.gridPageNumber, MeetingsMemberEntity.firstJoinedTime, MeetingsMemberEntity.joinedTime, MeetingsMemberEntity.pinnedSeq, MeetingsMemberEntity.deviceType, MeetingsMemberEntity.aclName, MeetingsMemberEntity.aclValue, MeetingsMemberEntity.sourceId, MeetingsMemberEntity.downstreamQuality, MeetingsMemberEntity.downstreamPriority FROM MeetingsMemberEntity WHERE confId = ? AND memberType != 'silent' AND role != 'NONE' AND viewType = 'screen_share' ORDER BY pkId DESC LIMIT 1""",
      mapper, 1) {
    // Index 0 binds the query's only placeholder.
    bindString(0, confId)
  }

  public override fun addListener(listener: Query.Listener) {
    database.driver.addListener("MeetingsMemberEntity", listener = listener)
  }

  public override fun removeListener(listener: Query.Listener) {
    database.driver.removeListener("MeetingsMemberEntity", listener = listener)
  }

  /**
   * The label names the source .sq file and the query.
   */
  public override fun toString(): String = "MeetingsMemberEntity.sq:getScreenShare"
}
