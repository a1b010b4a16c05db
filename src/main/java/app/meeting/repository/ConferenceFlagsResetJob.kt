/*
 * Copies the conference video and unmute permissions from the configuration into the repository's
 * restrictions through an atomic update that keeps every other restriction field.
 */
package app.meeting.repository

import kotlinx.coroutines.flow.update
import app.meeting3.RTCPMeetingsConfigurations

class ConferenceFlagsResetJob(private val repo: MeetingRepositoryRTCPImpl,
                              private val state: RTCPMeetingsConfigurations){
    suspend fun invoke(it: Int) {
        repo.meetingRestrictions.update { current ->
            current.copy(
                conferenceAllowVideo = state.isConferenceVideoAllowed(),
                conferenceAllowUnmute = state.isConferenceUnmuteAllowed()
            )
        }
    }
}
