/*
 * Background job that hands the row id from its input data to the configured network client and
 * returns that client's result.
 */
package com.zoho.zennonix.feedback

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

internal class SendFeedbackWorker(context: Context, workerParams: WorkerParameters): CoroutineWorker(context, workerParams) {


    init {

        FeedbackConfig.module.networkClient.initialize(context)

    }

    private val service by lazy { FeedbackConfig.module.networkClient }

    override suspend fun doWork(): Result {

        // A missing key yields -1, which is still passed on.
        val outcome = inputData.getInt(FeedbackConfig.getFeedbackRowIdKey(), -1)

        return service.performWork(outcome)!!
    }
}
