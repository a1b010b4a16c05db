/*
 * Works like MediaConnectionObserver but scoped to one stream: on invoke, passes the stored
 * StreamType to observeMediaConnectionByType and returns the MeetingResult wrapping a Flow of
 * ReconnectState.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import kotlinx.coroutines.flow.Flow
import meeting.ReconnectState
import meeting.StreamType
import meeting.result.MeetingResult

class MediaConnectionObserver2(
    private val mediaConnectionType: StreamType,
    private val meetingRepository: MeetingController,
) {
    operator fun invoke(): MeetingResult<Flow<ReconnectState>> =
        meetingRepository.observeMediaConnectionByType(mediaConnectionType)
}
