/*
 * Runs a one-row SQLDelight query for the aclValue of the 'user' member row matching a conference
 * id and user id, and lets observers follow changes to MeetingsMemberEntity. execute hands the SQL
 * and a binder to the driver; the companion's bindParams fills the two ? placeholders, confId
 * first, then userId.
 */
package app.meeting4

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlPreparedStatement

/**
 * A [Query] that reads a member's aclValue by conference id and user id.
 */
class MeetingsMemberAclQuery<out T : Any>(
    private val database: MeetingsMemberQueries,
    private val confId: String,
    private val userId: String,
    mapper: (SqlCursor) -> T,
) : Query<T>(mapper) {
    /**
     * The identifier keys this statement for the driver, and parameters = 2 must match the
     * placeholder count bound below.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = database.driver.executeQuery(identifier = -570915679,
            sql = "SELECT aclValue FROM MeetingsMemberEntity WHERE confId = ? AND userId = ? AND viewType = 'user' LIMIT 1",
            mapper = mapper, parameters = 2) {
        bindParams(this@MeetingsMemberAclQuery)
    }

    override fun addListener(listener: Query.Listener) {
        database.driver.addListener("MeetingsMemberEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
        database.driver.removeListener("MeetingsMemberEntity", listener = listener)
    }

    override fun toString(): String = "MeetingsMemberEntity.sq:getAclValueById"

    companion object {
        fun SqlPreparedStatement.bindParams(query: MeetingsMemberAclQuery<*>) {
            bindString(0, query.confId)
            bindString(1, query.userId)
        }
    }
}
