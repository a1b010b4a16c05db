package com.zoho.rtcp_player.liveStreaming.presentation.ui.ExternalStreaming

import g4.n2_2

internal fun applyViewerCount(countState: n2_2, count: Int) {
    // Passes the count straight through; no range check on the value.
    countState.i(count)
}
