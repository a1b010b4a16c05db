/*
 * When immediate is true, reports false at once and leaves the state alone; otherwise waits 150
 * ms, then on the main thread reports the state's value and clears it.
 */
package com.zoho.rtcp_player.recording.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun delayedOverLayDismiss(immediate: Boolean, onResult: (Boolean) -> Unit, state: MutableState<Boolean>) {
    if(immediate){
        onResult(false)
        return
    }
    delay(150)
    withContext(Dispatchers.Main){
        resetOverLayState(onResult,state)
    }
}
