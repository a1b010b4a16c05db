package app.meeting.components

import app.schedule.TimeZoneData
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

/** Every time zone the device knows, labelled by its offset from GMT and its id, and by its full name. */
fun timeZoneList(): List<TimeZoneData> = TimeZone.getAvailableIDs().map { id ->
    val zone = TimeZone.getTimeZone(id)
    TimeZoneData(id, zone, timeZoneLabel(zone), zone.getDisplayName(Locale.getDefault()))
}

/** A zone as "(GMT+05:30) Asia/Kolkata": its offset now, then its id. */
fun timeZoneLabel(zone: TimeZone): String {
    val minutes = zone.getOffset(System.currentTimeMillis()) / 60000
    return "(GMT%s%02d:%02d) %s".format(if (minutes < 0) "-" else "+", abs(minutes) / 60, abs(minutes) % 60, zone.id)
}

/** A time of day in the locale's hour format, as [formatDate] shows a date (the zone's wall clock, or UTC's). */
fun formatTime(
    date: Long,
    locale: Locale,
    selectedTimeZone: TimeZone = TimeZone.getDefault(),
    useSelectedTimeZone: Boolean = true,
): String = formatDate(date, "jmm", locale, selectedTimeZone, useSelectedTimeZone)
