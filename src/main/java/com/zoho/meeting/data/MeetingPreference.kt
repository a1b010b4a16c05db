/*
 * Two nullable Boolean meeting flags, both null unless set.
 */
package com.zoho.meeting.data

data class MeetingPreference(
    var showQuestionToAllEnabled: Boolean? = null,
    var isAnonymousQAEnabled: Boolean? = null
)
