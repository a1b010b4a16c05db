/*
 * A SQLDelight query that asks whether conference confId has at least one member whose viewType is
 * 'user', whose memberType is not 'silent', and whose role is CALL_PARTICIPANT or
 * CALL_SECONDARY_ADMIN. The mapper reads the single EXISTS row, which is 0 or 1. Listeners
 * registered on MeetingsMemberEntity let observers re-run the query when that table changes.
 */
package app.meeting4

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

class IsAssignPrimaryAdminMembersAvailableQuery(
    val queries: MeetingsMemberQueries,
    val confId: String,
    mapper: (SqlCursor) -> Any
) : Query<Any>(mapper) {
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = queries.driver.executeQuery(
        identifier = 618555940,
        sql = "SELECT EXISTS(SELECT 1 FROM MeetingsMemberEntity WHERE confId = ? AND viewType = 'user' AND memberType != 'silent' AND (role = 'CALL_PARTICIPANT' OR role = 'CALL_SECONDARY_ADMIN') LIMIT 1)",
        mapper = mapper,
        parameters = 1
    ) { bindString(0, confId) }

    override fun addListener(listener: Query.Listener) {
        // addListener and removeListener use the same table name, so a listener added here is
        // removed by removeListener.
        queries.driver.addListener(*arrayOf("MeetingsMemberEntity"), listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
        queries.driver.removeListener(*arrayOf("MeetingsMemberEntity"), listener = listener)
    }

    override fun toString(): String = "MeetingsMemberEntity.sq:isAssignPrimaryAdminMembersAvailable"
}
