package app.meeting4

import app.transaction.Transacter
import cf0.ArrayFunction
import ji.SessionEvent
import ji.SqlStatement
import ki.DbDriver

/**
 * Write and read statements for LocalPinMemberEntity. Every write notifies listeners of that
 * table.
 */
class LocalPinMemberQueries(
    driver: DbDriver,
    private val adapter: MeetingTypeAdapters,
) : Transacter(driver) {

    fun selectMembersByConfId(
        confId: String,
        mapper: MeetingInfoArgsMapper,
    ): LocalPinMembersQuery {
        // Each row goes through mapMemberRow, which expects 29 columns in a fixed order.
        return LocalPinMembersQuery(this, confId) { cursor ->
            mapMemberRow(mapper, this, cursor)
        }
    }

    fun selectMemberIdsByConfId(confId: String): LocalPinMemberCountQuery {
        // Column 0 is asserted non-null, so a NULL there throws.
        return LocalPinMemberCountQuery(this, confId) { cursor ->
            cursor.getLong(0)!!
        }
    }

    fun insertOrReplace(
        confId: String,
        userId: String,
        addedTime: Long,
    ) {
        // INSERT OR REPLACE: a row that conflicts with an existing one replaces it instead of
        // failing.
        driver.execute(
            identifier = 2123597820,
            sql = """
                |INSERT OR REPLACE INTO LocalPinMemberEntity(
                |    pkId,
                |    confId,
                |    userId,
                |    addedTime
                |) VALUES (?, ?, ?, ?)
            """.trimMargin(),
            parameters = 4,
        ) {
            // pkId is bound as null so the database assigns it.
            bindInsert(null, confId, userId, addedTime)
        }
        // Must run after the write so listening queries re-read fresh data.
        notifyQueries(2123597820) { emit ->
            notifyInsertChanged(emit)
        }
    }

    fun deleteByConfIdAndUserId(
        confId: String,
        userId: String,
    ) {
        driver.execute(
            identifier = 486434831,
            sql = "DELETE FROM LocalPinMemberEntity WHERE confId = ? AND userId = ?",
            parameters = 2,
        ) {
            bindDelete(confId, userId)
        }
        notifyQueries(486434831) { emit ->
            notifyDeleteChanged(emit)
        }
    }

    /**
     * Removes rows of every conference, not just one.
     */
    fun deleteAll() {
        driver.execute(
            identifier = -735253086,
            sql = "DELETE FROM LocalPinMemberEntity",
            parameters = 0,
            binders = null,
        )
        notifyQueries(-735253086) { emit ->
            notifyDeleteChanged(emit)
        }
    }

    private fun SqlStatement.bindInsert(
        pkId: Long?,
        confId: String,
        userId: String,
        addedTime: Long,
    ) {
        // Bind indices are zero-based and follow the placeholder order in the SQL.
        bindLong(0, pkId)
        bindString(1, confId)
        bindString(2, userId)
        bindLong(3, addedTime)
    }

    private fun SqlStatement.bindDelete(
        confId: String,
        userId: String,
    ) {
        bindString(0, confId)
        bindString(1, userId)
    }

    private fun notifyInsertChanged(emit: (String) -> Unit) {
        emit("LocalPinMemberEntity")
    }

    private fun notifyDeleteChanged(emit: (String) -> Unit) {
        emit("LocalPinMemberEntity")
    }

    /**
     * Column indices must match the select's column order. Adapters run only on non-null values,
     * so those columns stay nullable. Column 28 is asserted non-null and throws on NULL.
     */
    private fun mapMemberRow(
        arrayFunction: ArrayFunction,
        fm: LocalPinMemberQueries,
        cursor: SessionEvent,
    ): Any? {
        val col0 = cursor.getLong(0)
        val col1 = cursor.getString(1)
        val col2 = cursor.getString(2)
        val col3 = cursor.getString(3)
        val col4 = cursor.getString(4)?.let { value ->
            fm.adapter.viewTypeAdapter.invoke(value)
        }
        val col5 = cursor.getString(5)?.let { value ->
            fm.adapter.memberTypeAdapter.invoke(value)
        }
        val col6 = cursor.getString(6)?.let { value ->
            fm.adapter.roleAdapter.invoke(value)
        }
        val col7 = cursor.getBoolean(7)
        val col8 = cursor.getBoolean(8)
        val col9 = cursor.getBoolean(9)
        val col10 = cursor.getBoolean(10)
        val col11 = cursor.getBoolean(11)
        val col12 = cursor.getBoolean(12)
        val col13 = cursor.getLong(13)
        val col14 = cursor.getLong(14)
        val col15 = cursor.getLong(15)
        val col16 = cursor.getString(16)
        val col17 = cursor.getString(17)
        val col18 = cursor.getLong(18)
        val col19 = cursor.getLong(19)
        val col20 = cursor.getLong(20)
        val col21 = cursor.getLong(21)
        // This column is read as a Long before its adapter, unlike the String-based adapters
        // above.
        val col22 = cursor.getLong(22)?.let { value ->
            fm.adapter.deviceTypeAdapter.invoke(value)
        }
        val col23 = cursor.getString(23)
        val col24 = cursor.getLong(24)
        val col25 = cursor.getString(25)
        val col26 = cursor.getLong(26)
        val col27 = cursor.getLong(27)
        val col28 = cursor.getString(28)!!
        return arrayFunction.invoke(
            col0,
            col1,
            col2,
            col3,
            col4,
            col5,
            col6,
            col7,
            col8,
            col9,
            col10,
            col11,
            col12,
            col13,
            col14,
            col15,
            col16,
            col17,
            col18,
            col19,
            col20,
            col21,
            col22,
            col23,
            col24,
            col25,
            col26,
            col27,
            col28,
        )
    }
}
