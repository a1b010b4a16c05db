/*
 * Defines a SQLDelight query over one conference's MeetingsMemberEntity rows that returns the
 * audioEnabled column. Only rows with view type user, a member type other than silent and role
 * CALL_PARTICIPANT are included. Listeners are registered on the MeetingsMemberEntity table, so
 * any change to that table notifies observers of this query.
 */
package app.meeting4

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

private class MeetingsMemberAudioQuery<out T : Any>(
    private val getMembersAudioStatusExcludingAdmins: MeetingsMemberQueries,
    private val confId: String,
    mapper: (SqlCursor) -> T,
) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
        getMembersAudioStatusExcludingAdmins.driver.addListener("MeetingsMemberEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
        getMembersAudioStatusExcludingAdmins.driver.removeListener("MeetingsMemberEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
        // confId is bound to the single parameter. Rows are ordered with names starting with a
        // Latin letter first, because GLOB yields 1 for them and sorts descending (for example,
        // 'bob' comes before '9lives'), then by upper-cased name.
        return getMembersAudioStatusExcludingAdmins.driver.executeQuery(
            identifier = 1962925380,
            sql = "SELECT audioEnabled FROM MeetingsMemberEntity WHERE confId = ? AND viewType = 'user' AND memberType != 'silent' AND role = 'CALL_PARTICIPANT' ORDER BY name GLOB '[A-Za-z]*' DESC, Upper(name)",
            mapper = mapper,
            parameters = 1,
            binders = {
                    bindString(0, confId)
                }
        )
    }

    override fun toString(): String = "MeetingsMemberEntity.sq:getMembersAudioStatusExcludingAdmins"
}
