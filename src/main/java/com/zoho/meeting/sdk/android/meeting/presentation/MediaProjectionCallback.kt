/*
 * Relays screen-capture projection events to the session activity: resized capture dimensions go
 * to its size update, and a stopped projection ends screen sharing.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import android.media.projection.MediaProjection

internal class MediaProjectionCallback : MediaProjection.Callback {
    private val activity : SessionActivityV1
    constructor(activity: SessionActivityV1) : super() {
        this.activity = activity
    }

    override fun onCapturedContentResize(width: Int, height: Int) {
        super.onCapturedContentResize(width, height)
        activity.updateSizeOf(width, height)
    }

    override fun onStop() {
        activity.viewModel.stopScreenShare()
    }
}
