/*
 * Skips the wait when immediate is true and reports false without touching the state; otherwise
 * suspends 150 ms, then switches to the main thread to report and reset it.
 */
package com.zoho.rtcp_player.recording.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun delayedOverLayUpdate(immediate: Boolean, onResult: (Boolean) -> Unit, state: MutableState<Boolean>){
    if(immediate){
        onResult(false)
        return
    }
    delay(150)
    withContext(Dispatchers.Main){
        resetOverLayState(onResult,state)
    }
}
