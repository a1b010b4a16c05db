/*
 * Renders one poll row of a lazy list and binds PollListItem's callbacks to the meeting view
 * model. Publish and hide log an analytics event, then call votePoll. Tapping the row opens a poll
 * sheet chosen by host role, while the result callback opens the result sheet directly.
 */
package app.poll.sheet

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.audio2.CommonUtil
import app.meeting.base.MeetingBaseViewModel
import app.meeting.schedule.AnalyticsEvent
import poll.PollDetail
import session.view.PollScreen

class PollItemContent(
    private val polls: List<PollDetail>,
    private val viewModel: MeetingBaseViewModel,
) {
    @Composable
    fun renderItem(
        item: LazyItemScope,
        index: Int,
    ) {
        // index must lie within polls; an out-of-range index throws.
        val poll = polls[index]
        // animateItem needs the LazyItemScope receiver, so it is called inside with(item), and
        // horizontal padding is added after it.
        PollListItem(
            modifier = with(item) { Modifier.animateItem() }.padding(horizontal = 16.dp),
            pollDetail = poll,
            role = viewModel.getSelectedParticipant()?.role,
            showDetail = false,
            onPublish =
                remember(viewModel) {
                    { pollId: String ->
                        viewModel.sendEvent(
                            event = AnalyticsEvent.PUBLISH_RESULT_CLICKED,
                            data = CommonUtil.buildJson("SCREEN" to "POllS_LIST, pollId: $pollId"),
                        )
                        // Passes true to votePoll after logging; onHide follows the same steps
                        // with false.
                        viewModel.votePoll(pollId, true)
                    }
                },
            onHide =
                remember(viewModel) {
                    { pollId: String ->
                        viewModel.sendEvent(
                            event = AnalyticsEvent.HIDE_RESULT_CLICKED,
                            data = CommonUtil.buildJson("SCREEN" to "POllS_LIST, pollId: $pollId"),
                        )
                        // Same steps as onPublish, but with a different analytics event and false.
                        viewModel.votePoll(pollId, false)
                    }
                },
            onItemClicked =
                remember(viewModel) {
                    { pollId: String ->
                        if (viewModel.getSelectedParticipant()?.role?.isHost == true) {
                            // Hosts have startPollFromId called before the result sheet is shown.
                            viewModel.startPollFromId(pollId = pollId)
                            // The result id is set in the lambda handed to showSheet, not before
                            // the call.
                            viewModel.showSheet(PollScreen.POLL_RESULT) { viewModel.setPollResultId(id = pollId) }
                        } else {
                            // Non-hosts, including when no participant is selected (null role),
                            // only open the detail sheet.
                            viewModel.showSheet(PollScreen.POLL_DETAIL) { viewModel.setPollDetailId(id = pollId) }
                        }
                    }
                },
            onResultClicked =
                remember(viewModel) {
                    { pollId: String ->
                        viewModel.startPollFromId(pollId = pollId)
                        // Unlike onItemClicked, there is no role check: every caller starts the
                        // poll and opens the results.
                        viewModel.showSheet(PollScreen.POLL_RESULT) { viewModel.setPollResultId(id = pollId) }
                    }
                },
        )
    }
}
