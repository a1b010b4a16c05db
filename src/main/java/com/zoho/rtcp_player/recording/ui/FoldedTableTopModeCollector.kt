package com.zoho.rtcp_player.recording.ui

import jh.c_2
import jh.l_2

internal class FoldedTableTopModeCollector<T>(
    private val onChange: (Boolean) -> Unit
) : zf0.j_2<l_2> {

    // Reports whether the first folding feature is in the table-top posture.
    override suspend fun e(value: l_2) {
        // Only the first c_2 feature counts; an empty list reports false.
        val foldedStates = value.a.filterIsInstance<c_2>()
        val displayFeatures = foldedStates.firstOrNull()
        // Both the state and a() must match for true.
        onChange(
            displayFeatures != null &&
                displayFeatures.state == c_2.c_3.d &&
                displayFeatures.a() == c_2.b_2.d
        )
    }
}
