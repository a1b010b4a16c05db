/*
 * Routes a poll notification to the right meeting UI: a newly added poll opens the polls screen,
 * while start or shared-result events that carry a poll id show a bottom sheet and then return to
 * the in-session screen.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import app.meeting.schedule.PollEvent
import screen.ScreenMode

internal class PollNewIntentHandler(
    private val pollEvent: PollEvent,
    private val activity: SessionActivityV1,
    private val pollId: String?
) {
    fun handle() {
        when (pollEvent) {
            PollEvent.NEW_POLL_ADDED -> {
                // Skips reopening when the polls screen is already showing.
                if (activity.viewModel.screenMode.value != ScreenMode.POLLS_SCREEN) {
                    activity.viewModel.openPollsScreen()
                }
            }

            else -> {
                // Without a poll id no sheet is shown; events other than poll start and shared
                // results also only navigate.
                if (!pollId.isNullOrEmpty()) {
                    if (pollEvent == PollEvent.POLL_START) {
                        val isAdmin = activity.viewModel.meetingStateFlow.value.selfRole.isAdmin()
                        // Admins outside the polls screen are taken there instead of the poll detail sheet
                        if (isAdmin && activity.viewModel.screenMode.value != ScreenMode.POLLS_SCREEN) {
                            activity.viewModel.openPollsScreen()
                        } else {
                            activity.viewModel.onAction(
                                MeetingAction.ShowPollDetailBottomSheet(
                                    pollId,
                                    true
                                )
                            )
                        }
                    } else if (pollEvent == PollEvent.POLL_RESULT_EVERYONE_SHOW) {
                        activity.viewModel.onAction(
                            MeetingAction.ShowPollResultBottomSheet(
                                pollId,
                                true
                            )
                        )
                    }
                }

                // Every event except a newly added poll ends here, so even without a poll id the
                // in-session screen is shown.
                if (activity.viewModel.screenMode.value != ScreenMode.IN_SESSION_SCREEN) {
                    activity.viewModel.navigateTo(ScreenMode.IN_SESSION_SCREEN)
                }
            }
        }
    }
}
