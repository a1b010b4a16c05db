/*
 * Exposes the hiddenIcon composable from ComposableSingletons$RecordingPlayerScreenKt as a
 * two-argument Kotlin function.
 */
package com.zoho.rtcp_player.recording.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Adapter for a composable lambda of the recording player screen
public final class RecordingPlayerScreenHiddenIcon implements Function2 {
    public RecordingPlayerScreenHiddenIcon() {}

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // Composer first, then the Integer flags; an argument of another type fails the cast.
        return ComposableSingletons$RecordingPlayerScreenKt.hiddenIcon(
                (Composer) $composer, (Integer) $changed);
    }

    public RecordingPlayerScreenHiddenIcon(int i) {}
}
