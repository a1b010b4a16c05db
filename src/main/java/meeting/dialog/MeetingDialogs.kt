/*
 * Draws every pending meeting dialog and turns each button press into MeetingAction values sent
 * through one onAction callback. MeetingDialogs walks the dialog list and picks the composable for
 * each entry by its MeetingDialog subtype. It wires that composable's callbacks to the private
 * handlers below. Each handler casts the generic entry back to the subtype it was wired for, reads
 * its fields and emits one or more actions, often including DismissDialog for that same entry. The
 * order in which a handler emits its actions differs from handler to handler.
 */
package meeting.dialog

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.zoho.meeting.sdk.android.R
import app.meeting.usecase.InviteResponse
import app.session.model.KnockingParticipant
import meeting.RequestStatus
import com.zoho.meeting.sdk.android.meeting.presentation.MeetingAction.JoinSession
import meeting.dialog.MeetingAction.*
import meeting.dialog.MeetingDialog.*
import meeting.dialog.IxvaLorWarningDialog
import meeting.dialog.EnableVideoDialog
import meeting.dialog.EndMeetingDialog
import meeting.dialog.ExitDialog
import meeting.dialog.HouseFullDialog
import meeting.dialog.PaidSubscriptionDialog
import meeting.dialog.RecordingConfirmation
import meeting.dialog.RecordingConsentDialog
import meeting.dialog.RemoveParticipantDialog
import meeting.dialog.RenameDialog
import meeting.dialog.RequestToUnMuteDialog
import meeting.dialog.ScreenShareConfirmationDialog
import meeting.dialog.ScreenSharePreferenceWarningDialog
import meeting.dialog.ScreenShareRequestDialog
import meeting.dialog.ScreenShareTerminateDialog
import meeting.dialog.SessionExpiryAlert
import meeting.dialog.VideoConferenceSwitchDialog
import meeting.dialog.VideoUnMuteDialog

/**
 * Entries compose in list order, so several pending dialogs all appear in the same pass. An empty
 * list draws nothing. Branches without is compare the entry by equality against a single value,
 * and an entry that matches no branch draws nothing.
 */
