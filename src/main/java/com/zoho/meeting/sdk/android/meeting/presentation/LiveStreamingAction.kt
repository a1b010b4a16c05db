package com.zoho.meeting.sdk.android.meeting.presentation

/**
 * What the live-stream player reports back to the meeting view model: the stream shows, or it has
 * ended.
 */
sealed interface LiveStreamingAction {
    data object OnLiveStreamingSuccess : LiveStreamingAction
    data object OnLiveStreamingEnded : LiveStreamingAction
}
