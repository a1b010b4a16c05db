/*
 * Waits two minutes, then logs, leaves the meeting and dispatches a finish event. Cancelling the
 * job during the delay skips every later step.
 */
package app.meeting.repository

import app.meeting.api.AnalyticsLogger
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.delay
import meeting.SessionEvent

internal suspend fun MeetingRepositoryRTCPImpl.leaveAfterNoNetwork() {
    delay(2.minutes)
    AnalyticsLogger.FeatureLogger.log("END_STATE", "No network connection for 2 minutes; leaving the meeting")
    leaveMeeting()
    dispatchEvent(SessionEvent.FinishSessionActivity)
}
