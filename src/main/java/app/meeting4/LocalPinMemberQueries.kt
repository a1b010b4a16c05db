/*
 * Runs the statements on the LocalPinMemberEntity table through one SqlDriver and returns live
 * queries over that table. The two selectMembersByConfId overloads build the same
 * LocalPinMembersQuery and differ only in how each cursor row reaches the caller's mapper.
 * selectMemberIdsByConfId reads a single Long from each row. Every write executes its SQL and then
 * notifies listeners of that table under the statement's own identifier, which lets queries
 * registered on the table run again.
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

class LocalPinMemberQueries(
    driver: SqlDriver,
    private val MeetingsMemberEntityAdapter: MeetingTypeAdapters,
) : TransacterImpl(driver) {
    // The transacter keeps its driver protected; the Query classes read it through the extension below.
    internal val queryDriver = driver

    /** The same rows for a row mapper over their 29 values in column order (MeetingTypeAdapters.pinnedRow). */
    @JvmName("selectMembersByConfIdRow")
    fun <T : Any> selectMembersByConfId(confId: String, mapper: FunctionN<T>): Query<T> =
        LocalPinMembersQuery(this, confId) { cursor -> mapper.invoke(*MeetingsMemberEntityAdapter.pinnedRow(cursor)) }

    /**
     * Reads the 29 columns by position, so their order here must match the row the query returns.
     * Enum-valued columns are decoded through the adapters only when non-null, and deviceType at
     * index 22 is stored as a Long rather than a String. Column 28 is asserted non-null, so a null
     * there throws NullPointerException during mapping.
     */
    fun <T : Any> selectMembersByConfId(confId: String, mapper: (
        pkId: Long?,
        confId: String?,
        userId: String?,
        name: String?,
        viewType: ShareSourceType?,
        memberType: MemberType?,
        role: CallRole?,
        audioEnabled: Boolean?,
        enableAudioRestricted: Boolean?,
        enableVideoRestricted: Boolean?,
        videoEnabled: Boolean?,
        speaking: Boolean?,
        ringing: Boolean?,
        addedTime: Long?,
        audioWeight: Long?,
        stagePosition: Long?,
        stageStreamId: String?,
        gridStreamId: String?,
        gridPageNumber: Long?,
        firstJoinedTime: Long?,
        joinedTime: Long?,
        pinnedSeq: Long?,
        deviceType: DeviceType?,
        aclName: String?,
        aclValue: Long?,
        sourceId: String?,
        downstreamQuality: Long?,
        downstreamPriority: Long?,
        userId_: String,
    ) -> T): LocalPinMembersQuery<T> = LocalPinMembersQuery(this, confId) { cursor ->
        mapper(
            cursor.getLong(0),
            cursor.getString(1),
            cursor.getString(2),
            cursor.getString(3),
            cursor.getString(4)?.let { MeetingsMemberEntityAdapter.viewTypeAdapter.decode(it) },
            cursor.getString(5)?.let { MeetingsMemberEntityAdapter.memberTypeAdapter.decode(it) },
            cursor.getString(6)?.let { MeetingsMemberEntityAdapter.roleAdapter.decode(it) },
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
            cursor.getLong(22)?.let { MeetingsMemberEntityAdapter.deviceTypeAdapter.decode(it) },
            cursor.getString(23),
            cursor.getLong(24),
            cursor.getString(25),
            cursor.getLong(26),
            cursor.getLong(27),
            cursor.getString(28)!!
        )
    }

    /**
     * Maps column 0 of each row with a non-null assertion, so a null value in that column throws
     * during mapping.
     */
    fun selectMemberIdsByConfId(confId: String): Query<Long> = LocalPinMemberCountQuery(this, confId) { cursor ->
        cursor.getLong(0)!!
    }

    fun insertOrReplace(
        confId: String,
        userId: String,
        addedTime: Long,
    ) {
        // The same identifier is passed to execute and to notifyQueries for this statement. With
        // INSERT OR REPLACE, a row that would violate one of the table's uniqueness constraints is
        // deleted and replaced by this one, so the insert does not fail.
        driver.execute(2123597820, """
        |INSERT OR REPLACE INTO LocalPinMemberEntity(
        |    pkId,
        |    confId,
        |    userId,
        |    addedTime
        |) VALUES (?, ?, ?, ?)
        """.trimMargin(), 4) {
            // pkId is bound as null so the database assigns it. Bind indices are zero-based and
            // follow the placeholder order in the SQL.
            bindLong(0, null)
            bindString(1, confId)
            bindString(2, userId)
            bindLong(3, addedTime)
        }
        // Inside a transaction the notification is held until commit. Outside one, listeners on
        // the table are told at once.
        notifyQueries(2123597820) { emit ->
            emit("LocalPinMemberEntity")
        }
    }

    fun deleteByConfIdAndUserId(
        confId: String,
        userId: String,
    ) {
        // A row is removed only when both confId and userId match. If none matches, nothing
        // changes, but listeners are still notified.
        driver.execute(486434831, """DELETE FROM LocalPinMemberEntity WHERE confId = ? AND userId = ?""", 2) {
            bindString(0, confId)
            bindString(1, userId)
        }
        notifyQueries(486434831) { emit ->
            emit("LocalPinMemberEntity")
        }
    }

    fun deleteAll() {
        // Takes no parameters and has no WHERE clause, so the pinned rows of every conference are
        // removed.
        driver.execute(-735253086, """DELETE FROM LocalPinMemberEntity""", 0)
        notifyQueries(-735253086) { emit ->
            emit("LocalPinMemberEntity")
        }
    }

    companion object {
        // The statements' lambda bodies as their Java Function1 classes call them (LocalPinInsertChangedFunction,
        // ZipFunction, ToggleMapper, CallInfoMapper): a write's notify emits the table; the id select reads column 0.
        private fun emitTable(emit: (String) -> Unit): Any = emit("LocalPinMemberEntity")
        @JvmStatic fun notifyInsertChanged(emit: (String) -> Unit): Any = emitTable(emit)
        @JvmStatic fun notifyDeleteChanged(emit: (String) -> Unit): Any = emitTable(emit)
        @JvmStatic fun notifyTableChanged(emit: (String) -> Unit): Any = emitTable(emit)
        @JvmStatic fun mapIdRow(cursor: SqlCursor): Long = cursor.getLong(0)!!
    }
}

/**
 * Inside the class, driver still resolves to the inherited member, because a member takes
 * precedence over an extension. Code outside the class sees this extension.
 */
internal val LocalPinMemberQueries.driver: SqlDriver get() = queryDriver
