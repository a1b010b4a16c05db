/*
 * Sets the flag to true; overlayVisibilityUpdate calls it on the main dispatcher.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui

import androidx.compose.runtime.MutableState

internal fun setStateTrue(state: MutableState<Boolean>) {
    state.value = true
}
