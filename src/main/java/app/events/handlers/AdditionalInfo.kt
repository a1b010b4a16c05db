/*
 * Bundles optional join and start settings into one value, each field defaulting to null or false.
 */
package app.events.handlers

import app.session.SessionConfig
import meeting.MeetingCustomActions

/**
 * Passed as the optional info argument of the V1 join and start calls.
 */
data class AdditionalInfo(
    val customActions: MeetingCustomActions? = null,
    val launcherActivity: Class<*>? = null,
    val sessionConfig: SessionConfig? = null,
    val canSkipAuthParam: Boolean = false,
    val joinLink: String? = null
)
