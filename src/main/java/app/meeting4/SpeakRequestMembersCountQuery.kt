package app.meeting4

import app.cash.sqldelight.Query
import ji.SessionEvent
import ji.SqlQuery

/**
 * Counts speak-request rows for one conference.
 */
class SpeakRequestMembersCountQuery<out T : Any>(
    private val database: GsFactory,
    private val confId: String,
    mapper: (SessionEvent) -> T,
) : Query<T>(mapper) {

    /**
     * COUNT(pkId) skips rows whose pkId is NULL.
     */
    override fun <R> createQuery(mapper: (SessionEvent) -> R): SqlQuery {
        return database.driver.executeQuery(
            identifier = 303462198,
            sql = "SELECT COUNT(pkId) FROM SpeakRequestMemberEntity WHERE confId = ?",
            mapper = mapper,
            parameters = 1,
            binders = {
                bindString(0, confId)
            },
        )
    }

    /**
     * Listening on the whole table means any change to it re-runs the count, whatever the confId.
     */
    override fun addListener(listener: Query.QueryListener) {
        database.driver.addListener("SpeakRequestMemberEntity", listener = listener)
    }

    override fun removeListener(listener: Query.QueryListener) {
        database.driver.removeListener("SpeakRequestMemberEntity", listener = listener)
    }

    override fun toString(): String {
        return "SpeakRequestMemberEntity.sq:getSpeakRequestMembersCount"
    }
}
