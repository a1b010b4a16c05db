package app.meeting4

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The controller's requests (MeetingController.internalState) that the client's calls hand on: each call emits one,
 * and the request's collector carries it out. Each keeps one request until it is taken, as the state's
 * initializationEvents does. The controller sends the recording's start (its init collects it); the room's join has no
 * collector (no file calls the client's joinSession).
 */
internal class MeetingInternalState {
    /** MeetingsClientImpl.joinSession: the room's join is asked for. */
    val joinRoomRequest = MutableSharedFlow<Unit?>(extraBufferCapacity = 1)

    /** MeetingsClientImpl.startRecording: the recording's start is asked for. */
    val startRecordingRequest = MutableSharedFlow<Unit?>(extraBufferCapacity = 1)
}
