/*
 * Closed set of user actions the preview screen emits; because the interface is sealed, a when
 * over it can cover every case without an else branch.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import android.content.Context
import meeting.AudioOutputDevice

sealed interface PreviewAction {
    data class ToggleMic(
        val context: Context,
        val isMute: Boolean
    ) : PreviewAction

    data class ToggleCamera(
        val context: Context,
        val isMute: Boolean
    ) : PreviewAction

    data class UpdateAudioOutputBottomSheet(
        val show: Boolean
    ) : PreviewAction

    data object ResetJoinStatus : PreviewAction

    data object LeaveActivity : PreviewAction

    data object SwapCamera : PreviewAction

    data object ProceedClicked : PreviewAction

    /**
     * Carries a Context alongside the chosen output device, as the mic and camera toggles do.
     */
    data class ChangeAudioOutputDevice(
        val context: Context,
        val audioOutputDevice: AudioOutputDevice,
    ) : PreviewAction
}
