package app.meeting4

import rtcp.meetings.result.MeetingsClientResult

/**
 * The in-call actions a test automation drives through [MeetingController]'s companion (the
 * `call*` entry points): each performs one user action and reports its outcome.
 */
interface MeetingAutomation {
    fun muteAudio(): MeetingsClientResult<Unit>
    fun unmuteAudio(): MeetingsClientResult<Unit>
    fun startVideo(): MeetingsClientResult<Unit>
    fun stopVideo(): MeetingsClientResult<Unit>
    fun startScreenShare(): MeetingsClientResult<Unit>
    fun stopScreenShare(): MeetingsClientResult<Unit>
    fun raiseHand(): MeetingsClientResult<Unit>
    fun lowerHand(): MeetingsClientResult<Unit>
    fun leaveMeeting(): MeetingsClientResult<Unit>
    fun switchCamera(): MeetingsClientResult<Unit>
    fun openChat(): MeetingsClientResult<Unit>
    fun openParticipants(): MeetingsClientResult<Unit>

    // The automation's own run (MeetingController's restart/stop/pause/resumeAutomation) and the two reads it
    // reports (getMeetingInfo, getParticipants).
    fun restart(): MeetingsClientResult<Unit>
    fun onDestroy(): MeetingsClientResult<Unit>
    fun onStop(): MeetingsClientResult<Unit>
    fun resumeWork(): MeetingsClientResult<Unit>
    fun mapItem(): MeetingsClientResult<Unit>
    fun mapParticipants(): MeetingsClientResult<Unit>
}
