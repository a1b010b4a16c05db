/*
 * Runs the member search for one conference as a SqlDelight query, mapping each cursor row through
 * the supplied mapper, and re-notifies listeners when any table it reads changes.
 */
package app.meeting4

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

class MeetingsMemberQuery2<out T : Any>(
  private val database: MeetingsMemberQueries,
  private val confId: String,
  private val searchQuery: String,
  mapper: (SqlCursor) -> T,
) : Query<T>(mapper) {
  override fun addListener(listener: Query.Listener) {
    // Listeners are registered on all five tables the statement reads, including the
    // waiting-request table used only in the subquery, so a change to any of them invalidates the
    // results.
    database.driver.addListener("MeetingsMemberEntity", "SpotLightMemberEntity", "GlobalPinMemberEntity", "LocalPinMemberEntity", "WaitingRequestMemberEntity", listener = listener)
  }

  override fun removeListener(listener: Query.Listener) {
    database.driver.removeListener("MeetingsMemberEntity", "SpotLightMemberEntity", "GlobalPinMemberEntity", "LocalPinMemberEntity", "WaitingRequestMemberEntity", listener = listener)
  }

  /**
   * Selects 'user' view rows of the conference, skipping anyone with a waiting request other than
   * 'approved_waiting_room'; the left joins leave spotlight and pin user ids null where absent.
   * Names starting with an ASCII letter sort first, then all names sort case-insensitively.
   */
  override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = database.driver.executeQuery(1414604166, "SELECT MeetingsMemberEntity.pkId, MeetingsMemberEntity.confId, MeetingsMemberEntity.userId, MeetingsMemberEntity.name, MeetingsMemberEntity.viewType, MeetingsMemberEntity.memberType, MeetingsMemberEntity.role, MeetingsMemberEntity.audioEnabled, MeetingsMemberEntity.enableAudioRestricted, MeetingsMemberEntity.enableVideoRestricted, MeetingsMemberEntity.videoEnabled, MeetingsMemberEntity.speaking, MeetingsMemberEntity.ringing, MeetingsMemberEntity.addedTime, MeetingsMemberEntity.audioWeight, MeetingsMemberEntity.stagePosition, MeetingsMemberEntity.stageStreamId, MeetingsMemberEntity.gridStreamId, MeetingsMemberEntity.gridPageNumber, MeetingsMemberEntity.firstJoinedTime, MeetingsMemberEntity.joinedTime, MeetingsMemberEntity.pinnedSeq, MeetingsMemberEntity.deviceType, MeetingsMemberEntity.aclName, MeetingsMemberEntity.aclValue, MeetingsMemberEntity.sourceId, MeetingsMemberEntity.downstreamQuality, MeetingsMemberEntity.downstreamPriority, SpotLightMemberEntity.userId, GlobalPinMemberEntity.userId, LocalPinMemberEntity.userId FROM MeetingsMemberEntity LEFT JOIN SpotLightMemberEntity ON MeetingsMemberEntity.userId = SpotLightMemberEntity.userId AND MeetingsMemberEntity.confId = SpotLightMemberEntity.confId LEFT JOIN GlobalPinMemberEntity ON MeetingsMemberEntity.userId = GlobalPinMemberEntity.userId AND MeetingsMemberEntity.confId = GlobalPinMemberEntity.confId LEFT JOIN LocalPinMemberEntity ON MeetingsMemberEntity.userId = LocalPinMemberEntity.userId AND MeetingsMemberEntity.confId = LocalPinMemberEntity.confId WHERE MeetingsMemberEntity.confId = ? AND MeetingsMemberEntity.viewType = 'user' AND MeetingsMemberEntity.userId NOT IN (SELECT userId FROM WaitingRequestMemberEntity WHERE confId = ? AND requestType != 'approved_waiting_room') AND MeetingsMemberEntity.name LIKE ? ORDER BY MeetingsMemberEntity.name GLOB '[A-Za-z]*' DESC, Upper(MeetingsMemberEntity.name)", mapper, 3) {
      // The statement takes three parameters: the conference id is bound twice, once for the outer
      // filter and once for the subquery.
      bindString(0, confId)
      bindString(1, confId)
      // The search text is used as the LIKE pattern unchanged, so callers add wildcards
      // themselves; for example '%an%' matches any name containing 'an'.
      bindString(2, searchQuery)
  }

  override fun toString(): String = "MeetingsMemberEntity.sq:getMeetingMembers"
}
