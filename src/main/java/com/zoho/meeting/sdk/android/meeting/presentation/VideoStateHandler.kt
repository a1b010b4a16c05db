/*
 * Forwards each Boolean video state it is invoked with to the view model.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

internal class VideoStateHandler(private val viewModel: MeetingCommonViewModel) : (Boolean) -> Unit {
    override fun invoke(videoState: Boolean) {
        viewModel.updateVideoState(videoState)
    }
}
