/*
 * Runs a SQLDelight query for one conference's 'user' view rows whose name matches a LIKE pattern,
 * leaving out the first stageLimit stage candidates and members still waiting. Each row carries
 * the member columns plus the spotlight, global-pin and local-pin user ids from left joins, which
 * are null where there is no matching row. Listeners cover all five tables that the query reads,
 * so a change to any of them notifies observers to run execute again.
 */
package app.meeting4

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

class MeetingMembersExcludingStageQuery<out T : Any>(
  private val database: MeetingsMemberQueries,
  private val confId: String,
  private val stageLimit: Long,
  private val searchQuery: String,
  mapper: (SqlCursor) -> T,
) : Query<T>(mapper) {
  /**
   * Stage candidates are this conference's members that are not 'silent' and whose role is not
   * 'NONE', taken in stagePosition order up to stageLimit. Waiting-room rows exclude a member only
   * when requestType is not 'approved_waiting_room'. The sort puts names that begin with an ASCII
   * letter first, then orders them case-insensitively. For example, 'bob', 'Ann' and '1x' come out
   * as 'Ann', 'bob', '1x'.
   */
  override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = database.driver.executeQuery(77706252, "SELECT MeetingsMemberEntity.pkId, MeetingsMemberEntity.confId, MeetingsMemberEntity.userId, MeetingsMemberEntity.name, MeetingsMemberEntity.viewType, MeetingsMemberEntity.memberType, MeetingsMemberEntity.role, MeetingsMemberEntity.audioEnabled, MeetingsMemberEntity.enableAudioRestricted, MeetingsMemberEntity.enableVideoRestricted, MeetingsMemberEntity.videoEnabled, MeetingsMemberEntity.speaking, MeetingsMemberEntity.ringing, MeetingsMemberEntity.addedTime, MeetingsMemberEntity.audioWeight, MeetingsMemberEntity.stagePosition, MeetingsMemberEntity.stageStreamId, MeetingsMemberEntity.gridStreamId, MeetingsMemberEntity.gridPageNumber, MeetingsMemberEntity.firstJoinedTime, MeetingsMemberEntity.joinedTime, MeetingsMemberEntity.pinnedSeq, MeetingsMemberEntity.deviceType, MeetingsMemberEntity.aclName, MeetingsMemberEntity.aclValue, MeetingsMemberEntity.sourceId, MeetingsMemberEntity.downstreamQuality, MeetingsMemberEntity.downstreamPriority, SpotLightMemberEntity.userId, GlobalPinMemberEntity.userId, LocalPinMemberEntity.userId FROM MeetingsMemberEntity LEFT JOIN SpotLightMemberEntity ON MeetingsMemberEntity.userId = SpotLightMemberEntity.userId AND MeetingsMemberEntity.confId = SpotLightMemberEntity.confId LEFT JOIN GlobalPinMemberEntity ON MeetingsMemberEntity.userId = GlobalPinMemberEntity.userId AND MeetingsMemberEntity.confId = GlobalPinMemberEntity.confId LEFT JOIN LocalPinMemberEntity ON MeetingsMemberEntity.userId = LocalPinMemberEntity.userId AND MeetingsMemberEntity.confId = LocalPinMemberEntity.confId WHERE MeetingsMemberEntity.confId = ? AND MeetingsMemberEntity.viewType = 'user' AND MeetingsMemberEntity.userId NOT IN (SELECT userId FROM MeetingsMemberEntity WHERE confId = ? AND memberType != 'silent' AND role != 'NONE' ORDER BY stagePosition ASC LIMIT ?) AND MeetingsMemberEntity.userId NOT IN (SELECT userId FROM WaitingRequestMemberEntity WHERE confId = ? AND requestType != 'approved_waiting_room') AND MeetingsMemberEntity.name LIKE ? ORDER BY MeetingsMemberEntity.name GLOB '[A-Za-z]*' DESC, Upper(MeetingsMemberEntity.name)", mapper, 5) {
    // Bind indexes follow the order of the ? marks. confId is bound three times, for the outer
    // WHERE, the stage subquery and the waiting subquery. stageLimit is bound at 2 and searchQuery
    // at 4, unchanged, so any % or _ wildcards must already be in it.
    bindString(0, confId)
    bindString(1, confId)
    bindLong(2, stageLimit)
    bindString(3, confId)
    bindString(4, searchQuery)
  }

  override fun addListener(listener: Query.Listener) {
    database.driver.addListener("MeetingsMemberEntity", "SpotLightMemberEntity", "GlobalPinMemberEntity", "LocalPinMemberEntity", "WaitingRequestMemberEntity", listener = listener)
  }

  override fun removeListener(listener: Query.Listener) {
    database.driver.removeListener("MeetingsMemberEntity", "SpotLightMemberEntity", "GlobalPinMemberEntity", "LocalPinMemberEntity", "WaitingRequestMemberEntity", listener = listener)
  }

  override fun toString(): String = "MeetingsMemberEntity.sq:getMeetingMembersExcludingStageMembers"
}
