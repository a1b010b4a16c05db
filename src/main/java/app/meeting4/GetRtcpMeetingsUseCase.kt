/*
 * Returns the current user's meetings from the local database as a flow that re-runs the query on
 * the IO dispatcher whenever the table changes. Errors while building the flow become a failure
 * result.
 */
package app.meeting4

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import kotlinx.coroutines.Dispatchers
import rtcp.meetings.result.MeetingsClientResult
import result.toResult

public class GetRtcpMeetingsUseCase internal constructor(
    rtcpMeetingsRepository: RtcpMeetingsRepositoryImpl
) {
    private val repository: RtcpMeetingsRepository = rtcpMeetingsRepository

    public fun fetchMeetings(): MeetingsClientResult {
        val repositoryImpl = repository as RtcpMeetingsRepositoryImpl
        val localDataSource = repositoryImpl.localDataSource
        // A null user id throws here, outside runCatching, so it is not wrapped into the result.
        val userId = repositoryImpl.session.userId.value!!
        return runCatching {
            FlowWrapper(localDataSource.queries.getMeetings(userId).asFlow().mapToList(Dispatchers.IO))
        }.toResult()
    }
}
