/*
 * Runs as a background WorkManager job that asks the shared MeetingClient to lower every raised
 * hand. The job succeeds only when that call's result succeeds. A failed result or any thrown
 * exception ends it as a failure, and WorkManager does not retry it.
 */
package com.zoho.meeting.sdk.android.meeting.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.context.MeetingClient

class SessionCleanUpWorker(
    context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        return try {
            val client: MeetingClient = MeetingClient.getInstance()
            val result = client.lowerHandAll()
            if (result.isSuccess) {
                Result.success()
            } else {
                Result.failure()
            }
        } catch (e: Exception) {
            Result.failure()
        }
    }
}
