/*
 * Exposes the pauseIcon composable from ComposableSingletons$RecordingPlayerScreenKt as a
 * two-argument Kotlin function.
 */
package com.zoho.rtcp_player.recording.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Adapter for a composable lambda of the recording player screen
public final class RecordingPlayerScreenPauseIcon implements Function2 {
    public RecordingPlayerScreenPauseIcon() {}

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // The casts expect a Composer and then an Integer; any other type throws
        // ClassCastException.
        return ComposableSingletons$RecordingPlayerScreenKt.pauseIcon(
                (Composer) $composer, (Integer) $changed);
    }

    public RecordingPlayerScreenPauseIcon(int i) {}
}
