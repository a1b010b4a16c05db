/*
 * Counts a conference's user rows through SQLDelight, leaving out rows matching RT_2_% whose role
 * is NONE and any user with a waiting request other than approved_waiting_room for that
 * conference. The listener is registered on both tables because the count reads both, so a write
 * to either one notifies it.
 */
package app.meeting4

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

class MeetingMembersCountQuery2<out T : Any>(
    private val database: MeetingsMemberQueries,
    val confId: String,
    mapper: (SqlCursor) -> T,
) : Query<T>(mapper) {

    override fun addListener(listener: Query.Listener) {
        database.driver.addListener("MeetingsMemberEntity", "WaitingRequestMemberEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
        database.driver.removeListener("MeetingsMemberEntity", "WaitingRequestMemberEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
        // The first argument is the statement identifier and 2 is the parameter count, one per
        // placeholder.
        return database.driver.executeQuery(-1536813577,
            "SELECT COUNT(pkId) FROM MeetingsMemberEntity WHERE confId = ? AND viewType = 'user' AND (userId NOT LIKE 'RT_2_%' OR role != 'NONE') AND userId NOT IN (SELECT userId FROM WaitingRequestMemberEntity WHERE confId = ? AND requestType != 'approved_waiting_room')",
            mapper, 2) {
                // Both placeholders take the same conference id
                bindString(0, confId)
                bindString(1, confId)
            }
    }

    override fun toString(): String = "MeetingsMemberEntity.sq:getMeetingMembersCountExcludingGuestsWithMemberRoleNone"
}
