/*
 * Waits ten seconds and then restores a given recording state, logging a critical issue and
 * telling the user that recording can't be changed now.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import app.meeting.api.AnalyticsLogger
import app.meeting.api.RecordingAction
import app.meeting.api.RecordingState
import app.meeting.usecase.PermissionDialogAction
import com.zoho.meeting.sdk.android.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.seconds

internal suspend fun MeetingCommonViewModel.recordingStateRevert(
    action: RecordingAction,
    recordingState: RecordingState
) {
    // Nothing after this delay checks the current state. Unless the coroutine is cancelled during
    // the wait, the revert always happens.
    delay(10.seconds)
    AnalyticsLogger.FeatureLogger.logIssue(
        "ERROR_OCCURRED",
        "${action} API succeeded, but the recording state was not updated within 10 seconds, so it reverted to $recordingState",
        AnalyticsLogger.FeatureLogger.Severity.CRITICAL
    )
    // Only recordingState is replaced. The other fields of the meeting state keep their values.
    meetingStateFlow.update {
        it.copy(recordingState = recordingState)
    }
    PermissionDialogAction(R.string.zm_cloudrecording_cannot_now_75928, 0, meetingRepository = sessionKey).show()
}
