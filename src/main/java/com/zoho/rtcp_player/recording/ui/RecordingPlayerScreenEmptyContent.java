/*
 * Exposes the emptyContent composable from ComposableSingletons$RecordingPlayerScreenKt as a
 * two-argument Kotlin function.
 */
package com.zoho.rtcp_player.recording.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Adapter for a composable lambda of the recording player screen
public final class RecordingPlayerScreenEmptyContent implements Function2 {
    public RecordingPlayerScreenEmptyContent() {}

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // The first argument must be a Composer and the second an Integer, or the cast throws
        // ClassCastException.
        return ComposableSingletons$RecordingPlayerScreenKt.emptyContent(
                (Composer) $composer, (Integer) $changed);
    }

    public RecordingPlayerScreenEmptyContent(int i) {}
}