@Composable
fun MeetingDialogs(dialogState: List<MeetingDialog>, onAction: (MeetingAction) -> Unit) {
    // CompositionLocal values can only be read during composition, while the handlers run later
    // from click callbacks, so the context is captured here and passed only to the two handlers
    // that need it.
    val context = LocalContext.current
    dialogState.forEach { state ->
        when (state) {
            // The positional callbacks dismiss this entry, emit LeaveMeeting and emit
            // LeaveMeetingCancel, in that order.
            ExitDialog -> ExitDialog({ closeWaitingDialog(onAction, state) }, { showRetryPrompt(onAction) }) { showDisclaimerDialog(onAction) }
            // The only callback emits LeaveMeeting and sends no DismissDialog.
            HouseFullDialog -> HouseFullDialog { showGenericDialog(onAction) }
            PaidSubscriptionDialog -> PaidSubscriptionDialog { clearSessionDialog(onAction, state) }
            is LockMeetingWaitingDialog -> LockMeetingWaitingDialog(knockStatus = state.knockStatus, onRequestAgain = {
                reportRejectedInvite(state, onAction)
            }) { showPermissionRationale(onAction) }

            is ConnectToInternetAudioDialog -> {
                // The connect flag comes from isIxvaLorActiveUser, and the same flag later decides
                // switchFromPhoneToInternetAudio in handleToggleDialog.
                ConnectToInternetAudioDialog(
                    connect = state.isIxvaLorActiveUser,
                    onConnect = { handleToggleDialog(state, onAction, context) },
                    onCancel = { cancelPendingAction(state, onAction) }
                )
            }

            // The first callback only dismisses, while the second extends the session and then
            // dismisses.
            SessionExpiryAlert -> SessionExpiryAlert({ acknowledgeDialog(onAction, state) }) { showDeleteConfirm(onAction, state) }
            is EndMeetingDialog -> EndMeetingDialog({ showEndMeetingDialog(onAction, state) }, { hideDialog(onAction) }, { showNetworkError(onAction) }, showLeaveMeeting = state.showLeaveMeeting)
            // Both choices close the dialog, after StayMuted or UnMuteAudio respectively.
            RequestToUnMuteDialog -> RequestToUnMuteDialog({ openPermissionDialog(onAction, state) }, { openRetryDialog(onAction, state) })
            is RenameDialog -> RenameDialog(name = state.attendee.name, title = stringResource(R.string.rename), onDismiss = { closeLinkDialog(onAction, state) }, onRename = { showCopyDialog(onAction, state, it) })
            // Only the first callback contacts the host, and the second simply dismisses.
            ScreenShareRequestDialog -> ScreenShareRequestDialog({ showLocationPrompt(onAction, state) }, { closeSessionDialog(onAction, state) })
            is ContentSharingApprovalDialog -> ContentSharingApprovalDialog(state.requesterName, state.shareType, { showPasswordPrompt(onAction, state) }, { showLinkDialog(onAction, state) })
            // The first callback dismisses and then starts screen sharing, while the second only
            // dismisses.
            ScreenShareConfirmationDialog -> ScreenShareConfirmationDialog({ openSignInDialog(onAction, state) }, { closeErrorDialog(onAction, state) })
            is ScreenShareTerminateDialog -> ScreenShareTerminateDialog(state.attendee?.name.toString(), { showMuteDialog(onAction, state) }, { closeWarningDialog(onAction, state) })
            is VideoUnMuteDialog -> VideoUnMuteDialog({ ignoreInviteRequest(onAction, state) }, { acceptInviteRequest(onAction, state) }, state.unMuteVideoType)
            is MeetingEndedDialog -> MeetingEndedDialog(state.role, state.type, { showSignOutDialog(onAction, state) }, { showDismissPrompt(onAction) })
            is RecordingConfirmation -> RecordingConfirmation({ showFeedbackDialog(onAction, state) }, { hideFeedbackDialog(onAction, state) })
            is RemoveParticipantDialog -> RemoveParticipantDialog(state.attendee.name, { showNameDialog(onAction, state) }, { closePollDialog(onAction, state) })
            is ScreenSharePreferenceWarningDialog -> ScreenSharePreferenceWarningDialog(state.attendeeName, { showProgressDialog(onAction, state) }, { hideProgressDialog(onAction, state) }, { closeVoteDialog(onAction, state) })
            is EnableVideoDialog -> EnableVideoDialog(state.isSelfInitiated, { showPollDialog(onAction, state) }, { dismissInfoDialog(onAction, state) })
            // Only the first callback switches to video conference, and both dismiss the entry.
            VideoConferenceSwitchDialog -> VideoConferenceSwitchDialog({ showRecordingDialog(onAction, state) }, { confirmRecordingDialog(onAction, state) })
            is RecordingConsentDialog -> RecordingConsentDialog(state.commonAction is JoinSession, { showRatingDialog(onAction, state) }, { showConsentDialog(state, onAction) })
            is KnockRequestDialog -> KnockRequestDialogV1(state.knockList, { closeRatingDialog(onAction, state) }, { selectLanguage(onAction, it) }, { selectRegion(onAction, it) }, { showAlertDialog(onAction, state) }, { closeDialog(onAction, state) }, { clearDialogError(onAction, state) })
            is IxvaLorWarningDialog -> IxvaLorWarningDialog(state.country, state.number, { openInfoDialog(onAction, context, state) }, { reportDialogShown(onAction, state) })
        }
    }
}

/**
 * Closes the rename dialog without emitting any Rename.
 */
private fun closeLinkDialog(onAction: (MeetingAction) -> Unit, state: MeetingDialog) {
    dispatch(state, onAction)
}

/**
 * Receives the name typed in the rename dialog and renames the attendee stored on the entry. The
 * cast throws for any other subtype, which holds here because this handler is wired only from the
 * RenameDialog branch.
 */
private fun showCopyDialog(
    onAction: (MeetingAction) -> Unit,
    state: MeetingDialog,
    displayName: String
) {
    // The dismissal goes out before the Rename action.
    onAction(DismissDialog(state))
    onAction(Rename(displayName, (state as RenameDialog).attendee))
}

/**
 * Keeps audio muted, then closes the unmute request.
 */
private fun openPermissionDialog(
    onAction: (MeetingAction) -> Unit,
    state: MeetingDialog
) {
    onAction(StayMuted)
    onAction(DismissDialog(state))
}

/**
 * Unmutes audio, then closes the unmute request.
 */
