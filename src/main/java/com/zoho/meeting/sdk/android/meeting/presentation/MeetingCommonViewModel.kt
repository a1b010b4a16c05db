package com.zoho.meeting.sdk.android.meeting.presentation

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import meeting.result.MeetingResult
import meeting.SessionEvent
import meeting.SessionState
import meeting.StreamType
import app.meeting.usecase.MediaConnectionObserver2

class MeetingCommonViewModel {

    /**
     * Each stream runs in its own child coroutine of meetingScope, so one collector suspending
     * does not block the others; all stop when that scope is cancelled.
     */
    fun observeConnectionStateFlows() {
        meetingScope.launch {
            // Meeting connection: signal the session once the connection is established
            launch {
                when (val result = videoRequestFlow.request.observeConnection()) {
                    is MeetingResult.Success -> result.data.collectLatest {
                        if (it) {
                            sessionKey.postEvent(SessionEvent.MeetingConnectionEstablished)
                        }
                    }

                    else -> {}
                }
            }

            // Audio connection state
            launch {
                when (val result = audioSource.source.observeAudioConnectionState()) {
                    is MeetingResult.Success -> result.data.collect { state ->
                        val oldState = meetingStateFlow.value

                        // The Active check reads the state before update, so a reconnect state
                        // arriving while the session is not Active is dropped, not queued; it is
                        // not replayed once the session becomes Active.
                        if (oldState.sessionState == SessionState.Active) {
                            // update applies the copy atomically, so concurrent writes from the
                            // other collectors to different fields are not lost.
                            meetingStateFlow.update {
                                it.copy(audioReconnectState = state)
                            }
                        }
                    }

                    else -> {}
                }
            }

            // Video connection state
            launch {
                when (val result = videoSource.source.observeVideoConnectionState()) {
                    is MeetingResult.Success -> result.data.collect { state ->
                        val oldState = meetingStateFlow.value

                        if (oldState.sessionState == SessionState.Active) {
                            meetingStateFlow.update {
                                it.copy(videoReconnectState = state)
                            }
                        }
                    }

                    else -> {}
                }
            }

            // Data channel connection state
            launch {
                when (val result =
                    MediaConnectionObserver2(StreamType.DATA_CHANNEL, sessionKey).observeMediaConnection()) {
                    is MeetingResult.Success -> result.data.collect { state ->
                        val oldState = meetingStateFlow.value

                        if (oldState.sessionState == SessionState.Active) {
                            meetingStateFlow.update {
                                it.copy(dataChannelReconnectState = state)
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
