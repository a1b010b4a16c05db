package com.zoho.rtcp_player.streaming.ui

import androidx.compose.runtime.ProduceStateScope

/**
 * Holds the state that the running timer updates.
 */
class StreamingTimer {
    /**
     * Null until currentTime is called; the timer's updates are skipped while it is null.
     */
    var _timeState : ProduceStateScope<StreamTime>? = null
}
