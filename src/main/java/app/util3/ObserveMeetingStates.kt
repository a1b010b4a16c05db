/*
 * Collects the attendees flow and, for each non-null value, stores the meeting key and pushes the
 * topic, session type and participant count to the return-to-meeting utility.
 */
package app.util3

import app.events.handlers.MeetingHandlerImpl
import sharedpreference.PreferenceStore

/* ---------------- Observe Meeting States ---------------- */
suspend fun observeMeetingStates() {
    MeetingHandlerImpl.handler.getSdk().getAttendeesFlow().collect { d ->
        d?.let {
            PreferenceStore.putString("meetingkey", d.meetingKey)
            ReturnToMeetingUtil.setSession(it.topic, d.sessionType)
            ReturnToMeetingUtil.setCount(it.participantCount)
        }
    }
}
