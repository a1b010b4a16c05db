/*
 * Collects Result2<StatusResponse> values from a flow: a success is ignored, and a failure is
 * logged as a critical RECORDING_TOKEN_CHANGED_ERROR issue. emit only forwards each value to the
 * private handler, and the companion keeps one shared instance.
 */
package com.zoho.meeting.sdk.android.session

import kotlinx.coroutines.flow.FlowCollector
import app.meeting.api.AnalyticsLogger.FeatureLogger
import app.meeting.api.AnalyticsLogger.FeatureLogger.Severity
import app.network3.Result2
import app.meeting.request.StatusResponse

internal class RecordingTokenCollector : FlowCollector<Result2<StatusResponse>> {
    override suspend fun emit(result: Result2<StatusResponse>) =
        onRecordingTokenResult(result)

    private suspend fun onRecordingTokenResult(result: Result2<StatusResponse>) {
        when (result) {
            is Result2.Success -> {
                // pass
            }
            is Result2.Failure -> {
                FeatureLogger.logIssue(
                    "RECORDING_TOKEN_CHANGED_ERROR",
                    "Recording token change failed",
                    Severity.CRITICAL
                )
            }
        }
    }

    companion object {
        /**
         * Holds no fields, so one instance can be reused for any number of flows without carrying
         * data between them.
         */
        val instance = RecordingTokenCollector()
    }
}
