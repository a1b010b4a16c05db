/*
 * Reports the current visibility to onChange, then hides the overlay.
 */
package com.zoho.rtcp_player.recording.ui

import androidx.compose.runtime.MutableState
fun overLayReportAndReset(onChange: (Boolean) -> Unit,
                          visible : MutableState<Boolean>) {
    // Called before clearing, so onChange receives the prior value.
    onChange(visible.value)
    visible.value = false
}
