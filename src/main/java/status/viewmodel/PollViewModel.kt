/*
 * Holds poll state for one meeting session and fills it from repository responses. It is bound
 * first through updateMeetingData, which sets the lateinit ids that every repository call reads.
 * Poll lists, options, settings and result-visible ids are kept in LiveData lists that
 * fetchLivePolls and PollListCallback fill, either by clearing and refilling them or by appending
 * to them. Socket-style poll events go through handlePollEvent, which keeps counters and a
 * shownPollIds stack. Fetched results are cached in pollResults, keyed by the first poll's id.
 */
package status.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.util3.MeetingConstants
import com.zoho.meeting.data.MeetingDetails
import com.zoho.meeting.webinar.poll.remote.data.LivePollResultResponse
import com.zoho.meeting.webinar.poll.remote.data.PollListResponse
import com.zoho.meeting.webinar.poll.remote.data.PollOption
import com.zoho.meeting.webinar.poll.remote.data.PollRequest
import com.zoho.meeting.webinar.poll.remote.data.PollResponse
import com.zoho.meeting.webinar.poll.remote.data.PollResultResponse
import com.zoho.meeting.webinar.poll.remote.data.PollSetting
import com.zoho.meeting.webinar.poll.remote.data.Polls
import session.signaling.MeetingData
import network.ApiCallback

class PollViewModel : ViewModel() {


    /**
     * These three lateinit fields are assigned only in updateMeetingData; any fetch or submit
     * called before that throws UninitializedPropertyAccessException.
     */
    lateinit var instanceId: String
    lateinit var zsoid: String
    lateinit var meetingDataLocal: MeetingData

    /**
     * Returns the role from the meeting params. It is compared with "participant" to pick between
     * the two fetch behaviours, and it is also what PollRepository.getOrCreate receives.
     */
    val meetingToken: String?
        get() =  meetingDataLocal.params?.role

    /**
     * Gives the most recently added id still in shownPollIds, or null when no result is currently
     * being shown.
     */
    val lastShownId : String?
        get() = shownPollIds.lastOrNull()
    /**
     * Each list LiveData starts with an empty list rather than null, so the `!!` reads in
     * fetchLivePolls and PollListCallback depend on no caller ever setting the value to null.
     */
    val pollsLiveData = MutableLiveData<MutableList<Polls>>(mutableListOf())
    private val pollOptionsLiveData = MutableLiveData<MutableList<PollOption>>(mutableListOf())
    val pollOptions: MutableLiveData<MutableList<PollOption>> get() = pollOptionsLiveData
    val pollSettingsLiveData = MutableLiveData<MutableList<PollSetting>>(mutableListOf())
    val selectedPollLiveData = MutableLiveData<Polls>()
    val genericLiveData = MutableLiveData<Any>()
    val pollEventLiveData = MutableLiveData<MeetingConstants.PollAnswerActions>()
    var pollEvent: MeetingConstants.PollEventTypes? = null
    val pollResponses: MutableMap<String, MutableList<PollResponse>> = mutableMapOf()
    var newPollCount: Int = 0
    var pollStartCount: Int = 0
    val pollIdsLiveData = MutableLiveData<MutableList<String>>(mutableListOf())
    var resultsPending = false
    val resultVisibilityLiveData = MutableLiveData<Pair<String, Boolean>>()
    var pollResultLiveData = MutableLiveData<PollResultResponse?>()
    val pollResults = mutableListOf<PollResultResponse>()
    var shownPollIds = mutableListOf<String>()
    var enabled = true
    /**
     * Empties the lists in place without assigning new values, so observers are not notified until
     * a later assignment. pollResults, shownPollIds and the counters are left unchanged.
     */
    fun clearPollData() {
        pollsLiveData.value?.clear()
        pollIdsLiveData.value?.clear()
        pollOptionsLiveData.value?.clear()
        pollSettingsLiveData.value?.clear()
    }
    fun updateMeetingData(
        meetingDataLocal: MeetingData,
        meetingDetailsLocal: MeetingDetails,
    ) {
        // The assignment happens only when both ids are present. If either is null, nothing is
        // assigned, including meetingDataLocal, and any previous binding stays in place.
        if (meetingDetailsLocal.instanceId != null && meetingDetailsLocal.zsoid != null) {
            this.meetingDataLocal = meetingDataLocal
            instanceId = meetingDetailsLocal.instanceId!!
            zsoid = meetingDetailsLocal.zsoid!!
        }
    }


