/*
 * Keeps the conference video and unmute restrictions in step with the ACL state; collectLatest
 * abandons an unfinished reset whenever a newer value arrives.
 */
package app.meeting.repository

import kotlinx.coroutines.flow.collectLatest
import app.meeting3.RTCPMeetingsConfigurations

class ConferenceFlagsCollectJob(private val repo: MeetingRepositoryRTCPImpl,
                                private val state: RTCPMeetingsConfigurations){
    suspend fun run(){
        state.userAclValueState.collectLatest { value -> ConferenceFlagsResetJob(repo, state).invoke(value) }
    }
}
