/*
 * Builds the live search query over one conference's user-view members. It skips the leading stage
 * members and anyone with a waiting request whose type is not 'approved_waiting_room', and it
 * filters names with LIKE. Each row carries the member columns plus three joined userId columns,
 * which are non-null only when the member is spotlighted, globally pinned or locally pinned.
 * Listeners cover all five tables the SQL touches, so a change to any of them makes observers run
 * execute again.
 */
package app.meeting4

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

internal class MeetingMembersSearchQuery<out T : Any>(
  public  val database: MeetingsMemberQueries,
   private val confId: String,
  private  val sinceTime: Long,
   private  val searchQuery: String,
    mapper: (SqlCursor) -> T,
) : Query<T>(mapper) {
    /**
     * SpotLightMemberEntity is watched here, unlike in the grid query, because its userId is
     * joined into each row.
     */
    override fun addListener(listener: Query.Listener) {
        database.driver.addListener("MeetingsMemberEntity", "SpotLightMemberEntity",
                "GlobalPinMemberEntity", "LocalPinMemberEntity", "WaitingRequestMemberEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
        database.driver.removeListener("MeetingsMemberEntity", "SpotLightMemberEntity",
                "GlobalPinMemberEntity", "LocalPinMemberEntity", "WaitingRequestMemberEntity",
                listener = listener)
    }

    override fun toString(): String =
            "MeetingsMemberEntity.sq:getMeetingMembersExcludingStageMembersAndGuestsWithMemberRoleNone"

    /**
     * Values bind in placeholder order: confId, confId, sinceTime as the LIMIT of the stage
     * subquery, confId, then searchQuery for LIKE. With sinceTime = 3, the three non-silent,
     * non-NONE members with the lowest stagePosition are left out. searchQuery is used as given,
     * so without % wildcards LIKE matches only a whole name. In LIKE, '_' matches any single
     * character, so 'RT_2_%' works as a pattern, and matching userIds are dropped only when their
     * role is NONE. Names that start with an ASCII letter sort first, then by upper-cased name:
     * 'bob', 'Al' and '9z' come out as 'Al', 'bob', '9z'.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            database.driver.executeQuery(identifier = -2072353228,
            sql = "SELECT MeetingsMemberEntity.pkId, MeetingsMemberEntity.confId, MeetingsMemberEntity.userId, MeetingsMemberEntity.name, MeetingsMemberEntity.viewType, MeetingsMemberEntity.memberType, MeetingsMemberEntity.role, MeetingsMemberEntity.audioEnabled, MeetingsMemberEntity.enableAudioRestricted, MeetingsMemberEntity.enableVideoRestricted, MeetingsMemberEntity.videoEnabled, MeetingsMemberEntity.speaking, MeetingsMemberEntity.ringing, MeetingsMemberEntity.addedTime, MeetingsMemberEntity.audioWeight, MeetingsMemberEntity.stagePosition, MeetingsMemberEntity.stageStreamId, MeetingsMemberEntity.gridStreamId, MeetingsMemberEntity.gridPageNumber, MeetingsMemberEntity.firstJoinedTime, MeetingsMemberEntity.joinedTime, MeetingsMemberEntity.pinnedSeq, MeetingsMemberEntity.deviceType, MeetingsMemberEntity.aclName, MeetingsMemberEntity.aclValue, MeetingsMemberEntity.sourceId, MeetingsMemberEntity.downstreamQuality, MeetingsMemberEntity.downstreamPriority, SpotLightMemberEntity.userId, GlobalPinMemberEntity.userId, LocalPinMemberEntity.userId FROM MeetingsMemberEntity LEFT JOIN SpotLightMemberEntity ON MeetingsMemberEntity.userId = SpotLightMemberEntity.userId AND MeetingsMemberEntity.confId = SpotLightMemberEntity.confId LEFT JOIN GlobalPinMemberEntity ON MeetingsMemberEntity.userId = GlobalPinMemberEntity.userId AND MeetingsMemberEntity.confId = GlobalPinMemberEntity.confId LEFT JOIN LocalPinMemberEntity ON MeetingsMemberEntity.userId = LocalPinMemberEntity.userId AND MeetingsMemberEntity.confId = LocalPinMemberEntity.confId WHERE MeetingsMemberEntity.confId = ? AND MeetingsMemberEntity.viewType = 'user' AND MeetingsMemberEntity.userId NOT IN (SELECT userId FROM MeetingsMemberEntity WHERE confId = ? AND memberType != 'silent' AND role != 'NONE' ORDER BY stagePosition ASC LIMIT ?) AND MeetingsMemberEntity.userId NOT IN (SELECT userId FROM WaitingRequestMemberEntity WHERE confId = ? AND requestType != 'approved_waiting_room') AND MeetingsMemberEntity.name LIKE ? AND (MeetingsMemberEntity.userId NOT LIKE 'RT_2_%' OR MeetingsMemberEntity.role != 'NONE') ORDER BY MeetingsMemberEntity.name GLOB '[A-Za-z]*' DESC, Upper(MeetingsMemberEntity.name)",
            mapper =  mapper,
            parameters =  5,
            binders = {
                 bindString(0, confId)
                 bindString(1, confId)
                 bindLong(2, sinceTime)
                 bindString(3, confId)
                 bindString(4, searchQuery)})
}
