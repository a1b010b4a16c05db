/*
 * Turns menu action names from a collected String flow into activity calls, most of them posted to
 * the UI thread with runOnUiThread so the flow can emit from any thread. The mic, hand and camera
 * toggles read their current state from sessionInfo and do nothing when it is null. Names that
 * match no branch fall through the when and are ignored.
 */
package com.zoho.meeting.view.activity

import app.meeting.api.AnalyticsLogger
import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import app.util3.MeetingConstants.MenuActions.MenuActionNames

class MenuActionCollector(
    private val activity: WebinarJoinActivity
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Matching is by exact string, and the last five branches compare against MenuActionNames
        // constants. Overflow-menu clicks run directly on the emitting thread.
        when (value) {
            "SHOW_EXIT_DIALOG" -> activity.runOnUiThread { WebinarJoinActivity.showExitDialog(activity) }
            // Intentionally ignored
            "SHOW_PARTICIPANT_DIALOG" -> Unit
            "ON_OVERFLOW_MENU_CLICKED" -> WebinarJoinActivity.onOverflowMenuClicked(activity)
            "SHOW_INFO_DIALOG" -> activity.runOnUiThread { hideInfoOverlay() }
            "MIC_CLICKED" -> activity.runOnUiThread { onMicClicked() }
            "HAND_CLICKED" -> activity.runOnUiThread { onHandClicked() }
            "TOGGLE_BUTTONS" -> activity.runOnUiThread { onToggleButtons() }
            "CAMERA_CLICKED" -> activity.runOnUiThread { onCameraClicked() }
            "ENABLE_FRONT_CAMERA" -> activity.runOnUiThread { WebinarJoinActivity.enableFrontCamera(activity) }
            "ENABLE_REAR_CAMERA" -> activity.runOnUiThread { WebinarJoinActivity.enableRearCamera(activity) }
            MenuActionNames.SPEAKER -> activity.runOnUiThread { WebinarJoinActivity.switchToSpeaker(activity) }
            MenuActionNames.EARPIECE -> activity.runOnUiThread { WebinarJoinActivity.switchToEarpiece(activity) }
            MenuActionNames.BLUETOOTH -> activity.runOnUiThread { WebinarJoinActivity.switchToBluetooth(activity) }
            MenuActionNames.WIRED_HEADSET -> activity.runOnUiThread { WebinarJoinActivity.switchToWiredHeadset(activity) }
            MenuActionNames.DISCONNECT_AUDIO -> activity.runOnUiThread { WebinarJoinActivity.disconnectAudio(activity) }
        }
    }

    /**
     * Handles SHOW_INFO_DIALOG: takes the renderer out of media-overlay Z order, clears and hides
     * the inline info container, then opens the info dialog.
     */
    private fun hideInfoOverlay() {
        activity.rendererView?.renderer?.setZOrderMediaOverlay(false)
        activity.binding.infoContainer.removeAllViews()
        activity.binding.infoContainer.visibility = View.GONE
        activity.showInfoDialog()
    }

    /**
     * Records the FAB as the source and the click time, then disables an enabled mic, or enables a
     * disabled one only while media is not locked.
     */
    private fun onMicClicked() {
        val micState = activity.sessionInfo?.micState ?: return
        val isEnabled = micState.isEnabled
        activity.micActionSource = "FAB Clicked"
        activity.micActionTime = System.currentTimeMillis()
        if (isEnabled) {
            activity.disableMic()
            return
        }
        if (!activity.isMediaLocked) {
            activity.enableMic()
        }
    }

    /**
     * Logs the current raised state, then lowers a raised hand or raises a lowered one.
     */
    private fun onHandClicked() {
        val handState = activity.sessionInfo?.handState ?: return
        val isRaised = handState.isRaised
        AnalyticsLogger.logFeature("WEBINAR_RAISE_HAND", "isRaised: $isRaised")
        if (isRaised) {
            activity.lowerHand()
            return
        }
        activity.raiseHand()
    }

    /**
     * Uses the same rule as ActivityTouchListener: retries only when the back stack is empty.
     */
    private fun onToggleButtons() {
        if (activity.supportFragmentManager.backStackEntryCount == 0) {
            WebinarJoinActivity.retryConnection(activity)
        }
    }

    /**
     * Follows the same rule as the mic: a locked media state blocks enabling, never disabling.
     */
    private fun onCameraClicked() {
        val cameraState = activity.sessionInfo?.cameraState ?: return
        val isEnabled = cameraState.isEnabled
        activity.cameraActionSource = "FAB Clicked"
        activity.cameraActionTime = System.currentTimeMillis()
        if (isEnabled) {
            activity.disableCamera()
            return
        }
        if (!activity.isMediaLocked) {
            activity.enableCamera()
        }
    }
}
