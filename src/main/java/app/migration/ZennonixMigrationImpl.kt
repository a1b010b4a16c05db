/*
 * Reads user, device and tracking data from a legacy SQLite database and later deletes that
 * database. The database is opened read-only on first use and then reused. Each query runs on the
 * IO dispatcher through getDatabase, so once delete has closed the connection every query returns
 * null. Stored tracking flags become an integer code in computeTrackingState.
 */
package app.migration

import android.annotation.SuppressLint
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ZennonixMigrationImpl(val context:Context): Migration {

    /**
     * Opened at most once; any failure, such as a missing file, is cached as null for the life of
     * this object.
     */
    private val legacyDatabase: SQLiteDatabase? by lazy {
        try {
            val dbPath = context.getDatabasePath("crazy_db").absolutePath
            SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY)
        } catch (e: Exception) {
            null
        }
    }
    override suspend fun delete() {
        // When the database could not be opened, the method returns at once and deleteDatabase is
        // not called.
        val db = legacyDatabase?:return
        withContext(Dispatchers.IO) {
            db.close()
            context.deleteDatabase("crazy_db")
        }
    }

    @SuppressLint("Range")
    override suspend fun getUserIdAndTrackingState():Triple<String?,String?,Int>? {
        return withContext(Dispatchers.IO) {
            // Without an open database the result is null, not the preferences fallback below.
            getDatabase()?:return@withContext null
            getDatabase()?.rawQuery("select * from uinfo where iscurrent = 1 limit 1", null)
                ?.use {cursor->
                    if(cursor.moveToFirst()){
                        val email = cursor.getString(cursor.getColumnIndexOrThrow("emailid"))
                        val jp = cursor.getString(cursor.getColumnIndexOrThrow("jp_id"))
                        // A current row lacking an email or jp_id yields null rather than a
                        // partial triple.
                        if(jp.isNullOrEmpty() || email.isNullOrEmpty())return@withContext null
                        // toBoolean counts only the text true, ignoring case; any other value
                        // reads as false.
                        val anonymous = cursor.getString(cursor.getColumnIndexOrThrow("anonymous")).toBoolean()
                        val donttrack = cursor.getString(cursor.getColumnIndexOrThrow("donttrack")).toBoolean()
                        val should_report_alone = cursor.getString(cursor.getColumnIndexOrThrow("should_send_crash")).toBoolean()
                        return@withContext Triple(email,jp,computeTrackingState(donttrack,should_report_alone,anonymous))
                    }
                }

            // No current user row: fall back to the handset preferences
            val pref = context.getSharedPreferences(
                "JProxyHandsetId",
                Context.MODE_PRIVATE
            )
            // With both keys absent the defaults give doNotTrack false, sendCrashAlone true and
            // anonymous true, so the code is 4.
            val donttrack = !pref.getBoolean("is_enabled",true)
            val should_report_alone = pref.getBoolean("default_send_crash_alone",true)
            return@withContext Triple(null,null,computeTrackingState(donttrack,should_report_alone,true))
        }
    }

    @SuppressLint("Range")
    override suspend fun getCurrentUuidVsDeviceIdPair(): Pair<String, String>? {
        return withContext(Dispatchers.IO) {
                try {
                    // Takes the row with the highest _id; no row, an empty udid or jp_id, or any
                    // exception such as a missing column gives null.
                    getDatabase()?.rawQuery("select * from dinfo order by _id desc limit 1", null)
                        ?.use {cursor->
                            if(cursor.moveToFirst()){
                                val udid = cursor.getString(cursor.getColumnIndexOrThrow("udid"))
                                val jp = cursor.getString(cursor.getColumnIndexOrThrow("jp_id"))
                                if(udid.isNullOrEmpty() || jp.isNullOrEmpty())return@withContext null
                                return@withContext Pair(udid,jp)
                            }
                        }
                   null
                }catch (e:Exception){
                    null
                }
            }
        }

// Maps the legacy tracking flags to a tracking state code
fun computeTrackingState(
    doNotTrack: Boolean,
    shouldSendCrashAlone: Boolean,
    isAnonymous: Boolean
): Int {
    // Anonymous adds 3 to the named code. For example, doNotTrack with crash reports allowed gives
    // 3, or 6 when anonymous. doNotTrack without crash reports gives -1 whatever the anonymous
    // flag.
    when {
        doNotTrack && !shouldSendCrashAlone -> {
            return -1
        }
        doNotTrack -> {
            return if (isAnonymous) 6 else 3
        }
        !shouldSendCrashAlone -> {
            return if (isAnonymous) 5 else 2
        }

        else -> {
            return if (isAnonymous) 4 else 1
        }
    }
}

fun getDatabase(): SQLiteDatabase?{
  return legacyDatabase?.takeIf { it.isOpen }
}
}
