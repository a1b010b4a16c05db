/*
 * Holds a session's schedule mostly as strings, with only the start time also held as a Long in
 * milliseconds.
 */
package app.meeting2

data class TimeDetails(
    var startDate: String,
    var sTime: String,
    var eTime: String,
    var timezone: String,
    var timeZoneOriginal: String,
    var startTimeMillisec: Long,
    var durationInHours: String,
    var duration: String,
    var timeFormat: String,
)
