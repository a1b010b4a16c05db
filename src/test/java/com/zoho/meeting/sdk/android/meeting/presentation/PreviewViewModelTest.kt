/*
 * Drives PreviewViewModel through onAction without any UI. Each onResult on the repository's
 * meeting state answers the toggle sent just before it: true for the mic, false for the camera. A
 * collector records the repository's events, and after ProceedClicked the test compares the
 * preferences that were sent.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import android.os.Looper
import app.events.handlers.MeetingHandlerImpl
import session.view.MeetingFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import meeting.SessionEvent
import meeting.SessionPreferences
import meeting.injection.MeetingInjection
import meeting.result.MeetingResult
import meetingserver.HostAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The preview page's rules: a granted mic toggle turns audio on, a refused camera toggle leaves video off, and proceeding sends those preferences. */
@RunWith(RobolectricTestRunner::class)
class PreviewViewModelTest {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun tearDown() {
        scope.cancel()
        MeetingInjection.clear()
    }

    @Test
    fun proceedSendsTheTogglesThePermissionsAllowed() {
        val context = RuntimeEnvironment.getApplication()
        MeetingHandlerImpl.instance.setCallState(MeetingFlow.JOIN)
        val repository = MeetingInjection.initMeetingRepository(scope, HostAuth())
        val events = mutableListOf<SessionEvent>()
        // With Dispatchers.Unconfined, collect starts at once on this thread, so the collector is
        // subscribed before any action. The cast fails the test if observeEvents does not return a
        // Success.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch {
            (repository.observeEvents() as MeetingResult.Success).data.collect { events += it }
        }
        val viewModel = PreviewViewModel()

        viewModel.onAction(PreviewAction.ToggleMic(context, isMute = false))
        repository.observeMeetingState().value.onResult(true)
        viewModel.onAction(PreviewAction.ToggleCamera(context, isMute = false))
        repository.observeMeetingState().value.onResult(false)
        // Lets main-thread work posted by the two answers run before proceeding.
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.onAction(PreviewAction.ProceedClicked)
        // Advances the main looper's clock by 1.5 s, so tasks posted within that time run before
        // the events are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))

        // Exactly one OnProceedFromPreviewPage is expected; isFrontCamera is true because the test
        // never switches cameras.
        assertEquals(
            listOf(SessionEvent.OnProceedFromPreviewPage(SessionPreferences(isAudioEnabled = true, isVideoEnabled = false, isFrontCamera = true))),
            events.filterIsInstance<SessionEvent.OnProceedFromPreviewPage>()
        )
        // The collector lives in its own scope rather than the test's scope, so tearDown would not
        // stop it.
        collector.cancel()
    }
}
