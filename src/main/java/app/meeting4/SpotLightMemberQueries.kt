/*
 * Reads and writes the SpotLightMemberEntity table through a SqlDriver. Each read returns a Query
 * built by one of the SpotLight*Query classes together with a lambda that maps one cursor row.
 * Each write runs its statement and then calls notifyQueries with the same identifier, emitting
 * the table name so that queries observing that table re-run. Rows are mapped by column position,
 * and stored strings or numbers are turned into enum types through their fromValue functions.
 */
package app.meeting4

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.meeting3.CallRole
import app.meeting3.DeviceType
import app.meeting3.MemberType
import app.meeting3.ShareSourceType
import kotlin.jvm.functions.FunctionN

/**
 * MeetingsMemberEntityAdapter supplies pinnedRow only for the FunctionN overload of queryMembers;
 * the typed overload converts each column itself.
 */
public class SpotLightMemberQueries(
  driver: SqlDriver,
  private val MeetingsMemberEntityAdapter: MeetingTypeAdapters,
) : TransacterImpl(driver) {
  // The transacter keeps its driver protected; the Query classes read it through the extension below.
  internal val queryDriver = driver

  /** The same rows for a row mapper over their 29 values in column order (MeetingTypeAdapters.pinnedRow). */
  @JvmName("queryMembersRow")
  fun <T : Any> queryMembers(confId: String, mapper: FunctionN<T>): Query<T> =
      SpotLightMembersQuery(this, confId) { cursor -> mapper.invoke(*MeetingsMemberEntityAdapter.pinnedRow(cursor)) }

  /**
   * Columns 0 to 28 map to the parameters in order, and a null column gives a null argument.
   * Column 22 is read as a Long and narrowed with toInt before DeviceType.fromValue is applied.
   * Only column 28, spotLightUserId, is forced non-null, so a row with a null there throws
   * NullPointerException.
   */
  public fun <T : Any> queryMembers(confId: String, mapper: (
    pkId: Long?,
    confId: String?,
    userId: String?,
    displayName: String?,
    shareSourceTypes: ShareSourceType?,
    memberType: MemberType?,
    role: CallRole?,
    localVideoFlipped: Boolean?,
    localAecAward: Boolean?,
    localFlipAward: Boolean?,
    localVideoCoExists: Boolean?,
    voiceNoiseStatus: Boolean?,
    videoSourceStatus: Boolean?,
    micSourceId: Long?,
    cameraSourceId: Long?,
    videoSourceId: Long?,
    cursorName: String?,
    platform: String?,
    joinedTime: Long?,
    micStateTime: Long?,
    videoStateTime: Long?,
    videoSourceStateTime: Long?,
    deviceType: DeviceType?,
    sipTelephone: String?,
    rtcpJoinStatus: Long?,
    rtcpJoinCause: String?,
    rtcpEndReason: Long?,
    rtcpEndCause: Long?,
    spotLightUserId: String,
  ) -> T): Query<T> = SpotLightMembersQuery(this, confId) { cursor ->
    mapper(
      cursor.getLong(0),
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4)?.let { ShareSourceType.fromValue(it) },
      cursor.getString(5)?.let { MemberType.fromValue(it) },
      cursor.getString(6)?.let { CallRole.fromValue(it) },
      cursor.getBoolean(7),
      cursor.getBoolean(8),
      cursor.getBoolean(9),
      cursor.getBoolean(10),
      cursor.getBoolean(11),
      cursor.getBoolean(12),
      cursor.getLong(13),
      cursor.getLong(14),
      cursor.getLong(15),
      cursor.getString(16),
      cursor.getString(17),
      cursor.getLong(18),
      cursor.getLong(19),
      cursor.getLong(20),
      cursor.getLong(21),
      cursor.getLong(22)?.toInt()?.let { DeviceType.fromValue(it) },
      cursor.getString(23),
      cursor.getLong(24),
      cursor.getString(25),
      cursor.getLong(26),
      cursor.getLong(27),
      cursor.getString(28)!!
    )
  }

  /**
   * Each row's column 0 is returned as a non-null String; a null in that column throws.
   */
  public fun queryMemberUserIds(confId: String): Query<String> = SpotLightMemberUserIdQuery(this, confId)
      { cursor ->
  
    cursor.getString(0)!!
  }

  /**
   * Reads column 0 of each result row as a Long and forces it non-null.
   */
  public fun queryMemberCount(confId: String): Query<Long> = SpotLightMembersCountQuery(this, confId)
      { cursor ->
  
    cursor.getLong(0)!!
  }

  /**
   * Reads column 0 as a Boolean and forces it non-null.
   */
  public fun hasMembers(confId: String): Query<Boolean> = SpotLightMembersAvailableQuery(this, confId)
      { cursor ->
  
    cursor.getBoolean(0)!!
  }

  public fun deleteAll() {
    // Deletes the rows of every conference. The numeric first argument identifies the statement to
    // the driver and is reused in notifyQueries so that the right listeners are told.
    driver.execute(-1677092162, """DELETE FROM SpotLightMemberEntity""", 0, null)
    notifyQueries(-1677092162) { emit ->
      emit("SpotLightMemberEntity")
    }
  }

  public fun deleteByConfId(confId: String) {
    // Binding indices are zero-based, so confId fills the only placeholder.
    driver.execute(-1166531481, """DELETE FROM SpotLightMemberEntity WHERE confId = ?""", 1) {
          bindString(0, confId)
        }
    notifyQueries(-1166531481) { emit ->
      emit("SpotLightMemberEntity")
    }
  }

  public fun deleteByConfIdAndUserId(confId: String, userId: String) {
    driver.execute(1065073871, """DELETE FROM SpotLightMemberEntity WHERE confId = ? AND userId = ?""",
        2) {
          bindString(0, confId)
          bindString(1, userId)
        }
    notifyQueries(1065073871) { emit ->
      emit("SpotLightMemberEntity")
    }
  }

  public fun insertMember(
    confId: String,
    userId: String,
    addedTime: Long,
  ) {
    // With INSERT OR REPLACE, a row that clashes on a unique key replaces the existing row instead
    // of failing. Which columns are unique is set by the table's schema.
    driver.execute(-2005681718, """
    |INSERT OR REPLACE INTO SpotLightMemberEntity(
    |    pkId,
    |    confId,
    |    userId,
    |    addedTime
    |) VALUES (?, ?, ?, ?)
    """.trimMargin(), 4) {
          // pkId is bound as null, so the key comes from the database rather than the caller.
          bindLong(0, null)
          bindString(1, confId)
          bindString(2, userId)
          bindLong(3, addedTime)
        }
    notifyQueries(-2005681718) { emit ->
      emit("SpotLightMemberEntity")
    }
  }

  public companion object {
    // The statements' lambda bodies as their Java Function1 classes call them (SettingsMapper, TransformAdapter,
    // SpotLightMemberEntityAllAdapter, EventDispatcherFunction): a write's notify emits the table; the user id select
    // reads column 0.
    private fun emitTable(emit: (String) -> Unit): Any = emit("SpotLightMemberEntity")
    /**
     * All three notify helpers emit the same table name through emitTable.
     */
    @JvmStatic public fun notifyMemberEntityRemoved(emit: (String) -> Unit): Any = emitTable(emit)
    @JvmStatic public fun notifyMemberEntityAll(emit: (String) -> Unit): Any = emitTable(emit)
    @JvmStatic public fun notifyMemberEntity(emit: (String) -> Unit): Any = emitTable(emit)
    /**
     * Reads column 0 as a non-null String and throws if that column is null.
     */
    @JvmStatic public fun readConfId(cursor: SqlCursor): String = cursor.getString(0)!!
  }
}

/**
 * Exposes the driver that the class was built with, through queryDriver, to code in this module.
 */
internal val SpotLightMemberQueries.driver: SqlDriver get() = queryDriver
