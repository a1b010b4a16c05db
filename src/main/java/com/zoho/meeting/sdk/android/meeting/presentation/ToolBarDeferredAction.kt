/*
 * Sends an emoji reaction by name through SendEmojiUseCase, called from the toolbar handler's
 * background coroutine.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import app.meeting.toolbar.ToolBarAction
import app.meeting.usecase.SendEmojiUseCase

internal suspend fun MeetingInSessionViewModel.toolBarDeferredAction(action: ToolBarAction.SendEmojiReaction) {
    SendEmojiUseCase(action.emojiName, repository).invoke()
}
