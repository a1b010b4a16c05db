/*
 * Builds a MuteSetter with false and the activity's meeting repository, then invokes it once.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import app.meeting.usecase.MuteSetter

class SetStatusFalseCoroutine(private val activity: SessionActivityV1) {
    suspend fun execute() {
        val repository = activity.meetingRepository
        MuteSetter(false, repository)()
    }
}
