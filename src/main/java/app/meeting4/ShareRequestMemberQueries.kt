/*
 * Runs SQL against the ShareRequestMemberEntity table through a SQLDelight driver. Writes execute
 * a statement and then notify listeners of that table. Reads return Query objects that register on
 * the same table name, so any insert or delete re-runs live queries. ShareContentType is stored as
 * a string encoded and decoded through memberAdapter.shareTypeAdapter, so that adapter governs
 * both stored values and query filters. Each write statement and its notification share one
 * identifier.
 */
package app.meeting4

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.meeting3.ShareContentType

class ShareRequestMemberQueries(
  driver: SqlDriver,
  internal val memberAdapter: ValueCodecHolder,
) : TransacterImpl(driver) {
  // The transacter keeps its driver protected; the Query classes beside this file read it through the extension below.
  internal val queryDriver = driver

  /**
   * Reads column 0 as a non-null Long; the `!!` throws if the statement yields a null there.
   */
  fun countMembers(
    confId: String,
    shareType: ShareContentType,
  ): Query<Long> = ShareRequestMembersCountQuery(this, confId, shareType) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Columns arrive in the order pkId, confId, userId, shareType, addedTime, displayName. The
   * stored shareType string is decoded back through the adapter, and only displayName may be null.
   */
  fun <T : Any> queryMembers(
    confId: String,
    shareType: ShareContentType,
    mapper: (
      pkId: Long,
      confId: String,
      userId: String,
      shareType: ShareContentType,
      addedTime: Long,
      displayName: String?,
    ) -> T,
  ): Query<T> = ShareRequestMemberQuery(this, confId, shareType) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      memberAdapter.shareTypeAdapter.decode(cursor.getString(3)!!),
      cursor.getLong(4)!!,
      cursor.getString(5)
    )
  }

  /**
   * The SELECT EXISTS in QueryMemberQuery always yields one row holding 0 or 1, so the non-null
   * Boolean read holds and an absent member gives false.
   */
  fun queryMember(
    confId: String,
    userId: String,
    shareType: ShareContentType,
  ): Query<Boolean> = QueryMemberQuery(confId, userId, shareType) { cursor ->
    cursor.getBoolean(0)!!
  }

  fun deleteMember(
    confId: String,
    userId: String,
    shareType: ShareContentType,
  ) {
    // All three columns must match; deleting a member that is not stored changes nothing but still
    // notifies listeners below.
    driver.execute(-93204575, """DELETE FROM ShareRequestMemberEntity WHERE confId = ? AND userId = ? AND shareType = ?""", 3) {
          bindString(0, confId)
          bindString(1, userId)
          bindString(2, memberAdapter.shareTypeAdapter.encode(shareType))
        }
    notifyQueries(-93204575) { emit ->
      emit("ShareRequestMemberEntity")
    }
  }

  fun deleteAll() {
    // Takes no parameters, so no binder is passed; rows for every conference and share type are
    // cleared.
    driver.execute(-822506014, """DELETE FROM ShareRequestMemberEntity""", 0)
    notifyQueries(-822506014) { emit ->
      emit("ShareRequestMemberEntity")
    }
  }

  fun insertMember(
    confId: String,
    userId: String,
    shareType: ShareContentType,
    addedTime: Long,
  ) {
    // INSERT OR REPLACE overwrites a row that conflicts on a key or unique constraint instead of
    // failing. displayName is absent from the column list, so it takes its column default.
    driver.execute(1956848060, """
        |INSERT OR REPLACE INTO ShareRequestMemberEntity(
        |    pkId,
        |    confId,
        |    userId,
        |    shareType,
        |    addedTime
        |) VALUES (?, ?, ?, ?, ?)
        """.trimMargin(), 5) {
          // pkId is bound as null rather than taken from the caller.
          bindLong(0, null)
          bindString(1, confId)
          bindString(2, userId)
          bindString(3,
              memberAdapter.shareTypeAdapter.encode(shareType))
          bindLong(4, addedTime)
        }
    notifyQueries(1956848060) { emit ->
      emit("ShareRequestMemberEntity")
    }
  }

  private inner class CountMembersQuery<out T : Any>(
    public val confId: String,
    public val shareType: ShareContentType,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("ShareRequestMemberEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("ShareRequestMemberEntity", listener = listener)
    }

    /**
     * Passes null as the statement identifier, unlike the two queries below, so the driver does
     * not cache this prepared statement.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null,
        """
    |SELECT COUNT(*)
    |FROM ShareRequestMemberEntity
    |WHERE confId = ? AND shareType = ?
        """.trimMargin(), mapper, 2) {
      bindString(0, confId)
      bindString(1,
          memberAdapter.shareTypeAdapter.encode(shareType))
    }

    override fun toString(): String = "ShareRequestMember.sq:countMembers"
  }

  private inner class QueryMembersQuery<out T : Any>(
    public val confId: String,
    public val shareType: ShareContentType,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("ShareRequestMemberEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("ShareRequestMemberEntity", listener = listener)
    }

    /**
     * Rows come oldest first by addedTime.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-30218289,
        """
    |SELECT pkId, confId, userId, shareType, addedTime, displayName
    |FROM ShareRequestMemberEntity
    |WHERE confId = ? AND shareType = ?
    |ORDER BY addedTime ASC
        """.trimMargin(), mapper, 2) {
      bindString(0, confId)
      bindString(1,
          memberAdapter.shareTypeAdapter.encode(shareType))
    }

    override fun toString(): String = "ShareRequestMember.sq:queryMembers"
  }

  private inner class QueryMemberQuery<out T : Any>(
    public val confId: String,
    public val userId: String,
    public val shareType: ShareContentType,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Like the other queries, this one listens on the whole table, so any write to it re-runs this
     * query, even a write for another conference.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("ShareRequestMemberEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("ShareRequestMemberEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-395159140,
        """
    |SELECT EXISTS(
    |    SELECT 1 FROM ShareRequestMemberEntity
    |    WHERE confId = ? AND userId = ? AND shareType = ?
    |)
        """.trimMargin(), mapper, 3) {
      bindString(0, confId)
      bindString(1, userId)
      bindString(2,
          memberAdapter.shareTypeAdapter.encode(shareType))
    }

    override fun toString(): String = "ShareRequestMember.sq:queryMember"
  }

  companion object {
    // The statements' lambda bodies as their Java Function1 classes call them: a write's notify emits the table, as
    // notifyQueries does; a reader maps the one column its SELECT reads.
    private fun emitRequests(emit: (String) -> Unit): Any = emit("ShareRequestMemberEntity")
    @JvmStatic fun notifyAllMemberChanges(emit: (String) -> Unit): Any = emitRequests(emit)
    @JvmStatic fun notifyMemberDeleted(emit: (String) -> Unit): Any = emitRequests(emit)
    @JvmStatic fun notifyMemberTableChangedSixth(emit: (String) -> Unit): Any = emitRequests(emit)
    /**
     * Reads column 0 as a non-null Long, the same shape as the countMembers mapper;
     * mapShareRequestRow matches the queryMember Boolean mapper.
     */
    @JvmStatic fun mapRowId(cursor: SqlCursor): Long = cursor.getLong(0)!!
    @JvmStatic fun mapShareRequestRow(cursor: SqlCursor): Boolean = cursor.getBoolean(0)!!
  }
}

/**
 * Outside the class, `driver` resolves to this extension and returns the same driver given to the
 * constructor.
 */
internal val ShareRequestMemberQueries.driver: SqlDriver get() = queryDriver
