/*
 * Builds a MuteSetter with true and the activity's repository, then invokes it once.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import app.meeting.usecase.MuteSetter

class SetStatusTrueCoroutine(private val activity: SessionActivityV1) {
    suspend fun execute() {
        val repository = activity.meetingRepository
        MuteSetter(true, repository)()
    }
}
