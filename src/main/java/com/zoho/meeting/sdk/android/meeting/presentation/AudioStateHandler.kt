/*
 * Passes each Boolean mute flag it is invoked with to the view model.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

internal class AudioStateHandler(private val viewModel: MeetingCommonViewModel) : (Boolean) -> Unit {
    override fun invoke(isMuted: Boolean) {
        viewModel.updateAudioState(isMuted)
    }
}
