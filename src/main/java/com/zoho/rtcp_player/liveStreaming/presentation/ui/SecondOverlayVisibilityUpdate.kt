/*
 * Works like overlayVisibilityUpdate for a second overlay flag: hiding clears it immediately,
 * while showing waits 150 ms.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

private suspend fun secondOverlayVisibilityUpdate(hide: Boolean, state: MutableState<Boolean>) {
    if(hide) {
        state.value = false
    } else {
        delay(150)
        withContext(Dispatchers.Main) {
            // Sets the flag on the main dispatcher through setSecondStateTrue.
            setSecondStateTrue(state)
        }
    }
}
