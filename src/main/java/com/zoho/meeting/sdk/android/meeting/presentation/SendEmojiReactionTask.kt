/*
 * Sends the named emoji reaction by running SendEmojiUseCase with the view model's session key.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import app.meeting.usecase.SendEmojiUseCase

internal class SendEmojiReactionTask(
    private val emojiName: String,
    private val viewModel: MeetingCommonViewModel
) {
    suspend operator fun invoke() {
        SendEmojiUseCase(emojiName, viewModel.sessionKey)()
    }
}
