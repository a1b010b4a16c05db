/*
 * Lets the thirdTooltip composable from ComposableSingletons$RecordingPlayerV1ScreenKt be passed
 * as a three-argument Kotlin function whose receiver is a TooltipScope.
 */
package com.zoho.rtcp_player.recording.ui;

import androidx.compose.material3.TooltipScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

// Adapter for a tooltip composable lambda of the v1 screen
public final class RecordingPlayerV1ScreenThirdTooltip implements Function3 {
    public RecordingPlayerV1ScreenThirdTooltip() {}

    @Override
    public final Object invoke(Object $this$TooltipBox, Object $composer, Object $changed) {
        // The value returned is thirdTooltip's own result; the three arguments must be a
        // TooltipScope, a Composer and an Integer.
        return ComposableSingletons$RecordingPlayerV1ScreenKt.thirdTooltip(
                (TooltipScope) $this$TooltipBox,
                (Composer) $composer,
                (Integer) $changed
        );
    }

    public RecordingPlayerV1ScreenThirdTooltip(int i) {}
}
