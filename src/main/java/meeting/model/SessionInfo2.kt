/*
 * Mutable session summary pairing audio conference details with optional co-host participants.
 */
package meeting.model

import java.util.ArrayList

/**
 * The default expression runs on each construction, so instances never share one
 * AudioConferenceDetails.
 */
data class SessionInfo2(var conferenceType: AudioConferenceDetails = AudioConferenceDetails() , var coHosts: ArrayList<SessionParticipants>? = null) {
    /**
     * The output labels the type SessionInfo, not SessionInfo2.
     */
    override fun toString(): String = "SessionInfo(conferenceType=$conferenceType, coHosts=$coHosts)"
}
