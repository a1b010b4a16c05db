/*
 * Looks up one member of a conference by confId and userId, limited to viewType user. It returns
 * all of that member's columns plus the userId from the spotlight, global pin and local pin
 * tables. Each of those three joins is a LEFT JOIN on both userId and confId. A member with no row
 * in a join table still appears, with null in that column. Listeners go on all four tables,
 * because a change in any of them can change the result.
 */
package app.meeting4

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

class MeetingMemberByIdQuery<out T : Any>(
    private val queries: MeetingsMemberQueries,
    val confId: String,
    val userId: String,
    mapper: (SqlCursor) -> T
) : Query<T>(mapper) {

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
        // The mapper reads the SqlCursor by column index, so it depends on the column order
        // written here, ending with the spotlight, global pin and local pin userId columns.
        return queries.driver.executeQuery(
            identifier = 252259839,
            sql = "SELECT MeetingsMemberEntity.pkId, MeetingsMemberEntity.confId, MeetingsMemberEntity.userId, MeetingsMemberEntity.name, MeetingsMemberEntity.viewType, MeetingsMemberEntity.memberType, MeetingsMemberEntity.role, MeetingsMemberEntity.audioEnabled, MeetingsMemberEntity.enableAudioRestricted, MeetingsMemberEntity.enableVideoRestricted, MeetingsMemberEntity.videoEnabled, MeetingsMemberEntity.speaking, MeetingsMemberEntity.ringing, MeetingsMemberEntity.addedTime, MeetingsMemberEntity.audioWeight, MeetingsMemberEntity.stagePosition, MeetingsMemberEntity.stageStreamId, MeetingsMemberEntity.gridStreamId, MeetingsMemberEntity.gridPageNumber, MeetingsMemberEntity.firstJoinedTime, MeetingsMemberEntity.joinedTime, MeetingsMemberEntity.pinnedSeq, MeetingsMemberEntity.deviceType, MeetingsMemberEntity.aclName, MeetingsMemberEntity.aclValue, MeetingsMemberEntity.sourceId, MeetingsMemberEntity.downstreamQuality, MeetingsMemberEntity.downstreamPriority, SpotLightMemberEntity.userId, GlobalPinMemberEntity.userId, LocalPinMemberEntity.userId FROM MeetingsMemberEntity LEFT JOIN SpotLightMemberEntity ON MeetingsMemberEntity.userId = SpotLightMemberEntity.userId AND MeetingsMemberEntity.confId = SpotLightMemberEntity.confId LEFT JOIN GlobalPinMemberEntity ON MeetingsMemberEntity.userId = GlobalPinMemberEntity.userId AND MeetingsMemberEntity.confId = GlobalPinMemberEntity.confId LEFT JOIN LocalPinMemberEntity ON MeetingsMemberEntity.userId = LocalPinMemberEntity.userId AND MeetingsMemberEntity.confId = LocalPinMemberEntity.confId WHERE MeetingsMemberEntity.confId = ? AND MeetingsMemberEntity.userId = ? AND MeetingsMemberEntity.viewType = 'user'",
            mapper = mapper,
            parameters = 2
        ) {
            // Indexes 0 and 1 fill the two ? placeholders in order, confId first, matching
            // parameters = 2.
            bindString(0, confId)
            bindString(1, userId)
        }
    }

    override fun addListener(listener: Query.Listener) {
        queries.driver.addListener(*arrayOf("MeetingsMemberEntity", "SpotLightMemberEntity", "GlobalPinMemberEntity",
            "LocalPinMemberEntity"), listener = listener)
    }

    /**
     * The table list matches addListener, so the listener is removed from every table it was added
     * to.
     */
    override fun removeListener(listener: Query.Listener) {
        queries.driver.removeListener(*arrayOf("MeetingsMemberEntity", "SpotLightMemberEntity", "GlobalPinMemberEntity",
            "LocalPinMemberEntity"), listener = listener)
    }

    override fun toString() = "MeetingsMemberEntity.sq:getMeetingMemberById"
}