private fun openRetryDialog(
    onAction: (MeetingAction) -> Unit,
    state: MeetingDialog
) {
    onAction(UnMuteAudio)
    onAction(DismissDialog(state))
}

/**
 * Here the dismissal precedes StartScreenShare, the reverse of most handlers, which act first and
 * then dismiss.
 */
private fun openSignInDialog(onAction: (MeetingAction) -> Unit, state: MeetingDialog) {
    dispatch(state, onAction)
    onAction(StartScreenShare)

}

private fun closeErrorDialog(onAction: (MeetingAction) -> Unit, state: MeetingDialog) {
    dispatch(state, onAction)
}

/**
 * Saves the screen-share preference as true, then dismisses. hideProgressDialog saves false, and
 * closeVoteDialog leaves the preference untouched.
 */
private fun showProgressDialog(onAction: (MeetingAction) -> Unit, state: MeetingDialog) {
    onAction(ChangeSSPreference(true))
    onAction(DismissDialog(state))
}


/**
 * Accepts the content-sharing request using the requester's userId and shareType taken from the
 * entry. It is passed as the second callback, and showPasswordPrompt, which rejects, is passed as
 * the first.
 */
private fun showLinkDialog(onAction: (MeetingAction) -> Unit, state: MeetingDialog) {
    val dialog = state as ContentSharingApprovalDialog
    onAction(AcceptContentSharingRequest(dialog.userId, dialog.shareType))
    onAction(DismissDialog(state))
}

private fun showPasswordPrompt(onAction: (MeetingAction) -> Unit, state: MeetingDialog) {
    val dialog = state as ContentSharingApprovalDialog
    onAction(RejectContentSharingRequest(dialog.userId, dialog.shareType))
    onAction(DismissDialog(state))
}

/**
 * Terminates the screen share of the entry's attendee, passed as it stands, then dismisses.
 */
private fun showMuteDialog(onAction: (MeetingAction) -> Unit, state: MeetingDialog) {
    val dialog = state as ScreenShareTerminateDialog
    onAction(TerminateScreenShare(dialog.attendee))
    onAction(DismissDialog(state))
}

private fun hideProgressDialog(onAction: (MeetingAction) -> Unit, state: MeetingDialog) {
    onAction(ChangeSSPreference(false))
    onAction(DismissDialog(state))
}

/**
 * Sends the screen-share request to the host before dismissing.
 */
private fun showLocationPrompt(onAction: (MeetingAction) -> Unit, state: MeetingDialog) {
    onAction(SendSSRequestToHost)
    onAction(DismissDialog(state))
}

private fun closeWarningDialog(onAction: (MeetingAction) -> Unit, state: MeetingDialog) {
    dispatch(state, onAction)
}

private fun closeSessionDialog(onAction: (MeetingAction) -> Unit, state: MeetingDialog) {
    dispatch(state, onAction)
}

/**
 * Dismisses the session expiry alert without extending the session.
 */
private fun acknowledgeDialog(onAction: (MeetingAction) -> Unit, state: MeetingDialog) {
    dispatch(state, onAction)
}

/**
 * Extends the session, then dismisses the alert.
 */
private fun showDeleteConfirm(onAction: (MeetingAction) -> Unit, state: MeetingDialog) {
    onAction(ExtendSession)
    onAction(DismissDialog(state))
}

private fun closePollDialog(onAction: (MeetingAction) -> Unit, state: MeetingDialog) {
    dispatch(state, onAction)
}

private fun closeVoteDialog(onAction: (MeetingAction) -> Unit, state: MeetingDialog) {
    dispatch(state, onAction)
}

/**
 * Switches to video conference before dismissing.
 */
private fun showRecordingDialog(onAction: (MeetingAction) -> Unit, state: MeetingDialog) {
    onAction(SwitchToVideoConference)
    onAction(DismissDialog(state))
}

private fun confirmRecordingDialog(onAction: (MeetingAction) -> Unit, state: MeetingDialog) {
    dispatch(state, onAction)
}

private fun dismissInfoDialog(onAction: (MeetingAction) -> Unit, state: MeetingDialog) {
    dispatch(state, onAction)
}

private fun reportDialogShown(onAction: (MeetingAction) -> Unit, state: MeetingDialog) {
    dispatch(state, onAction)
}

