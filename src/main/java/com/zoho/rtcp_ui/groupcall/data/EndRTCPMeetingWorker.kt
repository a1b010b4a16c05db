/*
 * A WorkManager job that ends the current meeting, passing an optional primary admin id from the
 * work input, then flushes meeting logs.
 */
package com.zoho.rtcp_ui.groupcall.data

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import client.RTCPMeetingsClient
import logging.MeetingLogger

class EndRTCPMeetingWorker(context: Context, workerParameters: WorkerParameters) :
	CoroutineWorker(context, workerParameters) {

	override suspend fun doWork(): Result {
		return try {
			// This is null when the input key is absent, and the null is passed to endMeeting
			// unchanged.
			val assignPrimaryAdminId = inputData.getString(PRIMARY_ADMIN_ID)
			val result = RTCPMeetingsClient.getInstance().endMeeting(assignPrimaryAdminId)
			// Logs are flushed only when endMeeting returns, not when it throws.
			MeetingLogger.flushLogs()
			// A failed result gives failure rather than retry, so WorkManager does not rerun this
			// work.
			if (result.isSuccess) Result.success() else Result.failure()
		} catch (e: Exception) {
			Result.failure()
		}
	}

	companion object {
		const val PRIMARY_ADMIN_ID = "assignPrimaryAdminId"
	}
}
