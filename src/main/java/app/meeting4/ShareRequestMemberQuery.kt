/*
 * Lists the share requests of one conference and share type, newest addedTime first. Each row
 * carries the requesting member's name from a LEFT JOIN, and that name is null when no member row
 * matches both userId and confId. Listeners are tied to both tables, so a write to either one
 * re-runs the query. The binder fills the two placeholders with confId and the adapter-encoded
 * share type.
 */
package app.meeting4

import app.meeting3.ShareContentType
import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlPreparedStatement

class ShareRequestMemberQuery<out T : Any>(
    val memberQueries: ShareRequestMemberQueries,
    val confId: String,
    val shareType: ShareContentType,
    mapper: (SqlCursor) -> T,
) : Query<T>(mapper) {
    /**
     * addListener and removeListener must name the same two tables, or a removed listener would
     * stay attached to one of them.
     */
    override fun addListener(listener: Query.Listener) {
        memberQueries.driver.addListener(
            *arrayOf(
                "ShareRequestMemberEntity",
                "MeetingsMemberEntity",
            ),
            listener = listener,
        )
    }

    override fun removeListener(listener: Query.Listener) {
        memberQueries.driver.removeListener(
            *arrayOf(
                "ShareRequestMemberEntity",
                "MeetingsMemberEntity",
            ),
            listener = listener,
        )
    }

    /**
     * The fixed identifier keys the driver's cached statement, and mapper receives the columns in
     * SELECT order, with name last at index 5.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        memberQueries.driver.executeQuery(
            identifier = 2147291127,
            sql =
            "SELECT ShareRequestMemberEntity.pkId, ShareRequestMemberEntity.confId, ShareRequestMemberEntity.userId, ShareRequestMemberEntity.shareType, ShareRequestMemberEntity.addedTime, MeetingsMemberEntity.name FROM ShareRequestMemberEntity LEFT JOIN MeetingsMemberEntity ON ShareRequestMemberEntity.userId = MeetingsMemberEntity.userId AND ShareRequestMemberEntity.confId = MeetingsMemberEntity.confId WHERE ShareRequestMemberEntity.confId = ? AND ShareRequestMemberEntity.shareType = ? ORDER BY ShareRequestMemberEntity.addedTime DESC",
            mapper = mapper,
            parameters = 2,
            binders = {
                bindShareRequestQuery(this@ShareRequestMemberQuery, memberQueries, this)
            },
        )

    override fun toString(): String = "ShareRequestMemberEntity.sq:getShareRequestMembersList"

    companion object {
        private fun bindShareRequestQuery(
            query: ShareRequestMemberQuery<*>,
            memberQueries: ShareRequestMemberQueries,
            statement: SqlPreparedStatement,
        ) {
            // Indexes 0 and 1 follow the order of the two ? marks: confId first, then shareType.
            statement.bindString(index = 0, string = query.confId)
            memberQueries.memberAdapter.shareTypeAdapter.encode(query.shareType).let {
                statement.bindString(index = 1, string = it)
            }
        }
    }
}
