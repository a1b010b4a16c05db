package com.zoho.rtcp_player.streaming.ui

import androidx.compose.runtime.ProduceStateScope

/**
 * Keeps the given [StreamTime] state so the timer can update it.
 */
internal fun StreamingTimer.currentTime(time: ProduceStateScope<StreamTime>) {
    // Replaces any earlier state, so only the latest producer receives updates.
    this._timeState = time
}
