/*
 * Hands the state's current value to the callback before setting it to false, so the callback sees
 * the value from before the reset.
 */
package com.zoho.rtcp_player.recording.ui

import androidx.compose.runtime.MutableState
internal suspend inline fun resetOverLayState(onResult: (Boolean) -> Unit, state: MutableState<Boolean>) {
    onResult(state.value)
    state.value = false
}
