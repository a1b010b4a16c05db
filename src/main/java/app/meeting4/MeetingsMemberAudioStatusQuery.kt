/*
 * Looks up whether a member's audio is enabled by running a single-row query on
 * MeetingsMemberEntity, keyed by conference and user, and re-notifies listeners whenever that
 * table changes.
 */
package app.meeting4

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

public class MeetingsMemberAudioStatusQuery(
    private val queries: MeetingsMemberQueries,
    public val confId: String,
    public val userId: String,
    mapper: (SqlCursor) -> Any
) : Query<Any>(mapper) {
    /**
     * confId binds to the first placeholder and userId to the second. Only rows with viewType
     * 'user' match, and LIMIT 1 yields at most one row.
     */
    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        queries.driver.executeQuery(
            identifier = 1626630450,
            sql = "SELECT audioEnabled FROM MeetingsMemberEntity WHERE confId = ? AND userId = ? AND viewType = 'user' LIMIT 1",
            mapper = mapper,
            parameters = 2,
            binders = {
                bindString(0, confId)
                bindString(1, userId)
            }
        )

    /**
     * Listeners are keyed by table name, so a change to any MeetingsMemberEntity row notifies
     * them, not only the matching row.
     */
    public override fun addListener(listener: Query.Listener) {
        queries.driver.addListener("MeetingsMemberEntity", listener = listener)
    }

    public override fun removeListener(listener: Query.Listener) {
        queries.driver.removeListener("MeetingsMemberEntity", listener = listener)
    }

    public override fun toString(): String = "MeetingsMemberEntity.sq:getAudioStatusById"
}
