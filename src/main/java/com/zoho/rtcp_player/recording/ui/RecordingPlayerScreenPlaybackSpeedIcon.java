/*
 * Exposes the playbackSpeedIcon composable from ComposableSingletons$RecordingPlayerScreenKt as a
 * two-argument Kotlin function.
 */
package com.zoho.rtcp_player.recording.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Adapter for a composable lambda of the recording player screen
public final class RecordingPlayerScreenPlaybackSpeedIcon implements Function2 {
    public RecordingPlayerScreenPlaybackSpeedIcon() {}

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // The result is that composable's own return value, passed back unchanged; the arguments
        // must be a Composer and an Integer.
        return ComposableSingletons$RecordingPlayerScreenKt.playbackSpeedIcon(
                (Composer) $composer, (Integer) $changed);
    }

    public RecordingPlayerScreenPlaybackSpeedIcon(int i) {}
}
