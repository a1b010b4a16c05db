/*
 * Lets the secondTooltip composable from ComposableSingletons$RecordingPlayerV1ScreenKt be passed
 * as a three-argument Kotlin function whose receiver is a TooltipScope.
 */
package com.zoho.rtcp_player.recording.ui;

import androidx.compose.material3.TooltipScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

// Adapter for a tooltip composable lambda of the v1 screen
public final class RecordingPlayerV1ScreenSecondTooltip implements Function3 {
    public RecordingPlayerV1ScreenSecondTooltip() {}

    @Override
    public final Object invoke(Object $this$TooltipBox, Object $composer, Object $changed) {
        // Casts run in argument order, scope, composer, flags, so a wrong type throws
        // ClassCastException and the tooltip is not composed.
        return ComposableSingletons$RecordingPlayerV1ScreenKt.secondTooltip(
                (TooltipScope) $this$TooltipBox,
                (Composer) $composer,
                (Integer) $changed
        );
    }

    public RecordingPlayerV1ScreenSecondTooltip(int i) {}
}
