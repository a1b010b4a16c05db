/*
 * Background worker that restores the shared app context and the debug-view flag when none has
 * been set. It then succeeds only if timerService.checkConsent() returns true.
 */
package com.zoho.zennonix.core

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.analytics2.ServiceLocator

class StatsSyncWorker(
    private val appContext: Context,
    private val workerParameters: WorkerParameters
) : CoroutineWorker(appContext, workerParameters) {
    override suspend fun doWork(): Result {
        // Context setup runs only once per process, when nothing else has set it.
        if (!ServiceLocator.hasAppContext()) {
            ServiceLocator.appContext = appContext
            ZennonixModule.isDebugViewEnabled =
                ZennonixUtils.isDebugViewEnabled(appContext)
        }
        // Comparing with true makes a null consent fail like false.
        return if (ServiceLocator.timerService.checkConsent() == true) {
            Result.success()
        } else {
            Result.failure()
        }
    }
}
