/*
 * Reactive SQLDelight query that lists up to seven spotlighted members of a conference, joined
 * with their member rows and ordered by when they were spotlighted, earliest first. execute binds
 * only confId, and the mapper turns each row's 29 columns into a T. Listeners cover both joined
 * tables, so a change to either one signals observers to run the query again.
 */
package app.meeting4

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

public class SpotLightMembersQuery<out T : Any>(
  public val queries: SpotLightMemberQueries,
  public val confId: String,
  mapper: (SqlCursor) -> T,
) : Query<T>(mapper) {
  /**
   * The query is written as a LEFT JOIN, but the WHERE test on MeetingsMemberEntity.viewType =
   * 'user' drops any spotlight row with no matching member, because that row's viewType is NULL.
   * Members with any other view type are dropped too. LIMIT 7 cuts off the eighth and later
   * entries.
   */
  override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
      queries.driver.executeQuery(-899318267,
      "SELECT MeetingsMemberEntity.pkId, MeetingsMemberEntity.confId, MeetingsMemberEntity.userId, MeetingsMemberEntity.name, MeetingsMemberEntity.viewType, MeetingsMemberEntity.memberType, MeetingsMemberEntity.role, MeetingsMemberEntity.audioEnabled, MeetingsMemberEntity.enableAudioRestricted, MeetingsMemberEntity.enableVideoRestricted, MeetingsMemberEntity.videoEnabled, MeetingsMemberEntity.speaking, MeetingsMemberEntity.ringing, MeetingsMemberEntity.addedTime, MeetingsMemberEntity.audioWeight, MeetingsMemberEntity.stagePosition, MeetingsMemberEntity.stageStreamId, MeetingsMemberEntity.gridStreamId, MeetingsMemberEntity.gridPageNumber, MeetingsMemberEntity.firstJoinedTime, MeetingsMemberEntity.joinedTime, MeetingsMemberEntity.pinnedSeq, MeetingsMemberEntity.deviceType, MeetingsMemberEntity.aclName, MeetingsMemberEntity.aclValue, MeetingsMemberEntity.sourceId, MeetingsMemberEntity.downstreamQuality, MeetingsMemberEntity.downstreamPriority, SpotLightMemberEntity.userId FROM SpotLightMemberEntity LEFT JOIN MeetingsMemberEntity ON SpotLightMemberEntity.userId = MeetingsMemberEntity.userId AND SpotLightMemberEntity.confId = MeetingsMemberEntity.confId WHERE SpotLightMemberEntity.confId = ? AND MeetingsMemberEntity.viewType = 'user' ORDER BY SpotLightMemberEntity.addedTime ASC LIMIT 7",
      mapper, 1) {
    bindString(0, confId)
  }

  override fun addListener(listener: Query.Listener) {
    queries.driver.addListener("MeetingsMemberEntity", "SpotLightMemberEntity", listener = listener)
  }

  override fun removeListener(listener: Query.Listener) {
    queries.driver.removeListener("MeetingsMemberEntity", "SpotLightMemberEntity", listener = listener)
  }

  override fun toString(): String = "SpotLightMemberEntity.sq:getSpotLightMembersList"
}
