/*
 * Holds eleven meeting preference flags with defaults, so a caller can build one naming only the
 * flags it changes; copy() yields altered instances.
 */
package meeting

/**
 * isLiveTranscriptEnabled is the only nullable flag, letting null stand apart from true and false;
 * for example RtcpMeetingPreference() leaves it null while attendeeCanSS, attendeeCanUnMute,
 * notifyParticipantEntryExit, playChatNotificationSound and allowIncomingVideos start true.
 */
data class RtcpMeetingPreference(
    val attendeeCanSS: Boolean = true,
    val attendeeCanSSWithRequest: Boolean = false,
    val attendeeCanUnMute: Boolean = true,
    val isConserveBandwidthEnabled: Boolean = false,
    val notifyParticipantEntryExit: Boolean = true,
    val playParticipantEntryExitSound: Boolean = false,
    val playChatNotificationSound: Boolean = true,
    val recordingRestrictionOn: Boolean = false,
    val allowIncomingVideos: Boolean = true,
    val highPassFilterEnabled: Boolean = false,
    val isLiveTranscriptEnabled: Boolean? = null
) {
    // String form uses the upper-case "RTCP" spelling rather than the class name.
    override fun toString(): String {
        return "RTCPMeetingPreference(attendeeCanSS=$attendeeCanSS, attendeeCanSSWithRequest=$attendeeCanSSWithRequest, attendeeCanUnMute=$attendeeCanUnMute, isConserveBandwidthEnabled=$isConserveBandwidthEnabled, notifyParticipantEntryExit=$notifyParticipantEntryExit, playParticipantEntryExitSound=$playParticipantEntryExitSound, playChatNotificationSound=$playChatNotificationSound, recordingRestrictionOn=$recordingRestrictionOn, allowIncomingVideos=$allowIncomingVideos, highPassFilterEnabled=$highPassFilterEnabled, isLiveTranscriptEnabled=$isLiveTranscriptEnabled)"
    }
}
