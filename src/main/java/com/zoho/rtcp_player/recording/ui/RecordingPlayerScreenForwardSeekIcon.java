/*
 * Lets the forwardSeekIcon composable from ComposableSingletons$RecordingPlayerScreenKt be handed
 * around as a three-argument Kotlin function, in the same way as the backward seek adapter.
 */
package com.zoho.rtcp_player.recording.ui;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

// Adapter for an animated composable lambda of the recording player screen
public final class RecordingPlayerScreenForwardSeekIcon implements Function3 {
    public RecordingPlayerScreenForwardSeekIcon() {}

    @Override
    public final Object invoke(Object $this$AnimatedVisibility, Object $composer, Object $changed) {
        // The scope, composer and flags are cast in that order, so arguments passed in any other
        // order throw ClassCastException.
        return ComposableSingletons$RecordingPlayerScreenKt.forwardSeekIcon(
                (AnimatedVisibilityScope) $this$AnimatedVisibility,
                (Composer) $composer,
                (Integer) $changed
        );
    }

    public RecordingPlayerScreenForwardSeekIcon(int i) {}
}
