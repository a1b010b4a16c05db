package app.meeting4

import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement

class MeetingsMemberRingLogQueries(driver: SqlDriver) : app.cash.sqldelight.TransacterImpl(driver) {
    // The transacter keeps its driver protected; RingLogEntryQuery reads it through the extension below.
    internal val queryDriver = driver

    fun insertRing(
        confId: String,
        userId: String,
        ringing: Boolean,
        messageTime: Long,
    ) {
        // OR IGNORE drops a row that would break a constraint, so a repeated insert leaves the
        // table unchanged.
        driver.execute(-397909739, """
        |INSERT OR IGNORE INTO MeetingsMemberRingLogEntity(
        |    pkId,
        |    confId,
        |    userId,
        |    ringing,
        |    messageTime
        |) VALUES (?, ?, ?, ?, ?)
        """.trimMargin(), 5) {
            // A null pkId leaves the key for the database to assign.
            bindInsert(null, confId, userId, ringing, messageTime)
        }
        // Tells listeners on MeetingsMemberRingLogEntity to re-run their queries after the write.
        notifyQueries(-397909739, { emit -> emit("MeetingsMemberRingLogEntity") })
    }

    fun selectRingLog(
        messageTime: Long,
        confId: String,
        userId: String,
    ) = RingLogEntryQuery(this, messageTime, confId, userId) { cursor: app.cash.sqldelight.db.SqlCursor ->
        cursor.getLong(0)!!
    }

    fun deleteAll() {
        driver.execute(1712095254, """DELETE FROM MeetingsMemberRingLogEntity""", 0)
        // Listeners are told of the change even when no rows were removed.
        notifyQueries(1712095254, { emit -> emit("MeetingsMemberRingLogEntity") })
    }

    private fun SqlPreparedStatement.bindInsert(
        pkId: Long?,
        confId: String,
        userId: String,
        ringing: Boolean,
        messageTime: Long,
    ) {
        // Bind indexes are zero-based and follow the column order of the INSERT.
        bindLong(0, pkId)
        bindString(1, confId)
        bindString(2, userId)
        bindBoolean(3, ringing)
        bindLong(4, messageTime)
    }

    companion object {
        // The statements' lambda bodies as their Java Function1 classes call them: a write's notify emits the table, as
        // notifyQueries does; a reader maps the one column its SELECT reads.
        @JvmStatic fun addListener(emit: (String) -> Unit): Any = emit("MeetingsMemberRingLogEntity")
        @JvmStatic fun removeListener(emit: (String) -> Unit): Any = emit("MeetingsMemberRingLogEntity")
        @JvmStatic fun mapCount(cursor: app.cash.sqldelight.db.SqlCursor): Long = cursor.getLong(0)!!
    }
}

internal val MeetingsMemberRingLogQueries.driver: SqlDriver get() = queryDriver
