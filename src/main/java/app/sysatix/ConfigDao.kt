/*
 * Reads and writes the SysaTix table with raw SQL run through Room's coroutine executor. Inserts,
 * deletes and counter updates run as write transactions on the open helper's writable database.
 * getRecent runs as a plain read and turns each cursor row into a SyncRecord through read. Callers
 * page through stored stats by row id with getRecent, then drop the rows that were sent with
 * deleteByIds or mark failed ones with incrementSyncFailedCounter.
 */
package app.sysatix

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

/** The push notification stats waiting to be sent, in the SysaTix table. */
class ConfigDao(private val database: RoomDatabase) {

    /**
     * rowId is not in the column list, so record.id is never written. isAnon is stored as 1 or 0.
     */
    suspend fun insert(record: SyncRecord) = exec(
        "INSERT INTO `SysaTix` (`deviceRowId`,`isAnon`,`status`,`timeStamp`,`notificationId`,`syncFailedCounter`) VALUES (?,?,?,?,?,?)",
        arrayOf(record.deviceRowId, if (record.isAnon) 1 else 0, record.status, record.timestamp, record.notificationId, record.syncFailedCounter)
    )

    /**
     * The comparison is strict, so a row stamped exactly at timestamp is kept.
     */
    suspend fun deleteOlderThan(timestamp: Long) = exec("DELETE FROM `SysaTix` WHERE `timeStamp` < ?", arrayOf(timestamp))

    /** Drops the rows that failed to send more than [count] times. */
    suspend fun deleteFailedAbove(count: Int) = exec("DELETE FROM `SysaTix` WHERE `syncFailedCounter` > ?", arrayOf(count))

    /** The rows stored after row [afterRowId], oldest first. */
    suspend fun getRecent(afterRowId: Int): List<SyncRecord> = CoroutinesRoom.execute(database, false, Callable {
        // Rows are read with rowId strictly above afterRowId; passing the last rowId of one page
        // fetches the next page.
        database.query("SELECT * FROM `SysaTix` WHERE `rowId` > ? ORDER BY `rowId`", arrayOf(afterRowId)).use { cursor ->
            val records = ArrayList<SyncRecord>()
            while (cursor.moveToNext()) records.add(read(cursor))
            records
        }
    })

    suspend fun deleteByIds(rowIds: List<Int>) = forEachId("DELETE FROM `SysaTix` WHERE `rowId` = ?", rowIds)

    suspend fun incrementSyncFailedCounter(rowIds: List<Int>) =
        forEachId("UPDATE `SysaTix` SET `syncFailedCounter` = `syncFailedCounter` + 1 WHERE `rowId` = ?", rowIds)

    /**
     * Runs the statement once for each id, all inside one transaction. An empty list runs nothing,
     * and a repeated id runs twice: incrementing [4, 4] adds 2 to row 4's counter.
     */
    private suspend fun forEachId(sql: String, rowIds: List<Int>) {
        CoroutinesRoom.execute(database, true, Callable {
            rowIds.forEach { database.openHelper.writableDatabase.execSQL(sql, arrayOf<Any>(it)) }
        })
    }

    private suspend fun exec(sql: String, args: Array<Any>) {
        CoroutinesRoom.execute(database, true, Callable { database.openHelper.writableDatabase.execSQL(sql, args) })
    }

    /**
     * Columns are looked up by name, so a missing column throws. Any non-zero isAnon reads as
     * true.
     */
    private fun read(cursor: Cursor) = SyncRecord(
        id = cursor.getInt(cursor.getColumnIndexOrThrow("rowId")),
        deviceRowId = cursor.getInt(cursor.getColumnIndexOrThrow("deviceRowId")),
        isAnon = cursor.getInt(cursor.getColumnIndexOrThrow("isAnon")) != 0,
        status = cursor.getInt(cursor.getColumnIndexOrThrow("status")),
        timestamp = cursor.getLong(cursor.getColumnIndexOrThrow("timeStamp")),
        notificationId = cursor.getLong(cursor.getColumnIndexOrThrow("notificationId")),
        syncFailedCounter = cursor.getInt(cursor.getColumnIndexOrThrow("syncFailedCounter"))
    )
}
