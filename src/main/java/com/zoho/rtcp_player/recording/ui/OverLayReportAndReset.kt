package com.zoho.rtcp_player.recording.ui

import g4.p2_2

fun overLayReportAndReset(onChange: (Boolean) -> Unit,
                          visible : p2_2<Boolean>) {
    // Reports the value before clearing it, so callers see the prior state.
    onChange(visible.value)
    visible.value = false
}
