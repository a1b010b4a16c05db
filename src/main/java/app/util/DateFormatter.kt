package app.util

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toJavaLocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Formats the wall-clock date and time a request sends to the server, for example
 * "Jan 05, 2024 03:30 PM" for "MMM dd, yyyy hh:mm a". Month and am/pm names are English whatever
 * the device language, since the server reads them.
 */
object DateFormatter {
    fun format(dateTime: LocalDateTime, pattern: String): String =
        dateTime.toJavaLocalDateTime().format(DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH))
}