/**
 * Acts only when the knock was REJECTED, re-sending the join request carrying the entry's
 * commonAction. For any other status it emits nothing. No DismissDialog is sent in either case.
 */
private fun reportRejectedInvite(
    state: MeetingDialog,
    onAction: (MeetingAction) -> Unit
) {
    with(state as LockMeetingWaitingDialog) {
        if (knockStatus == RequestStatus.REJECTED) {
            onAction(RequestAgainToJoin(commonAction))
        }
    }
}

/**
 * Inside with, number, accessCode and pin come from the entry, while state still refers to the
 * parameter, so DismissDialog carries the same entry.
 */
private fun openInfoDialog(
    onAction: (MeetingAction) -> Unit,
    context: Context,
    state: MeetingDialog
) {
    with(state as IxvaLorWarningDialog) {
        onAction(IxvaLorPhoneNumber(context, number, accessCode, pin))
        onAction(DismissDialog(state))
    }
}

/**
 * The entry's optional accept callback runs first and is skipped when null. Next comes
 * ConnectToInternetAudio with the captured context and the entry's flags. For example, with
 * isIxvaLorActiveUser true, switchFromPhoneToInternetAudio is true. The dismissal is sent last.
 */
private fun handleToggleDialog(
    state: MeetingDialog,
    onAction: (MeetingAction) -> Unit,
    context: Context
) {
    with(state as ConnectToInternetAudioDialog) {
        accept?.invoke()
        onAction(
            ConnectToInternetAudio(
                context = context,
                switchFromPhoneToInternetAudio = isIxvaLorActiveUser,
                enableAudio = enableAudio
            )
        )
        onAction(DismissDialog(state))
    }
}

/**
 * Runs the entry's optional ignore callback, skipped when null, and then dismisses.
 */
private fun cancelPendingAction(state: MeetingDialog, onAction: (MeetingAction) -> Unit) {
    (state as ConnectToInternetAudioDialog).ignore?.invoke()
    dispatch(state, onAction)
}

/**
 * Removes the participant by the attendee's userId, then dismisses.
 */
private fun showNameDialog(onAction: (MeetingAction) -> Unit, state: MeetingDialog) {
    onAction(MeetingAction.RemoveParticipant((state as RemoveParticipantDialog).attendee.userId))
    onAction(DismissDialog(state))
}

/**
 * Cancels the knock request without dismissing, and is wired as the waiting dialog's trailing
 * callback.
 */
private fun showPermissionRationale(onAction: (MeetingAction) -> Unit) {
    onAction(CancelKnockRequest)
}

private fun showRetryPrompt(onAction: (MeetingAction) -> Unit) {
    onAction(LeaveMeeting)
}

/**
 * Dismisses first, then accepts consent carrying the entry's commonAction so the pending action
 * can proceed.
 */
private fun showRatingDialog(
    onAction: (MeetingAction) -> Unit, state: MeetingDialog
) {
    onAction(DismissDialog(state))
    onAction(RecordingConsentAccepted(action = (state as RecordingConsentDialog).commonAction))
}

/**
 * The outcome depends on commonAction. For a JoinSession it rejects consent and dismisses the
 * dialog. For any other action it emits LeaveMeeting alone, with no DismissDialog.
 */
private fun showConsentDialog(
    state: MeetingDialog,
    onAction: (MeetingAction) -> Unit
) {
    with(state as RecordingConsentDialog) {
        if (commonAction is JoinSession) {
            onAction(RecordingConsentRejected)
            onAction(DismissDialog(state))
        } else onAction(LeaveMeeting)
    }
}

/**
 * Wired as the end-meeting dialog's first callback, and it only dismisses.
 */
private fun showEndMeetingDialog(onAction: (MeetingAction) -> Unit, state: MeetingDialog) {
    dispatch(state, onAction)
}

private fun closeWaitingDialog(onAction: (MeetingAction) -> Unit, state: MeetingDialog) {
    dispatch(state, onAction)
}

/**
 * Reads recordingState before dismissing, then stops the recording with that value.
 */
private fun showFeedbackDialog(
    onAction: (MeetingAction) -> Unit,
    state: MeetingDialog
) {
    val commonAction = (state as RecordingConfirmation).recordingState
    onAction(DismissDialog(state))
    onAction(StopRecording(commonAction))
}

