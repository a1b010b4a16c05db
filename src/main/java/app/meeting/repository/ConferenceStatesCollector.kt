package app.meeting.repository

import app.meeting3.RTCPMeetingsConfigurations
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches two parallel collector jobs for the conference states of the given configurations.
 */
fun CoroutineScope.collectConferenceStates(
    configurations: RTCPMeetingsConfigurations,
    repository: MeetingRepositoryRTCPImpl
) {
    // Each job gets its own coroutine, so a long-running collection of states never blocks the
    // flags collection.
    launch { ConferenceStatesJob(repository, configurations).run() }
    launch { ConferenceFlagsCollectJob(repository, configurations).run() }
}
