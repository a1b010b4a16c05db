package com.zoho.zennonix.crash

import app.analytics2.ServiceLocator
import app.exceptions.ZennonixUncaughtExceptionHandler
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Started by the app's Application (MyApplication) and given consent, the crash tracker stores an uncaught crash for the next sync. */
@RunWith(RobolectricTestRunner::class)
class CrashTrackerStartTest {
    @Test
    fun uncaughtCrashIsStoredPendingSync() = runBlocking {
        ServiceLocator.logger.setTrackingStatus(1)
        // the device row is written by the start in the background
        repeat(50) { if (ServiceLocator.deviceStore.getDeviceInfo() == null) Thread.sleep(100) }
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        assertTrue(handler is ZennonixUncaughtExceptionHandler)
        handler!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
        val db = ServiceLocator.appInfo.fetchDatabase()
        val group = db.crashStatsDao.findDeviceGroups().single()
        var crash = db.crashStatsDao.findFirstPending(group.deviceRowId, group.userRowId, 0, group.timestamp)
        // crashes an earlier test in this JVM left stay pending before this one
        while (crash != null && !crash.crashJson.contains("boom")) crash = db.crashStatsDao.findFirstPending(group.deviceRowId, group.userRowId, crash.rowId, group.timestamp)
        assertTrue(crash!!.crashJson.contains("boom"))
    }
}
