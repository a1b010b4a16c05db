/*
 * Builds a Flow of the meetings stored under the current settings key. It re-queries on
 * Dispatchers.IO whenever the table notifies, converts each row with toMeeting, and reports
 * success or failure as a MeetingsClientResult.
 */
package app.meeting4

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import rtcp.meetings.result.MeetingsClientResult
import rtcp.meetings.result.toResult

internal class RtcpMeetingsFetcher3(
    rtcpMeetingsRepository: MeetingController
) {
    private val repository: RtcpMeetingsRepository = rtcpMeetingsRepository

    fun fetchMeetings(): MeetingsClientResult<Flow<List<Meeting>>> {
        val controller = repository as MeetingController
        val localDataSource = controller.localDataSource
        // The key is read before runCatching, so a null key throws here instead of becoming a
        // failed result.
        val key = controller.settings.activeKey.value!!
        return runCatching {
            localDataSource.requestDao.selectByKey(key)
                .asFlow()
                .mapToList(Dispatchers.IO)
                .map { entities -> entities.map { it.toMeeting() } }
        }.toResult()
    }
}
