/*
 * Lists one conference's user-view members whose name matches a LIKE pattern for a SQLDelight
 * query. LEFT JOINs add spotlight, global-pin and local-pin userIds, each null when the member is
 * not in that table. Members with a waiting request other than approved_waiting_room are excluded.
 * Members whose userId matches 'RT_2_%' are also dropped, but only when their role is NONE. Names
 * starting with an ASCII letter sort first, then by upper-cased name: "bob", "1x", "Alice" come
 * out as Alice, bob, 1x.
 */
package app.meeting4

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

public class MeetingMembersQuery<out T : kotlin.Any>(
  public val queries: MeetingsMemberQueries,
  public val confId: kotlin.String,
  public val searchQuery: kotlin.String,
  mapper: (SqlCursor) -> T,
) : Query<T>(mapper) {
  /**
   * The mapper gets columns in SELECT order, with the three joined userIds last; three parameters
   * are bound.
   */
  override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
      queries.driver.executeQuery(-2020626630, "SELECT MeetingsMemberEntity.pkId, MeetingsMemberEntity.confId, MeetingsMemberEntity.userId, MeetingsMemberEntity.name, MeetingsMemberEntity.viewType, MeetingsMemberEntity.memberType, MeetingsMemberEntity.role, MeetingsMemberEntity.audioEnabled, MeetingsMemberEntity.enableAudioRestricted, MeetingsMemberEntity.enableVideoRestricted, MeetingsMemberEntity.videoEnabled, MeetingsMemberEntity.speaking, MeetingsMemberEntity.ringing, MeetingsMemberEntity.addedTime, MeetingsMemberEntity.audioWeight, MeetingsMemberEntity.stagePosition, MeetingsMemberEntity.stageStreamId, MeetingsMemberEntity.gridStreamId, MeetingsMemberEntity.gridPageNumber, MeetingsMemberEntity.firstJoinedTime, MeetingsMemberEntity.joinedTime, MeetingsMemberEntity.pinnedSeq, MeetingsMemberEntity.deviceType, MeetingsMemberEntity.aclName, MeetingsMemberEntity.aclValue, MeetingsMemberEntity.sourceId, MeetingsMemberEntity.downstreamQuality, MeetingsMemberEntity.downstreamPriority, SpotLightMemberEntity.userId, GlobalPinMemberEntity.userId, LocalPinMemberEntity.userId FROM MeetingsMemberEntity LEFT JOIN SpotLightMemberEntity ON MeetingsMemberEntity.userId = SpotLightMemberEntity.userId AND MeetingsMemberEntity.confId = SpotLightMemberEntity.confId LEFT JOIN GlobalPinMemberEntity ON MeetingsMemberEntity.userId = GlobalPinMemberEntity.userId AND MeetingsMemberEntity.confId = GlobalPinMemberEntity.confId LEFT JOIN LocalPinMemberEntity ON MeetingsMemberEntity.userId = LocalPinMemberEntity.userId AND MeetingsMemberEntity.confId = LocalPinMemberEntity.confId WHERE MeetingsMemberEntity.confId = ? AND MeetingsMemberEntity.viewType = 'user' AND MeetingsMemberEntity.userId NOT IN (SELECT userId FROM WaitingRequestMemberEntity WHERE confId = ? AND requestType != 'approved_waiting_room') AND MeetingsMemberEntity.name LIKE ? AND (MeetingsMemberEntity.userId NOT LIKE 'RT_2_%' OR MeetingsMemberEntity.role != 'NONE') ORDER BY MeetingsMemberEntity.name GLOB '[A-Za-z]*' DESC, Upper(MeetingsMemberEntity.name)",
      mapper, 3) {
    // confId is bound twice: for the members and for the waiting-request subquery
    bindString(0, confId)
    bindString(1, confId)
    // The search string is bound unchanged, so callers must add their own wildcards, for example
    // "%an%" to match anywhere in the name.
    bindString(2, searchQuery)
  }

  /**
   * Registering on all five tables re-runs the query after a write to any of them, including
   * waiting requests.
   */
  override fun addListener(listener: Query.Listener) {
    queries.driver.addListener("MeetingsMemberEntity", "SpotLightMemberEntity", "GlobalPinMemberEntity", "LocalPinMemberEntity", "WaitingRequestMemberEntity", listener = listener)
  }

  /**
   * The table list must match addListener so the same listener is fully removed.
   */
  override fun removeListener(listener: Query.Listener) {
    queries.driver.removeListener("MeetingsMemberEntity", "SpotLightMemberEntity", "GlobalPinMemberEntity", "LocalPinMemberEntity", "WaitingRequestMemberEntity", listener = listener)
  }

  public override fun toString(): kotlin.String =
      "MeetingsMemberEntity.sq:getMeetingMembersExcludingGuestsWithMemberRoleNone"
}
