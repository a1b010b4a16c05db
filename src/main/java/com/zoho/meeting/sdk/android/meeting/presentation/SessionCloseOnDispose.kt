/*
 * Marks the meeting screen as CLOSED when a Compose disposable effect is removed, and does nothing
 * if the meeting repository cannot be obtained.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.meeting.repository.ScreenStatus
import app.meeting.usecase.ScreenStatusUseCase
import meeting.injection.MeetingInjection

/**
 * Updates the screen status to CLOSED on dispose, if the meeting repository is available.
 */
private class SessionCloseOnDispose(
    private val scope: DisposableEffectScope,
) : DisposableEffectResult {
    override fun dispose() {
        // runCatching catches any exception from requireMeetingRepository, so dispose never throws
        // here; the status update runs only when a repository is returned.
        runCatching { MeetingInjection.requireMeetingRepository() }
            .onSuccess { MeetingRepositoryController ->
                ScreenStatusUseCase(ScreenStatus.CLOSED, MeetingRepositoryController).updateScreenStatus()
            }
    }
}