    fun handlePollList(response: PollListResponse) {
        // Only polls with pollStatus 2 are kept as the poll list. For example, statuses [1, 2, 2]
        // leave two polls.
        val activePolls = response.polls.filter { it.pollStatus == 2 } // only active
        pollsLiveData.value = activePolls.toMutableList()

        // Result-visible ids are taken from every poll in the response, not only the active ones,
        // so a finished poll whose results are shown still appears here.
        val resultVisiblePollIds = response.polls
            .filter { it.pollResultsShown == "1" }
            .map { it.pollId }

        pollIdsLiveData.value = resultVisiblePollIds.toMutableList()

        val matchedOptions = mutableListOf<PollOption>()
        val matchedSettings = mutableListOf<PollSetting>()

        // Options and settings are kept only if their pollId matches an active poll. For example,
        // with active poll A and options for A and B, only A's options are published.
        for (poll in activePolls) {
            matchedOptions += response.polloption.filter { it.pollId == poll.pollId }
            matchedSettings += response.pollsetting.filter { it.pollId == poll.pollId }
        }

        pollOptionsLiveData.value = matchedOptions.toMutableList()
        pollSettingsLiveData.value = matchedSettings.toMutableList()
    }

    fun resetCounters() {
        newPollCount = 0
        pollStartCount = 0
        shownPollIds.clear()
    }

    /**
     * This method and the three submit methods after it follow the same pattern: they pass the
     * meeting key, the given id, instanceId and the request to the repository returned for the
     * current role. The callback receives the result.
     */
    fun submitPoll(
        id: String?,
        pollRequest: PollRequest, onApiResponse: ApiCallback,
    ) {
        val repository = PollRepository.getOrCreate(meetingToken)
        repository.submitPoll(
            meetingDataLocal.meetingKey,
            id,
            instanceId,
            pollRequest,
            onApiResponse
        )
    }

    fun submitPollAnswer(
        id: String?,
        pollRequest: PollRequest, onApiResponse: ApiCallback,
    ) {
        val repository = PollRepository.getOrCreate(meetingToken)
        repository.submitPollAnswer(
            meetingDataLocal.meetingKey,
            id,
            instanceId,
            pollRequest,
            onApiResponse
        )


    }

    fun submitMultiChoiceAnswer(
        pollId: String,
        pollRequest: PollRequest,
        onApiResponse: ApiCallback,
    ) {
        val repository = PollRepository.getOrCreate(meetingToken)
        repository.submitMultiChoiceAnswer(
            meetingDataLocal.meetingKey,
            pollId,
            instanceId,
            pollRequest,
            onApiResponse
        )

    }

    fun submitMultiChoiceResponse(
        pollId: String,
        pollRequest: PollRequest,
        onApiResponse: ApiCallback,
    ) {
        val repository = PollRepository.getOrCreate(meetingToken)
        repository.submitMultiChoiceResponse(
            meetingDataLocal.meetingKey,
            pollId,
            instanceId,
            pollRequest,
            onApiResponse
        )

    }

    /**
     * Results are matched by the pollId of their first poll. A response with an empty polls list
     * would throw here, and so would any cached entry with an empty polls list during the search.
     */
    fun upsertPollResult(newResult: PollResultResponse) {
        val index =
            pollResults.indexOfFirst { it.polls[0].pollId == newResult.polls[0].pollId }
        if (index == -1) {
            pollResults.add(newResult)
        } else {
            pollResults[index] = newResult // replace
        }
    }

