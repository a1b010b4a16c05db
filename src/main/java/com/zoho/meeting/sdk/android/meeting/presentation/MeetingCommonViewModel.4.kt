package com.zoho.meeting.sdk.android.meeting.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.meeting.api.AnalyticsLogger
import app.meeting.api.AnalyticsLogger.LogLevel
import app.session.model.ConferenceType
import meeting.dialog.MeetingDialog
import app.events.handlers.MeetingHandlerImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import meeting.AudioOutputDevice
import meeting.RequestStatus
import meeting.SessionEvent
import meeting.VideoCaptureSpecs
import app.meeting.components2.HlsPlayer
import meeting.result.MeetingError
import meeting.result.MeetingResult
import screen.ScreenMode
import app.meeting.usecase.DialogDisplayAction
import app.meeting.usecase.DialogOpener
import app.meeting.usecase.LoadUserProfile
import app.meeting.usecase.MediaStateWorker
import app.meeting.usecase.ObserveMeetingEventsUseCase
import app.meeting.usecase.QuestionObserverById
import app.meeting.usecase.RefreshMeeting
import app.meeting.usecase.StartVideoCapture
import app.meeting.usecase.ToggleWorker
import app.meeting.usecase.WmsDataUseCase
import wms.WmsMessage

internal open class MeetingCommonViewModel protected constructor() : ViewModel() {
    private fun observeKnockRequestStatus(stage: RequestStatus, joinSession: MeetingAction.JoinSession) {
        // Statuses other than REJECTED and ALLOWED are ignored.
        when (stage) {
            RequestStatus.REJECTED -> {
                viewModelScope.launch(Dispatchers.IO) {
                    DialogOpener(
                        MeetingDialog.LockMeetingWaitingDialog(
                            userAction = RequestStatus.REJECTED,
                            commonAction = joinSession
                        ), sessionKey = sessionKey
                    ).openDialog()
                    dismissKnockDialog()
                }
            }

            RequestStatus.ALLOWED -> {
                viewModelScope.launch(Dispatchers.IO) {
                    DialogDisplayAction(
                        MeetingDialog.LockMeetingWaitingDialog(commonAction = joinSession),
                        sessionKey = sessionKey
                    ).dialogResult
                    // The join runs only after the dialog result has been read.
                    joinAfterKnock(joinSession)
                }
            }

            else -> {

            }
        }


    }

    private fun switchToRTCPSession(event: WmsMessage) {
        viewModelScope.launch {
            // HLS playback is stopped on the main thread before the switch runs.
            withContext(Dispatchers.Main) {
                HlsPlayer.stop()
            }
            // The cast throws ClassCastException unless the event is a WmsMessage.HlsToZvp.
            val result = WmsDataUseCase(event as WmsMessage.HlsToZvp, sessionKey).invoke()
            when (result) {
                is MeetingResult.Success -> {

                }

                is MeetingResult.Failure -> {
                    // Only a failed switch changes the screen here.
                    sessionKey.dispatchEvent(
                        SessionEvent.OnSessionScreen(
                            screenType = ScreenMode.ERROR_SCREEN
                        )
                    )
                }
            }
        }
    }

    private fun joinSession(
        userName: String,
        isAudioEnabled: Boolean,
        isVideoEnabled: Boolean,
        audioSource: AudioOutputDevice,
        isFrontCamera: Boolean,
        isHostOrCoHost: Boolean = false,
        isSilentMember: Boolean,
        sendAction: Boolean,
    ) {
        AnalyticsLogger.log(
            LogLevel.INFO,
            "ZVP_JOIN_CLICKED",
            "joinMeeting userName - $userName isAudioEnabled - $isAudioEnabled isVideoEnabled - $isVideoEnabled audioSource - $audioSource isFrontCamera - $isFrontCamera"
        )

        // Runs in the session scope, not viewModelScope.
        MeetingHandlerImpl.instance.sessionScope().launch {
            // A host or co-host skips the refresh and the audio toggle here, and also skips video
            // capture and media state below.
            if (!isHostOrCoHost) {
                RefreshMeeting(sessionKey).invoke()
                ToggleWorker(isAudioEnabled, sessionKey).invoke()
            }

            QuestionObserverById(audioSource, sessionKey).observeQuestion()
            if (!isHostOrCoHost) {
                // Capture starts only when video is requested and the platform is a video
                // conference; a capture failure is ignored.
                if (isVideoEnabled && meetingStateFlow.value.platform == ConferenceType.VIDEO_CONFERENCE) {
                    when (StartVideoCapture(VideoCaptureSpecs.defaultSpecs, sessionKey).invoke()) {
                        is MeetingResult.Failure -> {
                        }

                        is MeetingResult.Success -> {
                            // Meeting events are observed only after capture succeeds with the
                            // rear camera.
                            if (!isFrontCamera) {
                                ObserveMeetingEventsUseCase(sessionKey).invoke()
                            }
                        }
                    }
                }
                if (meetingStateFlow.value.platform == ConferenceType.VIDEO_CONFERENCE)
                    MediaStateWorker(
                        isVideoEnabled,
                        isVideoEnabled,
                        sessionKey
                    ).invoke()
            }
            // Silent members stop here, so the profile is never loaded and this path dispatches
            // neither the in-session nor the error screen.
            if (isSilentMember) return@launch
            when (val response =
                LoadUserProfile(userName, sessionKey).invoke()) {
                is MeetingResult.Failure -> {
                    AnalyticsLogger.logEvent("ERROR_OCCURRED", "Join Meeting Failure - ${response.error.message}", AnalyticsLogger.Severity.CRITICAL)
                    // A HandledError is only logged; any other failure also switches to the error
                    // screen.
                    if(response.error.error !is MeetingError.HandledError) {
                        sessionKey.dispatchEvent(
                            SessionEvent.OnSessionScreen(
                                screenType = ScreenMode.ERROR_SCREEN
                            )
                        )
                    }
                }

                is MeetingResult.Success -> {
                    // The in-session screen is dispatched only when sendAction is set, even after
                    // the profile loads.
                    if (sendAction)
                        sessionKey.dispatchEvent(
                            SessionEvent.OnSessionScreen(
                                screenType = ScreenMode.IN_SESSION_SCREEN
                            )
                        )

                }
            }
        }
    }
}
