/*
 * Runs a SQLDelight query that returns the userId of each member of a conference whose role is not
 * NONE, whose audio is restricted and whose viewType is user. Listeners sit on
 * MeetingsMemberEntity, the only table read, so any change there tells observers to re-run it.
 */
package app.meeting4

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

class EnableAudioRestrictedMembersQuery<out T : Any>(
    private val queries: MeetingsMemberQueries,
    val confId: String,
    mapper: (SqlCursor) -> T
) : Query<T>(mapper) {

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
        return queries.driver.executeQuery(
            identifier = 374516773,
            sql = "SELECT userId FROM MeetingsMemberEntity WHERE confId = ? AND role != 'NONE' AND enableAudioRestricted = 1 AND viewType = 'user'",
            mapper = mapper,
            parameters = 1
        ) {
            // Fills the single ? placeholder at index 0, matching parameters = 1.
            bindString(0, confId)
        }
    }

    override fun addListener(listener: Query.Listener) {
        queries.driver.addListener(*arrayOf("MeetingsMemberEntity"), listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
        queries.driver.removeListener(*arrayOf("MeetingsMemberEntity"), listener = listener)
    }

    override fun toString() = "MeetingsMemberEntity.sq:getEnableAudioRestrictedMembersIds"
}
