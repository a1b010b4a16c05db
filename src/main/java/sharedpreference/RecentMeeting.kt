package sharedpreference

/** A meeting kept in the recent-meetings list (PreferenceUtil.getRecentMeetings). */
data class RecentMeeting(val topic: String, val meetingKey: String, val instanceId: String)
