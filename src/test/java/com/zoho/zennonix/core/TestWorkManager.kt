package com.zoho.zennonix.core

import android.app.Application
import android.content.Intent
import android.os.BatteryManager
import android.os.SystemClock
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import org.robolectric.RuntimeEnvironment

/**
 * Runs [block] with WorkManager started as work-runtime's startup provider starts it in the app (Robolectric runs no
 * provider): on an in-memory store, in Robolectric's process (its ApplicationInfo names none), its clock moved on with the
 * main looper, the battery not low (the workers' constraint; the test sets the network). Stopped again after [block].
 */
fun <T> withTestWorkManager(block: (WorkManager) -> T): T {
    val app = RuntimeEnvironment.getApplication()
    app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80)
        .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING))
    val start = SystemClock.uptimeMillis()
    val config = Configuration.Builder().setDefaultProcessName(Application.getProcessName())
        .setClock { System.currentTimeMillis() + SystemClock.uptimeMillis() - start }.build()
    val tasks = WorkManagerTaskExecutor(config.taskExecutor)
    val manager = WorkManagerImpl(app, config, tasks, WorkDatabase.create(app, tasks.serialTaskExecutor, config.clock, true))
    WorkManagerImpl.setDelegate(manager)
    try {
        return block(manager)
    } finally {
        WorkManagerImpl.setDelegate(null)
    }
}
