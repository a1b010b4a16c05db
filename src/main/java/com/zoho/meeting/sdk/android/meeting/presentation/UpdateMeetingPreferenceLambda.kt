/*
 * Applies one meeting preference toggle, chosen by its string key, on behalf of the view model.
 * Most branches first record an analytics action for the on or off value. The action that follows
 * depends on the key: saving through PreferenceSaver, syncing or refreshing the meeting, toggling
 * the audio filter, opening dialogs, or toggling live transcription. Keys not listed are saved as
 * they are, with no tracking.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import analytics.DefaultUserMediaAction
import com.zoho.meeting.sdk.android.R
import meeting.dialog.MeetingDialog
import meeting.result.MeetingResult
import app.meeting.usecase.AudioToggleUseCase
import app.meeting.usecase.DialogOpener
import app.meeting.usecase.MeetingSyncWorker
import app.meeting.usecase.PermissionDialogAction
import app.meeting.usecase.PreferenceSaver
import app.meeting.usecase.RefreshMeetingUseCase
import app.meeting.usecase.ToggleVideoAction

internal suspend fun MeetingCommonViewModel.applyMeetingPreference(key: String, isEnabled: Boolean) {
    when (key) {
        "ALLOW_ATTENDEES_TO_UNMUTE" -> {
            // Turning unmute permission on runs a meeting sync, while turning it off refreshes the
            // meeting instead; neither path saves the key itself.
            if (isEnabled) {
                trackAction(DefaultUserMediaAction.ALLOW_ATTENDEES_TO_UNMUTE_ON)
                MeetingSyncWorker(meetingRepository).execute()
            } else {
                trackAction(DefaultUserMediaAction.ALLOW_ATTENDEES_TO_UNMUTE_OFF)
                RefreshMeetingUseCase(meetingRepository).execute()
            }
        }
        "ALLOW_ATTENDEES_TO_SS" -> {
            trackAction(
                if (isEnabled) DefaultUserMediaAction.ALLOW_ATTENDEES_TO_SCREENSHARE_ON
                else DefaultUserMediaAction.ALLOW_ATTENDEES_TO_SCREENSHARE_OFF
            )
            val selfMember = sessionState.value.selfMember
            // With a self member present, only the screen share warning dialog for that member
            // opens, and the function returns before the toggle below runs.
            if (selfMember != null) {
                DialogOpener(
                    MeetingDialog.ScreenSharePreferenceWarningDialog(selfMember.id),
                    meetingRepository
                ).openDialog()
                return
            }
            // A failed toggle shows the preference update failed dialog; a success needs nothing
            // further.
            when (val result = ToggleVideoAction(isEnabled, meetingRepository).execute()) {
                is MeetingResult.Failure -> {
                    PermissionDialogAction(
                        R.string.preference_update_failed,
                        0,
                        meetingRepository
                    ).show()
                }
                is MeetingResult.Success -> Unit
            }
        }
        "CHAT_SOUND" -> {
            trackAction(
                if (isEnabled) DefaultUserMediaAction.CHAT_NOTIFICATION_ON
                else DefaultUserMediaAction.CHAT_NOTIFICATION_OFF
            )
            PreferenceSaver(key, isEnabled, meetingRepository).save()
        }
        "ENTRY_EXIT_SOUND" -> {
            trackAction(
                if (isEnabled) DefaultUserMediaAction.ATTENDEE_ENTRY_EXIT_SOUND_ON
                else DefaultUserMediaAction.ATTENDEE_ENTRY_EXIT_SOUND_OFF
            )
            PreferenceSaver(key, isEnabled, meetingRepository).save()
        }
        "ATTENDEE_ENTRY_EXIT_NOTIFICATION" -> {
            trackAction(
                if (isEnabled) DefaultUserMediaAction.ATTENDEE_ENTRY_EXIT_NOTIFICATION_ON
                else DefaultUserMediaAction.ATTENDEE_ENTRY_EXIT_NOTIFICATION_OFF
            )
            PreferenceSaver(key, isEnabled, meetingRepository).save()
        }
        "IS_HIGH_PASS_FILTER_ENABLED" -> {
            trackAction(
                if (isEnabled) DefaultUserMediaAction.HIGH_PASS_FILTER_ENABLED
                else DefaultUserMediaAction.HIGH_PASS_FILTER_DISABLED
            )
            // The high pass filter key goes to the audio toggle use case rather than to
            // PreferenceSaver.
            AudioToggleUseCase(isEnabled, meetingRepository).applyEnabledState()
        }
        "LIVE_TRANSCRIPTION" -> toggleLiveTranscription()
        else -> PreferenceSaver(key, isEnabled, meetingRepository).save()
    }
}
