/*
 * Applies a RenameHandoutTitle action by passing its handoutId and newTitle to the handout
 * repository's updateItemTitle.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import meeting.dialog.MeetingAction
import meeting.injection.MeetingInjection

class DialogActionPairHandler(
    private val action: MeetingAction.RenameHandoutTitle,
) { suspend fun run() { MeetingInjection.requireHandoutRepository().updateItemTitle(action.handoutId, action.newTitle) } }
