/*
 * Starting a scheduled meeting runs only TalkClient initialization with the constructor's context.
 */
package com.zoho.meeting.sdk.android.session

import android.content.Context
import app.audio2.TalkClient

class StartScheduledMeetingCoroutine(private val context: Context) {
    suspend operator fun invoke() { TalkClient.initialize(context) }
}
