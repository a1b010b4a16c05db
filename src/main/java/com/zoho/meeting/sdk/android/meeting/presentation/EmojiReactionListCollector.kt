/*
 * Turns incoming reaction lists into tiles and appends them to the view model's emojiReactions,
 * but only while the in-session screen is showing. Lists that arrive on other screens are dropped.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import screen.ScreenMode
import meeting.MeetingReaction
import meeting.mapper.toTileList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class EmojiReactionListCollector(
    private val viewModel: MeetingCommonViewModel
) : FlowCollector<List<MeetingReaction>> {

    override suspend fun emit(value: List<MeetingReaction>) {
        if (viewModel.screenMode.value == ScreenMode.IN_SESSION_SCREEN) {
            // Each reaction takes the next counter value. For example, counter 5 and two reactions
            // give 6 and 7.
            val list = value.flatMap { reaction ->
                reaction.toTileList(viewModel.participantCounter.incrementAndGet())
            }
            // Ensure state update happens on main thread
            withContext(Dispatchers.Main) {
                viewModel.emojiReactions.addAll(list)
            }
        }
    }
}
