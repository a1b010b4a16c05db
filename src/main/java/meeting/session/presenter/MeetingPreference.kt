/*
 * Mutable per-meeting settings: bandwidth options, attendee screen-share and unmute rights,
 * entry/exit and chat notifications, and live-caption and recording state.
 */
package meeting.session.presenter

/**
 * By default attendees can screen-share without a request and unmute themselves, participant entry
 * and exit are announced without sound, and the chat notification sound plays.
 */
data class MeetingPreference(
    var isREMBEnabled: Boolean = false,

    var attendeeCanSS: Boolean = true,
    var attendeeCanSSWithRequest: Boolean = false,
    var attendeeCanUnMute: Boolean = true,
    var isConserveBandwidthEnabled: Boolean = false,

    var notifyParticipantEntryExit: Boolean = true,
    var playParticipantEntryExitSound: Boolean = false,
    var playChatNotificationSound: Boolean = true,

    var isLiveCaptionEnabledForSession: Boolean = false,
    var showLiveCaptionSelf: Boolean = false,
    var isLiveCaptionConnectedToServer: Boolean = false,
    var recordingRestrictionOn: Boolean = false
) {
    /**
     * Lists all twelve flags in declaration order, and this override replaces the generated text,
     * so add any new property here by hand.
     */
    override fun toString(): String {
        return "MeetingPreference(" +
                "isREMBEnabled=$isREMBEnabled, " +
                "attendeeCanSS=$attendeeCanSS, " +
                "attendeeCanSSWithRequest=$attendeeCanSSWithRequest, " +
                "attendeeCanUnMute=$attendeeCanUnMute, " +
                "isConserveBandwidthEnabled=$isConserveBandwidthEnabled, " +
                "notifyParticipantEntryExit=$notifyParticipantEntryExit, " +
                "playParticipantEntryExitSound=$playParticipantEntryExitSound, " +
                "playChatNotificationSound=$playChatNotificationSound, " +
                "isLiveCaptionEnabledForSession=$isLiveCaptionEnabledForSession, " +
                "showLiveCaptionSelf=$showLiveCaptionSelf, " +
                "isLiveCaptionConnectedToServer=$isLiveCaptionConnectedToServer, " +
                "recordingRestrictionOn=$recordingRestrictionOn)"
    }
}
