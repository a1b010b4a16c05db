/*
 * Suspends for ten seconds, then calls setSkipPipOnLeave(false); if the coroutine is cancelled
 * during the wait, that call is skipped.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

class DelayedHideCoroutine(private val activity: SessionActivityV1) {
    suspend fun execute() {
        delay(10.seconds)
        activity.setSkipPipOnLeave(false)
    }
}
