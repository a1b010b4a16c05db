/*
 * Lets the backwardSeekIcon composable from ComposableSingletons$RecordingPlayerScreenKt be passed
 * as a plain three-argument Kotlin function. invoke casts the animated visibility scope, the
 * Composer and the changed flags, then returns that composable's result.
 */
package com.zoho.rtcp_player.recording.ui;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

// Adapter for an animated composable lambda of the recording player screen
public final class RecordingPlayerScreenBackwardSeekIcon implements Function3 {
    public RecordingPlayerScreenBackwardSeekIcon() {}

    @Override
    public final Object invoke(Object $this$AnimatedVisibility, Object $composer, Object $changed) {
        // The arguments must come in this order, scope, composer, flags; any argument of the wrong
        // type throws ClassCastException.
        return ComposableSingletons$RecordingPlayerScreenKt.backwardSeekIcon(
                (AnimatedVisibilityScope) $this$AnimatedVisibility,
                (Composer) $composer,
                (Integer) $changed
        );
    }

    public RecordingPlayerScreenBackwardSeekIcon(int i) {}
}
