/*
 * SQLDelight query that reads the single user-type member row of a conference, joined with its
 * spotlight, global pin and local pin rows. Listeners are registered on all four tables, so
 * observers re-run it when any of them changes. execute binds confId and userId into the two
 * placeholders and passes the cursor to the mapper.
 */
package app.meeting4

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

public class SingleUserMeetingMemberQuery<out T : Any>(
            public val queries: MeetingsMemberQueries,
            public val confId: String,
            public val userId: String,
                    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * The table list must match the tables the statement reads; a table left out here could change
     * without notifying observers.
     */
    override fun addListener(listener: Query.Listener) {
      queries.driver.addListener("MeetingsMemberEntity", "SpotLightMemberEntity", "GlobalPinMemberEntity",
          "LocalPinMemberEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      queries.driver.removeListener("MeetingsMemberEntity", "SpotLightMemberEntity", "GlobalPinMemberEntity",
          "LocalPinMemberEntity", listener = listener)
    }

    /**
     * The LEFT JOINs keep the member row when it has no spotlight or pin entry, and the last three
     * columns are then null, so the mapper can detect spotlight or pin status by a non-null userId
     * there. The integer identifies the statement for caching, and 2 is the parameter count.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
      queries.driver.executeQuery(-1789637248, "SELECT MeetingsMemberEntity.pkId, MeetingsMemberEntity.confId, MeetingsMemberEntity.userId, MeetingsMemberEntity.name, MeetingsMemberEntity.viewType, MeetingsMemberEntity.memberType, MeetingsMemberEntity.role, MeetingsMemberEntity.audioEnabled, MeetingsMemberEntity.enableAudioRestricted, MeetingsMemberEntity.enableVideoRestricted, MeetingsMemberEntity.videoEnabled, MeetingsMemberEntity.speaking, MeetingsMemberEntity.ringing, MeetingsMemberEntity.addedTime, MeetingsMemberEntity.audioWeight, MeetingsMemberEntity.stagePosition, MeetingsMemberEntity.stageStreamId, MeetingsMemberEntity.gridStreamId, MeetingsMemberEntity.gridPageNumber, MeetingsMemberEntity.firstJoinedTime, MeetingsMemberEntity.joinedTime, MeetingsMemberEntity.pinnedSeq, MeetingsMemberEntity.deviceType, MeetingsMemberEntity.aclName, MeetingsMemberEntity.aclValue, MeetingsMemberEntity.sourceId, MeetingsMemberEntity.downstreamQuality, MeetingsMemberEntity.downstreamPriority, SpotLightMemberEntity.userId, GlobalPinMemberEntity.userId, LocalPinMemberEntity.userId FROM MeetingsMemberEntity LEFT JOIN SpotLightMemberEntity ON MeetingsMemberEntity.userId = SpotLightMemberEntity.userId AND MeetingsMemberEntity.confId = SpotLightMemberEntity.confId LEFT JOIN GlobalPinMemberEntity ON MeetingsMemberEntity.userId = GlobalPinMemberEntity.userId AND MeetingsMemberEntity.confId = GlobalPinMemberEntity.confId LEFT JOIN LocalPinMemberEntity ON MeetingsMemberEntity.userId = LocalPinMemberEntity.userId AND MeetingsMemberEntity.confId = LocalPinMemberEntity.confId WHERE MeetingsMemberEntity.confId = ? AND MeetingsMemberEntity.viewType = 'user' AND MeetingsMemberEntity.userId = ?", mapper, 2) {
  		// Bind indexes are zero-based and follow placeholder order, confId first and then userId.
  		bindString(0, confId)
  		bindString(1, userId)
  	}

    override fun toString(): String = "MeetingsMemberEntity.sq:getSingleUserTypeMeetingMember"
  }
