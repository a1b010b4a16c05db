package com.zoho.zennonix.core

import analyticsserver.AnalyticsServer
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Looper
import android.os.SystemClock
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkDatabase
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.analytics2.ServiceLocator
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
 * Job 39's sync: a crash the app stores is sent by the SDK's sync worker (StatsSyncWorker), enqueued as the crash tracker
 * enqueues it, once its delay has passed and its constraints (network, battery) hold; the analytics server keeps it.
 */
@RunWith(RobolectricTestRunner::class)
class StatsSyncTest {
    @Test
    fun storedCrashIsSentByTheSyncWorker() = AnalyticsServer().use { server ->
        val app = RuntimeEnvironment.getApplication()
        System.setProperty("zennonix.baseUrl", server.baseUrl)
        // WorkManager as its startup provider starts it (Robolectric runs no provider), on an in-memory store, for this test only
        // (Robolectric's ApplicationInfo names no process: its own process is the app's); its clock moves on with the looper
        val start = SystemClock.uptimeMillis()
        val config = Configuration.Builder().setDefaultProcessName(Application.getProcessName())
            .setClock { System.currentTimeMillis() + SystemClock.uptimeMillis() - start }.build()
        val tasks = WorkManagerTaskExecutor(config.taskExecutor)
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, tasks, WorkDatabase.create(app, tasks.serialTaskExecutor, config.clock, true)))
        try {
            app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING))
            ServiceLocator.logger.setTrackingStatus(1)
            // the device row is written by the start in the background
            repeat(50) { if (runBlocking { ServiceLocator.deviceStore.getDeviceInfo() } == null) Thread.sleep(100) }
            val net = app.getSystemService(ConnectivityManager::class.java)!!
            val online = ShadowNetworkCapabilities.newInstance()
            shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(net).setNetworkCapabilities(net.activeNetwork, online)

            // (another test's sync in this JVM may have just sent crashes: the SDK leaves 15 s between two crash syncs)
            ServiceLocator.preferences.edit().remove("lastExceptionsSyncedTime").commit()
            // a crash is stored, and the sync is enqueued as the crash tracker does when a screen stops
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
            ZennonixModule.scheduleStatsSync()
            val work = WorkManager.getInstance(app)
            var state: WorkInfo.State? = null
            for (i in 0 until 300) {
                state = work.getWorkInfosForUniqueWork("ZennonixStatsSync").get().singleOrNull()?.state
                if (state?.isFinished == true && server.uploads.any { it.kind == "fatal" }) break
                // the sync waits five minutes after it is enqueued
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
                Thread.sleep(100)
            }
            // the worker ran (its result tells whether anything else, such as another test's engagements, is left pending)
            assertTrue("$state", state!!.isFinished)
            val crash = server.uploads.single { it.kind == "fatal" }.json
            assertTrue(crash.toString(), crash.getAsJsonArray("exceptiondetails").toString().contains("boom"))
            assertTrue(crash.has("meta"))
        } finally {
            WorkManagerImpl.setDelegate(null)
            System.clearProperty("zennonix.baseUrl")
        }
    }
}