private fun hideFeedbackDialog(onAction: (MeetingAction) -> Unit, state: MeetingDialog) {
    dispatch(state, onAction)
}

/**
 * Wired as the end-meeting dialog's second callback, and it leaves the meeting without dismissing.
 */
private fun hideDialog(onAction: (MeetingAction) -> Unit) {
    onAction(LeaveMeeting)
}

private fun showGenericDialog(onAction: (MeetingAction) -> Unit) {
    onAction(LeaveMeeting)
}

/**
 * The knock request dialog's first callback, which only dismisses.
 */
private fun closeRatingDialog(onAction: (MeetingAction) -> Unit, state: MeetingDialog) {
    dispatch(state, onAction)
}

/**
 * Dismisses, then rejects every pending join request at once.
 */
private fun closeDialog(onAction: (MeetingAction) -> Unit, state: MeetingDialog) {
    dispatch(state, onAction)
    onAction(RejectAllJoinRequest)
}

private fun clearSessionDialog(
    onAction: (MeetingAction) -> Unit,
    state: MeetingDialog
) {
    dispatch(state, onAction)
}

/**
 * Accepts a single knocking participant by knockId, and selectRegion rejects one. Neither emits
 * DismissDialog.
 */
private fun selectLanguage(onAction: (MeetingAction) -> Unit, participant: KnockingParticipant) {
    onAction(AcceptJoinRequest(participant.knockId))
}

private fun selectRegion(onAction: (MeetingAction) -> Unit, participant: KnockingParticipant) {
    onAction(RejectJoinRequest(participant.knockId))
}

/**
 * Dismisses, then accepts every pending join request.
 */
private fun showAlertDialog(onAction: (MeetingAction) -> Unit, state: MeetingDialog) {
    dispatch(state, onAction)
    onAction(AcceptAllJoinRequest)
}

/**
 * Dismisses, then asks to view all join requests.
 */
private fun clearDialogError(onAction: (MeetingAction) -> Unit, state: MeetingDialog) {
    dispatch(state, onAction)
    onAction(ViewAllJoinRequest)
}

/**
 * Dismisses the meeting-ended dialog, then rejoins the session.
 */
private fun showSignOutDialog(onAction: (MeetingAction) -> Unit, state: MeetingDialog) {
    dispatch(state, onAction)
    onAction(RejoinSession)
}

/**
 * Closes the activity with no DismissDialog.
 */
private fun showDismissPrompt(onAction: (MeetingAction) -> Unit) {
    onAction(CloseActivity)
}

/**
 * The end-meeting dialog's third callback, which ends the meeting for everyone.
 */
private fun showNetworkError(onAction: (MeetingAction) -> Unit) {
    onAction(EndMeeting)
}

/**
 * Answers the video unmute request with ACCEPT for the entry's unMuteVideoType. Neither this nor
 * ignoreInviteRequest emits DismissDialog.
 */
private fun acceptInviteRequest(onAction: (MeetingAction) -> Unit, state: MeetingDialog) {
    val unMuteVideoType = (state as VideoUnMuteDialog).unMuteVideoType
    onAction(UnMuteVideoAction(unMuteVideoType, InviteResponse.ACCEPT))
}

private fun showDisclaimerDialog(onAction: (MeetingAction) -> Unit) {
    onAction(LeaveMeetingCancel)
}

private fun ignoreInviteRequest(
    onAction: (MeetingAction) -> Unit,
    state: MeetingDialog
) {
    // Same unMuteVideoType as the accept path, answered with IGNORE.
    val unMuteVideoType = (state as VideoUnMuteDialog).unMuteVideoType
    onAction(UnMuteVideoAction(unMuteVideoType, InviteResponse.IGNORE))
}

/**
 * Dismisses, then unmutes video. dismissInfoDialog, the other callback, only dismisses.
 */
private fun showPollDialog(onAction: (MeetingAction) -> Unit, state: MeetingDialog) {
    dispatch(state, onAction)
    onAction(UnMuteVideo)
}

/** The dialog's dismissal: the repository takes it off its list. */
private fun dispatch(state: MeetingDialog, onAction: (MeetingAction) -> Unit) {
    // Every dismiss-only handler routes through this call. Handlers that emit DismissDialog
    // directly do not pass through here.
    onAction(DismissDialog(state))
}
