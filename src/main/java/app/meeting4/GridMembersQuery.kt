/*
 * Builds the live SQLDelight query for one conference's grid members: user-view rows that are not
 * silent and whose role is not NONE, minus anyone globally pinned, locally pinned or held in a
 * waiting request. Listener registration ties the query to every table its SQL reads, so a change
 * to any of them tells observers to run execute again.
 */
package app.meeting4

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

internal class GridMembersQuery<out T : Any>(
   public val database: MeetingsMemberQueries,
    private  val confId: String,
    mapper: (SqlCursor) -> T,
) : Query<T>(mapper) {
    /**
     * All four tables are watched because the exclusion subqueries read three of them. Watching
     * only MeetingsMemberEntity would leave the grid stale when someone is pinned, unpinned or
     * sent to waiting.
     */
    override fun addListener(listener: Query.Listener) {
        database.driver.addListener("MeetingsMemberEntity", "GlobalPinMemberEntity", "LocalPinMemberEntity", "WaitingRequestMemberEntity", listener = listener)
    }

    /**
     * Names the same four tables as addListener, so the listener is detached from each table it
     * was attached to.
     */
    override fun removeListener(listener: Query.Listener) {
        database.driver.removeListener("MeetingsMemberEntity", "GlobalPinMemberEntity", "LocalPinMemberEntity", "WaitingRequestMemberEntity",
                listener = listener)
    }

    override fun toString() : String  = "MeetingsMemberEntity.sq:getGridMembers"

    /**
     * confId is bound four times because the outer filter and each of the three subqueries has its
     * own placeholder. A waiting request whose requestType is 'approved_waiting_room' does not
     * exclude the member. Rows come back with the earliest firstJoinedTime first.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            database.driver.executeQuery(identifier =  -775662389,
            sql = "SELECT MeetingsMemberEntity.pkId, MeetingsMemberEntity.confId, MeetingsMemberEntity.userId, MeetingsMemberEntity.name, MeetingsMemberEntity.viewType, MeetingsMemberEntity.memberType, MeetingsMemberEntity.role, MeetingsMemberEntity.audioEnabled, MeetingsMemberEntity.enableAudioRestricted, MeetingsMemberEntity.enableVideoRestricted, MeetingsMemberEntity.videoEnabled, MeetingsMemberEntity.speaking, MeetingsMemberEntity.ringing, MeetingsMemberEntity.addedTime, MeetingsMemberEntity.audioWeight, MeetingsMemberEntity.stagePosition, MeetingsMemberEntity.stageStreamId, MeetingsMemberEntity.gridStreamId, MeetingsMemberEntity.gridPageNumber, MeetingsMemberEntity.firstJoinedTime, MeetingsMemberEntity.joinedTime, MeetingsMemberEntity.pinnedSeq, MeetingsMemberEntity.deviceType, MeetingsMemberEntity.aclName, MeetingsMemberEntity.aclValue, MeetingsMemberEntity.sourceId, MeetingsMemberEntity.downstreamQuality, MeetingsMemberEntity.downstreamPriority FROM MeetingsMemberEntity WHERE confId = ? AND viewType = 'user' AND memberType != 'silent' AND role != 'NONE'  AND userId NOT IN (SELECT userId FROM GlobalPinMemberEntity WHERE confId = ?) AND userId NOT IN (SELECT userId FROM LocalPinMemberEntity WHERE confId = ?) AND userId NOT IN (SELECT userId FROM WaitingRequestMemberEntity WHERE confId = ? AND requestType != 'approved_waiting_room') ORDER BY firstJoinedTime ASC",
            mapper =  mapper,
            parameters =  4,
            binders =  {
                bindString(0, confId)
                bindString(1, confId)
                bindString(2, confId)
                bindString(3, confId)
            })
}
