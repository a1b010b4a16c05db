/*
 * Queries, through SQLDelight, the user ids of a conference's members with viewType user, role
 * CALL_SECONDARY_ADMIN and a memberType other than silent; a null memberType also drops the row,
 * because the SQL comparison is not true. Listeners are registered on the whole
 * MeetingsMemberEntity table, not per conference. execute binds confId as the only parameter.
 */
package app.meeting4

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

internal class SecondaryAdminUserIdsQuery<out T : Any>(
    private val queries: MeetingsMemberQueries,
    private val confId: String,
    mapper: (SqlCursor) -> T,
) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
        queries.driver.addListener("MeetingsMemberEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
        queries.driver.removeListener("MeetingsMemberEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
        return queries.driver.executeQuery(
            identifier = -1454961654,
            sql = "SELECT userId FROM MeetingsMemberEntity WHERE confId = ? AND viewType = 'user' AND memberType != 'silent' AND role = 'CALL_SECONDARY_ADMIN'",
            mapper = mapper,
            parameters = 1,
            binders = {
                bindString(0, confId)
            }
        )
    }

    override fun toString(): String = "MeetingsMemberEntity.sq:getSecondaryAdminUserIds"
}