    /**
     * instanceId and the user token are sent twice: once as named arguments and once inside
     * paramMap.
     */
    fun fetchLivePoll(pollId: String? = null, onApiResponse: ApiCallback) {
        val request = hashMapOf(
            "instanceId" to instanceId,
            "token" to meetingDataLocal.token
        )
        val repository = PollRepository.getOrCreate(meetingToken)
        repository.fetchLivePoll(
            sessionId = instanceId,
            userKey = meetingDataLocal.token,
            pollId = pollId,
            paramMap = request,
            sessionKey = meetingDataLocal.meetingKey,
            userType = meetingToken,
            zsoid = zsoid,
            onApiResponse = onApiResponse
        )

    }

    /**
     * Non-participants clear the stored lists and then refill them from the response. Participants
     * add to the existing lists without clearing, so a poll fetched twice can appear twice.
     */
    fun fetchLivePolls(pollId: String? = null, callback: (hasNewPolls: Boolean) -> Unit) {

        this.fetchLivePoll(pollId, object : ApiCallback {
            override fun onResponse(response: Any?) {
                if (response is LivePollResultResponse) {

                    if (meetingToken != "participant") {
                        // This comparison uses the list size before clearing. For example, 2
                        // stored polls and 3 returned reports true, 3 and 3 reports false, and an
                        // empty response always reports false.
                        callback(response.polls.isNotEmpty() && pollsLiveData.value!!.size != response.polls.size)
                        clearPollData()
                    }
                    pollsLiveData.value?.addAll(response.polls)

                    // The list was changed in place, so the value is assigned to itself to make
                    // observers fire. The same step is repeated for each list below.
                    pollsLiveData.value = pollsLiveData.value
                    val newPollIds = if (meetingToken == "participant") {
                        // Participants record only ids whose results are shown. Everyone else
                        // records every returned id.
                        response.polls.filter { it.pollResultsShown == "1" }.map { it.pollId }
                    } else {
                        response.polls.map { it.pollId }
                    }

                    pollIdsLiveData.value?.addAll(newPollIds)
                    pollIdsLiveData.value = pollIdsLiveData.value


                    if (!response.polloption.isNullOrEmpty()) {
                        pollOptionsLiveData.value?.addAll(response.polloption)
                        pollOptionsLiveData.value = pollOptionsLiveData.value
                    }

                    if (!response.pollsetting.isNullOrEmpty()) {
                        pollSettingsLiveData.value?.addAll(response.pollsetting)
                        pollSettingsLiveData.value = pollSettingsLiveData.value
                    }

                    // For participants, the callback runs after the lists are updated, and the
                    // first returned poll becomes the selected one.
                    if (meetingToken == "participant") {
                        callback(response.polls.isNotEmpty())
                        if (response.polls.isNotEmpty()) {
                            selectedPollLiveData.value = response.polls.get(0)
                        }
                    }
                }
            }
        })
    }

    fun fetchPollList(polls: (hasNewPolls: Boolean) -> Unit) {
        val request = hashMapOf(
            "instanceId" to instanceId,
            "token" to meetingDataLocal.token
        )
        val repository = PollRepository.getOrCreate(meetingToken)
        repository.fetchPolls(
            meetingKey = meetingDataLocal.meetingKey,
            paramMap = request,
            onApiResponse = PollListCallback(polls, this)
        )
    }

