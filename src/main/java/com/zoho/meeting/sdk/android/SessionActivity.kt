package com.zoho.meeting.sdk.android

import androidx.appcompat.app.AppCompatActivity

/**
 * The in-session screen. The app's notifications (app.notification.NotificationUtil) open it to take the
 * user back to the running session. Its content, the session view (session/view/MeetingScreen.kt and
 * SessionViewModel), joins with the meeting SDK core and the in-meeting UI; only what the built callers
 * use is here.
 */
class SessionActivity : AppCompatActivity()
