/*
 * Passes the data store's primary, secondary and tertiary flows, a transformed primary flow and a
 * MeetingsCombiner to a helper inside runCatching. Any exception therefore becomes a failure that
 * toMeetingsClientResult converts.
 */
package app.meeting4

import rtcp.meetings.result.MeetingsClientResult
import rtcp.meetings.result.toMeetingsClientResult

class RtcpMeetingsFetcher(rtcpMeetingsRepository: MeetingsRepository) {

    val repository: RtcpMeetingsRepository = rtcpMeetingsRepository

    fun fetchMeetings(): MeetingsClientResult {
        // The cast narrows the field back to MeetingsRepository, which exposes dataStore and is
        // the type the constructor received.
        val repository = this.repository as MeetingsRepository
        return toMeetingsClientResult(runCatching {
            val transformed = zf0.a0_2.n(repository.dataStore.primaryFlow, MeetingsTransform(null, repository))
            val dataStore = repository.dataStore
            zf0.g0_2.e(
                dataStore.primaryFlow,
                transformed,
                dataStore.secondaryFlow,
                dataStore.tertiaryFlow,
                MeetingsCombiner(repository, null)
            )
        })
    }
}