    /**
     * This callback holds the view model strongly, so the view model stays reachable until the
     * repository releases the callback.
     */
    private class PollListCallback(
        private val callback: (hasNewPolls: Boolean) -> Unit,
        private val viewModel: PollViewModel
    ) : ApiCallback {

        override fun onResponse(response: Any?) {
            if (response is PollListResponse) {
                val activePolls = response.polls.filter { it.pollStatus == 2 }
                // hasNewPolls is computed before clearing, against the stored count. For example,
                // 3 stored and 2 active gives true, and 0 active always gives false.
                callback(activePolls.isNotEmpty() && viewModel.pollsLiveData.value!!.size != activePolls.size)

                // The clear happens only when polls are already stored. handlePollList then
                // reassigns every list either way.
                if (!viewModel.pollsLiveData.value.isNullOrEmpty()){
                    viewModel.clearPollData()
                }
                viewModel.handlePollList(response)

            }
        }
    }
    /**
     * The return value depends on the event. SHOW and HIDE return the size of shownPollIds after
     * the change, while POLL_START and NEW_POLL_ADDED return the incremented counter. SHOW and
     * HIDE need a non-null pollId, or `!!` throws.
     */
    fun handlePollEvent( pollEvent: MeetingConstants.PollEventTypes, pollId: String? = null  ):Int = when (pollEvent) {
        MeetingConstants.PollEventTypes.POLL_RESULT_EVERYONE_SHOW -> {
            // Duplicates are allowed here. Showing the same id twice adds it twice, and a single
            // HIDE removes only the first occurrence, so the size goes 1, 2, 1.
            shownPollIds.add(pollId!!)
            shownPollIds.size
        }

        MeetingConstants.PollEventTypes.POLL_RESULT_EVERYONE_HIDE -> {
            shownPollIds.remove(pollId!!)
            shownPollIds.size
        }

        MeetingConstants.PollEventTypes.POLL_START -> {
            ++pollStartCount
        }

        MeetingConstants.PollEventTypes.NEW_POLL_ADDED -> {
            ++newPollCount
        }
    }

     /**
      * updateCount is passed straight to the repository, and the request map is built from the
      * bound meeting data.
      */
     fun fetchPollResult(pollId: String, onApiResponse: ApiCallback, updateCount: Boolean = true) {
        val request = hashMapOf(
            "meetingkey" to meetingDataLocal.meetingKey,
            "instanceId" to instanceId,
            "token" to meetingDataLocal.token,
            "token" to meetingDataLocal.token,
        )
        val repository = PollRepository.getOrCreate(meetingToken)
        repository.fetchPollResult(zsoid, pollId, request, onApiResponse, updateCount)

    }

    /**
     * The lookup uses the same first-poll key as upsertPollResult and returns null when nothing
     * matches.
     */
    fun findResultByPollId(pollId: String): PollResultResponse? =
        pollResults.find { it.polls.get(0).pollId == pollId }


    /**
     * A full reset happens only when exactly one id is visible and it equals hidePollId. For
     * example, ["A"] with A clears the result LiveData, the visible ids and the cache, then
     * dismisses. ["A","B"] with A only proceeds, and an empty or null list does neither.
     */
    fun hidePollIfLast(
        hidePollId: String,
        dismissCallback: () -> Unit,
        proceedCallback: () -> Unit
    ) {
        val currentShownList = pollIdsLiveData.value
        if (currentShownList.isNullOrEmpty()) {
            return
        }
        if (currentShownList.size == 1 && currentShownList[0] == hidePollId) {
            pollResultLiveData.value = null
            // The visible ids are cleared in place without reassigning, so pollIdsLiveData
            // observers are not notified by this step.
            pollIdsLiveData.value?.clear()
            pollResults.clear()
            dismissCallback.invoke()
        } else {
            proceedCallback.invoke()
        }
    }

    /**
     * This request map and the one in fetchMultiChoiceSummary hold the same three entries.
     */
    fun fetchMultiChoiceResult(pollId: String, onApiResponse: ApiCallback) {
        val request = hashMapOf(
            "meetingkey" to meetingDataLocal.meetingKey,
            "instanceId" to instanceId,
            "token" to meetingDataLocal.token,
        )
        val repository = PollRepository.getOrCreate(meetingToken)
        repository.fetchMultiChoiceResult(pollId, request, onApiResponse)
    }
    fun fetchMultiChoiceSummary(pollId: String, onApiResponse: ApiCallback) {
        val request = hashMapOf(
            "meetingkey" to meetingDataLocal.meetingKey,
            "instanceId" to instanceId,
            "token" to meetingDataLocal.token,
        )
        val repository = PollRepository.getOrCreate(meetingToken)
        repository.fetchMultiChoiceSummary(pollId, request, onApiResponse)


    }
}
