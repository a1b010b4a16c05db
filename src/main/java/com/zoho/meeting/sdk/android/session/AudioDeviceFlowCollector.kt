/*
 * Passes each received audio device list straight to the session view model's available-device
 * update, keeping no state of its own.
 */
package com.zoho.meeting.sdk.android.session

import app.participants.AudioDevice

class AudioDeviceFlowCollector(
    private val sessionViewModel: SessionViewModel
) {
    suspend operator fun invoke(audioDevices: List<AudioDevice>) {
        sessionViewModel.updateAvailableAudioDevices(audioDevices)
    }
}
