package app.meeting4

import app.transaction.j_2
import ji.d_2

class MeetingRingingQuery<T : Any>(
    private val queries: MeetingsMemberQueries,
    private val confId: String,
    private val userId: String,
    mapper: (SqlCursor) -> T,
) : j_2<T>(mapper) {
    /**
     * Binds confId to the first placeholder and userId to the second; only rows with viewType
     * 'user' match.
     */
    override fun c(mapper: (SqlCursor) -> T): d_2<T> =
        queries.driver.P1(
            1148375720,
            "SELECT ringing FROM MeetingsMemberEntity WHERE confId = ? AND userId = ? AND viewType = 'user'",
            mapper,
            2,
        ) {
            A(0, confId)
            A(1, userId)
        }

    /**
     * Listeners are keyed on the whole MeetingsMemberEntity table, so any change to it re-notifies
     * this query, not just the matching row.
     */
    override fun j(listener: j_2.a_2) {
        queries.driver.o3(arrayOf("MeetingsMemberEntity"), listener)
    }

    override fun k(listener: j_2.a_2) {
        queries.driver.y0(arrayOf("MeetingsMemberEntity"), listener)
    }

    override fun toString(): String = "MeetingsMemberEntity.sq:isMeetingsMemberRinging"
}
