/*
 * Lets the firstTooltip composable from ComposableSingletons$RecordingPlayerV1ScreenKt be passed
 * as a three-argument Kotlin function whose receiver is a TooltipScope.
 */
package com.zoho.rtcp_player.recording.ui;

import androidx.compose.material3.TooltipScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

// Adapter for a tooltip composable lambda of the v1 screen
public final class RecordingPlayerV1ScreenFirstTooltip implements Function3 {
    public RecordingPlayerV1ScreenFirstTooltip() {}

    @Override
    public final Object invoke(Object $this$TooltipBox, Object $composer, Object $changed) {
        // The TooltipScope comes first, then the Composer and the Integer flags; any mismatched
        // type throws ClassCastException before the composable runs.
        return ComposableSingletons$RecordingPlayerV1ScreenKt.firstTooltip(
                (TooltipScope) $this$TooltipBox,
                (Composer) $composer,
                (Integer) $changed
        );
    }

    public RecordingPlayerV1ScreenFirstTooltip(int i) {}
}
