/*
 * Applies a poll-result response and ignores any other type. It stores the result in the poll view
 * model, sets the event to show results to everyone, and tells the signaling callback the result
 * is shown. It then marks the poll's result as visible.
 */
package com.zoho.meeting.view.activity

import network.ApiCallback
import app.util3.MeetingConstants
import com.zoho.meeting.webinar.poll.remote.data.PollResultResponse

internal class PollResultCallback(
    private val activity: WebinarJoinActivity,
    private val verto: WebinarJoinActivity.VertoSignalingCallback,
    private val pollId: String,
) : ApiCallback {
    override fun onResponse(response: Any?) {
        if (response is PollResultResponse) {
            activity.pollViewModel.upsertPollResult(response)
            activity.pollViewModel.pollEvent =
                MeetingConstants.PollEventTypes.POLL_RESULT_EVERYONE_SHOW
            verto.updatePollResult(pollId, MeetingConstants.PollVisibilityStates.SHOWN.value)
            val lst = activity.pollViewModel.pollIdsLiveData.value
            lst?.let {
                if (!it.contains(pollId)) {
                    it.add(pollId)
                    // The rebuilt list follows the order of pollsLiveData and drops ids missing
                    // from it; an already listed pollId, or a null list, leaves it unchanged.
                    activity.pollViewModel.pollIdsLiveData.value =
                        activity.pollViewModel.pollsLiveData.value?.filter { poll ->
                            it.contains(poll.pollId)
                        }?.map { poll ->
                            poll.pollId
                        }?.toMutableList()
                }
            }
            activity.pollViewModel.resultVisibilityLiveData.value = Pair(pollId, true)
        }
    }
}
