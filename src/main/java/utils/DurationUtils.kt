package utils

import java.util.concurrent.TimeUnit

/**
 * Splits a duration in milliseconds into whole hours and the minutes left over, for example
 * 5,400,000 ms gives (1, 30).
 */
fun Long.msToHoursAndRemainingMinutes(): Pair<Long, Long> {
    val hours = TimeUnit.MILLISECONDS.toHours(this)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(this) - TimeUnit.HOURS.toMinutes(hours)
    return Pair(hours, minutes)
}
