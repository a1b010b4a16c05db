/*
 * Maps poll network responses into domain models and wraps them as successful results. A poll
 * listing becomes a Poll, with star-rating settings or answer options chosen by category. A result
 * response becomes a PollResult with vote counts.
 */
package meeting.util2

import app.meeting.request.ServerStatusResult
import app.meeting.request.TargetStatusHolder
import app.network3.Result2
import meeting.request.ResponseStatus
import network.parsers.GetPollNetworkResponse
import network.parsers.GetPollResultNetworkResponse
import network.parsers.PollNetworkResponse
import network.parsers.PollOptionNetworkResponse
import network.parsers.PollSettingNetworkResponse
import poll.Poll
import poll.PollCategory
import poll.PollOption
import poll.PollResult
import poll.PollStatus
import poll.ResultResponse

fun parsePollOptions(networkResponse: GetPollResultNetworkResponse): PollResult? {
    // Only the first poll is read; a missing poll list yields null.
    return networkResponse.polls?.get(0)?.let { it ->
        val pollId = it.pollId
        // Only the string "1" counts as shown; any other value gives false.
        val isResultShown = it.pollResultsShown == "1"
        val pollResult = networkResponse.pollResult
        // Without a result block the total is 0 and the response list is empty.
        val totalVotes = pollResult?.totalVotes ?: 0
        val pollResponses = pollResult?.responses?.map {
            ResultResponse(
                response = it.response,
                count = it.count
            )
        }?.toList() ?: listOf()
        PollResult(
            pollId = pollId,
            isResultShown = isResultShown,
            totalVotes = totalVotes,
            responses = pollResponses
        )
    }
}

fun parsePollResult(networkResponse: GetPollNetworkResponse): Poll? {
    return networkResponse.polls?.get(0)?.let { poll ->
        val category = poll.category
        // A star-rating poll takes only the first setting entry and no options, while any other
        // category takes the option list and no setting.
        val pollSetting =
            if (category ==
                PollCategory.STAR_RATING.category
            ) networkResponse.pollSetting?.get(0) else null
        val pollOptions = if (category != PollCategory.STAR_RATING.category) networkResponse.pollOption?.toList() else null
        buildPollResult(poll, pollSetting = pollSetting, pollOptions = pollOptions)
    }
}

/**
 * Missing settings make the star count and both labels fall back to empty strings, and missing
 * options give an empty list.
 */
@Suppress("MagicNumber")
private fun buildPollResult(
    poll: PollNetworkResponse,
    pollSetting: PollSettingNetworkResponse?,
    pollOptions: List<PollOptionNetworkResponse>?
): Poll {
    val options = pollOptions?.map {
        PollOption(id = it.id, index = it.index, text = it.text)
    }?.toList()
    return Poll(
        zuid = poll.zuid,
        pollId = poll.pollId,
        category = PollCategory.fromCategory(poll.category),
        pollStatus = PollStatus.fromStatus(poll.pollStatus),
        question = poll.question,
        isAnswered = poll.isAnswered,
        pollResultsShown = poll.pollResultsShown == "1",
        totalStars = pollSetting?.totalStars ?: "",
        minLabel = pollSetting?.minLabel ?: "",
        maxLabel = pollSetting?.maxLabel ?: "",
        options = options ?: listOf()
    )
}

/**
 * Always reports success with a success status, even when parsing found no poll and the poll field
 * is null.
 */
fun wrapPollResult(parameter: GetPollNetworkResponse): Result2<ServerStatusResult> = Result2.Success(
    ServerStatusResult(
        poll = parsePollResult(parameter),
        status = ResponseStatus.success
    )
)

/**
 * Always succeeds like the poll wrapper; the target is null when no poll was listed.
 */
fun wrapPollOptions(parameter: GetPollResultNetworkResponse): Result2<TargetStatusHolder> = Result2.Success(
    TargetStatusHolder(
        target = parsePollOptions(parameter),
        status = ResponseStatus.success
    )
)
