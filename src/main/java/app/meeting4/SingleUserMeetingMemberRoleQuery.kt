/*
 * SQLDelight query that returns only the role column for one user-type member of a conference,
 * selected by confId and userId. It listens only on MeetingsMemberEntity, the one table it reads,
 * so observers re-run it when member rows change.
 */
package app.meeting4

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

public class SingleUserMeetingMemberRoleQuery<out T : Any>(
            public val queries: MeetingsMemberQueries,
            public val confId: String,
            public val userId: String,
                    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      queries.driver.addListener("MeetingsMemberEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      queries.driver.removeListener("MeetingsMemberEntity", listener = listener)
    }

    /**
     * The result is empty when no matching user row exists; bindings follow placeholder order,
     * confId then userId.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
      queries.driver.executeQuery(261653014,
          "SELECT role FROM MeetingsMemberEntity WHERE confId = ? AND viewType = 'user' AND userId = ?", mapper, 2) {
  		bindString(0, confId)
  		bindString(1, userId)
  	}

    override fun toString(): String = "MeetingsMemberEntity.sq:getSingleUserTypeMeetingMemberRole"
  }
