package app.session.callback

import app.session.model.KnockingParticipant
import app.session.model.LoginFailError
import app.session.model.MeetingAttendee
import app.session.model.PresenterStatus
import app.session.model.ScreenShareRequest
import app.session.model.SessionEvent
import app.session.model.SessionLoginResponse
import app.session.model.SignalingConstants
import app.session.model.Video
import app.session.model.ZconAttendeeState
import app.session.model.ZconAttendeeStateParams
import app.session.model.ZconForwardMethod
import app.session.model.ZconLiveEmoji
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

/**
 * What the signaling socket's messages become once the handlers of app.signaling have read them: one callback a
 * kind of event (login, the session's attendees, media and layout, breakout rooms, polls and questions, recording,
 * screen and whiteboard sharing, the call's SDP).
 */
interface SignalingResponseHandler {
    // the socket itself (app.network.WebSocketClient): opened, closed, failed (delta: ms since the last
    // message, -1 when none came), silent for more than 30 s after login, a binary frame, a message with "error"
    fun onResponse(uniqueId: String)
    fun onConnectionClosed(uniqueId: String)
    fun onError(t: Throwable, error: String?, delta: Long, uniqueId: String)
    fun onConnectionLost()
    fun onBinary(bytes: ByteArray)
    fun handleError(json: JsonObject)

    // login and connection (LoginResponseHandler)
    fun onLoginResponse(response: SessionLoginResponse)
    fun onLoginFailed(error: LoginFailError)
    fun onConnectAccepted()
    fun onInviteRejected()

    // the call (CallEventHandler)
    fun onCallCreated(mediaType: String, callId: String)
    fun onHouseFull()

    // attendees (ProtocolHandler, MethodHandler)
    fun onEventList(attendees: List<MeetingAttendee>)
    fun onAttendeeJoined(attendee: MeetingAttendee)
    fun onAttendeeUpdated(attendee: MeetingAttendee)
    fun onDelete(clientId: String, boRoomNo: String, reason: String)
    fun onDisconnect(clientId: String)
    fun onAction(action: String)
    fun onAttendeeStateReceived(state: ZconAttendeeState, isClient: Boolean)
    fun onAttendeeListReceived(params: ZconAttendeeStateParams)
    fun onAudioRankChanged(clientIds: List<String>)
    fun onFloorHolderChanged(clientId: String)
    fun onKnockRequests(knocks: List<KnockingParticipant>)
    fun onKnockResult(knockIds: List<String>)
    fun onPresenterStatusChanged(status: PresenterStatus)

    // media, layout and meeting properties
    fun onMediaStateChanged(source: SignalingConstants.MediaSource2, clientId: String?, enabled: Boolean)
    fun onVideoStateChanged(clientId: String, connected: Boolean)
    fun onVideoLayoutChanged(layout: String)
    fun onVideoFeatureUpdated(video: Video)
    fun onAttendeeUnmuteAllowed(allowed: Boolean)
    fun onAttendeeScreenShareAllowed(allowed: Boolean, terminate: Boolean)
    fun onMeetingLockChanged(action: SignalingConstants.LockAction)
    fun onMeetingEdited(message: String)
    fun onLiveEmojisReceived(reactions: List<ZconLiveEmoji>)
    fun onSessionEvent(event: SessionEvent)
    fun onZconForward(method: ZconForwardMethod)
    fun onVertoAnswer(message: JsonObject)
    fun onTranscript(message: JsonObject)

    // breakout rooms
    fun onBreakoutParticipantsAdded(participants: JsonArray)
    fun onMovedToBreakoutRoom(roomNo: String, roomName: String?)
    fun onBreakoutRoomsStateChanged(isStarted: Boolean)
    fun onBreakoutRoomsUpdated(rooms: Map<String, String?>)

    // webinar panel: polls, questions, chat
    fun onPollStarted(pollId: String)
    fun onPollCreated()
    fun onPollResultShown(pollId: String)
    fun onPollResultHidden(pollId: String)
    fun onAnonymousQaChanged(enabled: Boolean)
    fun onQuestionReceived(question: JsonObject)
    fun onAnswerReceived(questionId: String, answer: JsonObject)
    fun onShowQuestionsToAll()
    fun onWebinarChatMessage(message: String, from: String)

    // recording, screen share and whiteboard
    fun onRecordingState(state: SignalingConstants.RecordingState, from: String)
    fun onRecordingStateChanged(state: SignalingConstants.RecordingState, from: String?)
    fun onRecordingError(code: SignalingConstants.ErrorCode2?)
    fun onStatusMessage(message: String)
    fun onSharingStarted(from: String)
    fun onSharingStopped()
    fun onScreenShareRequest(request: ScreenShareRequest)
    fun onScreenShareResponseCode(code: String)
    fun onWhiteboardConnected(from: String)
    fun onWhiteboardStopped(from: String, isStopped: Boolean)

    // the call's SDP (MethodHandler.onSdpUpdate)
    fun onSdpUpdated(sdp: String, enabledPublisher: List<String>, subscribedAttendees: List<String>, unSubscribedAttendees: List<String>)
    fun onSdpRenegotiate(sdp: String)
    fun onVideoMuted(sdp: String?, clientId: String)
    fun onAttendeesSubscribed(attendees: JsonArray)
    fun onAttendeesUnsubscribed(attendees: JsonArray)
}
