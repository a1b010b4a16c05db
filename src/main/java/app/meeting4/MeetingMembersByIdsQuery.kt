/*
 * SQLDelight query that loads the members of one conference whose ids are in a given collection,
 * loudest first by audioWeight. Each row also carries the userId from the spotlight, global pin
 * and local pin tables, or null where the member has no row there. The IN list gets one
 * placeholder per id, so the bind count is 1 + userIds.size. Listeners are registered on all four
 * tables, so a change to any of them notifies observers.
 */
package app.meeting4

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

private class MeetingMembersByIdsQuery<out T : Any>(
    private val database: MeetingsMemberQueries,
    public val confId: String,
    public val userIds: Collection<String>,
    mapper: (SqlCursor) -> T,
) : Query<T>(mapper) {
    /**
     * Only members with viewType 'user' and a role other than 'NONE' are returned. The column
     * order fixes the cursor indexes the mapper reads.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        database.driver.executeQuery(null,
            "SELECT MeetingsMemberEntity.pkId, MeetingsMemberEntity.confId, MeetingsMemberEntity.userId, MeetingsMemberEntity.name, MeetingsMemberEntity.viewType, MeetingsMemberEntity.memberType, MeetingsMemberEntity.role, MeetingsMemberEntity.audioEnabled, MeetingsMemberEntity.enableAudioRestricted, MeetingsMemberEntity.enableVideoRestricted, MeetingsMemberEntity.videoEnabled, MeetingsMemberEntity.speaking, MeetingsMemberEntity.ringing, MeetingsMemberEntity.addedTime, MeetingsMemberEntity.audioWeight, MeetingsMemberEntity.stagePosition, MeetingsMemberEntity.stageStreamId, MeetingsMemberEntity.gridStreamId, MeetingsMemberEntity.gridPageNumber, MeetingsMemberEntity.firstJoinedTime, MeetingsMemberEntity.joinedTime, MeetingsMemberEntity.pinnedSeq, MeetingsMemberEntity.deviceType, MeetingsMemberEntity.aclName, MeetingsMemberEntity.aclValue, MeetingsMemberEntity.sourceId, MeetingsMemberEntity.downstreamQuality, MeetingsMemberEntity.downstreamPriority, SpotLightMemberEntity.userId, GlobalPinMemberEntity.userId, LocalPinMemberEntity.userId " +
                "FROM MeetingsMemberEntity " +
                "LEFT JOIN SpotLightMemberEntity ON MeetingsMemberEntity.userId = SpotLightMemberEntity.userId AND MeetingsMemberEntity.confId = SpotLightMemberEntity.confId " +
                "LEFT JOIN GlobalPinMemberEntity ON MeetingsMemberEntity.userId = GlobalPinMemberEntity.userId AND MeetingsMemberEntity.confId = GlobalPinMemberEntity.confId " +
                "LEFT JOIN LocalPinMemberEntity ON MeetingsMemberEntity.userId = LocalPinMemberEntity.userId AND MeetingsMemberEntity.confId = LocalPinMemberEntity.confId " +
                "WHERE MeetingsMemberEntity.confId = ? AND MeetingsMemberEntity.viewType = 'user' AND MeetingsMemberEntity.role != 'NONE' AND MeetingsMemberEntity.userId IN ${database.createArguments(userIds.size)} " +
                "ORDER BY MeetingsMemberEntity.audioWeight DESC",
            mapper, 1 + userIds.size) {
            // Index 0 binds confId, and the ids follow in the collection's iteration order. For
            // userIds = [a, b], the binds are 0→confId, 1→a, 2→b.
            var parameterIndex = 0
            bindString(parameterIndex++, confId)
            userIds.forEach { userId ->
                bindString(parameterIndex++, userId)
            }
        }

    override fun addListener(listener: Query.Listener) {
        database.driver.addListener("MeetingsMemberEntity", "SpotLightMemberEntity", "GlobalPinMemberEntity", "LocalPinMemberEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
        database.driver.removeListener("MeetingsMemberEntity", "SpotLightMemberEntity", "GlobalPinMemberEntity", "LocalPinMemberEntity", listener = listener)
    }

    /**
     * Names the query by its .sq file and label.
     */
    override fun toString(): String = "MeetingsMemberEntity.sq:getMeetingMembersByIdsSortedByAudio"
}
