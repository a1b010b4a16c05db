/*
 * Backs selectMembersMapped: it lists a conference's speak requests joined to member names, newest
 * first, and registers listeners on both tables so a change to either re-runs it.
 */
package app.meeting4

import app.cash.sqldelight.db.QueryResult

@Suppress("UNUSED_PARAMETER")
class SpeakRequestMembersQuery<out T : Any>(
    val queries: SpeakRequestMemberQueries,
    private val confId: String,
    mapper: (app.cash.sqldelight.db.SqlCursor) -> T,
) : app.cash.sqldelight.Query<T>(mapper) {
    /**
     * DESC on addedTime puts a request added at 200 ahead of one added at 100; the single ? is
     * bound to confId.
     */
    override fun <R> execute(mapper: (app.cash.sqldelight.db.SqlCursor) -> QueryResult<R>): QueryResult<R> =
        queries.driver.executeQuery(-1513969257, "SELECT SpeakRequestMemberEntity.pkId, SpeakRequestMemberEntity.confId, SpeakRequestMemberEntity.userId, SpeakRequestMemberEntity.addedTime, MeetingsMemberEntity.name FROM SpeakRequestMemberEntity LEFT JOIN MeetingsMemberEntity ON SpeakRequestMemberEntity.userId = MeetingsMemberEntity.userId AND SpeakRequestMemberEntity.confId = MeetingsMemberEntity.confId WHERE SpeakRequestMemberEntity.confId = ? ORDER BY SpeakRequestMemberEntity.addedTime DESC", mapper, 1) {
            bindString(0, confId)
        }

    override fun addListener(listener: app.cash.sqldelight.Query.Listener) {
        // Listening on MeetingsMemberEntity too matters because the joined name can change without
        // any write to the request table.
        queries.driver.addListener(*arrayOf("SpeakRequestMemberEntity", "MeetingsMemberEntity"), listener = listener)
    }

    override fun removeListener(listener: app.cash.sqldelight.Query.Listener) {
        queries.driver.removeListener(*arrayOf("SpeakRequestMemberEntity", "MeetingsMemberEntity"), listener = listener)
    }

    override fun toString(): String = "SpeakRequestMemberEntity.sq:getSpeakRequestMembersList"
}
