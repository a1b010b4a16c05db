package com.zoho.rtcp_player.liveevents.ui

import android.content.res.Configuration
import androidx.compose.runtime.State

/**
 * Provider lambda extracting the current screen orientation configuration.
 *
 * @param configuration The shared observable configuration state.
 */
internal class LiveStreamingOrientationProvider(private val configuration: State<Configuration>) : () -> Int {
    override fun invoke(): Int {
        // Reading configuration.value inside snapshotFlow makes this read tracked, so a new
        // configuration emits a new orientation.
        return configuration.value.orientation
    }
}
