package app.meeting4

class MeetingsMemberRingLogQueries : app.cash.sqldelight.TransacterImpl {
    constructor(driver: ki.n_2) : super(driver, 0)

    constructor(driver: ji.f_2) : super(driver, 0)

    fun insertRing(
        confId: String,
        userId: String,
        ringing: Boolean,
        messageTime: Long,
    ) {
        // OR IGNORE drops a row that would break a constraint, so a repeated insert leaves the
        // table unchanged.
        a.u4(-397909739, """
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
        i(-397909739, { emit -> emit("MeetingsMemberRingLogEntity") })
    }

    fun selectRingLog(
        messageTime: Long,
        confId: String,
        userId: String,
    ) = RingLogEntryQuery(this, messageTime, confId, userId) { cursor: app.cash.sqldelight.db.SqlCursor ->
        cursor.getLong(0)!!
    }

    fun deleteAll() {
        a.u4(1712095254, """DELETE FROM MeetingsMemberRingLogEntity""", 0)
        // Listeners are told of the change even when no rows were removed.
        i(1712095254, { emit -> emit("MeetingsMemberRingLogEntity") })
    }

    private fun ji.g_2.bindInsert(
        pkId: Long?,
        confId: String,
        userId: String,
        ringing: Boolean,
        messageTime: Long,
    ) {
        // Bind indexes are zero-based and follow the column order of the INSERT.
        g(0, pkId)
        A(1, confId)
        A(2, userId)
        e(3, ringing)
        g(4, messageTime)
    }
}
