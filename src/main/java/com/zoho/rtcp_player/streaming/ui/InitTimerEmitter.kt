package com.zoho.rtcp_player.streaming.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext

/** The stream's elapsed-time clock, counting up from [time] milliseconds (TimerEffect collects it). */
internal fun initTimer(time: Long): Flow<String> = flow { emitElapsedTime(time) }

/**
 * Emits the elapsed time once per second, starting from [time] milliseconds,
 * in `mm:ss` format, prefixed with the hours when they are not zero.
 */
internal suspend fun FlowCollector<String>.emitElapsedTime(time: Long) {
    var t = time
    do {
        // Checked before each emit so a cancelled collector gets no further values.
        if (!coroutineContext.isActive) return

        // Hours appear only once nonzero, so 3,725,000 ms gives "01:02:05" but 125,000 ms gives
        // "02:05".
        val hh = TimeUnit.MILLISECONDS.toHours(t)
            .run { if (this != 0L) String.format("%02d:", this) else "" }
        // Whole minutes minus those inside full hours leaves 0 to 59.
        val mm =
            TimeUnit.MILLISECONDS.toMinutes(t) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(t))
        // Whole seconds minus those inside full minutes leaves 0 to 59.
        val ss =
            TimeUnit.MILLISECONDS.toSeconds(t) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(t)
            )
        val currentTime = hh + String.format("%02d:%02d", mm, ss)
        this.emit(currentTime)
        // The count advances by a fixed second rather than the real clock, so slow emits make it
        // lag.
        t += 1000L
        delay(1000L)
    } while (true)
}
