/*
 * Wraps the SQL for speak-request rows: three read methods return SQLDelight Query objects that
 * run when executed, and three write methods execute statements directly. Every write then calls
 * notifyQueries with the table name SpeakRequestMemberEntity, which is how Query listeners
 * registered on that table learn to re-run. The driver is kept in queryDriver so the separate
 * Query classes can reach it.
 */
package app.meeting4

import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl

class SpeakRequestMemberQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  // The transacter keeps its driver protected; the Query classes read it through the extension below.
  internal val queryDriver = driver

  /**
   * Cursor columns follow the SELECT order pkId, confId, userId, addedTime, name. Name is read
   * without !! because the LEFT JOIN yields null when no MeetingsMemberEntity row matches, while a
   * null in any of the other four throws.
   */
  public fun <T : Any> selectMembersMapped(confId: String, mapper: (
    pkId: Long,
    confId: String,
    userId: String,
    addedTime: Long,
    name: String?,
  ) -> T): Query<T> = SpeakRequestMembersQuery(this, confId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      cursor.getString(4)
    )
  }

  public fun selectMembers(confId: String): Query<Long> = SpeakRequestMembersCountQuery(this, confId) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * A null first column throws from !! rather than mapping to false.
   */
  public fun selectMemberByUser(
    confId: String,
    userId: String,
  ): Query<Boolean> = IsMemberRequestedToSpeakQuery(this, confId, userId) { cursor ->
    cursor.getBoolean(0)!!
  }

  public fun deleteAll() {
    driver.execute(-1673465790, """DELETE FROM SpeakRequestMemberEntity""", 0)
    notifyQueries(-1673465790) { emit ->
      emit("SpeakRequestMemberEntity")
    }
  }

  public fun deleteMember(confId: String, userId: String) {
    driver.execute(-583567941, """DELETE FROM SpeakRequestMemberEntity WHERE confId = ? AND userId = ?""", 2) {
      bindString(0, confId)
      bindString(1, userId)
    }
    notifyQueries(-583567941) { emit ->
      emit("SpeakRequestMemberEntity")
    }
  }

  public fun insertMember(
    confId: String,
    userId: String,
    addedTime: Long,
  ) {
    // INSERT OR REPLACE replaces a row that collides on a uniqueness constraint instead of raising
    // a constraint error.
    driver.execute(-863408228, """
    |INSERT OR REPLACE INTO SpeakRequestMemberEntity(
    |    pkId,
    |    confId,
    |    userId,
    |    addedTime
    |) VALUES (?, ?, ?, ?)
    """.trimMargin(), 4) {
      bindLong(0, null)
      bindString(1, confId)
      bindString(2, userId)
      bindLong(3, addedTime)
    }
    notifyQueries(-863408228) { emit ->
      emit("SpeakRequestMemberEntity")
    }
  }

  companion object {
    // The notify lambda of the table's writes as its Java Function1 class calls it: it emits the table, as notifyQueries does.
    @JvmStatic fun emitTables(emit: (String) -> Unit): Any = emit("SpeakRequestMemberEntity")
  }
}

internal val SpeakRequestMemberQueries.driver: SqlDriver get() = queryDriver
