/*
 * Handles a tap on the top bar's leading button. While the casting flag is set it closes the
 * player; otherwise it tries to move the activity into picture-in-picture and records the outcome
 * in shared state.
 */
package com.zoho.rtcp_player.liveevents.ui

import android.app.Activity
import android.app.PictureInPictureParams
import android.view.HapticFeedbackConstants
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.zoho.rtcp_player.RTCPPlayer

internal class PipClickAction(
  private val isCasting: MutableState<Boolean>,
  private val activityState: State<Activity>,
  private val showPipUnsupported: MutableState<Boolean>,
  private val pipResult: MutableState<Boolean>,
) : Function0<Unit> {
  override operator fun invoke() {
    if (isCasting.value) {
      RTCPPlayer.getInstance().close()
    } else {
      val builder : PictureInPictureParams? = createPictureInPictureParams()
      // A null from createPictureInPictureParams means picture-in-picture cannot be used here, so
      // no mode switch is attempted.
      if (builder == null) {
          // Picture-in-picture is not available: signal with haptic feedback and flag the notice
          activityState.value.window.decorView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
          showPipUnsupported.value = true
      } else {
          // pipResult receives the Boolean returned by enterPictureInPictureMode, true only when
          // the switch was accepted.
          pipResult.value = activityState.value.enterPictureInPictureMode(checkNotNull(createPictureInPictureParams()))
      }
    }
  }
}
