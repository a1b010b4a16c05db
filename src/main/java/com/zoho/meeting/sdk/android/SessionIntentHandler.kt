package com.zoho.meeting.sdk.android

import android.content.Intent
import com.zoho.meeting.sdk.android.session.SessionEvent
import app.meeting.schedule.PollEvent

/**
 * Handles poll intents delivered to the session based on the received PollEvent.
 *
 * This class executes a specific action for each poll event type: a new poll
 * being added, a poll being started, or poll results being shown to everyone.
 */
class SessionIntentHandler(
    private val event: PollEvent,
    private val activity: SessionActivity,
    private val intent: Intent
) {
    /**
     * Entry point to handle the intent based on event type.
     *
     * For poll start and result events, it forwards the appropriate [SessionEvent]
     * to the ViewModel using the application context.
     */
    fun handle() {
        when (event) {
            PollEvent.NEW_POLL_ADDED -> {
                activity.viewModel.onNewPollAdded()
            }

            PollEvent.POLL_START -> {
                // A POLL_START intent without a POLL_ID extra is ignored, so no event reaches the
                // ViewModel.
                intent.getStringExtra("POLL_ID")?.let {
                    activity.viewModel.onPollStarted(activity.applicationContext,SessionEvent.PollStartedEvent(it))
                }
            }

            PollEvent.POLL_RESULT_EVERYONE_SHOW -> {
                // Same rule as POLL_START: a result event without POLL_ID is dropped.
                intent.getStringExtra("POLL_ID")?.let {
                    activity.viewModel.onPollResultShown(activity.applicationContext, SessionEvent.PollResultShownEvent(it))
                }
            }

            else -> {}
        }
    }
}
