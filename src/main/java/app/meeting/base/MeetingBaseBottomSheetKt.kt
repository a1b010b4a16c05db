/*
 * Renders the in-meeting bottom sheet, choosing its body from the view model's current sheet
 * content value. Each user action is sent back to MeetingBaseViewModel, and the sheet is then
 * closed through the caller's hideBottomSheet callback. The MORE branch logs an analytics event
 * and shows options derived from the participant list flow. INVITE_PARTICIPANT passes meeting info
 * and callbacks into a shared invite sheet. KNOCK_REQUESTS_LIST observes the loading flag and the
 * pending knock list from the session manager. All drawing goes through ActionProvider
 * composables, so this file only wires state to callbacks.
 */
package app.meeting.base

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.audio2.CommonUtil
import app.meeting.config.FeatureUtil
import app.meeting.schedule.AnalyticsEvent
import app.session.model.ParticipantRole
import session.view.ActionProvider
import com.zoho.meeting.sdk.android.R2

/**
 * Builds the option list for the MORE branch inside a vertically scrolling column, so a long list
 * stays reachable inside the sheet; each item's click records an analytics event, performs its
 * action, then hides the sheet.
 */
@Composable
fun MoreOptionsBottomSheet(viewModel: MeetingBaseViewModel, hideBottomSheet: () -> Unit) {
    ActionProvider.BaseBottomSheet(
        content = {
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Recomputed on each recomposition from the latest participant list, keeping only
                // participants with a raised hand; the filtered list is used only for its size.
                val state =
                    viewModel.participantListFlow.collectAsState().value.filter { participant ->
                        participant.handRaise
                    }
                // The lower-all-hands item appears only while someone has a hand raised: one
                // raised hand among five participants gives size 1 and shows it, while zero hides
                // it.
                if (state.size > 0) {
                    ActionProvider.BottomSheetOptionItem(
                        icon = {
                            Image(
                                painter = painterResource(R2.Drawable2.ic_lower_hand),
                                contentDescription = null
                            )
                        },
                        itemName = stringResource(R2.String.lower_all_hands),
                        onItemClicked = {
                            viewModel.sendEvent(AnalyticsEvent.LOWER_ALL_HAND_CLICKED)
                            viewModel.getSessionManager().lowerAllHands()
                            hideBottomSheet()
                        }
                    )
                }
                // This item is shown unconditionally and passes its painter directly instead of an
                // icon slot.
                ActionProvider.BottomSheetOptionItem(
                    painter = painterResource(R2.Drawable2.ic_request_unmute),
                    itemName = stringResource(R2.String.request_all_to_unmute),
                    onItemClicked = {
                        viewModel.sendEvent(AnalyticsEvent.REQUEST_ALL_TO_UNMUTE_CLICKED)
                        viewModel.requestMuteAll()
                        hideBottomSheet()
                    }
                )
            }
        }
    )
}

@Composable
fun MeetingBaseBottomSheet(viewModel: MeetingBaseViewModel, hideBottomSheet: () -> Unit) {
    // Each CallMenuItem value maps to one sheet body; this when is a statement, so a value with an
    // empty branch renders nothing.
    when (viewModel.getSheetContent()) {
        CallMenuItem.NONE -> {
            ActionProvider.EmptyBottomSheet()
        }

        CallMenuItem.MORE -> {
            // Sent once each time this branch enters composition, not on every recomposition.
            LaunchedEffect(Unit) {
                viewModel.sendEvent(AnalyticsEvent.PARTICIPANTPAGE_MORE_CLICKED)
            }
            MoreOptionsBottomSheet(viewModel, hideBottomSheet)
        }

        CallMenuItem.INVITE_PARTICIPANT -> {
            // Read at composition time and captured by the shareInvitation lambda, so a click uses
            // the name from the most recent composition.
            val meetingName = FeatureUtil.getLocalMeetingConfig().current.meetingName
            // With no selected participant, the invite sheet falls back to the PARTICIPANT role.
            ActionProvider.InviteParticipantBottomSheet(
                participantRole = viewModel.getSelectedParticipant()?.role
                    ?: ParticipantRole.PARTICIPANT,
                meetingDetails = viewModel.getMeetingInfo(),
                audioSelectedAction = { updatedTitle ->
                    viewModel.changeMeetingTitle(updatedTitle)
                },
                shareInvitation = { context, isAudioEnabled, includeSystemAudio ->
                    viewModel.launchExternalApp(
                        context,
                        isAudioEnabled,
                        includeSystemAudio,
                        meetingName
                    )
                },
                openInviteShare = { context ->
                    viewModel.requestScreenShare(context)
                },
                sendInviteWithFlag = { context, isAudioEnabled ->
                    viewModel.startRecording(
                        context,
                        isAudioEnabled
                    )
                }
            )
        }

        // No sheet content is drawn for this value.
        CallMenuItem.REQUEST_TO_UNMUTE -> {
        }

        CallMenuItem.KNOCK_REQUESTS_LIST -> {
            // Lifecycle-aware collection pauses while the host lifecycle is below STARTED, unlike
            // the collectAsState used in MoreOptionsBottomSheet.
            val isLoadingFlow by viewModel.isLoadingFlow.collectAsStateWithLifecycle()
            // The same list feeds the sheet and the size checks in the admit and reject handlers.
            val knockingParticipants =
                viewModel.sessionManager.knockingParticipants.collectAsStateWithLifecycle()
            ActionProvider.KnockRequestsBottomSheet(
                isLoading = isLoadingFlow,
                knockRequestsList = knockingParticipants.value,
                admitParticipantAction = { knockParticipant ->
                    // Close the sheet when the last pending request is handled
                    if (knockingParticipants.value.size <= 1) {
                        // The count is read before the request is handled, so a size of 1 means
                        // this click clears the last request; with 2 pending requests the sheet
                        // stays open.
                        hideBottomSheet()
                    }
                    viewModel.handleKnockParticipant(knockParticipant)
                },
                rejectParticipantAction = { knockParticipant ->
                    if (knockingParticipants.value.size <= 1) {
                        // Same last-request rule as admitting: the sheet closes first, then the
                        // rejection is sent.
                        hideBottomSheet()
                    }
                    viewModel.rejectKnockParticipant(knockParticipant)
                },
                leaveMeetingAction = {
                    viewModel.endMeetingForAll()
                    hideBottomSheet()
                },
                endMeetingAction = {
                    viewModel.endMeetingForAll()
                    hideBottomSheet()
                },
                unlockMeetingAction = {
                    if (viewModel.isLoadingFlow.value) {
                        // The unlock event carries a SCREEN attribute built by
                        // CommonUtil.buildJson and is sent only while the loading flag is true;
                        // the lock toggle and sheet close run either way.
                        viewModel.sendEvent(
                            AnalyticsEvent.UNLOCK_MEETING_TAPPED,
                            CommonUtil.buildJson(
                                Pair(
                                    "SCREEN",
                                    "ParticipantScreenBottomSheet"
                                )
                            )
                        )
                    }
                    viewModel.toggleMeetingLock()
                    hideBottomSheet()
                },
            )
        }
    }
}
