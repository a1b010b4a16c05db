/*
 * Observable query for the members of one conference who are real users, are not silent, and hold
 * the participant or secondary-admin role. Each row also carries the spotlight, global-pin and
 * local-pin userId from LEFT JOINs matched on both userId and confId, and each is null when no
 * such row exists. Listeners are registered on all four tables, so a change in any of them
 * notifies observers to re-run execute.
 */
package app.meeting4

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

/**
 * SQLDelight [Query] for `getAssignPrimaryAdminMembersList` from
 * `MeetingsMemberEntity.sq`.
 */
class ParticipantsQuery<out T : Any>(
    val queries: MeetingsMemberQueries,
    val confId: String,
    mapper: (SqlCursor) -> T,
) : Query<T>(mapper) {
    /**
     * Each row holds 31 columns in the listed order: the 28 member columns, then the three joined
     * userIds at indices 28 to 30, which the mapper reads by position. With no ORDER BY, row order
     * is not fixed by the SQL.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = queries.driver.executeQuery(
        identifier = 867312275,
        sql = "SELECT MeetingsMemberEntity.pkId, MeetingsMemberEntity.confId, MeetingsMemberEntity.userId, MeetingsMemberEntity.name, MeetingsMemberEntity.viewType, MeetingsMemberEntity.memberType, MeetingsMemberEntity.role, MeetingsMemberEntity.audioEnabled, MeetingsMemberEntity.enableAudioRestricted, MeetingsMemberEntity.enableVideoRestricted, MeetingsMemberEntity.videoEnabled, MeetingsMemberEntity.speaking, MeetingsMemberEntity.ringing, MeetingsMemberEntity.addedTime, MeetingsMemberEntity.audioWeight, MeetingsMemberEntity.stagePosition, MeetingsMemberEntity.stageStreamId, MeetingsMemberEntity.gridStreamId, MeetingsMemberEntity.gridPageNumber, MeetingsMemberEntity.firstJoinedTime, MeetingsMemberEntity.joinedTime, MeetingsMemberEntity.pinnedSeq, MeetingsMemberEntity.deviceType, MeetingsMemberEntity.aclName, MeetingsMemberEntity.aclValue, MeetingsMemberEntity.sourceId, MeetingsMemberEntity.downstreamQuality, MeetingsMemberEntity.downstreamPriority, SpotLightMemberEntity.userId, GlobalPinMemberEntity.userId, LocalPinMemberEntity.userId FROM MeetingsMemberEntity LEFT JOIN SpotLightMemberEntity ON MeetingsMemberEntity.userId = SpotLightMemberEntity.userId AND MeetingsMemberEntity.confId = SpotLightMemberEntity.confId LEFT JOIN GlobalPinMemberEntity ON MeetingsMemberEntity.userId = GlobalPinMemberEntity.userId AND MeetingsMemberEntity.confId = GlobalPinMemberEntity.confId LEFT JOIN LocalPinMemberEntity ON MeetingsMemberEntity.userId = LocalPinMemberEntity.userId AND MeetingsMemberEntity.confId = LocalPinMemberEntity.confId WHERE MeetingsMemberEntity.confId = ? AND MeetingsMemberEntity.viewType = 'user' AND MeetingsMemberEntity.memberType != 'silent' AND (MeetingsMemberEntity.role = 'CALL_PARTICIPANT' OR MeetingsMemberEntity.role = 'CALL_SECONDARY_ADMIN')",
        mapper = mapper,
        parameters = 1
    ) {
        // Binds confId to the only placeholder; indices start at 0, matching parameters = 1.
        bindString(0, confId)
    }

    /**
     * The table list mirrors the FROM and JOIN clauses; removing one would leave changes to that
     * table unnoticed.
     */
    override fun addListener(listener: Query.Listener) {
        queries.driver.addListener(
            "MeetingsMemberEntity",
            "SpotLightMemberEntity",
            "GlobalPinMemberEntity",
            "LocalPinMemberEntity",
            listener = listener,
        )
    }

    /**
     * Must name the same tables as addListener so the listener is detached from every one.
     */
    override fun removeListener(listener: Query.Listener) {
        queries.driver.removeListener(
            "MeetingsMemberEntity",
            "SpotLightMemberEntity",
            "GlobalPinMemberEntity",
            "LocalPinMemberEntity",
            listener = listener,
        )
    }

    override fun toString(): String = "MeetingsMemberEntity.sq:getAssignPrimaryAdminMembersList"
}
