/*
 * Collects attendee id strings. Each non-empty id is stored, may trigger an attendee refresh, and
 * always restarts the session.
 */
package com.zoho.meeting.sdk.android.session

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector

class IdChangeCollector(
    private val viewModel: SessionViewModel,
    private val context: Context
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // Empty values are ignored entirely, so no id is stored and no restart happens.
        if (value != "") {

            viewModel.setAttendeeId(value)

            // With no current attendee, the safe call yields null, so any id except "-1" triggers
            // a refresh.
            if (value != "-1" && value != viewModel.getCurrentAttendee()?.clientId)
                viewModel.refreshAttendee(value)

            // This runs even for "-1" and for unchanged ids.
            viewModel.restartSession(context)

        }
    }
}
