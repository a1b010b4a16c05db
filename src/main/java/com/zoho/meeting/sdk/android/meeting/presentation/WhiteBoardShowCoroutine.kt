/*
 * Shows whiteboard data in the given context through a MeetingDetailsShower built from this view
 * model's sessionKey.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import android.content.Context
import app.meeting.usecase.MeetingDetailsShower
import meeting.WhiteboardData

internal fun MeetingCommonViewModel.whiteBoardShow(context: Context, whiteBoardData: WhiteboardData) {
    MeetingDetailsShower(sessionKey).show(context, whiteBoardData)
}
