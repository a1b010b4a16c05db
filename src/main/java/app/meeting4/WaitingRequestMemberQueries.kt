/*
 * Holds the reads and writes on WaitingRequestMemberEntity, the per-conference list of
 * waiting-room requests. Reads return Query objects that map cursor columns and decode requestType
 * through the adapter. Each write runs one statement on the driver and then notifies listeners of
 * that table, so open queries re-run. The single-user and per-list updates set approved or
 * rejected on the named users, while the conference-wide updates touch only rows still in
 * 'waiting_room'. The deletes remove either one user's row or every row of every conference.
 */
package app.meeting4

import app.meeting3.WaitingRoomState
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

/**
 * WaitingRequestMemberEntityAdapter supplies the requestType codec, used both when inserts are
 * bound and when rows are decoded.
 */
class WaitingRequestMemberQueries(
    driver: SqlDriver,
    val WaitingRequestMemberEntityAdapter: RequestTypeHolder,
) : TransacterImpl(driver) {
    // The transacter keeps its driver protected; the Query classes read it through the extension below.
    internal val queryDriver = driver

    /**
     * Columns are read by position from 0 to 5; every column but the last is asserted non-null,
     * and column 3 is decoded from its stored string into a WaitingRoomState.
     */
    fun <T : Any> queryRequestsMapped(confId: String, mapper: (
        pkId: Long,
        confId: String,
        userId: String,
        requestType: WaitingRoomState,
        addedTime: Long,
        userId_: String?,
    ) -> T): WaitingRoomMembersQuery<T> = WaitingRoomMembersQuery(this, confId) { cursor ->
        mapper(
            cursor.getLong(0)!!,
            cursor.getString(1)!!,
            cursor.getString(2)!!,
            WaitingRequestMemberEntityAdapter.requestTypeAdapter.decode(cursor.getString(3)!!),
            cursor.getLong(4)!!,
            cursor.getString(5)
        )
    }

    fun queryRequestIdsForConference(confId: String): WaitingRequestMemberUserIdQuery =
        WaitingRequestMemberUserIdQuery(this, confId) { cursor ->
            cursor.getString(0)!!
        }

    fun queryRequestsForConference(confId: String): WaitingRoomMembersCountQuery<Long> =
        WaitingRoomMembersCountQuery(this, confId) { cursor ->
            cursor.getLong(0)!!
        }

    /**
     * OR REPLACE means a conflict on a unique constraint removes the old row and stores this one,
     * and pkId is bound as null so the database supplies the key.
     */
    fun insertRequest(
        confId: String,
        userId: String,
        requestType: WaitingRoomState,
        addedTime: Long,
    ) {
        driver.execute(
            identifier = 580682044,
            sql = """
            |INSERT OR REPLACE INTO WaitingRequestMemberEntity(
            |    pkId,
            |    confId,
            |    userId,
            |    requestType,
            |    addedTime
            |) VALUES (?, ?, ?, ?, ?)
            """.trimMargin(),
            parameters = 5,
        ) {
            bindLong(index = 0, long = null)
            bindString(index = 1, string = confId)
            bindString(index = 2, string = userId)
            WaitingRequestMemberEntityAdapter.requestTypeAdapter.encode(requestType).let {
                bindString(index = 3, string = it)
            }
            bindLong(index = 4, long = addedTime)
        }
        // The notification uses the statement's identifier and names the one changed table, which
        // makes the queries listening on that table re-run.
        notifyQueries(identifier = 580682044) { emit ->
            emit("WaitingRequestMemberEntity")
        }
    }

    /**
     * Sets approved whatever the current requestType is, so a rejected user can be approved again.
     */
    fun approveUser(confId: String, userId: String) {
        driver.execute(
            identifier = 603250416,
            sql = "UPDATE WaitingRequestMemberEntity SET requestType = 'approved_waiting_room' WHERE confId = ? AND userId = ?",
            parameters = 2,
            binders = {
                bindString(index = 0, string = confId)
                bindString(index = 1, string = userId)
            },
        )
        notifyQueries(identifier = 603250416) { emit ->
            emit("WaitingRequestMemberEntity")
        }
    }

    /**
     * Only rows still in 'waiting_room' change: in a conference with A waiting, B approved and C
     * rejected, only A becomes approved.
     */
    fun approveAllInConference(confId: String) {
        driver.execute(
            identifier = 1506296036,
            sql = "UPDATE WaitingRequestMemberEntity SET requestType = 'approved_waiting_room' WHERE confId = ? AND requestType = 'waiting_room'",
            parameters = 1,
            binders = { bindString(index = 0, string = confId) },
        )
        notifyQueries(identifier = 1506296036) { emit ->
            emit("WaitingRequestMemberEntity")
        }
    }

    /**
     * There is no confId filter, so this clears the requests of every conference.
     */
    fun deleteAll() {
        driver.execute(
            identifier = 1267723810,
            sql = "DELETE FROM WaitingRequestMemberEntity",
            parameters = 0,
        )
        notifyQueries(identifier = 1267723810) { emit ->
            emit("WaitingRequestMemberEntity")
        }
    }

    /**
     * This also overwrites any requestType, including an earlier approval.
     */
    fun rejectUser(confId: String, userId: String) {
        driver.execute(
            identifier = -1190490953,
            sql = "UPDATE WaitingRequestMemberEntity SET requestType = 'rejected_waiting_room' WHERE confId = ? AND userId = ?",
            parameters = 2,
            binders = {
                bindString(index = 0, string = confId)
                bindString(index = 1, string = userId)
            },
        )
        notifyQueries(identifier = -1190490953) { emit ->
            emit("WaitingRequestMemberEntity")
        }
    }

    /**
     * As in approveAllInConference, rows that are already approved stay approved rather than
     * becoming rejected.
     */
    fun rejectAllInConference(confId: String) {
        driver.execute(
            identifier = -287445333,
            sql = "UPDATE WaitingRequestMemberEntity SET requestType = 'rejected_waiting_room' WHERE confId = ? AND requestType = 'waiting_room'",
            parameters = 1,
            binders = { bindString(index = 0, string = confId) },
        )
        notifyQueries(identifier = -287445333) { emit ->
            emit("WaitingRequestMemberEntity")
        }
    }

    fun approveUsers(confId: String, userIds: List<String>) {
        // createArguments builds one marker per id, so for ids [u1, u2] the SQL ends with a
        // two-marker IN list, confId binds at index 0 and the ids bind at 1 and 2.
        val userIdsIndexes = createArguments(count = userIds.size)
        // The SQL text varies with userIds.size, so no fixed statement identifier is passed here.
        driver.execute(
            identifier = null,
            sql = "UPDATE WaitingRequestMemberEntity SET requestType = 'approved_waiting_room' WHERE confId = ? AND userId IN " + userIdsIndexes,
            parameters = 1 + userIds.size,
            binders = {
                bindString(index = 0, string = confId)
                userIds.forEachIndexed { i, userId_ ->
                    bindString(index = 1 + i, string = userId_)
                }
            },
        )
        notifyQueries(identifier = -1732384523) { emit ->
            emit("WaitingRequestMemberEntity")
        }
    }

    fun rejectUsers(confId: String, userIds: List<String>) {
        // Uses the same binding layout as approveUsers: confId at index 0, then each id at 1 plus
        // its list index.
        val userIdsIndexes = createArguments(count = userIds.size)
        driver.execute(
            identifier = null,
            sql = "UPDATE WaitingRequestMemberEntity SET requestType = 'rejected_waiting_room' WHERE confId = ? AND userId IN " + userIdsIndexes,
            parameters = 1 + userIds.size,
            binders = {
                bindString(index = 0, string = confId)
                userIds.forEachIndexed { i, userId_ ->
                    bindString(index = 1 + i, string = userId_)
                }
            },
        )
        notifyQueries(identifier = 768841404) { emit ->
            emit("WaitingRequestMemberEntity")
        }
    }

    /**
     * Removes one user's row for one conference, whatever its requestType.
     */
    fun deleteUser(confId: String, userId: String) {
        driver.execute(
            identifier = -122354226,
            sql = "DELETE FROM WaitingRequestMemberEntity WHERE confId = ? AND userId = ?",
            parameters = 2,
            binders = {
                bindString(index = 0, string = confId)
                bindString(index = 1, string = userId)
            },
        )
        notifyQueries(identifier = -122354226) { emit ->
            emit("WaitingRequestMemberEntity")
        }
    }

    companion object {
        // The statements' lambda bodies as their Java Function1 classes call them: a write's notify emits the table, as
        // notifyQueries does; a reader maps the one column its SELECT reads.
        private fun emitRequests(emit: (String) -> Unit): Any = emit("WaitingRequestMemberEntity")
        @JvmStatic fun getAllSingleSpecial(emit: (String) -> Unit): Any = emitRequests(emit)
        @JvmStatic fun notifyTableChangedSelect(emit: (String) -> Unit): Any = emitRequests(emit)
        @JvmStatic fun notifyTableChangedSelectOne(emit: (String) -> Unit): Any = emitRequests(emit)
        @JvmStatic fun notifyTableChangedSelectTwo(emit: (String) -> Unit): Any = emitRequests(emit)
        @JvmStatic fun notifyTableChangedSelectThree(emit: (String) -> Unit): Any = emitRequests(emit)
        @JvmStatic fun notifyTableChangedSelectFour(emit: (String) -> Unit): Any = emitRequests(emit)
        @JvmStatic fun notifyTableChangedSelectFive(emit: (String) -> Unit): Any = emitRequests(emit)
        @JvmStatic fun notifyTableChangedSelectSeven(emit: (String) -> Unit): Any = emitRequests(emit)
        @JvmStatic fun notifyTableChangedSelectEight(emit: (String) -> Unit): Any = emitRequests(emit)
        /**
         * getPkIdColumn and getConfIdColumn both read column 0, so each fits a query whose only
         * selected column is that one.
         */
        @JvmStatic fun getPkIdColumn(cursor: SqlCursor): Long = cursor.getLong(0)!!
        @JvmStatic fun getConfIdColumn(cursor: SqlCursor): String = cursor.getString(0)!!
    }
}

/**
 * Inside the class, the member driver wins over this extension, and code elsewhere in the module
 * that holds a WaitingRequestMemberQueries reaches the driver through it.
 */
internal val WaitingRequestMemberQueries.driver: SqlDriver get() = queryDriver
