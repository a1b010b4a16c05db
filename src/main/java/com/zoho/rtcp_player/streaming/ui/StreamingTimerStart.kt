/*
 * Counts upward in one-second steps and writes each value as StreamTime into the timer's held
 * state until the coroutine is cancelled.
 */
package com.zoho.rtcp_player.streaming.ui

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Start the [Streaming Timer].
 */
internal suspend fun StreamingTimer.start(startTimeInMillis: Long) {
    var t = startTimeInMillis

    while (true) {
        //get new updated elapsed time
        t += 1000L
        if (!currentCoroutineContext().isActive) return
        // The value is skipped while no state is held, but the count still advances; for example,
        // a start of 5000 writes 6000 first.
        this._timeState?.value = StreamTime(t)
        delay(1000L)
    }
}
