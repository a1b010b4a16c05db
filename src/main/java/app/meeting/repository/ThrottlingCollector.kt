/*
 * Reacts to bandwidth notifications by invoking the notifier's accept callback for each new
 * throttling action. Disabling video marks the repository as throttled and shows a toast only if
 * the camera was on. Recovery clears that mark and offers a dialog to turn video back on. The last
 * action is kept on the repository, so a repeated action does nothing, not even accept.
 */
package app.meeting.repository

import app.meeting.api.AnalyticsLogger
import com.zoho.meeting.sdk.android.R
import meeting.dialog.MeetingDialog
import meeting.mapper.toLayoutAction
import kotlinx.coroutines.flow.FlowCollector
import app.meeting3.BandwidthNotifierData
import app.participants.MeetingActionType
import meeting.BandwidthAction
import meeting.SessionEvent

internal class ThrottlingCollector(private val repo: MeetingRepositoryRTCPImpl) :
    FlowCollector<BandwidthNotifierData?> {
    override suspend fun emit(value: BandwidthNotifierData?) {
        val action = value?.toLayoutAction()
        if (value != null && action != null) {
            // Only react when the throttling action actually changes
            if (repo.lastBandwidthAction != action) {
                repo.lastBandwidthAction = action
                when (action) {
                    BandwidthAction.DISABLE_VIDEO -> {
                        AnalyticsLogger.log(
                            "THROTTLING_ACTION",
                            "Disable Self Video received - current State:${repo.cameraOn.value}"
                        )
                        repo.isVideoDisabledByThrottling = true
                        // Captured before accept runs, so the toast follows the camera state at
                        // the moment the action arrived.
                        val wasCameraOn = repo.cameraOn.value
                        value.accept.invoke()
                        if (wasCameraOn) {
                            repo.sendEvent(SessionEvent.ShowToast(R.string.throttling_video_disabled, 1))
                        }
                    }
                    BandwidthAction.RESTRICT_INCOMING_VIDEO -> {
                        value.accept.invoke()
                    }
                    BandwidthAction.RECOVERED -> {
                        AnalyticsLogger.log("THROTTLING_ACTION", "Recovered received")
                        value.accept.invoke()
                        repo.isVideoDisabledByThrottling = false
                        repo.showDialog(MeetingDialog.VideoUnMuteDialog(MeetingActionType.BETTER_NETWORK))
                    }
                    else -> {
                        value.accept.invoke()
                    }
                }
            }
        } else {
            // Clearing here means the same action, arriving after a null or unmapped notification,
            // is treated as new again; DISABLE_VIDEO, null, DISABLE_VIDEO runs the disable branch
            // twice.
            repo.lastBandwidthAction = null
        }
    }
}
