/*
 * Declares the callbacks through which the meeting's view model passes participant, poll,
 * recording and meeting actions to its host screen. Each is a plain call, and only
 * onGetParticipantJoinTime returns a value.
 */
package app.meeting.base

import android.content.Context
import app.meeting.schedule.AnalyticsEvent
import app.session.model.KnockingParticipant
import app.session.model.MeetingAttendee
import app.session.model.ScreenShareRequest
import meeting.LockAction
import org.json.JSONObject
import poll.PollCategory

/**
 * What MeetingBaseViewModel hands to its host (the in-session screen that creates it through
 * MeetingBaseViewModelFactory): the participant, poll, recording and meeting actions its sheets ask for.
 */
interface MeetingListener {
    /**
     * One of the three callbacks that take a Context from the caller; the others are
     * onLaunchExternalApp and onStartRecording.
     */
    fun onRequestScreenShare(context: Context)
    fun onHandleKnockParticipant(knockingParticipant: KnockingParticipant)
    fun onRejectKnockParticipant(knockingParticipant: KnockingParticipant)
    fun onGetParticipantJoinTime(clientId: String): Long
    fun onCancelShare()
    fun onSetAudioEnabled(audioEnabled: Boolean)
    fun onSetDisplayName(newName: String)
    fun onAddParticipant()
    fun onRenameParticipant(clientId: String, newName: String)
    fun onChangeMeetingTitle(title: String)
    fun onRequestMuteAll()
    fun onPauseRecording()
    fun onReconnect()
    fun onDisconnect()
    fun onLeaveWithoutEnd()
    fun onLaunchExternalApp(context: Context, isSelf: Boolean, isAudioOff: Boolean, appName: String)
    /**
     * Names the attendee together with its flag, as onUpdateAttendeeAudio does; onSetAudioEnabled
     * carries the flag alone.
     */
    fun onSetParticipantAudio(participant: MeetingAttendee, enabled: Boolean)
    fun onDisableVideo(clientId: String)
    fun onSendEvent(event: AnalyticsEvent, data: JSONObject?)
    fun onStartRecording(context: Context, showLimitWarning: Boolean)
    fun onEndMeetingForAll()
    fun onStartPollFromId(pollId: String)
    /**
     * selectedOptions is a mutable ArrayList, and the implementation receives the caller's list
     * object itself, not a copy.
     */
    fun onSubmitPollVote(pollId: String, category: PollCategory, selectedOptions: ArrayList<String>, isVideoMode: Boolean)
    /**
     * Removes by clientId, whereas onKickParticipant takes the whole MeetingAttendee.
     */
    fun onRemoveParticipant(clientId: String)
    fun onKickParticipant(participant: MeetingAttendee)
    fun onUpdateAttendeeAudio(attendee: MeetingAttendee, enabled: Boolean)
    fun onSetMeetingLock(action: LockAction)
    fun onHandleRequest(request: ScreenShareRequest)
    fun onPublishPoll(pollId: String)
    fun onUnpublishPoll(pollId: String)
    fun onShowPermissionPrompt()
}
