/*
 * A background WorkManager job that calls ResourceUtils.releaseResources once and reports success,
 * or failure when that call throws an Exception, without any retry.
 */
package com.zoho.meeting.util

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import utils.ResourceUtils

class ReleaseResourceWorker(
    context: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters) {
    override suspend fun doWork(): Result {
        return try {
            ResourceUtils.releaseResources()
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }
}
