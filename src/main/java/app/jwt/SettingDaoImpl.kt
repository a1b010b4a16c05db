/*
 * A hand-written Room DAO for the ZennonixJwtInfo table, built on raw SQL. Each call runs through
 * CoroutinesRoom.execute. Reads go through a cursor from database.query, with no transaction.
 * Writes go through execSQL on the writable database, inside a transaction. The tags list is
 * joined by the converter when written and split again when read.
 */
package app.jwt

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import app.storage.StringListConverter
import java.util.concurrent.Callable

/** [SettingDao] over the ZennonixJwtInfo table; tags are stored comma-joined. */
class SettingDaoImpl(private val database: RoomDatabase) : SettingDao {

    private val converter = StringListConverter()

    /**
     * Only the first matching row is read; null when the device id has no row.
     */
    override suspend fun findJwtInfo(deviceId: String): ZennonixJwtInfo? =
        CoroutinesRoom.execute(database, false, Callable {
            database.query("SELECT * FROM `ZennonixJwtInfo` WHERE `mappedDeviceId` = ?", arrayOf(deviceId)).use {
                if (it.moveToFirst()) read(it) else null
            }
        })

    /**
     * On a constraint conflict the statement aborts, so execSQL throws.
     */
    override suspend fun insertJwtInfo(info: ZennonixJwtInfo) = write("INSERT OR ABORT", info)

    /**
     * Rows are matched by mappedDeviceId, which is never changed. When no row matches, nothing is
     * written.
     */
    override suspend fun updateJwtInfo(info: ZennonixJwtInfo) {
        CoroutinesRoom.execute(database, true, Callable {
            database.openHelper.writableDatabase.execSQL(
                "UPDATE `ZennonixJwtInfo` SET `authToken` = ?, `fetchedTimeInMillis` = ?, `isAnonymous` = ?, " +
                    "`lastSyncTime` = ?, `label` = ?, `tags` = ? WHERE `mappedDeviceId` = ?",
                arrayOf<Any>(info.authToken, info.fetchedTimeInMillis, if (info.isAnonymous) 1 else 0,
                    info.lastSyncTime, info.label, converter.join(info.tags), info.mappedDeviceId)
            )
        })
    }

    /**
     * On a conflict, SQLite deletes the clashing row and inserts this one in its place.
     */
    override suspend fun upsert(info: ZennonixJwtInfo) = write("INSERT OR REPLACE", info)

    override suspend fun clearAll() {
        CoroutinesRoom.execute(database, true, Callable {
            database.openHelper.writableDatabase.execSQL("DELETE FROM `ZennonixJwtInfo`")
        })
    }

    /**
     * verb supplies the conflict clause. The values follow the column order exactly, with
     * isAnonymous stored as 1 or 0.
     */
    private suspend fun write(verb: String, info: ZennonixJwtInfo) {
        CoroutinesRoom.execute(database, true, Callable {
            database.openHelper.writableDatabase.execSQL(
                "$verb INTO `ZennonixJwtInfo` (`mappedDeviceId`,`authToken`,`fetchedTimeInMillis`,`isAnonymous`," +
                    "`lastSyncTime`,`label`,`tags`) VALUES (?,?,?,?,?,?,?)",
                arrayOf<Any>(info.mappedDeviceId, info.authToken, info.fetchedTimeInMillis,
                    if (info.isAnonymous) 1 else 0, info.lastSyncTime, info.label, converter.join(info.tags))
            )
        })
    }

    /**
     * Columns are found by name, so their order in the table does not matter. Any non-zero
     * isAnonymous reads as true.
     */
    private fun read(cursor: Cursor) = ZennonixJwtInfo(
        cursor.getString(cursor.getColumnIndexOrThrow("mappedDeviceId")),
        cursor.getString(cursor.getColumnIndexOrThrow("authToken")),
        cursor.getLong(cursor.getColumnIndexOrThrow("fetchedTimeInMillis")),
        cursor.getInt(cursor.getColumnIndexOrThrow("isAnonymous")) != 0
    ).apply {
        // These three fields are set after construction, since the constructor does not take them.
        lastSyncTime = cursor.getLong(cursor.getColumnIndexOrThrow("lastSyncTime"))
        label = cursor.getString(cursor.getColumnIndexOrThrow("label"))
        tags = converter.split(cursor.getString(cursor.getColumnIndexOrThrow("tags")))
    }
}
