/*
 * Searches conference participants through the controller and converts the raw search outcome into
 * a MeetingsSearchResult with toResult.
 */
package app.meeting4

import app.result.MeetingsSearchResult
import app.result.toResult

class MeetingsSearchUseCase(
    private val rtcpMeetingsRepository: MeetingController,
) {
    fun search(searchQuery: String, includeAll: Boolean): MeetingsSearchResult {
        val result = rtcpMeetingsRepository.searchParticipants(searchQuery, includeAll)
        return result.toResult()
    }
}
