/*
 * Lets the repository act as a one-argument function: each member passed in goes to its
 * screen-share tracking callback.
 */
package app.meeting.repository

import app.meeting3.RTCPMeetingsMember

class ScreenShareCallbackRef(
    private val repository: MeetingRepositoryRTCPImpl
) : Function1<RTCPMeetingsMember, Unit> {
    override fun invoke(data: RTCPMeetingsMember) = repository.trackScreenShareEmittedCallback(data)
}
