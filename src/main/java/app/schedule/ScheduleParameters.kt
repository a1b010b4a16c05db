/*
 * Bundles the ids, base URL, host callbacks and context access used to schedule meetings.
 */
package app.schedule

import android.content.Context

import app.meeting.MeetingHost

data class ScheduleParameters(
    val baseUrl: String, val zsoid: String, val zuid: String,
    var activityCallbacks: MeetingHost, var applicationContext: () -> Context,
    var appContext: Context
)
