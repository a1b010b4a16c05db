package app.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import app.R

/** The texts a screen names after the kind of session it serves (a meeting by default). */
data class MeetingStrings(val meetingIdLabel: Int = R.string.meeting_id)

val LocalMeetingStrings = staticCompositionLocalOf { MeetingStrings() }
