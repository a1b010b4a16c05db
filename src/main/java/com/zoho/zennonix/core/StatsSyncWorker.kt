package com.zoho.zennonix.core

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import locator.Services

class StatsSyncWorker(
    private val appContext: Context,
    private val workerParameters: WorkerParameters
) : CoroutineWorker(appContext, workerParameters) {
    /**
     * Restores the app context when the worker runs in a fresh process, before any service is
     * used.
     */
    override suspend fun doWork(): Result {
        if (!Services.hasAppContext()) {
            Services.setAppContext(appContext)
            ZennonixModule.isDebugViewEnabled =
                ZennonixUtils.setDynamicTheming(appContext)
        }
        // The result shows only whether consent is given; a failure means it is not retried.
        return if (Services.timerService.checkConsent()) {
            Result.success()
        } else {
            Result.failure()
        }
    }
}
