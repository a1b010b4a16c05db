/*
 * Reads the locally pinned members of one conference, joined with their meeting-member rows, as an
 * SQLDelight query. execute runs the SQL and passes each cursor row to the mapper, and the
 * listener methods watch both tables.
 */
package app.meeting4

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

class LocalPinMembersQuery<out T : Any>(
    private val database: LocalPinMemberQueries,
    private val confId: String,
    mapper: (SqlCursor) -> T,
) : Query<T>(mapper) {

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
        // confId fills the single placeholder, so the parameter count 1 must match it. Each row
        // has 29 columns, with the pin's own userId last at index 28, and rows are ordered by pin
        // time, oldest first. The viewType filter also drops pins with no matching member, because
        // the LEFT JOIN gives them a NULL viewType.
        return database.driver.executeQuery(
            -1207236169,
            "SELECT MeetingsMemberEntity.pkId, MeetingsMemberEntity.confId, MeetingsMemberEntity.userId, MeetingsMemberEntity.name, MeetingsMemberEntity.viewType, MeetingsMemberEntity.memberType, MeetingsMemberEntity.role, MeetingsMemberEntity.audioEnabled, MeetingsMemberEntity.enableAudioRestricted, MeetingsMemberEntity.enableVideoRestricted, MeetingsMemberEntity.videoEnabled, MeetingsMemberEntity.speaking, MeetingsMemberEntity.ringing, MeetingsMemberEntity.addedTime, MeetingsMemberEntity.audioWeight, MeetingsMemberEntity.stagePosition, MeetingsMemberEntity.stageStreamId, MeetingsMemberEntity.gridStreamId, MeetingsMemberEntity.gridPageNumber, MeetingsMemberEntity.firstJoinedTime, MeetingsMemberEntity.joinedTime, MeetingsMemberEntity.pinnedSeq, MeetingsMemberEntity.deviceType, MeetingsMemberEntity.aclName, MeetingsMemberEntity.aclValue, MeetingsMemberEntity.sourceId, MeetingsMemberEntity.downstreamQuality, MeetingsMemberEntity.downstreamPriority, LocalPinMemberEntity.userId FROM LocalPinMemberEntity LEFT JOIN MeetingsMemberEntity ON LocalPinMemberEntity.userId = MeetingsMemberEntity.userId AND LocalPinMemberEntity.confId = MeetingsMemberEntity.confId WHERE LocalPinMemberEntity.confId = ? AND MeetingsMemberEntity.viewType = 'user' ORDER BY LocalPinMemberEntity.addedTime ASC",
            mapper,
            1
        ) {
            bindString(0, confId)
        }
    }

    override fun addListener(listener: Query.Listener) {
        // A change to either table notifies the listener, so the pin list is re-read when pins or
        // member rows change.
        database.driver.addListener("MeetingsMemberEntity", "LocalPinMemberEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
        database.driver.removeListener("MeetingsMemberEntity", "LocalPinMemberEntity", listener = listener)
    }

    override fun toString(): String = "LocalPinMemberEntity.sq:getLocalPinMembersList"
}
