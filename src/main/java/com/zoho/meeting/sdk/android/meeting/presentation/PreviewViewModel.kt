/*
 * Holds the preview screen's media state and turns UI actions and media permission changes into
 * updates to that state or into session events. The private MutableStateFlow is the single
 * writable state, and mediaState exposes it read-only. The first subscription to mediaState starts
 * one collector on the repository's permission notifier. That collector shows grant or revoke
 * dialogs, switches revoked media off, and sends silent members straight into the meeting.
 * onAction handles the user's choices: mic and camera toggles go through a permission request, and
 * Proceed dispatches an OnProceedFromPreviewPage event after a delay, while isProceedLoading stays
 * set.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import app.meeting.api.FeatureLogger
import android.content.Intent
import android.provider.Settings
import androidx.camera.core.CameraSelector
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.meeting.sdk.android.R
import app.events.handlers.MeetingHandlerImpl
import meeting.injection.MeetingInjection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import meeting.mapper.toMediaKindSet
import meeting.BluetoothStatus
import meeting.MediaKind
import meeting.MediaType2 as MediaType
import meeting.SessionEvent
import meeting.SessionPreferences
import app.audio2.CaptureTarget
import meeting.result.MeetingResult
import app.session.FeatureFlags
import app.autojoin.PreviewState as MediaState
import app.meeting.usecase.QuestionObserver as AudioOutputDeviceObserver
import app.meeting.usecase.EndMeetingUseCase
import app.meeting.usecase.NotificationObserver as MeetingEventSource
import app.meeting.usecase.MeetingUsersUseCase
import app.meeting.usecase.ObserveMeetingEventsUseCase
import app.meeting.usecase.PermissionDialogAction
import app.meeting.usecase.QuestionObserverById
import app.meeting.usecase.RequestPermissionAction

class PreviewViewModel : ViewModel() {
    /**
     * Fetched once when the view model is built; every use case and action below works against
     * this same repository.
     */
    private val meetingController = MeetingInjection.requireMeetingRepository()
    /**
     * Read once here; ToggleMic and ToggleCamera use its isWebinarFlow() to decide whether the
     * member's own media permissions are checked first.
     */
    val meetingConfig = MeetingHandlerImpl.instance.getCallStateValue()

    private val audioOutputDeviceObserver = AudioOutputDeviceObserver(
        meetingRepository = meetingController
    )

    /**
     * Obtained once at construction, so a Failure here means no permission changes are ever
     * observed for this view model.
     */
    private val mediaNotifierState =
        meetingController.observeMediaPermissionNotifier()

    /**
     * Every action and the permission collector write through update, and mediaState publishes the
     * result.
     */
    private val _mediaState =
        MutableStateFlow(MediaState())

    /**
     * Kept so a second start of mediaState does not launch a duplicate collector.
     */
    private var mediaNotifierJob: Job? = null

    // Permission changes are observed once the state starts being collected.
    val mediaState = _mediaState.onStart {
        // With WhileSubscribed(5000), upstream stops five seconds after the last subscriber leaves
        // and runs onStart again on resubscription. The collector itself runs in viewModelScope,
        // not upstream, so it keeps running and the isActive check below stops it from being
        // launched twice.
        observeMediaNotifierState()
    }
        .stateIn(
            viewModelScope,
            SharingStarted.Companion.WhileSubscribed(5000),
            MediaState()
        )


    /**
     * Launches the notifier collector only for a Success result. Each non-null emission is handled
     * in order: any granted or revoked dialog is shown, the change is logged, and then the member
     * type picks the next step.
     */
    private fun observeMediaNotifierState() {
        when (mediaNotifierState) {
            is MeetingResult.Failure -> {}

            is MeetingResult.Success -> {
                val mediaNotifierDataFlow = mediaNotifierState.data
                // Returns early while an earlier collector is still active, so only one collector
                // runs at a time.
                if (mediaNotifierJob?.isActive == true) return
                mediaNotifierJob = viewModelScope.launch {
                    mediaNotifierDataFlow.collect { mediaNotifierData ->
                        if (mediaNotifierData == null) return@collect
                        MeetingUsersUseCase(meetingController)
                        val currentMember = meetingController.observeSpotlight().value
                        MeetingEventSource(meetingController).invoke()

                        val revokedPermissions =
                            mediaNotifierData.revokedPermissions.toMediaKindSet()
                        val grantedPermissions =
                            mediaNotifierData.grantedPermissions.toMediaKindSet()
                        if (grantedPermissions.isNotEmpty()) {
                            val message = when {
                                // Video outranks audio, so one emission granting both AUDIO and
                                // VIDEO shows only the video granted message.
                                grantedPermissions.contains(MediaKind.VIDEO) -> R.string.video_permission_granted
                                grantedPermissions.contains(MediaKind.AUDIO) -> R.string.audio_permission_granted
                                else -> null
                            }
                            message?.let { msg ->
                                PermissionDialogAction(msg, meetingRepository = meetingController, canShowInPreviewScreen = true).show()
                            }
                        }

                        // Revoked permissions are checked separately from granted ones, so a
                        // single emission can show a granted dialog followed by a revoked one.
                        if (revokedPermissions.isNotEmpty()) {
                            val revokedMsg = when {
                                revokedPermissions.contains(MediaKind.VIDEO) -> R.string.video_permission_revoked
                                revokedPermissions.contains(MediaKind.AUDIO) -> R.string.audio_permission_revoked
                                else -> null
                            }
                            revokedMsg?.let { msg ->
                                PermissionDialogAction(msg, meetingRepository = meetingController, canShowInPreviewScreen = true).show()
                            }
                        }

                        FeatureLogger.log("MEDIA_PERMISSION", "Preview Page: Revoked Permissions: $revokedPermissions, Granted Permissions: $grantedPermissions, memberType: ${currentMember.memberType}")

                        // Non-silent members stay on the preview page; only revoked media gets switched off.
                        if (!currentMember.memberType.isSilentUser()) {
                            if (revokedPermissions.isNotEmpty()) {
                                // Each flag is set to false only when its kind was revoked and
                                // otherwise keeps its current value. Example: revoked {AUDIO} with
                                // audio on and video on gives audio off and video on.
                                val isVideoEnabled = if (revokedPermissions.contains(MediaKind.VIDEO)) false else _mediaState.value.isVideoEnabled
                                val isAudioEnabled = if (!revokedPermissions.contains(MediaKind.AUDIO)) _mediaState.value.isAudioEnabled else false
                                _mediaState.update { it.copy(isAudioEnabled = isAudioEnabled, isVideoEnabled = isVideoEnabled) }
                            }
                            // This ends handling of the current emission only; the collector keeps
                            // receiving later changes.
                            return@collect
                        }

                        // Silent members proceed into the meeting with media turned off.
                        _mediaState.update { it.copy(isAudioEnabled = false, isVideoEnabled = false, isProceedLoading = true) }
                        // isProceedLoading is already set, so mic and camera toggles are ignored
                        // during this pause and the dispatch that follows.
                        delay(500)
                        meetingController.dispatchEvent(
                            SessionEvent.OnProceedFromPreviewPage(
                                SessionPreferences(
                                    isAudioEnabled = false,
                                    isVideoEnabled = false,
                                    isSilentMember = true)
                            )
                        )
                    }

                }
            }
        }
    }

    /**
     * launch(Dispatchers.Main) runs the update on Main. The enabled flag is the inverse of isMute,
     * and any type other than AUDIO changes the video flag.
     */
    private fun updateMediaState(isMute: Boolean, mediaType: MediaType) {
        viewModelScope.launch(Dispatchers.Main) {
            if(mediaType==MediaType.AUDIO) {
                _mediaState.update { it.copy(isAudioEnabled = !isMute) }
            }
            else {
                _mediaState.update { it.copy(isVideoEnabled = !isMute) }
            }
        }
    }

    fun onAction(action: PreviewAction) {
        when (action) {
             is PreviewAction.ProceedClicked -> {
                 // Setting the flag right away blocks the toggle branches. The preferences are
                 // read after the 1500 ms delay, so they reflect the state at dispatch time.
                 // isFrontCamera is true only when lensFacing equals LENS_FACING_FRONT.
                 _mediaState.update { it.copy(isProceedLoading = true) }
                 viewModelScope.launch {
                     delay(1500)
                     meetingController.dispatchEvent(
                         SessionEvent.OnProceedFromPreviewPage(
                             SessionPreferences(
                                 isAudioEnabled = _mediaState.value.isAudioEnabled,
                                 isVideoEnabled = _mediaState.value.isVideoEnabled,
                                 isFrontCamera = _mediaState.value.lensFacing == CameraSelector.LENS_FACING_FRONT)
                         )
                     )
                 }
            }
            is PreviewAction.ToggleMic -> {
                // Toggles are ignored while a proceed is pending, until ResetJoinStatus clears the
                // flag.
                if(!_mediaState.value.isProceedLoading) {
                    if(meetingConfig.isWebinarFlow()) {
                        MeetingUsersUseCase(meetingController)
                        val currentMember = meetingController.observeSpotlight().value
                        // In the webinar flow with mediaPermissionCheckEnabled on, a member
                        // without AUDIO in mediaPermissions gets the revoked dialog and no system
                        // permission request is made.
                        if(FeatureFlags.current().mediaPermissionCheckEnabled && !currentMember.mediaPermissions.contains(MediaKind.AUDIO)) {
                            PermissionDialogAction(R.string.audio_permission_revoked, meetingRepository = meetingController, canShowInPreviewScreen = true).show()
                            return
                        }
                    }
                    // The state changes only when the callback reports isGranted true; a denial
                    // leaves it as it was.
                    RequestPermissionAction(
                        context = action.context,
                        permission = CaptureTarget.RECORD_AUDIO,
                        onGranted = { _, isGranted ->
                            if (isGranted) {
                                // action.isMute is the requested new state, so isMute true turns
                                // audio off.
                                updateMediaState(action.isMute, MediaType.AUDIO)
                            }
                            },
                        meetingRepository = meetingController
                        ).request()
                }
            }
            is PreviewAction.ToggleCamera -> {
                // Follows the same guard and webinar check as ToggleMic, but tests VIDEO and
                // requests the camera.
                if(!_mediaState.value.isProceedLoading) {
                    if(meetingConfig.isWebinarFlow()) {
                        MeetingUsersUseCase(meetingController)
                        val currentMember = meetingController.observeSpotlight().value
                        if(FeatureFlags.current().mediaPermissionCheckEnabled && !currentMember.mediaPermissions.contains(MediaKind.VIDEO)) {
                            PermissionDialogAction(R.string.video_permission_revoked, meetingRepository = meetingController, canShowInPreviewScreen = true).show()
                            return
                        }
                    }
                    RequestPermissionAction(
                        context = action.context,
                        permission = CaptureTarget.CAMERA,
                        onGranted = { _, isGranted ->
                            if (isGranted) {
                                updateMediaState(action.isMute, MediaType.VIDEO)
                            }
                            },
                        meetingRepository = meetingController
                        ).request()
                }
            }

            PreviewAction.SwapCamera -> {
                viewModelScope.launch(Dispatchers.Main) {
                    // Flips between front and back inside update, so it reads the latest
                    // lensFacing. Any value other than front becomes front; for example, back
                    // becomes front.
                    _mediaState.update { it.copy(lensFacing = if (it.lensFacing == CameraSelector.LENS_FACING_FRONT) CameraSelector.LENS_FACING_BACK else CameraSelector.LENS_FACING_FRONT) }
                }
                viewModelScope.launch(Dispatchers.IO) {
                    ObserveMeetingEventsUseCase(meetingController).invoke()
                }
            }
            PreviewAction.LeaveActivity -> {
                // Leaving the preview ends the meeting through the shared repository.
                EndMeetingUseCase(meetingController).endMeeting()
            }

            is PreviewAction.ChangeAudioOutputDevice -> {

                // When Bluetooth is usable, the chosen device is passed to QuestionObserverById,
                // and the bottom sheet is closed after that call returns on Main.
                if(!action.audioOutputDevice.isBluetoothUnavailable()) {
                    viewModelScope.launch(Dispatchers.Main) {
                        QuestionObserverById(action.audioOutputDevice, meetingController).invoke()
                        _mediaState.update { it.copy(showAudioOutputBottomSheet = false) }
                    }
                }
                else {
                    // When Bluetooth is unavailable, the helper category picks the response: a
                    // missing permission dispatches a permission request event, no paired devices
                    // opens the system Bluetooth settings from the action's context, and any other
                    // value does nothing.
                    when (action.audioOutputDevice.getHelperCategoryValue()) {
                        BluetoothStatus.BLUETOOTH_PERMISSION -> {
                            meetingController.dispatchEvent(SessionEvent.RequestConnectDevicesPermission)
                        }

                        BluetoothStatus.BLUETOOTH_NO_DEVICES -> {
                            val settingsIntent = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
                            action.context.startActivity(settingsIntent)
                        }

                        else -> {} // NA case.
                    }
                }
            }

            is PreviewAction.UpdateAudioOutputBottomSheet -> {
                viewModelScope.launch(Dispatchers.Main) {
                    // Bottom sheet visibility follows the show flag sent by the UI.
                    _mediaState.update { it.copy(showAudioOutputBottomSheet = action.show) }
                }
            }


            is PreviewAction.ResetJoinStatus -> {
                // Clears isProceedLoading so mic and camera toggles are accepted again; state is
                // left unchanged when the flag is already false.
                if(_mediaState.value.isProceedLoading) {
                    _mediaState.update { it.copy(isProceedLoading = false) }
                }
            }
        }
    }

}
