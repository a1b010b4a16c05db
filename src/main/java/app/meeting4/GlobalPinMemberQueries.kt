/*
 * Reads and writes per-conference pinned users in GlobalPinMemberEntity through a SQLDelight
 * SqlDriver. Reads come back as Query objects (GlobalPinMemberQuery, GlobalPinMembersQuery), each
 * given a mapper that turns a cursor row into a value, with enum-like columns decoded by the
 * injected MeetingTypeAdapters. Every write runs one statement and then notifies listeners of
 * GlobalPinMemberEntity, so queries observing that table can re-run. The query classes reach the
 * driver through the extension property at the end of the file.
 */
package app.meeting4

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver
import app.meeting3.CallRole
import app.meeting3.DeviceType
import app.meeting3.MemberType
import app.meeting3.ShareSourceType
import kotlin.jvm.functions.FunctionN

class GlobalPinMemberQueries(
    driver: SqlDriver,
    private val MeetingsMemberEntityAdapter: MeetingTypeAdapters,
) : TransacterImpl(
    driver
) {
    // The transacter keeps its driver protected; the Query classes read it through the extension below.
    internal val queryDriver = driver

    /**
     * Column 0 is read as Boolean and forced non-null, so a null there throws NullPointerException
     * when the result is mapped.
     */
    fun selectPinByUser(confId: String, userId: String): GlobalPinMemberQuery<Boolean> = GlobalPinMemberQuery(this, confId, userId) { it.getBoolean(0)!! }

    /** The same rows for a row mapper over their 29 values in column order (MeetingTypeAdapters.pinnedRow). */
    @JvmName("selectPinsByConfRow")
    fun <T : Any> selectPinsByConf(confId: String, mapper: FunctionN<T>): Query<T> =
        GlobalPinMembersQuery(this, confId) { cursor -> mapper.invoke(*MeetingsMemberEntityAdapter.pinnedRow(cursor)) }

    /**
     * Columns 0 to 28 map to the parameters in order; text columns 4 to 6 and integer column 22
     * are decoded through the adapters only when non-null, and column 28 is forced non-null, so a
     * null reaction throws.
     */
    fun selectPinsByConf(confId: String, mapper: (
        pkId: Long?,
        conf_id: String?,
        user_id: String?,
        user_name: String?,
        view_type: ShareSourceType?,
        member_type: MemberType?,
        role: CallRole?,
        has_video: Boolean?,
        has_audio: Boolean?,
        audio_muted: Boolean?,
        video_muted: Boolean?,
        is_speaking: Boolean?,
        has_screen_share: Boolean?,
        joined_time: Long?,
        ordinal: Long?,
        visibility: Long?,
        webinar_role: String?,
        webinar_role_type: String?,
        zvc_uid: Long?,
        quality: Long?,
        screen_quality: Long?,
        network_quality: Long?,
        device_type: DeviceType?,
        client_id: String?,
        pinned_time: Long?,
        raise_hand_state: String?,
        address_book_identifier: Long?,
        spotlight_time: Long?,
        reaction: String,
    ) -> Any): GlobalPinMembersQuery<Any> = GlobalPinMembersQuery(this, confId) { cursor ->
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

    fun deleteAll() {
        // Removes the pins of every conference at once; the 0 means no parameters are bound.
        driver.execute(587924546, """DELETE FROM GlobalPinMemberEntity""", 0)
        notifyQueries(587924546) { emit ->
            emit("GlobalPinMemberEntity")
        }
    }

    fun deletePinByUser(
        confId: String,
        userId: String,
    ) {
        // Bind indexes are zero-based and follow the order of the ? marks: confId first, then
        // userId.
        driver.execute(-1760963313, """DELETE FROM GlobalPinMemberEntity WHERE confId = ? AND userId = ?""", 2) {
            bindString(0, confId)
            bindString(1, userId)
        }
        notifyQueries(-1760963313) { emit ->
            emit("GlobalPinMemberEntity")
        }
    }

    fun insertOrReplacePin(
        confId: String,
        userId: String,
        addedTime: Long,
    ) {
        driver.execute(-521215450, """
        |INSERT OR REPLACE INTO GlobalPinMemberEntity(
        |    pkId,
        |    confId,
        |    userId,
        |    addedTime
        |) VALUES (?, ?, ?, ?)
        """.trimMargin(), 4) {
            // pkId is bound as null rather than taken from the caller; whether an existing row
            // gets replaced depends on the table's unique constraints.
            bindLong(0, null)
            bindString(1, confId)
            bindString(2, userId)
            bindLong(3, addedTime)
        }
        notifyQueries(-521215450) { emit ->
            emit("GlobalPinMemberEntity")
        }
    }

    fun deletePinsExcludingUsers(confId: String, excludedUserIds: List<String>) {
        val excludedUserIdsIndexes = createArguments(excludedUserIds.size)
        // The parameter count grows with the list: two excluded ids give two marks in the NOT IN
        // list plus one for confId, so 3 parameters, with confId bound at 0 and the ids at 1 and
        // 2. The SQL text changes with the list length, so no fixed identifier is passed.
        driver.execute(null, """DELETE FROM GlobalPinMemberEntity WHERE confId = ? AND userId NOT IN $excludedUserIdsIndexes""", 1 + excludedUserIds.size) {
            bindString(0, confId)  
            excludedUserIds.forEachIndexed { index, userId ->
                bindString(index + 1, userId)  
            }
        }
        notifyQueries(1244712260) { emit ->
            emit("GlobalPinMemberEntity")
        }
    }
}

/**
 * Inside the class, driver names the inherited member, since members win over extensions; this
 * property exposes the same instance to other code.
 */
internal val GlobalPinMemberQueries.driver: SqlDriver get() = queryDriver
