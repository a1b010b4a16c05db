package com.zoho.rtcp_player.recording.ui

import g4.p2_2

internal suspend inline fun resetOverLayState(onResult: (Boolean) -> Unit, state: p2_2<Boolean>) {
    // Reports the value before clearing it, so the callback sees the prior flag.
    onResult(state.value)
    state.value = false
}
