/*
 * Passes the inverse of enabled to MuteSetter with the injected meeting repository, so true passes
 * false.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import app.meeting.usecase.MuteSetter
import meeting.injection.MeetingInjection

internal class PermissionRequestTask(private val enabled: Boolean) {
    operator fun invoke() {
        MuteSetter(!enabled, MeetingInjection.requireMeetingRepository())()
    }
}
