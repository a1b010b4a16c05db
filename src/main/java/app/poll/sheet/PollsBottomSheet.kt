/*
 * Shows a poll bottom sheet chosen by the view model's activeScreen value: either a poll detail
 * sheet that can be answered or a poll result sheet, each built by ActionProvider from the session
 * manager's poll flow. Sheet callbacks go to the private helpers below, most of which log an
 * analytics event through the view model before calling its poll action. The result branch renders
 * only when a selected participant exists, and it filters polls by that user's role.
 */
package app.poll.sheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import app.meeting.base.MeetingBaseViewModel
import app.meeting.schedule.AnalyticsEvent
import app.audio2.CommonUtil
import app.session.model.ParticipantRole
import poll.PollCategory
import poll.PollDetail
import session.view.ActionProvider

@Composable
fun PollsListBottomSheet(
    hideBottomSheet: () -> Unit,
    viewModel: MeetingBaseViewModel
) {
    // NONE shows the empty sheet content; POLL_DETAIL and POLL_RESULT both collect the same
    // pollDetails flow, so either sheet recomposes whenever the polls change.
    when (viewModel.activeScreen) {
        DiagonalPointCalculator.NONE -> ActionProvider.noSheetContent()
        DiagonalPointCalculator.POLL_DETAIL -> {
            val pollDetails =
                viewModel.sessionManager.pollDetails.collectAsState().value as List<PollDetail>
            ActionProvider.pollDetailSheet(
                pollDetails = pollDetails,
                currentPollId = viewModel.pollDetailId,
                sheetState = viewModel.isPollSheetVisible,
                bottomSheetState = viewModel.bottomSheetState,
                onSubmitPollResponse = { pollId, category, options, showPublic ->
                    submitPollResponse(
                        viewModel, pollId, category, options, showPublic
                    )
                },
                onDismiss = hideBottomSheet
            )
        }

        DiagonalPointCalculator.POLL_RESULT -> {
            val pollDetails =
                viewModel.sessionManager.pollDetails.collectAsState()
            val participants =
                viewModel.participantListFlow.collectAsState()

            // Held with remember so the count survives recomposition; it reads 0 on the first
            // frame until the effect below has run.
            val presenterCount = remember { mutableStateOf(0) }
            // Recounts whenever the participant list changes, including a role change that keeps
            // the size. The count keeps only PARTICIPANT roles even though it is named for
            // presenters.
            LaunchedEffect(true, participants.value) {
                // For example, five listed participants of whom three have the PARTICIPANT role
                // give a count of 3.
                presenterCount.value =
                    participants.value.filter { it.role == ParticipantRole.PARTICIPANT }.size
            }

            // Handle self user role in case it's null
            viewModel.selectedParticipant?.let { self ->
                val userRole = self.role
                // A PARTICIPANT sees only polls whose isVisibleToParticipants is true, while any
                // other role sees every poll; the filtered copy is rebuilt on each recomposition.
                val dataList =
                    pollDetails.value.filter { userRole == ParticipantRole.PARTICIPANT && it.poll.isVisibleToParticipants || userRole != ParticipantRole.PARTICIPANT }.toMutableStateList()

                // Callbacks are passed by position, so their order must match pollResultSheet's
                // parameters: publish, hide, the sheet-close lambda, then dismiss.
                ActionProvider.pollResultSheet(
                    userRole,
                    dataList,
                    presenterCount.value,
                    viewModel.isKnockRequestsVisible,
                    viewModel.pollResultId,
                    viewModel.isPollSheetVisible,
                    { publishPollResult(viewModel, it) },
                    { hidePollResult(viewModel, it) },
                    hideBottomSheet,
                    { dismissPollResult(viewModel, it) }
                )
            }
        }
    }
}

private fun submitPollResponse(
    viewModel: MeetingBaseViewModel,
    pollId: String,
    category: PollCategory,
    options: ArrayList<String>,
    showPublic: Boolean
) {
    // The flag only chooses the analytics event name; the vote below is sent the same way either
    // way, with showPublic passed through.
    if (showPublic) {
        viewModel.sendEvent(
            AnalyticsEvent.POLL_UPDATE_CLICKED,
            CommonUtil.buildJson("SCREEN" to "POLL_BOTTOM_SHEET, pollId: $pollId, option: $options")
        )
    } else {
        viewModel.sendEvent(
            AnalyticsEvent.POLL_SUBMIT_CLICKED,
            CommonUtil.buildJson("SCREEN" to "POLL_BOTTOM_SHEET, pollId: $pollId, option: $options")
        )
    }
    viewModel.submitPollVote(pollId, category, options, showPublic)
}

private fun publishPollResult(viewModel: MeetingBaseViewModel, pollId: String) {
    viewModel.sendEvent(
        AnalyticsEvent.PUBLISH_RESULT_CLICKED,
        CommonUtil.buildJson("SCREEN" to "POLL_BOTTOM_SHEET, pollId: $pollId")
    )
    // Publishing and hiding both go through votePoll with the same pollId and differ only in the
    // boolean: true here, false in hidePollResult.
    viewModel.votePoll(pollId, true)
}

private fun hidePollResult(viewModel: MeetingBaseViewModel, pollId: String) {
    viewModel.sendEvent(
        AnalyticsEvent.HIDE_RESULT_CLICKED,
        CommonUtil.buildJson("SCREEN" to "POLL_BOTTOM_SHEET, pollId: $pollId")
    )
    viewModel.votePoll(pollId, false)
}

private fun dismissPollResult(viewModel: MeetingBaseViewModel, pollId: String) {
    // Unlike the other helpers, this one logs no analytics event.
    viewModel.startPollFromId(pollId)
}
