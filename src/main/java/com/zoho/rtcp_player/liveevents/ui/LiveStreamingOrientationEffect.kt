package com.zoho.rtcp_player.liveevents.ui

import android.content.res.Configuration
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest
import t2.g1_2
import x5.m2

/**
 * Entry listener hooked up to screen orientations.
 * Collects the orientation and applies each change through [LiveStreamingOrientationChange].
 */
internal suspend fun LiveStreamingOrientationEffect(
    configuration: State<Configuration>,
    orientationHolder: t2.g1_2,
    controller: m2
) {
    // collectLatest cancels a change still being applied when a newer orientation arrives, so only
    // the latest one finishes. snapshotFlow also drops repeats, so a configuration change that
    // keeps the same orientation is skipped.
    snapshotFlow(LiveStreamingOrientationProvider(configuration)).collectLatest { orientation ->
        LiveStreamingOrientationChange(orientation, orientationHolder, controller)
    }
}
