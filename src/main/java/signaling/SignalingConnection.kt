package signaling

import app.session.model.AttendeeState
import app.session.model.MediaStatus
import app.session.model.SessionInfo2
import app.session.model.SignalingConstants
import app.session.model.StreamType

/**
 * The requests a client sends over the meeting's signaling socket once it is open: login and
 * logout, media invites and byes, moderation (mute, kick, lock, knock answers), chat, questions,
 * reactions and the keep-alive ping.
 */
interface SignalingConnection {
    var sessionInfo: SessionInfo2

    fun login(audioStatus: MediaStatus?, videoStatus: MediaStatus?, includeRtcp: Boolean)
    fun logout()
    fun closeSocket(): Boolean
    fun endSession(end: Boolean)
    fun extendSession()
    fun changeScreenShareResolution(resolution: Pair<Int, Int>)
    fun sendQuestion(questionId: String, question: String, questionedBy: String, questionedById: String, time: String, isAnonymous: Boolean)
    fun subscribeVideo(clientId: String)
    fun subscribeClients(clientIds: List<String>)
    fun unsubscribeVideo(clientId: String)
    fun unsubscribeClients(clientIds: List<String>)
    fun sendPing(): Boolean
    fun disconnect()
    fun stopMedia(mediaType: StreamType, callId: String)
    fun terminateScreenShare(toClientId: String)
    fun sendLayoutChange(fromId: String, layoutMode: SignalingConstants.Layout)
    fun renameParticipant(enable: Boolean, toClientId: String, newName: String)
    fun sendMeetingState(idOfPresenter: String, meetingState: SignalingConstants.LockAction)
    fun requestUnmute(fromId: String, toId: String, fromRole: String, toRole: String, type: String)
    fun requestUnmutePhone(fromId: String, fromRole: String)
    fun sendKnockResult(idOfPresenter: String, state: SignalingConstants.ResponseAction, knockIds: List<String>)
    fun sendAttendeeState(attendeeState: AttendeeState, presenterClientId: String)
    fun switchToVideoConference()
    fun startScreenShare()
    fun setAttendeeCanScreenShare(enable: Boolean, terminate: Boolean)
    fun lowerHand(participantClientId: String, forAll: Boolean)
    fun muteAll(mute: Boolean)
    fun startRecording(recordingType: String?)
    fun showPollResult(pollId: String, show: Boolean)
    fun sendRaw(json: String)
    fun setTranscript(enableState: Boolean)
    fun reportBitrate(mediaType: StreamType, bitrate: Int)
    fun sendVideoCount(videoCount: String)
    fun setAttendeeCanUnmute(enable: Boolean)
    fun sendWebinarChat(message: String)
    fun sendMediaInvite(mediaType: StreamType, mediaStatus: MediaStatus, sdp: String, syncId: String?): Int
    fun setRembUse(enable: Boolean)
    fun kickParticipant(participantClientId: String)
    fun kickOut(presenterClientId: String, participantClientId: String)
    fun changeRole(fromId: String, fromRole: String)
    fun promote(toClientId: String)
    fun requestScreenSharePermission(name: String)
    fun sendScreenShareResponse(msgId: String, requesterId: String, featureId: String, isAllow: Boolean)
    fun sendEmoji(emojiCode: String, count: Int)
    fun sendEditMeetingTitle()
    fun sendChat(message: String)
    fun setMediaMute(mediaType: SignalingConstants.MediaSource2, mute: Boolean)
    fun sendScreenShareInfo()
    fun stopScreenShare(screenShareCallId: String)
    fun setParticipantMute(participantClientId: String, mute: Boolean)
    fun startPing()
    fun stopPing()

    // The socket's life as its owner (app.meeting.api2.ZMRemoteDataSource) drives it: the login once it opens
    // (start), whether this side has neither closed nor dropped it, whether a close handshake was started,
    // dropping it so its failure callback opens a new one (reconnect), and logging in again on it (resume).
    fun start(sendLogin: Boolean)
    fun isConnected(): Boolean
    fun isCloseInitiated(): Boolean
    fun reconnect()
    fun resume()
}
