/*
 * Runs a fresh ConferenceStateUpdateJob for each conference event; collectLatest cancels an update
 * still suspended when the next event arrives.
 */
package app.meeting.repository

import kotlinx.coroutines.flow.collectLatest
import app.meeting3.RTCPMeetingsConfigurations

class ConferenceStatesJob(private val repo: MeetingRepositoryRTCPImpl,
                          private val state: RTCPMeetingsConfigurations){
    suspend fun run(){
        state.events.collectLatest { event -> ConferenceStateUpdateJob(repo, state).invoke(event)  }
    }
}
