package com.zoho.zennonix.core

import analyticsserver.AnalyticsServer
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.work.WorkInfo
import app.analytics.EventTracker
import app.analytics2.ServiceLocator
import com.google.gson.JsonArray
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/**
 * Jobs 37 and 39's sync: a crash the app stores and an event it records are sent by the SDK's sync worker (StatsSyncWorker),
 * enqueued as the app goes to the background, once its delay has passed and its constraints (network, battery) hold; the
 * analytics server keeps them.
 */
@RunWith(RobolectricTestRunner::class)
class StatsSyncTest {
    @Test
    fun storedCrashAndEventAreSentByTheSyncWorker() = AnalyticsServer().use { server ->
        System.setProperty("zennonix.baseUrl", server.baseUrl)
        try {
            withTestWorkManager { work ->
                val net = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
                val online = ShadowNetworkCapabilities.newInstance()
                shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                shadowOf(net).setNetworkCapabilities(net.activeNetwork, online)
                ServiceLocator.logger.setTrackingStatus(1)
                // the device row is written by the start in the background
                repeat(50) { if (runBlocking { ServiceLocator.deviceStore.getDeviceInfo() } == null) Thread.sleep(100) }
                // crashes earlier tests in this JVM left pending would fill the sync's batch (its body limit) before this one
                runBlocking {
                    val crashes = ServiceLocator.appInfo.fetchDatabase().crashStatsDao
                    for (g in crashes.findDeviceGroups()) while (true) {
                        crashes.deleteByRowIds(listOf((crashes.findFirstPending(g.deviceRowId, g.userRowId, 0, g.timestamp) ?: break).rowId))
                    }
                }
                // (another test's sync in this JVM may have just sent crashes: the SDK leaves 15 s between two crash syncs)
                ServiceLocator.preferences.edit().remove("lastExceptionsSyncedTime").commit()

                // a crash is stored and an event recorded; as the app goes to the background, the SDK stores its in-memory
                // engagements and enqueues the sync (LifeCycleDispatcher)
                Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
                EventTracker.trackEventWithProperties("shared", "screen", hashMapOf("viewers" to 4))
                Thread.sleep(300) // queued on the SDK's worker
                runBlocking { ServiceLocator.reportQueue.clearStoredEngagements() }
                ZennonixModule.scheduleStatsSync()
                var state: WorkInfo.State? = null
                for (i in 0 until 300) {
                    state = work.getWorkInfosForUniqueWork("ZennonixStatsSync").get().singleOrNull()?.state
                    if (state?.isFinished == true && server.uploads.any { it.kind == "fatal" } && server.uploads.any { it.kind == "engagement" }) break
                    // the sync waits five minutes after it is enqueued
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
                    Thread.sleep(100)
                }
                // the worker ran (its result tells whether anything else, such as another test's engagements, is left pending)
                assertTrue("$state", state!!.isFinished)
                val crash = server.uploads.single { it.kind == "fatal" }.json
                assertTrue(crash.toString(), crash.getAsJsonArray("exceptiondetails").toString().contains("boom"))
                assertTrue(crash.has("meta"))
                val events = server.uploads.filter { it.kind == "engagement" }.flatMap { it.json.getAsJsonArray("events") ?: JsonArray() }
                assertTrue(events.toString(), events.any { it.asJsonObject["eventname"].asString == "shared" })
            }
        } finally {
            System.clearProperty("zennonix.baseUrl")
        }
    }
}
