/*
 * Waits one minute, then resets meeting state and dismisses the shared dialog.
 */
package com.zoho.meeting.view.activity

import kotlinx.coroutines.delay
import util.AppUtils

suspend fun dismissUnmuteDialogAfterDelay() {
        delay(60_000L)
        AppUtils.resetMeetingState()
        AppUtils.dialog?.dismiss()
    }
