/*
 * Adapts trackScreenShareMember into a two-argument function object, forwarding both members to
 * the repository unchanged.
 */
package app.meeting.repository

import app.meeting3.RTCPMeetingsMember

class ScreenShareTrackerRef(private val receiver: MeetingRepositoryRTCPImpl) :
    Function2<RTCPMeetingsMember, RTCPMeetingsMember, Unit> {
    override fun invoke(p1: RTCPMeetingsMember, p2: RTCPMeetingsMember) {
        receiver.trackScreenShareMember(p1, p2)
    }
}
