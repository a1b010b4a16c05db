package com.zoho.rtcp_player.recording.ui

import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowLayoutInfo
import kotlinx.coroutines.flow.FlowCollector

internal class FoldedTableTopModeCollector<T>(
    private val onChange: (Boolean) -> Unit
) : FlowCollector<WindowLayoutInfo> {

    // Reports whether the first folding feature is in the table-top posture.
    override suspend fun emit(value: WindowLayoutInfo) {
        // Only the first FoldingFeature counts; an empty list reports false.
        val foldedStates = value.displayFeatures.filterIsInstance<FoldingFeature>()
        val displayFeatures = foldedStates.firstOrNull()
        // Both the state and the orientation must match for true.
        onChange(
            displayFeatures != null &&
                displayFeatures.state == FoldingFeature.State.HALF_OPENED &&
                displayFeatures.orientation == FoldingFeature.Orientation.HORIZONTAL
        )
    }
}
