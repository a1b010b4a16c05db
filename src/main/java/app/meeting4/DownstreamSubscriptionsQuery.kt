/*
 * Runs a hand-built SQLDelight query that returns userId, downstream quality and downstream
 * priority for the user-type members of one conference whose ids are in the given collection.
 * Listeners are attached to the MeetingsMemberEntity table, so any write there re-notifies anyone
 * observing this query.
 */
package app.meeting4

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

class DownstreamSubscriptionsQuery<out T : Any>(val queries:MeetingsMemberQueries , val confId:String, val userIds:Collection<String>, mapper:(SqlCursor) -> T
):Query<T>(mapper) {
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
        val arguments=queries.createArguments(userIds.size);
        // The parameter count is one for confId plus one per user id, matching the IN list built
        // from userIds.size; three ids give four parameters.
        return queries.driver.executeQuery(null, "SELECT MeetingsMemberEntity.userId, MeetingsMemberEntity.downstreamQuality, MeetingsMemberEntity.downstreamPriority FROM MeetingsMemberEntity WHERE confId = ? AND viewType = 'user' AND userId IN $arguments", mapper, userIds.size + 1) {
            // Index 0 is the conference id, the user ids follow it.
            bindString(0, confId)
            userIds.forEachIndexed { index, userId -> bindString(index + 1, userId) }
        }
    }

    /**
     * Registering on the whole table means changes to other conferences also notify this listener.
     */
    override fun addListener(listener: Query.Listener) {
        queries.driver.addListener("MeetingsMemberEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
        queries.driver.removeListener("MeetingsMemberEntity", listener = listener)
    }

    override fun toString():String ="MeetingsMemberEntity.sq:getDownstreamSubscriptions"
}
