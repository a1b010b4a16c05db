package com.zoho.meeting.sdk.android.meeting.presentation

import android.content.Context
import meeting.AudioOutputDevice

/**
 * Actions carrying a Context or a device are data classes; those with no payload are single data
 * objects.
 */
sealed interface MeetingAction3 {
    data class ToggleMic(
        val context: Context,
        val isMute: Boolean
    ) : MeetingAction3

    data class ToggleCamera(
        val context: Context,
        val isMute: Boolean
    ) : MeetingAction3

    data class UpdateAudioOutputBottomSheet(
        val show: Boolean
    ) : MeetingAction3

    data object ResetJoinStatus : MeetingAction3

    data object LeaveActivity : MeetingAction3

    data object SwapCamera : MeetingAction3

    data object ProceedClicked : MeetingAction3

    data class ChangeAudioOutputDevice(
        val context: Context,
        val audioOutputDevice: AudioOutputDevice,
    ) : MeetingAction3
}
