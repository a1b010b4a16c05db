package app.theme

import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/** How often live tracking flushes the collected data while the app is in use. */
enum class SyncInterval(val duration: Duration) {
    SECONDS_20(20.seconds),
    SECONDS_40(40.seconds),
    MINUTE_1(1.minutes),
    MINUTES_2(2.minutes)
}
