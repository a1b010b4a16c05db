package com.zoho.rtcp_player.liveStreaming.presentation.ui.ExternalStreaming

import androidx.compose.runtime.MutableIntState

/**
 * Stores count in the int state, so readers of intValue see the new value.
 */
internal fun applyViewerCount(countState: MutableIntState, count: Int) {
    countState.intValue = count
}
