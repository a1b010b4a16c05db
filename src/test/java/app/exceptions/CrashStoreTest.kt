/*
 * Two crashes are stored in an in-memory ZennonixDB through InsertCrashQuery, both with
 * CrashStats(1, 2). deleteExhausted removes the one with retryCount 5. Afterward findDeviceGroups
 * yields the single group CrashGroup(1, 2, 0), findFirstPending(1, 2, 0, 0) returns the remaining
 * crash's JSON, and countAll is 1.
 */
package app.exceptions

import androidx.room.Room
import com.zoho.zennonix.core.ZennonixDB
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A recorded crash is stored and waits in its device/user group for sync; one out of retries is dropped. */
@RunWith(RobolectricTestRunner::class)
class CrashStoreTest {
    @Test
    fun storedCrashWaitsForSyncUntilRetriesRunOut() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ZennonixDB::class.java).build()
        val kept = InsertCrashQuery(CrashStats(1, 2).apply { crashJson = "{\"a\":1}" })(db)
        // retryCount 5 is the value deleteExhausted removes here.
        InsertCrashQuery(CrashStats(1, 2).apply { crashJson = "{}"; retryCount = 5 })(db)
        db.crashStatsDao.deleteExhausted()
        assertEquals(listOf(CrashGroup(1, 2, 0)), db.crashStatsDao.findDeviceGroups())
        assertEquals("{\"a\":1}", db.crashStatsDao.findFirstPending(1, 2, 0, 0)?.crashJson)
        // Only the first crash is left.
        assertEquals(1, db.crashStatsDao.countAll())
        db.close()
    }
}
