/*
 * Applies a newly selected audio route, first waiting briefly if it is unavailable, and syncs the
 * session activity's earpiece mode.
 */
package com.zoho.meeting.sdk.android.session

import android.content.Context
import audio.findActivity
import app.session.model.AudioRoute
import com.zoho.meeting.sdk.android.SessionActivity
import kotlinx.coroutines.delay

internal suspend fun resolveRouteTask(viewModel: SessionViewModel, event: SessionEvent.AudioDeviceChangedEvent, context: Context) {
    // An unavailable route gets one half-second wait and is then applied anyway.
    if (!SessionServiceUtil.isRouteAvailable(viewModel, event.selectedDevice, event.availableDevices)) {
        delay(500)
    }
    viewModel.setAudioRoute(AudioRoute.NONE)
    viewModel.setAudioRoute(event.selectedDevice)
    // Only a SessionActivity found from the context is updated, with earpiece mode on exactly when
    // EARPIECE is selected.
    context.findActivity()?.let { activity ->
        if(activity is SessionActivity) {
            activity.setEarpieceMode(event.selectedDevice == AudioRoute.EARPIECE)
        }
    }
}
