/*
 * Joining runs only TalkClient initialization with the context given at construction.
 */
package com.zoho.meeting.sdk.android.session

import android.content.Context
import app.audio2.TalkClient

class JoinMeetingCoroutine(private val context: Context) {
    suspend operator fun invoke() { TalkClient.initialize(context) }
}
