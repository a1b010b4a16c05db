package com.zoho.meeting.sdk.android.meeting.presentation

import androidx.compose.runtime.State
import app.autojoin.MeetingCommonState
import kotlinx.coroutines.delay

/**
 * While the state holds a long-pressed emoji, repeats the dispatch and passes the emoji
 * to the view model every 300 ms, after an initial 300 ms delay.
 */
private class DelayedPollEffect(
    private val dispatcher: l5.a_2,
    private val state: State<MeetingCommonState>,
    private val viewModel: MeetingCommonViewModel,
) {
    suspend fun invoke() {
        // No emoji at start means nothing is dispatched and there is no delay.
        if (state.value.longPressedEmoji == null) return
        delay(300)
        while (true) {
            dispatcher.a(l5.b_2.b.e())
            state.value.longPressedEmoji?.let { viewModel.setLongPressedEmoji(it) }
            // Rechecked after the dispatch, so the loop ends on the first pass that finds the
            // emoji cleared.
            if (state.value.longPressedEmoji == null) break
            delay(300)
        }
    }
}
