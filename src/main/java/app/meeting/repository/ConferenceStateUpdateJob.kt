/*
 * Applies one conference event to the repository's shared state. It prompts for video when screen
 * sharing is flagged outside an audio conference, then refreshes the flag, mute-all, lock and host
 * fields from the configuration. Preference values are logged in full once per repository. After
 * that they are logged only when request-to-share or the screen-share permission differs from what
 * the repository holds. Logging compares against the old restrictions, so it must run before
 * meetingRestrictions is updated at the end.
 */
package app.meeting.repository

import app.meeting.api.AnalyticsLogger
import meeting.dialog.MeetingDialog
import kotlinx.coroutines.flow.update
import app.meeting3.MeetingOption
import app.meeting3.RTCPMeetingsConfigurations
import meeting.LockState

class ConferenceStateUpdateJob(private val repo: MeetingRepositoryRTCPImpl,
                               private val state: RTCPMeetingsConfigurations) {
    suspend fun invoke(it: Int) {
        // Reads screenShareFlow before it is overwritten below, so the dialog depends on the value
        // left by the previous event.
        if (repo.screenShareFlow.value && !state.isAudioConference()) {
            repo.showDialog(
                MeetingDialog.EnableVideoDialog(repo.meetingInfo.details)
            )
        }

        repo.conferenceHasFlag = state.conferenceFlags?.hasFlag == true
        repo.muteUnmuteAllAllowed.value = state.isMuteUnMuteAllActionAllowedForYou()
        repo.screenShareFlow.value = state.isAudioConference()
        // Uses the first replayed event, and first() throws if the replay cache is empty, so
        // events must have replayed a value before this runs.
        val audioAllowed = MeetingOption.isScreenShareBlocked(
            state.events.replayCache.first()
        )
        val liveTranscriptionField = state.isLiveTranscriptionEnabled()
        repo.meetingLockState.value = if (state.isLocked()) {
            LockState.LOCKED
        } else {
            LockState.UN_LOCKED
        }
        repo.isHostFlag = state.isHost
        // The logged flag lives on the repository, so the full preference log is written once per
        // repository, not once per job instance.
        if (!repo.conferencePreferencesLogged) {
            repo.conferencePreferencesLogged = true
            val isMuteUnMuteAllActionAllowedForYou = state.isMuteUnMuteAllActionAllowedForYou()
            val isAudioConference = state.isAudioConference()
            val isRequestToSSEnabled = state.isRequestToSSEnabled()
            val isSSBlockedForYou = state.isSSBlockedForYou()
            AnalyticsLogger.log(
                "ZVP_CONF_PREFERENCE",
                "isMuteUnMuteAllActionAllowedForYou - $isMuteUnMuteAllActionAllowedForYou" +
                        " isAudioConference - $isAudioConference" +
                        " isRequestToSSEnabled - $isRequestToSSEnabled" +
                        " isSSBlockedForYou - $isSSBlockedForYou" +
                        " isSSBlockedInConf - $audioAllowed"
            )
        } else {
            if (repo.meetingRestrictions.value.isRequestToSSEnabled != state.isRequestToSSEnabled()) {
                AnalyticsLogger.log(
                    "ZVP_CONF_PREFERENCE",
                    "isRequestToSSEnabled - ${state.isRequestToSSEnabled()}"
                )
            }
            // Logs when the stored permission disagrees with the new blocked state; for example,
            // stored isAllowed true with audioAllowed true gives true != false, so it logs.
            if (repo.screenShareRestricted.value.isAllowed != !audioAllowed) {
                AnalyticsLogger.log(
                    "ZVP_CONF_PREFERENCE",
                    "isScreenShareBlockedForYou - " + state
                        .isSSBlockedForYou().toString() + " isScreenShareBlockedInConf " +
                            audioAllowed.toString()
                )
            }
        }
        repo.meetingRestrictions.update { current ->
            current.copy(
                isRequestToSSEnabled = state.isRequestToSSEnabled(),
                isSSBlockedForYou = state.isSSBlockedForYou(),
                isAnyRestrictionExcludingBO = state.isAnyRestrictionExcludingBO()
            )
        }
        // The feature flag is the inverse of audioAllowed: a blocked value of true turns
        // ALLOW_ATTENDEES_TO_SS off.
        repo.setFeatureFlag("ALLOW_ATTENDEES_TO_SS", !audioAllowed)
        repo.setFeatureFlag("LIVE_TRANSCRIPTION", liveTranscriptionField)
    }
}
